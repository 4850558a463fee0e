package com.google.android.gms.internal;

// One round step that rewrites a shared state in place; so, sq, su and BitsliceTransform
// implement it.
interface RoundFunction {
    void transform(byte[] input, byte[] output);
}
