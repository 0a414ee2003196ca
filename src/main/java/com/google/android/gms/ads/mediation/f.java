/*
 * Base for mediated ad data: holds flags, an extras Bundle and views behind final accessors, and
 * leaves a(View), b(View), c(View) and e() as empty hooks that subclasses may override, along with
 * d() and h().
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.arw;

@arw
public class f {
    private View e;
    private com.google.android.gms.ads.i f;
    private boolean g;
    protected View d;
    protected boolean b;
    /**
     * Each instance starts with its own empty Bundle, so c() is non-null unless a subclass
     * reassigns it.
     */
    protected Bundle c = new Bundle();
    protected boolean a;

    public final void a(com.google.android.gms.ads.i value) {
        this.f = value;
    }

    public final void a(boolean value) {
        this.a = value;
    }

    public final boolean a() {
        return a;
    }

    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }

    public final void b(boolean value) {
        this.b = value;
    }

    public final boolean b() {
        return b;
    }

    public final Bundle c() {
        return c;
    }

    public View d() {
        return d;
    }

    public void e() {
    }

    public final View f() {
        return e;
    }

    public final com.google.android.gms.ads.i g() {
        return f;
    }

    public boolean h() {
        return g;
    }
}
