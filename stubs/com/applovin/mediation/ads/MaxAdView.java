// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): a banner view that fetches
// nothing. loadAd() reports a loaded ad later on the main thread, as the SDK answers
// asynchronously, so a listener set right after loadAd() still hears of it.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Releases the banner: a load still pending reports to no listener. */
    public void destroy() {
        listener = null;
    }

    /**
     * Always reports a load, never onAdLoadFailed as the SDK can.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(new MaxAd() {
                });
            }
        });
    }
}
