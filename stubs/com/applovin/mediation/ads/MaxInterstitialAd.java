// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): a full-screen ad that
// fetches nothing. loadAd() reports a loaded ad later on the main thread; showAd() shows a plain
// full-screen dialog over the activity in place of the ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    /**
     * Ignores adUnitId, which the SDK uses to choose what to load.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAd = new MaxAd() {
            };
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        if (loadedAd == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.show();
        listener.onAdDisplayed(loadedAd);
        loadedAd = null;
    }
}
