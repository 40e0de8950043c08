/* Stand-in for the legacy AdMob SDK's InterstitialAd: loading reports onReceiveAd at once (no network); show() puts up a plain full-screen Dialog standing for the ad. */
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd implements Ad {

    private static final int PLACEHOLDER_COLOR = 0xFF333333;

    private final Activity mActivity;
    private final String mAdUnitId;
    private AdListener mListener;
    private AdRequest mRequest;

    public InterstitialAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /** Keeps the request and reports a received ad to the listener straight away. */
    public void loadAd(AdRequest request) {
        mRequest = request;
        if (mListener != null) {
            // Called before loadAd returns; the SDK calls back later, after fetching over the
            // network.
            mListener.onReceiveAd(this);
        }
    }

    /**
     * Shows the loaded ad once: a dialog with a solid placeholder and a short text. Back or a tap
     * closes it. Does nothing when no ad has been loaded since the last show.
     */
    public void show() {
        if (mRequest == null) {
            return;
        }
        mRequest = null;

        TextView content = new TextView(mActivity);
        content.setBackgroundColor(PLACEHOLDER_COLOR);
        content.setTextColor(0xFFFFFFFF);
        content.setGravity(Gravity.CENTER);
        content.setText("Ad\n" + mAdUnitId);

        // A Dialog over the caller's activity; the SDK shows the ad in its own AdActivity.
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(true);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mListener != null) {
                    mListener.onDismissScreen(InterstitialAd.this);
                }
            }
        });
        dialog.show();
        if (mListener != null) {
            mListener.onPresentScreen(this);
        }
    }
}
