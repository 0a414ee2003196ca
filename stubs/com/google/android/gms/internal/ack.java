/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.internal;

import android.os.IBinder;

public final class ack {
    private ack() {
    }

    /** Wraps a binder as an acj. */
    public static acj a(final IBinder binder) {
        return new acj() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
