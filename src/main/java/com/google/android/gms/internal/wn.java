/*
 * Holds a message with a single int d, written as field 1 and skipped when 0, around a shared
 * default instance. b() returns that instance, and wj and wl use it for empty nested values.
 * Generic operations run through a(int, Object, Object), mapped by wo.a. No code here assigns d
 * outside that method, and the builder has no setters.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wn extends adf<wn, wn.a> implements aei {
    private static final wn DEFAULT_INSTANCE = new wn();
    private static volatile aem<wn> PARSER;
    private int d;

    static {
        DEFAULT_INSTANCE.a(adf.g.f, null, null);
        DEFAULT_INSTANCE.unknownFields.c();
    }

    private wn() {
    }

    public static wn b() {
        return DEFAULT_INSTANCE;
    }

    public final int a() {
        return this.d;
    }

    // Generated-message operations, selected through an adf.g id.
    @Override
    protected final Object a(int methodToInvoke, Object arg0, Object arg1) {
        // An adf.g id whose wo.a slot stayed 0 lands in the default branch and throws
        // UnsupportedOperationException.
        switch (wo.a[methodToInvoke - 1]) {
            case 1:
                return new wn();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new wn.a();
            case 5: {
                adf.h visitor = (adf.h) arg0;
                wn other = (wn) arg1;
                this.d = visitor.a(this.d != 0, this.d, other.d != 0, other.d);
                return this;
            }
            case 6: {
                acq input = (acq) arg0;
                // A null arg1 throws here before any input is read.
                if (arg1 == null) {
                    throw new NullPointerException();
                }
                // Reads tagged fields until the input ends.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        // Tag 8 is field 1 with wire type 0 (1×8+0). Tag 0 ends the input, and
                        // other tags go to the inherited a(tag, input), whose false result stops
                        // the loop.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.d = input.h();
                        } else if (!a(tag, input)) {
                            done = true;
                        }
                    } catch (adl exception) {
                        // The checked adl, and any IOException turned into one, is wrapped in
                        // RuntimeException because this method declares none.
                        throw new RuntimeException(exception.a(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new adl(ioException.getMessage()).a(this));
                    }
                }
                // Returns DEFAULT_INSTANCE from the end of the method rather than this.
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked locking on wn.class; the volatile PARSER makes the created adf.b
                // visible to other threads.
                if (PARSER == null) {
                    synchronized (wn.class) {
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
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(act outputStream) throws IOException {
        if (this.d != 0) {
            outputStream.c(1, this.d);
        }
        this.unknownFields.a(outputStream);
    }

    @Override
    public final int d() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // With d = 0 the field adds nothing, so the size is just that of the unknown fields. The
        // total is cached, and later calls return it unchanged.
        i = this.d != 0 ? act.e(1, this.d) : 0;
        i += this.unknownFields.e();
        this.memoizedSerializedSize = i;
        return i;
    }

    public static final class a extends adf.a<wn, wn.a> implements aei {
        private a() {
            super(wn.DEFAULT_INSTANCE);
        }
    }
}
