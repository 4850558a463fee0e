package com.google.android.gms.internal;

import java.util.Arrays;

// Stand-in for the protobuf-lite runtime's input reader, under the short name the bundled gms
// classes call. Reads the wire format from a byte array: tags are varints (field << 3) | wire type,
// then a varint, fixed 32/64-bit, length-delimited or group value. Running past the end throws adl.
public final class acq {
    private final byte[] buf;
    private int pos;
    private int limit;
    private int lastTag;
    private int tagStart;

    acq(byte[] buf, int offset, int length) {
        this.buf = buf;
        this.pos = offset;
        this.limit = offset + length;
    }

    // Next tag, or 0 at the end of the input (or of the current sub-message).
    public int a() throws adl {
        tagStart = pos;
        if (pos == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readVarint32();
        if ((lastTag >>> 3) == 0) {
            throw new adl("tag with field number 0");
        }
        return lastTag;
    }

    // A varint field read as an int (the low 32 bits of the value).
    public int h() throws adl {
        return (int) readVarint64();
    }

    // A length-delimited field as bytes.
    public ach g() throws adl {
        int length = readLength();
        byte[] out = Arrays.copyOfRange(buf, pos, pos + length);
        pos += length;
        return ach.wrap(out);
    }

    // A length-delimited sub-message, parsed into a new immutable instance of the default's type.
    public <T extends adf<T, ?>> T a(T defaultInstance, acx extensionRegistry) throws adl {
        int length = readLength();
        int outerLimit = limit;
        limit = pos + length;
        T message = adf.parse(defaultInstance, this, extensionRegistry);
        limit = outerLimit;
        return message;
    }

    int lastTag() {
        return lastTag;
    }

    // Where the most recently read tag began.
    int tagStart() {
        return tagStart;
    }

    byte[] copyFrom(int start) {
        return Arrays.copyOfRange(buf, start, pos);
    }

    // Skips the value of the field whose tag was just read. Returns false for an end-group tag.
    boolean skipField(int tag) throws adl {
        switch (tag & 7) {
            case 0:
                readVarint64();
                return true;
            case 1:
                advance(8);
                return true;
            case 2:
                advance(readLength());
                return true;
            case 3: {
                int t;
                do {
                    t = a();
                } while (t != 0 && skipField(t));
                if (lastTag != ((tag & ~7) | 4)) {
                    throw new adl("group end does not match its start");
                }
                return true;
            }
            case 4:
                return false;
            case 5:
                advance(4);
                return true;
            default:
                throw new adl("unknown wire type");
        }
    }

    private int readLength() throws adl {
        int length = readVarint32();
        if (length < 0) {
            throw new adl("negative length");
        }
        if (length > limit - pos) {
            throw truncated();
        }
        return length;
    }

    private void advance(int count) throws adl {
        if (count > limit - pos) {
            throw truncated();
        }
        pos += count;
    }

    private int readVarint32() throws adl {
        return (int) readVarint64();
    }

    private long readVarint64() throws adl {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            if (pos == limit) {
                throw truncated();
            }
            byte b = buf[pos++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new adl("varint longer than ten bytes");
    }

    private static adl truncated() {
        return new adl("bytes cut short");
    }
}
