/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls. */
package com.google.android.gms.internal;

import android.os.IInterface;

public interface acj extends IInterface {
}
