/*
 * Checks that wj, wl, wn, wp and wt encode to exact expected bytes and parse back to the same
 * bytes. It also checks that they keep fields they do not declare, merge a repeated sub-message,
 * keep each built value when the builder is reused, and reject cut-short input with adl. b narrows
 * ints to bytes, so values such as 0xAC can be written as plain numbers.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

// wj, wl, wn, wp (and wt) round-trip the wire format through the stubs/ runtime.
public class WireMessagesTest {
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            out[i] = (byte) v[i];
        }
        return out;
    }

    private static ach bytes(int... v) {
        return ach.of(b(v));
    }

    @Test
    public void buildersRoundTripByteForByte() throws Exception {
        wn inner = wl.a(bytes(0x0A, 2, 0x08, 5)).a();
        wj j = wj.e().a(300).a(inner).a(bytes(1, 2)).c();
        byte[] out = act.toBytes(j);
        // Each tag is the field number times 8 plus the wire type: 0x08 is field 1 varint, 0x12 is
        // field 2 length-delimited, and 0x1A is field 3. 300 as a varint: its low seven bits are
        // 0x2C, plus the continuation bit gives 0xAC, then 300 >> 7 = 2.
        assertArrayEquals(b(0x08, 0xAC, 0x02, 0x12, 2, 0x08, 5, 0x1A, 2, 1, 2), out);
        assertArrayEquals(out, act.toBytes(wj.a(ach.of(out))));

        wt extra = adf.a(wt.b(), bytes(0x28, 9)); // wt keeps field 5 as unknown
        wp p = wp.e().a(-2).a(extra).a(bytes(7)).c();
        out = act.toBytes(p);
        // -2 is written as a ten-byte varint of its 64-bit two's complement: 0xFE, then eight 0xFF
        // bytes, then 0x01.
        assertArrayEquals(b(0x08, 0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01,
                0x12, 2, 0x28, 9, 0x1A, 1, 7), out);
        assertArrayEquals(out, act.toBytes(wp.a(ach.of(out))));
        assertEquals(0, act.toBytes(wj.f()).length);
    }

    @Test
    public void handWrittenBytesKeepUnknownFields() throws Exception {
        // wl{1: wn{1: 150, 4: fixed32}, 2: 7, 9: "hi"}
        byte[] in = b(0x0A, 8, 0x08, 0x96, 0x01, 0x25, 1, 2, 3, 4, 0x10, 7, 0x4A, 2, 'h', 'i');
        // 0x96 0x01 decodes to 22 + 1 * 128 = 150. 0x25 is field 4 fixed32, and 0x4A is field 9
        // length-delimited; both must come back unchanged.
        wl l = wl.a(ach.of(in));
        assertEquals(150, l.a().a());
        assertEquals(7, l.b());
        assertArrayEquals(in, act.toBytes(l));
        // wn{1: 3, 6: fixed64, 3: group{1: 1}}
        in = b(0x08, 3, 0x31, 1, 2, 3, 4, 5, 6, 7, 8, 0x1B, 0x08, 1, 0x1C);
        wn n = adf.a(wn.b(), ach.of(in));
        assertEquals(3, n.a());
        assertArrayEquals(in, act.toBytes(n));
    }

    @Test
    public void repeatedSubMessageFieldsMerge() throws Exception {
        wj j = wj.a(bytes(0x12, 2, 0x08, 5, 0x12, 2, 0x28, 1));
        assertEquals(5, j.b().a());
        // The two copies of field 2 merge into one sub-message, with field 1 from the first copy
        // and field 5 from the second, written out again with length 4.
        assertArrayEquals(b(0x12, 4, 0x08, 5, 0x28, 1), act.toBytes(j));
    }

    @Test
    public void buildersKeepEveryValue() {
        wj.a builder = wj.e().a(42).a(bytes(3));
        wj first = builder.c();
        // Changing and rebuilding the builder must leave the message built before unchanged.
        wj second = builder.a(7).c();
        assertEquals(42, first.a());
        assertEquals(7, second.a());
        assertEquals(bytes(3), second.c());
        assertEquals(9, wp.e().a(9).c().a());
        // An unset field 2 reads as wt's shared default instance.
        assertSame(wt.b(), wp.e().c().b());
    }

    @Test
    public void bytesCutShortThrowAdl() {
        int[][] bad = {
            {0x08}, // tag without its value
            {0x08, 0x80}, // varint cut short
            {0x1A, 5, 1}, // length past the end
            {0x12, 2, 0x08}, // sub-message cut short
        };
        for (int[] in : bad) {
            // Every cut-short input throws an adl that carries the partly built message.
            adl e = assertThrows(adl.class, () -> wj.a(bytes(in)));
            assertNotNull(e.unfinishedMessage());
        }
        // Nested messages are checked too: the declared length of 4 here, and of 3 below, is more
        // than the bytes that follow.
        assertThrows(adl.class, () -> wl.a(bytes(0x0A, 4, 0x08, 1)));
        assertThrows(adl.class, () -> wp.a(bytes(0x12, 3, 0x28)));
    }
}
