/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.ads.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mb;

/** Reads back what i.writeToParcel writes through {@link mb}. */
public final class k implements Parcelable.Creator<i> {
    @Override
    public i createFromParcel(Parcel in) {
        int end = in.readInt();
        end += in.dataPosition();
        boolean value = false;
        IBinder binder = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if (field == 1) {
                value = in.readInt() != 0;
            } else if (field == 2) {
                binder = in.readStrongBinder();
            }
        }
        return new i(value, binder);
    }

    @Override
    public i[] newArray(int size) {
        return new i[size];
    }
}
