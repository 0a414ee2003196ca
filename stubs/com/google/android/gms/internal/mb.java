/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes a parcelable as a length, then fields each led by its number. com.google.android.gms.ads.b.k
 * reads them back.
 */
public final class mb {
    private mb() {
    }

    /** Leaves room for the length and returns where it goes. */
    public static int a(Parcel out) {
        int begin = out.dataPosition();
        out.writeInt(0);
        return begin;
    }

    public static void a(Parcel out, int field, boolean value) {
        out.writeInt(field);
        out.writeInt(value ? 1 : 0);
    }

    /** A null binder is left out unless writeNull is set. */
    public static void a(Parcel out, int field, IBinder value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        out.writeInt(field);
        out.writeStrongBinder(value);
    }

    /** Writes the length of what follows begin. */
    public static void a(Parcel out, int begin) {
        int end = out.dataPosition();
        out.setDataPosition(begin);
        out.writeInt(end - begin - 4);
        out.setDataPosition(end);
    }
}
