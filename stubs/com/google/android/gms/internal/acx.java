package com.google.android.gms.internal;

// Stand-in for the protobuf-lite runtime's extension registry, under the short name the bundled gms
// classes call. The messages here declare no extensions, so only the empty registry exists.
public final class acx {
    public static final acx a = new acx();

    private acx() {
    }
}
