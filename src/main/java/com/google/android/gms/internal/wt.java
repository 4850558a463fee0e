/*
 * A message type that declares no fields. Parsing keeps every tagged field it reads among the
 * unknown fields, and serializing writes those same bytes back, so content passes through
 * unchanged. The dispatcher a(int, Object, Object) builds instances, returns the shared default
 * instance or parser, or parses input, depending on the operation id. d() stores the encoded size
 * in memoizedSerializedSize so later calls skip the work.
 */
package com.google.android.gms.internal;

import java.io.IOException;

// The message held in wp's field 2. It declares no fields; anything read is kept as unknown fields
// and written back. Same shape as wn, minus its field d.
public final class wt extends adf<wt, wt.a> implements aei {
    private static final wt DEFAULT_INSTANCE = new wt();
    private static volatile aem<wt> PARSER;

    static {
        DEFAULT_INSTANCE.a(adf.g.f, null, null);
        DEFAULT_INSTANCE.unknownFields.c();
    }

    private wt() {
    }

    public static wt b() {
        return DEFAULT_INSTANCE;
    }

    // Generated-message operations, selected through an adf.g id.
    @Override
    protected final Object a(int methodToInvoke, Object arg0, Object arg1) {
        // The id minus one indexes wi.a, and that entry picks the case below.
        switch (wi.a[methodToInvoke - 1]) {
            case 1:
                return new wt();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new wt.a();
            case 5:
                // No fields to visit.
                return this;
            case 6: {
                acq input = (acq) arg0;
                // A null second argument is rejected before any input is read, even though the
                // loop below never uses it.
                if (arg1 == null) {
                    throw new NullPointerException();
                }
                // Reads tagged fields until the input ends; all of them are unknown here.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        // A zero tag ends the loop. A false result from a(tag, input) also ends
                        // it, without an error.
                        if (tag == 0) {
                            done = true;
                        } else if (!a(tag, input)) {
                            done = true;
                        }
                    } catch (adl exception) {
                        // Both kinds of failure become a RuntimeException that wraps an adl built
                        // with a(this), so the partly read message goes with the error.
                        throw new RuntimeException(exception.a(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new adl(ioException.getMessage()).a(this));
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked creation. The volatile field lets later calls skip the lock, and
                // the second check under the lock stops two racing threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (wt.class) {
                        if (PARSER == null) {
                            PARSER = new adf.b<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 9:
                return (byte) 1;
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 break out of the switch and reach this line, which returns the
        // default instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(act outputStream) throws IOException {
        this.unknownFields.a(outputStream);
    }

    @Override
    public final int d() {
        // -1 means the size has not been computed yet. With no declared fields, the size is just
        // the unknown fields' encoded length.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = this.unknownFields.e();
        this.memoizedSerializedSize = i;
        return i;
    }

    /**
     * The builder has no fields to set, so it only starts from the default instance.
     */
    public static final class a extends adf.a<wt, wt.a> implements aei {
        private a() {
            super(wt.DEFAULT_INSTANCE);
        }
    }
}
