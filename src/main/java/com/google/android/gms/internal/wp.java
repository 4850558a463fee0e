/*
 * Holds a message with an int d, a nested wt e and an ach f, written as fields 1, 2 and 3, around
 * a static default instance. Every generic operation goes through a(int, Object, Object), which
 * uses wq.a to pick a case: new instance, default, builder, visitor merge, tagged read, or lazy
 * parser. The nested builder calls b() and then a private setter, and outside parsing and merging
 * those setters are the only writers of the fields. Writing and sizing use the same default tests,
 * and the size is cached after its first computation.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class wp extends adf<wp, wp.a>
    implements aei {
    /**
     * Initialized before the static block runs. The builder constructor, the parser and the parse
     * helper all take this instance.
     */
    private static final wp DEFAULT_INSTANCE = new wp();
    /**
     * Set once, lazily, in dispatch case 8; volatile for the double-checked lock there.
     */
    private static volatile aem<wp> PARSER;
    private int d;
    /**
     * Null until set, parsed or merged; b() substitutes wt.b().
     */
    private wt e;
    /**
     * Starts at ach.a and cannot be set to null through the setter. The merge in case 5 compares
     * the reference against ach.a to decide presence.
     */
    private ach f = ach.a;

    static {
        // Id adf.g.f maps through wq to case 3, which returns null and changes nothing.
        DEFAULT_INSTANCE.a(adf.g.f, null, null);
        DEFAULT_INSTANCE.unknownFields.c();
    }

    private wp() {
    }

    public static wp a(ach bytes) throws adl {
        return adf.a(DEFAULT_INSTANCE, bytes);
    }

    /**
     * Zero is accepted and then treated as absent, so a d of 0 is not written.
     */
    private final void a(int value) {
        this.d = value;
    }

    /**
     * Rejects null with NullPointerException instead of clearing the field.
     */
    private final void a(wt value) {
        if (value != null) {
            this.e = value;
            return;
        }
        throw new NullPointerException();
    }

    private final void b(ach value) {
        if (value != null) {
            this.f = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Id adf.g.h maps through wq to case 4, producing a new wp.a. The default instance is passed
     * to it before it is returned.
     */
    public static wp.a e() {
        wp.a builder = (wp.a) DEFAULT_INSTANCE.a(adf.g.h, null, null);
        builder.a(DEFAULT_INSTANCE);
        return builder;
    }

    public final int a() {
        return this.d;
    }

    // Generated-message operations, selected through an adf.g id.
    @Override
    protected final Object a(int methodToInvoke, Object arg0, Object arg1) {
        // The 1-based id indexes wq.a after subtracting one. A slot left at 0 reaches the default
        // branch and throws UnsupportedOperationException.
        switch (wq.a[methodToInvoke - 1]) {
            case 1:
                return new wp();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new wp.a();
            case 5: {
                adf.h visitor = (adf.h) arg0;
                wp other = (wp) arg1;
                // d and f carry presence flags (0 and ach.a mean absent). e is merged by passing
                // both references.
                this.d = visitor.a(this.d != 0, this.d, other.d != 0, other.d);
                this.e = visitor.a(this.e, other.e);
                this.f = visitor.a(this.f != ach.a, this.f, other.f != ach.a, other.f);
                return this;
            }
            case 6: {
                acq input = (acq) arg0;
                acx extensionRegistry = (acx) arg1;
                // Unlike wj, the null check wraps the read loop, and a null registry throws from
                // the else branch. Either way, no input is read without a registry.
                if (extensionRegistry != null) {
                    // Reads tagged fields until the input ends.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            // Tag 0 ends the input. 8 is field 1 (1×8+0), 18 is field 2 (2×8+2)
                            // and 26 is field 3 (3×8+2).
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.d = input.h();
                            } else if (tag == 18) {
                                adf.a subBuilder;
                                // The old e seeds a builder before the read replaces it. The new e
                                // then passes through that builder, and c() gives the stored
                                // value, so repeated field 2 data goes through a builder seeded
                                // with earlier data.
                                if (this.e != null) {
                                    adf current = this.e;
                                    subBuilder = (adf.a) current.a(adf.g.h, null, null);
                                    subBuilder.a(current);
                                } else {
                                    subBuilder = null;
                                }
                                this.e = input.a(wt.b(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(this.e);
                                    this.e = (wt) subBuilder.c();
                                }
                            } else if (tag == 26) {
                                this.f = input.g();
                            } else if (!a(tag, input)) {
                                done = true;
                            }
                        } catch (adl exception) {
                            throw new RuntimeException(exception.a(this));
                        } catch (IOException ioException) {
                            throw new RuntimeException(new adl(ioException.getMessage()).a(this));
                        }
                    }
                } else {
                    throw new NullPointerException();
                }
                // Returns DEFAULT_INSTANCE from the end of the method, not this.
                break;
            }
            case 7:
                break;
            case 8:
                // The unlocked check skips synchronization once PARSER exists. The locked recheck
                // stops two threads from each creating an adf.b.
                if (PARSER == null) {
                    synchronized (wp.class) {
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
        // Writes fields 1, 2 and 3 in order, each only when not at its default, then the unknown
        // fields.
        if (this.d != 0) {
            outputStream.c(1, this.d);
        }
        if (this.e != null) {
            outputStream.a(2, this.e);
        }
        if (!this.f.b()) {
            outputStream.a(3, this.f);
        }
        this.unknownFields.a(outputStream);
    }

    public final wt b() {
        return this.e == null ? wt.b() : this.e;
    }

    public final ach c() {
        return this.f;
    }

    @Override
    public final int d() {
        // A value other than -1 has already been computed and is returned. Later field changes are
        // not reflected.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Uses the writer's tests. For example, with only d non-zero, the total is act.e(1, d)
        // plus the unknown-fields size.
        int size = this.d != 0 ? act.e(1, this.d) : 0;
        if (this.e != null) {
            size += act.c(2, this.e);
        }
        if (!this.f.b()) {
            size += act.c(3, this.f);
        }
        int total = size + this.unknownFields.e();
        this.memoizedSerializedSize = total;
        return total;
    }

    /**
     * Starts from DEFAULT_INSTANCE. Each setter calls b() first, then reaches wp's private setter
     * through this.instance, which is possible because the builder is nested in wp.
     */
    public static final class a extends adf.a<wp, wp.a> implements aei {
        private a() {
            super(wp.DEFAULT_INSTANCE);
        }

        public final wp.a a(int value) {
            b();
            this.instance.a(value);
            return this;
        }

        public final wp.a a(ach value) {
            b();
            this.instance.b(value);
            return this;
        }

        /**
         * A null wt makes wp.a(wt) throw NullPointerException.
         */
        public final wp.a a(wt value) {
            b();
            this.instance.a(value);
            return this;
        }
    }
}
