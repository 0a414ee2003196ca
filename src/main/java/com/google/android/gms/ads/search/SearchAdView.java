/*
 * ViewGroup that hands ad listener, size and unit id to its adi delegate and sizes itself around
 * its first child. onMeasure takes that child's measured size, or the ad size in pixels when no
 * child is showing, and onLayout centres the child inside the bounds it gets.
 */
package com.google.android.gms.ads.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.adi;
import com.google.android.gms.internal.arw;
import com.google.android.gms.internal.iu;

@arw
public final class SearchAdView extends ViewGroup {
    private adi a;

    protected SearchAdView() {
        super(null);
    }


    public final void setAdListener(AdListener adListener) {
        a.a(adListener);
    }


    public final void setAdSize(AdSize adSize) {
        // The delegate takes an array, so the single size is wrapped in a one-element array.
        a.a(new AdSize[]{adSize});
    }

    public final AdListener getAdListener() {
        return a.b();
    }

    public final AdSize getAdSize() {
        return a.c();
    }


    public final void setAdUnitId(String adUnitId) {
        a.a(adUnitId);
    }

    public final String getAdUnitId() {
        return a.e();
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Centres the child: a parent width of 400 and a child width of 320 give left 40; a
            // child larger than the parent gets a negative offset.
            int childLeft = (r - l - childWidth) / 2;
            int childTop = (b - t - childHeight) / 2;
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int adWidth = 0;
        int adHeight = 0;
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            adWidth = child.getMeasuredWidth();
            adHeight = child.getMeasuredHeight();
        } else {
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                // A NullPointerException during the lookup is logged and treated as no size, so
                // measuring falls back to the suggested minimum.
                iu.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                adWidth = adSize.getWidthInPixels(context);
                adHeight = adSize.getHeightInPixels(context);
            }
        }
        adWidth = Math.max(adWidth, getSuggestedMinimumWidth());
        adHeight = Math.max(adHeight, getSuggestedMinimumHeight());
        // resolveSize uses the spec size for EXACTLY, the smaller value for AT_MOST and the
        // desired value otherwise.
        setMeasuredDimension(View.resolveSize(adWidth, widthMeasureSpec), View.resolveSize(adHeight, heightMeasureSpec));
    }
}
