package com.google.android.gms.internal;

import java.io.IOException;

public final class wn extends adf<wn, wn.a> implements aei {
    private static final wn e = new wn();
    private static volatile aem<wn> f;
    private int d;

    static {
        e.a(adf.g.f, null, null);
        e.b_4.c();
    }

    private wn() {
    }

    public static wn b() {
        return e;
    }

    public final int a() {
        return this.d;
    }

    // Generated-message operations, selected through an adf.g id.
    @Override
    protected final Object a(int methodToInvoke, Object arg0, Object arg1) {
        switch (wo.a[methodToInvoke - 1]) {
            case 1:
                return new wn();
            case 2:
                return e;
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
                if (((acx) arg1) == null) {
                    throw new NullPointerException();
                }
                // Reads tagged fields until the input ends.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.d = input.h();
                        } else if (!a(tag, input)) {
                            done = true;
                        }
                    } catch (adl exception) {
                        throw new RuntimeException(exception.a(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new adl(ioException.getMessage()).a(this));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                if (f == null) {
                    synchronized (wn.class) {
                        if (f == null) {
                            f = new adf.b<>(e);
                        }
                    }
                }
                return f;
            case 9:
                return (byte) 1;
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return e;
    }

    @Override
    public final void a(act outputStream) throws IOException {
        if (this.d != 0) {
            outputStream.c(1, this.d);
        }
        this.b_4.a(outputStream);
    }

    @Override
    public final int d() {
        int i = this.c_3;
        if (i != -1) {
            return i;
        }
        i = this.d != 0 ? 0 + act.e(1, this.d) : 0;
        i += this.b_4.e();
        this.c_3 = i;
        return i;
    }

    public static final class a extends adf.a<wn, wn.a> implements aei {
        private a() {
            super(wn.e);
        }
    }
}
