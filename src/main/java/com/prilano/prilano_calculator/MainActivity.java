/*
 * Opens the app: onCreate binds each of four launcher buttons to an explicit intent for its
 * screen, and a static helper lets other screens request a full-screen ad. The helper creates a
 * MaxInterstitialAd, attaches a listener that shows the ad from its load callback, then starts the
 * load, so showing waits for the load report.
 */
package com.prilano.prilano_calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Launcher screen: one button for each calculator screen and for the settings.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Ad unit passed to every interstitial that showMaxInterstitialAd_onClick creates.
     */
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Layout must be set first, because openOnClick looks the buttons up in activity_main.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        openOnClick(R.id.btnSinCosTan, SinCosTan.class);
        openOnClick(R.id.btnTriangleCalculator, TriangleCalculator.class);
        openOnClick(R.id.btnTrigonometryCalculator, TrigonometryCalculator.class);
        openOnClick(R.id.btnSettings, Settings.class);
    }

    /**
     * Binds the view with buttonId so each click starts screen; the button must exist in the
     * current layout, or findViewById returns null and setting the listener fails.
     */
    private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * Loads an interstitial ad for the given screen and shows it as soon as it has loaded. The
     * calculator screens call this after each successful calculation.
     */
    public static void showMaxInterstitialAd_onClick(Activity activity) {
        // A new ad object for each call; the anonymous listener captures it so onAdLoaded shows
        // this same instance.
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                interstitialAd.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        // Called after setListener so the load report reaches the listener that shows the ad.
        interstitialAd.loadAd();
    }
}
