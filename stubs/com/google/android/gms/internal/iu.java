/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.internal;

import android.util.Log;

public final class iu {
    private iu() {
    }

    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
