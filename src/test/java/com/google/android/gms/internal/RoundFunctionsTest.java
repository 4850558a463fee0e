/*
 * Tests that each of so, sq, su and BitsliceTransform changes a BitState in place, that its byte
 * arrays have no effect on the result, and that two instances built on one state see each other's
 * writes. filled sets every field by reflection from a fixed number sequence, so any two filled
 * states start out equal. snapshot reads the fields in the same order so states can be compared.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;

// so, sq, su and BitsliceTransform rewrite one shared BitState in place.
public class RoundFunctionsTest {
    private static final Field[] FIELDS = BitState.class.getDeclaredFields();

    private static BitState filled() throws Exception {
        BitState s = new BitState();
        int x = 0x9E3779B9;
        for (Field f : FIELDS) {
            // The int multiply and add wrap on overflow, which keeps the sequence the same on
            // every call to filled.
            x = x * 1103515245 + 12345;
            f.setInt(s, x);
        }
        return s;
    }

    private static int[] snapshot(BitState s) throws Exception {
        int[] out = new int[FIELDS.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = FIELDS[i].getInt(s);
        }
        return out;
    }

    private static RoundFunction[] on(BitState s) {
        return new RoundFunction[] {new so(s), new sq(s), new su(s), new BitsliceTransform(s)};
    }

    @Test
    public void eachTransformRewritesStateDeterministically() throws Exception {
        for (int k = 0; k < 4; k++) {
            BitState s = filled();
            BitState t = filled();
            int[] start = snapshot(s);
            // One run passes nulls and the other passes 8-byte arrays. Equal results show the
            // arrays do not change the outcome, and the assertFalse shows the state really
            // changed.
            on(s)[k].transform(null, null);
            on(t)[k].transform(new byte[8], new byte[8]);
            assertFalse(Arrays.equals(start, snapshot(s)));
            assertArrayEquals(snapshot(s), snapshot(t));
        }
    }

    @Test
    public void transformsOnOneStateSeeEachOthersWrites() throws Exception {
        BitState shared = filled();
        BitState alone = filled();
        RoundFunction[] first = on(shared);
        RoundFunction[] second = on(shared);
        RoundFunction[] only = on(alone);
        for (int k = 0; k < 4; k++) {
            first[k].transform(null, null);
            int[] mid = snapshot(shared);
            second[k].transform(null, null); // starts from first[k]'s output
            assertFalse(Arrays.equals(mid, snapshot(shared)));
            // Running this one instance twice must match running two separate instances once each,
            // so the instances cannot keep their own copy of the state.
            only[k].transform(null, null);
            only[k].transform(null, null);
            assertArrayEquals(snapshot(alone), snapshot(shared));
        }
    }
}
