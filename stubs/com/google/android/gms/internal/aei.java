package com.google.android.gms.internal;

// Stand-in for the protobuf-lite runtime's message-or-builder marker interface, under the short
// name the bundled gms classes call. It has no members.
public interface aei {
}
