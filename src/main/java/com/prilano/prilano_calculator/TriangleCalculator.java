/*
 * Screen that solves a triangle from exactly three of six fields: three sides and three angles. On
 * Calculate it asks the Calculator how many fields are filled and collects the filled ones in form
 * order. It builds an input pattern from them and parses their numbers. It then passes the
 * pattern, values, angle unit keys, decimal places and maxNumber to calculateTriangle and shows
 * the returned text. Decimal places are read from shared preferences once, at creation. A banner
 * ad loads after a delay, with a short notice shown before the first banner appears.
 */
package com.prilano.prilano_calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class TriangleCalculator extends AppCompatActivity {

    private final int invalidCLicksMax = 2;

    SharedPreferences sharedPreferences;
    /**
     * Preference file name; TrigonometryCalculator and Util hold the same string, so all of them
     * refer to one stored settings file.
     */
    public static final String MY_PREFERENCES = "myPrefs";
    /**
     * Key names handed to the Calculator so it can look up the chosen angle unit in the shared
     * preferences.
     */
    public static final String DEGREE = "degree";
    public static final String RADIAN = "radian";
    /**
     * Key of the stored decimal-places index, read by setPlaceValue.
     */
    public static final String PLACES_INDEX = "placesIndex";
    Button btnCalculate, btnClear;
    EditText sideA_entry, sideB_entry, sideC_entry,
            angleA_entry, angleB_entry, angleC_entry;

    TextView resultDisplay;
    Calculator calculator;
    /**
     * Decimal places for results, one more than the stored index; set in onCreate before any click
     * can use it.
     */
    int places;

    /**
     * Passed unchanged to calculateTriangle on every calculation.
     */
    double maxNumber = 9999999999.0;

    MainActivity mainActivity;

    MaxAdView maxAdView;
    Handler handler;
    /**
     * Stays true until the first loaded banner has been shown; on each load it decides whether the
     * notice text is made visible.
     */
    boolean isBannerDisplayingFirstTime = true;

    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triangle_calculator);

        // Must be set before setPlaceValue and before any click, since both read it.
        sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        calculator = new Calculator();
        mainActivity = new MainActivity();

        btnCalculate = findViewById(R.id.btnCalculate_triangle);
        btnClear = findViewById(R.id.btnClear_triangle);

        sideA_entry = findViewById(R.id.sideA_triangle_entry);
        sideB_entry = findViewById(R.id.sideB_triangle_entry);
        sideC_entry = findViewById(R.id.sideC_triangle_entry);

        angleA_entry = findViewById(R.id.angleA_triangle_entry);
        angleB_entry = findViewById(R.id.angleB_triangle_entry);
        angleC_entry = findViewById(R.id.angleC_triangle_entry);
        // Runs only after all six fields are found, since it sets a hint on each.
        setHints();

        resultDisplay = findViewById(R.id.resultDisplay_triangle);

        setPlaceValue();

        requestMaxBanner();


        // This order decides the order of the filled fields, and so of the pattern and of
        // values[0..2]. For example, filling side a, side b and angle c gives sideA, sideB,
        // angleC.
        final EditText[] allEntries = new EditText[]{

                sideA_entry, sideB_entry, sideC_entry,
                angleA_entry, angleB_entry, angleC_entry
        };

        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int inputsNumber = calculator.inputValuesNumbers(allEntries);


                String output;


                // Any other count, fewer or more than three, shows the three-inputs message and
                // computes nothing.
                if (inputsNumber == 3) {
                    EditText[] nonEmptyEntries = calculator.getNonEmptyEditTexts(allEntries);
                    // The pattern comes from the same filled-field array as the values below, so
                    // values[i] belongs to the i-th field the pattern describes.
                    String inputPattern = calculator.getInputPattern(nonEmptyEntries);


                    double[] values = new double[3];

                    // Text that parseDouble cannot read, such as a lone sign or point, shows the
                    // invalid input toast and nothing is computed.
                    try {
                        values[0] = Double.parseDouble(nonEmptyEntries[0].getText().toString().trim());
                        values[1] = Double.parseDouble(nonEmptyEntries[1].getText().toString().trim());
                        values[2] = Double.parseDouble(nonEmptyEntries[2].getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(TriangleCalculator.this, getString(R.string.invalid_input),
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    output = calculator.calculateTriangle(inputPattern, values, sharedPreferences,
                            DEGREE, RADIAN, places, maxNumber, TriangleCalculator.this);


                    resultDisplay.setText(output);

                    Calculator.hideSoftKeyboard(TriangleCalculator.this);


                    // Runs only after the result is set and the keyboard hidden, so a failed parse
                    // never reaches it.
                    MainActivity.showMaxInterstitialAd_onClick(TriangleCalculator.this);


                } else {

                    Toast.makeText(TriangleCalculator.this,
                            getString(R.string.give_three_inputs_message),
                            Toast.LENGTH_LONG).show();
                }

            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilds the same six fields in the same order as the calculate listener uses.
                EditText[] allEntries = new EditText[]{

                        sideA_entry, sideB_entry, sideC_entry,
                        angleA_entry, angleB_entry, angleC_entry
                };

                calculator.clearAllFields(allEntries, resultDisplay);
            }
        });

    }

    public void setPlaceValue() {


        // The stored value is an index starting at zero: the default 2 gives 3 places, and a
        // stored 0 gives 1.
        places = sharedPreferences.getInt(PLACES_INDEX, 2) + 1;
    }

    private void setHints() {

        sideA_entry.setHint(getString(R.string.side) + " a");
        sideB_entry.setHint(getString(R.string.side) + " b");
        sideC_entry.setHint(getString(R.string.side) + " c");
        angleA_entry.setHint(getString(R.string.angle) + " a");
        angleB_entry.setHint(getString(R.string.angle) + " b");
        angleC_entry.setHint(getString(R.string.angle) + " c");

    }

    /**
     * Waits 3000 ms, then finds and loads the banner and attaches a listener. Only onAdLoaded
     * acts; the other callbacks are empty. The Handler is created here, and onDestroy relies on it
     * being set.
     */
    private void requestMaxBanner() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //AppLovin MAX Banner
                maxAdView = findViewById(R.id.maxBanner_triangleCalculator);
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

                        final TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarningDisplay_triangleCalculator);

                        // The notice is shown only on the first load; later loads go straight to
                        // the delayed step.
                        if (isBannerDisplayingFirstTime) {

                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }

                        // 1500 ms after each load, the notice is hidden, the banner is shown and
                        // the flag is cleared. The first time, the notice therefore stays up for
                        // about 1.5 seconds.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                bannerAdWarningDisplay.setVisibility(View.GONE);

                                maxAdView.setVisibility(View.VISIBLE);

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
        // The banner is assigned only once the 3000 ms step has run, so a screen closed sooner
        // still has it null.
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        super.onDestroy();
    }
}
