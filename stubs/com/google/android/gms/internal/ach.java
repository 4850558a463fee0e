package com.google.android.gms.internal;

import java.util.Arrays;

// Stand-in for the protobuf-lite runtime's immutable byte string, under the short name the bundled
// gms classes call. Empty input always maps to the shared instance a, since the messages test
// "field set" with `!= ach.a`.
public final class ach {
    public static final ach a = new ach(new byte[0]);

    final byte[] bytes;

    private ach(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ach of(byte[] data) {
        return wrap(data.clone());
    }

    // Takes ownership of the array without copying it.
    static ach wrap(byte[] owned) {
        return owned.length == 0 ? a : new ach(owned);
    }

    // True when there are no bytes.
    public boolean b() {
        return bytes.length == 0;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ach && Arrays.equals(bytes, ((ach) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
