/*
 * Immutable group of two flags, two ints and an optional j, built only through the nested builder
 * a: chain its setters, then call a() to copy the values into a new d, whose getters a() to e()
 * return them.
 */
package com.google.android.gms.ads.b;

import com.google.android.gms.internal.arw;

@arw
public final class d {
    private final boolean a;
    private final int b;
    private final boolean c;
    private final int d;
    private final com.google.android.gms.ads.j e;

    /**
     * Private, so the builder is the only way in; builder field e backs d() and builder field d
     * backs e(), so the letters do not match across the two classes.
     */
    private d(a builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.e;
        this.e = builder.d;
    }

    public final boolean a() {
        return this.a;
    }

    public final int b() {
        return this.b;
    }

    public final boolean c() {
        return this.c;
    }

    public final int d() {
        return this.d;
    }

    public final com.google.android.gms.ads.j e() {
        return this.e;
    }

    /**
     *
     * The Builder used to create {@link d} instances.
     */
    public static final class a {
        /**
         * Unset values default to false, -1, false, 1 and null, as returned by getters a() to e().
         */
        private boolean a = false;
        private int b = -1;
        private boolean c = false;
        private int e = 1;
        private com.google.android.gms.ads.j d;


        public final a a(int value) {
            this.b = value;
            return this;
        }

        public final a a(com.google.android.gms.ads.j value) {
            this.d = value;
            return this;
        }

        public final a a(boolean value) {
            this.a = value;
            return this;
        }

        /**
         *
         * 根据通过此建筑商配置的参数 构造一个d 在对象。
         */
        public final d a() {
            return new d(this);
        }

        public final a b(int value) {
            this.e = value;
            return this;
        }

        public final a b(boolean value) {
            this.c = value;
            return this;
        }
    }
}
