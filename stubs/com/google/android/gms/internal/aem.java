package com.google.android.gms.internal;

// Stand-in for the protobuf-lite runtime's parser interface, under the short name the bundled gms
// classes call: reads one message of type T from the input.
public interface aem<T> {
    T a(acq input, acx extensionRegistry) throws adl;
}
