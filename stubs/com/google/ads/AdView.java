/* Stand-in for the legacy AdMob SDK's AdView: a plain View showing a solid placeholder; no network. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * A plain View here, where the SDK's AdView is a RelativeLayout.
 */
public class AdView extends View implements Ad {

    private static final int PLACEHOLDER_COLOR = 0xFF333333;

    private final AdSize mAdSize;
    private AdRequest mRequest;

    /** The ad unit id is not used: no ad is fetched. */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        mAdSize = adSize;
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    /** Keeps the request; the placeholder stays as it is. */
    public void loadAd(AdRequest request) {
        mRequest = request;
    }

    /** Drops the request. */
    public void destroy() {
        mRequest = null;
    }

    /**
     * The ad's own size in dp scaled by the display density (a smart banner takes the full width
     * it is given), never more than the space the parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(mAdSize.widthDp * density);
        int height = Math.round(mAdSize.heightDp * density);
        if (mAdSize.fullWidth) {
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                width = getResources().getDisplayMetrics().widthPixels;
            }
        }
        setMeasuredDimension(fit(width, widthMeasureSpec), fit(height, heightMeasureSpec));
    }

    private static int fit(int size, int measureSpec) {
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) {
            return size;
        }
        return Math.min(size, MeasureSpec.getSize(measureSpec));
    }
}
