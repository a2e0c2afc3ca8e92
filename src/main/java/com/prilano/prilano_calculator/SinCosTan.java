/*
 * Reads one number x and, when one of nine function buttons is pressed, shows its sine, cosine,
 * tangent, secant, cosecant, cotangent, or the inverse sine, cosine or tangent, as computed by
 * Calculator. Each handler sets whatToFind and checks the trimmed entry with isNumber. It then
 * passes x, the unit from calculator.getAngleUnit, maxNumber and places to calculateSinCosTan,
 * hides the keyboard and calls MainActivity's static interstitial helper. Places is read once in
 * onCreate from the preference keys that Settings writes. A banner is requested three seconds
 * after creation through a Handler, and onDestroy clears that Handler's queue and destroys the
 * banner.
 */
package com.prilano.prilano_calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class SinCosTan extends AppCompatActivity {

    LinearLayout degRadGradContainer;
    Button btnSin, btnCos, btnTan, btnSec, btnCsc, btnCot, btnSinInverse, btnCosInverse, btnTanInverse, btnClear;
    EditText degRadGradEntry;
    TextView resultDisplay;
    ImageButton btnHint;
    /**
     * Holds the name that selects the function inside calculateSinCosTan; each handler overwrites
     * it just before its call, so a leftover value is never used.
     */
    String whatToFind;
    MainActivity mainActivity;
    Calculator calculator;
    /**
     * Passed unchanged to every calculateSinCosTan call.
     */
    double maxNumber = 9999999999.0;
    /**
     * The number of decimal places, equal to the stored Settings index plus one, so 1 to 8 when
     * Settings wrote the value.
     */
    int places;
    SharedPreferences sharedPreferences;
    /**
     * These must match the strings in Settings or this screen falls back to the defaults.
     */
    public static final String MY_PREFERENCES = "myPrefs";
    public static final String PLACES_INDEX = "placesIndex";
    public static final String DEGREE = "degree";
    public static final String RADIAN = "radian";

    //BannerAds
    MaxAdView maxAdView;
    /**
     * Created in requestMaxBanner and used both for the delayed banner steps and for clearing them
     * in onDestroy.
     */
    Handler handler;

    private final int invalidCLicksMax = 3;

    /**
     * Lets the warning text appear only on the first successful banner load; the delayed step in
     * onAdLoaded clears it.
     */
    boolean isBannerDisplayingFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sin_cos_tan);

        calculator = new Calculator();
        // This must be assigned before setPlaceValue and any button handler reads preferences.
        sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        // Only the static showMaxInterstitialAd_onClick is used from MainActivity below. This
        // instance is never read.
        mainActivity = new MainActivity();

        degRadGradContainer = findViewById(R.id.degRadGradContainer);
        degRadGradEntry = findViewById(R.id.entry_sinTanCos);
        // A one-element array because clearAllFields takes a list of fields to empty.
        EditText[] entryFields = { degRadGradEntry };

        // Places is read only here, so a change made in Settings while this screen stays open
        // takes effect only when the screen is created again.
        setPlaceValue();

        //creates ads banner
        requestMaxBanner();

        // create hint button
        btnHint = findViewById(R.id.btnSinCosTanHint);

        btnSin = findViewById(R.id.btnSin);
        btnCos = findViewById(R.id.btnCos);
        btnTan = findViewById(R.id.btnTan);
        btnSec = findViewById(R.id.btnSec);
        btnCsc = findViewById(R.id.btnCsc);
        btnCot = findViewById(R.id.btnCot);
        btnSinInverse = findViewById(R.id.btnSinInverse);
        btnCosInverse = findViewById(R.id.btnCosInverse);
        btnTanInverse = findViewById(R.id.btnTanInverse);
        btnClear = findViewById(R.id.btnClear_sinCosTan);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is in pixels, so a 1080-pixel-wide screen gives a hint button 108 pixels tall.
        int width = metrics.widthPixels;
        // setting the height of the hint button to a tenth of the screen width
        btnHint.getLayoutParams().height = (width/10);

        resultDisplay = findViewById(R.id.resultDisplay_sinCosTan);

        // The hint reads as the localized prompt followed by " x", which names the value the
        // buttons act on.
        degRadGradEntry.setHint(getString(R.string.enter_value_of)+" x");

        btnHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(SinCosTan.this)
                        .setTitle(getString(R.string.hint))
                        .setMessage(getString(R.string.cos_sin_tan_means))
                        .setNegativeButton(android.R.string.ok, null).show();
            }
        });

        //Feature for calculation sin
        btnSin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every function button follows this pattern. If the check fails, only a toast
                // appears, and no result, keyboard hiding or interstitial call happens.
                whatToFind = "sin";
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    // An empty entry, or text that is not a number such as a lone sign or point,
                    // is rejected before this call.
                    double x = Double.parseDouble(entry);
                    resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                    calculator.hideSoftKeyboard(SinCosTan.this);
                    // The interstitial helper is reached only after a result has been shown.
                    MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                }
            }
        });

        //feature for calculating cos
        btnCos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as sine, with a different function name.
                whatToFind = "cos";
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    double x = Double.parseDouble(entry);
                    resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                    calculator.hideSoftKeyboard(SinCosTan.this);
                    MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                }
            }
        });

        //feature for calculating tan
        btnTan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as sine, with a different function name.
                whatToFind = "tan";
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    double x = Double.parseDouble(entry);
                    resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                    calculator.hideSoftKeyboard(SinCosTan.this);
                    MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                }
            }
        });

        //feature for finding the sin inverse
        btnSinInverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatToFind = "sinInverse";
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    double x = Double.parseDouble(entry);
                    // Values above 1 get a toast naming the function and no calculation; other
                    // numbers go on to the calculator.
                    if(x>1){
                        showToast(SinCosTan.this,"'x' "+getString(R.string.must_less_than_one)+" sin inverse");
                    }else{
                        resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                        calculator.hideSoftKeyboard(SinCosTan.this);
                        MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                    }
                }
            }
        });

        //feature for calculating the inverse of cos
        btnCosInverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatToFind = "cosInverse";
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    double x = Double.parseDouble(entry);
                    // The same upper-bound check as for inverse sine, with the message naming
                    // inverse cosine.
                    if(x>1){
                        showToast(SinCosTan.this,"'x' "+getString(R.string.must_less_than_one)+" cos inverse");
                    }else{
                        resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                        calculator.hideSoftKeyboard(SinCosTan.this);
                        MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                    }
                }
            }
        });

        //feature for calculating tan inverse
        btnTanInverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatToFind = "tanInverse";
                // if the input is a number, calculate tan inverse, else, tell the user
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    // Inverse tangent has no range check here; every parsed number goes to the
                    // calculator.
                    double x = Double.parseDouble(entry);
                    resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                    calculator.hideSoftKeyboard(SinCosTan.this);
                    MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                }
            }
        });

        // feature for calculating csc
        btnCsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatToFind = "csc";
                //calculate the cosecant
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    // Same flow as sine, with the name "csc" choosing the cosecant.
                    double x = Double.parseDouble(entry);
                    resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                    calculator.hideSoftKeyboard(SinCosTan.this);
                    MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                }
            }
        });

        // feature for calculating sec
        btnSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatToFind = "sec";
                //calculate the secant
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this, getString(R.string.invalid_input));
                }else{
                    // Same flow as sine, with the name "sec" choosing the secant.
                    double x = Double.parseDouble(entry);
                    resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                    calculator.hideSoftKeyboard(SinCosTan.this);
                    MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                }
            }
        });

        //feature for calculating cot
        btnCot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatToFind = "cot";
                String entry = degRadGradEntry.getText().toString().trim();
                if(!isNumber(entry)){
                    showToast(SinCosTan.this ,getString(R.string.invalid_input));
                }else{
                    // Same flow as sine, with the name "cot" choosing the cotangent.
                    double x = Double.parseDouble(entry);
                    resultDisplay.setText(calculator.calculateSinCosTan(new double[]{x}, calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN), whatToFind, maxNumber, places, SinCosTan.this));
                    calculator.hideSoftKeyboard(SinCosTan.this);
                    MainActivity.showMaxInterstitialAd_onClick(SinCosTan.this);
                }
            }
        });

        // clear all the input fields
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the entry array and the result view, so one press clears the input
                // and the shown answer.
                calculator.clearAllFields(entryFields, resultDisplay);
            }
        });
    }

    /**
     * Uses the long duration so validation messages stay readable.
     */
    public void showToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Accepts whatever Double.parseDouble accepts, such as "-0.5" or "1e3" (which parses to 1000).
     * It rejects an empty string, a lone "-" or "." through NumberFormatException, and the
     * handlers then parse the same text again.
     */
    private boolean isNumber(String entry){
        try {
            Double.parseDouble(entry);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * With nothing stored, the default index 2 gives 3 places.
     */
    public void setPlaceValue(){
        places = sharedPreferences.getInt(PLACES_INDEX, 2) + 1;
    }

    /**
     * The first runnable runs 3000 ms after onCreate. It finds the banner view, starts the load,
     * and then attaches the listener that reacts to the result.
     */
    private void requestMaxBanner(){
        //load the banner after three seconds
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                maxAdView = findViewById(R.id.maxBanner_sinCosTan);
                maxAdView.loadAd();

                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarningDisplay_sinCosTan);
                        if(isBannerDisplayingFirstTime){
                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //make warning pop up look invisible
                                //and max ad banner visible
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                maxAdView.setVisibility(View.VISIBLE);
                                //indicate that it is no longer the first call
                                isBannerDisplayingFirstTime = false;
                            }
                        }, 1500);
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

                    // A failed load is not handled here, so the banner's visibility stays as it
                    // was and nothing is retried from this code.
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });
            }

        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending banner steps and releases the banner, so neither keeps this screen
        // alive once it is gone.
        handler.removeCallbacksAndMessages(null);
        // maxAdView is still null if the screen is destroyed before the three-second runnable ran;
        // removing the callbacks above then stops that runnable from ever running.
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        super.onDestroy();
    }
}
