/*
 * Parcelable pair of a flag and an optional acj built from a binder; writeToParcel stores them as
 * fields 1 and 2 between the mb start and end calls.
 */
package com.google.android.gms.ads.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.acj;
import com.google.android.gms.internal.ack;
import com.google.android.gms.internal.arw;
import com.google.android.gms.internal.ly;
import com.google.android.gms.internal.mb;

@arw
public final class i extends ly {
    public static final Parcelable.Creator<i> CREATOR = new k();
    private final boolean a;
    private final acj b;

    i(boolean value, IBinder binder) {
        this.a = value;
        // A null binder leaves b null, and writeToParcel then writes a null binder for field 2.
        this.b = binder != null ? ack.a(binder) : null;
    }

    public final boolean a() {
        return a;
    }

    public final acj b() {
        return b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int begin = mb.a(out);
        mb.a(out, 1, a());
        mb.a(out, 2, b == null ? null : b.asBinder(), false);
        mb.a(out, begin);
    }
}
