/*
 * Builds the table that wj.a(int, Object, Object) reads to turn an adf.g id into one of its switch
 * cases, filled once at class initialization.
 */
package com.google.android.gms.internal;

// Maps each adf.g id to the case number used by wj's dispatch switch.
final class wk {
    /**
     * Indexed by id minus one. For example, the slot for adf.g.h gets 4, so wj.e() reaches case 4
     * and gets a new wj.a. Unset slots stay 0 and land in wj's default branch, which throws.
     */
    static final int[] a = new int[adf.g.a().length];

    static {
        // A NoSuchFieldError in any one assignment is caught, so the other slots still fill.
        try {
            a[adf.g.g - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.a - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.f - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.h - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.b - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.e - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.i - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.j - 1] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.c - 1] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            a[adf.g.d - 1] = 10;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
