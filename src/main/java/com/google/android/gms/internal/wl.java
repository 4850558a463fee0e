/*
 * Holds a message with a nested wn d written as field 1 and an int e written as field 2, built
 * around a shared default instance. Every generic operation goes through a(int, Object, Object),
 * which maps an adf.g id to a case via wm.a. No code here assigns the fields outside that method,
 * and the nested builder has no setters, so values come only from parsing or merging. Writing and
 * sizing apply the same skip tests per field, and the size is cached after it is first computed.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wl extends adf<wl, wl.a> implements aei {
    /**
     * Created during static initialization, before the static block runs. The builder, the parser
     * in case 8 and c() all use it.
     */
    private static final wl DEFAULT_INSTANCE = new wl();
    private static volatile aem<wl> PARSER;
    /**
     * Null until parsed or merged; a() returns wn.b() in its place.
     */
    private wn d;
    private int e;

    static {
        DEFAULT_INSTANCE.a(adf.g.f, null, null);
        DEFAULT_INSTANCE.unknownFields.c();
    }

    private wl() {
    }

    public static wl a(ach data) throws adl {
        return adf.a(DEFAULT_INSTANCE, data);
    }

    public static wl c() {
        return DEFAULT_INSTANCE;
    }

    public final wn a() {
        return this.d == null ? wn.b() : this.d;
    }

    // Generated-message operations, selected through an adf.g id.
    @Override
    protected final Object a(int methodToInvoke, Object arg0, Object arg1) {
        // Subtracting one maps the 1-based id onto wm.a. A slot left at 0 falls to the default
        // branch and throws UnsupportedOperationException.
        switch (wm.a[methodToInvoke - 1]) {
            case 1:
                return new wl();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new wl.a();
            case 5: {
                adf.h visitor = (adf.h) arg0;
                wl other = (wl) arg1;
                // Here the message field comes first. d is merged by reference, and e is merged
                // with a presence flag that treats 0 as absent.
                this.d = visitor.a(this.d, other.d);
                this.e = visitor.a(this.e != 0, this.e, other.e != 0, other.e);
                return this;
            }
            case 6: {
                acq input = (acq) arg0;
                acx extensionRegistry = (acx) arg1;
                // A null registry fails here before any input is read; otherwise it is passed to
                // the nested read of field 1.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                // Reads tagged fields until the input ends.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        // The field order is reversed from wj. Tag 10 is field 1 with wire type 2
                        // (1×8+2), and tag 16 is field 2 with wire type 0 (2×8+0).
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            adf.a subBuilder;
                            // The seed builder is made from the old d before the read replaces it.
                            // The new d then passes through that builder, and its c() result is
                            // what gets stored.
                            if (this.d != null) {
                                adf current = this.d;
                                subBuilder = (adf.a) current.a(adf.g.h, null, null);
                                subBuilder.a(current);
                            } else {
                                subBuilder = null;
                            }
                            this.d = input.a(wn.b(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.a(this.d);
                                this.d = (wn) subBuilder.c();
                            }
                        } else if (tag == 16) {
                            this.e = input.h();
                        } else if (!a(tag, input)) {
                            done = true;
                        }
                    } catch (adl e) {
                        throw new RuntimeException(e.a(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new adl(ioException.getMessage()).a(this));
                    }
                }
                // Returns DEFAULT_INSTANCE from the end of the method, not this.
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked locking with a volatile field, so at most one adf.b is created
                // and every caller sees it.
                if (PARSER == null) {
                    synchronized (wl.class) {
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
        // Writes field 1 only when d is set and field 2 only when e is non-zero, then the unknown
        // fields.
        if (this.d != null) {
            outputStream.a(1, this.d);
        }
        if (this.e != 0) {
            outputStream.c(2, this.e);
        }
        this.unknownFields.a(outputStream);
    }

    public final int b() {
        return this.e;
    }

    @Override
    public final int d() {
        // A stored value other than -1 is returned unchanged. For d null and e = 0, the computed
        // size is the unknown-fields size alone.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if (this.d != null) {
            i = act.c(1, this.d);
        }
        if (this.e != 0) {
            i += act.e(2, this.e);
        }
        i += this.unknownFields.e();
        this.memoizedSerializedSize = i;
        return i;
    }

    public static final class a extends adf.a<wl, wl.a> implements aei {
        private a() {
            super(wl.DEFAULT_INSTANCE);
        }
    }
}
