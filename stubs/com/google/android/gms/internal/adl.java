package com.google.android.gms.internal;

import java.io.IOException;

// Stand-in for the protobuf-lite runtime's "invalid protocol buffer" exception, under the short
// name the bundled gms classes call. It can carry the message that was being parsed when it failed.
public class adl extends IOException {
    private static final long serialVersionUID = 1L;

    private transient adf<?, ?> unfinished;

    public adl(String message) {
        super(message);
    }

    // Records the partly parsed message and returns this exception, for `throw e.a(msg)`.
    public final adl a(adf<?, ?> message) {
        this.unfinished = message;
        return this;
    }

    public final adf<?, ?> unfinishedMessage() {
        return unfinished;
    }
}
