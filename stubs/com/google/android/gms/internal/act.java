package com.google.android.gms.internal;

import java.io.IOException;

// Stand-in for the protobuf-lite runtime's output writer, under the short name the bundled gms
// classes call. Writes the wire format into an array sized by the message's d(); the static
// methods give the encoded size of one field.
public final class act {
    private final byte[] buf;
    private int pos;

    private act(byte[] buf) {
        this.buf = buf;
    }

    // Serializes a whole message.
    public static byte[] toBytes(adf<?, ?> message) {
        act out = new act(new byte[message.d()]);
        try {
            message.a(out);
        } catch (IOException e) {
            throw new IllegalStateException("message wrote more bytes than d() reported", e);
        }
        if (out.pos != out.buf.length) {
            throw new IllegalStateException("message wrote fewer bytes than d() reported");
        }
        return out.buf;
    }

    // Field with an int varint value (negative values take ten bytes, as for int32).
    public void c(int field, int value) throws IOException {
        writeVarint(field << 3);
        writeVarint(value);
    }

    public void a(int field, adf<?, ?> message) throws IOException {
        writeVarint((field << 3) | 2);
        writeVarint(message.d());
        message.a(this);
    }

    public void a(int field, ach bytes) throws IOException {
        writeVarint((field << 3) | 2);
        writeVarint(bytes.size());
        writeRaw(bytes.bytes);
    }

    public static int e(int field, int value) {
        return varintSize(field << 3) + varintSize(value);
    }

    public static int c(int field, adf<?, ?> message) {
        int length = message.d();
        return varintSize((field << 3) | 2) + varintSize(length) + length;
    }

    public static int c(int field, ach bytes) {
        return varintSize((field << 3) | 2) + varintSize(bytes.size()) + bytes.size();
    }

    void writeRaw(byte[] bytes) throws IOException {
        if (bytes.length > buf.length - pos) {
            throw new IOException("Out of space.");
        }
        System.arraycopy(bytes, 0, buf, pos, bytes.length);
        pos += bytes.length;
    }

    private void writeVarint(int value) throws IOException {
        long v = value; // sign-extended, so a negative int is written as a 64-bit varint
        do {
            if (pos == buf.length) {
                throw new IOException("Out of space.");
            }
            int low = (int) (v & 0x7F);
            v >>>= 7;
            buf[pos++] = (byte) (v != 0 ? low | 0x80 : low);
        } while (v != 0);
    }

    private static int varintSize(int value) {
        if (value < 0) {
            return 10;
        }
        int size = 1;
        while ((value >>>= 7) != 0) {
            size++;
        }
        return size;
    }
}
