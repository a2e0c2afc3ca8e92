/*
 * Screen for triangles where angle C is preset and left out of the inputs; Calculate needs exactly
 * two of the other five fields filled. The filled fields, in form order, give an input pattern and
 * two parsed values. These go with the decimal places, maxNumber and the angle unit keys to
 * calculateTrigonometry, whose text is shown. The angle unit and decimal places are read from
 * shared preferences once, at creation. Banner handling matches the triangle screen: a delayed
 * load, a short notice before the first banner, and cleanup on destroy.
 */
package com.prilano.prilano_calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class TrigonometryCalculator extends AppCompatActivity {

    private final int invalidCLicksMax = 3;

    SharedPreferences sharedPreferences;
    /**
     * Same preference file name as in TriangleCalculator and Util, so both screens share one
     * settings file.
     */
    public static final String MY_PREFERENCES = "myPrefs";
    public static final String DEGREE = "degree";
    public static final String RADIAN = "radian";
    public static final String PLACES_INDEX = "placesIndex";
    Button btnCalculate, btnClear;
    EditText sideA_entry, sideB_entry, sideC_entry,
            angleA_entry, angleB_entry, angleC_entry;

    TextView resultDisplay;
    Calculator calculator;
    /**
     * Decimal places for results, one more than the stored index; set by setPlaceValue during
     * onCreate.
     */
    int places;


    /**
     * Passed unchanged to calculateTrigonometry on every calculation.
     */
    double maxNumber = 9999999999.0;

    MainActivity mainActivity;


    //Max Elements

    MaxAdView maxAdView;
    Handler handler;
    /**
     * Stays true until the first loaded banner has been shown; it controls whether a load makes
     * the notice visible.
     */
    boolean isBannerDisplayingFirstTime = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trigonometry_calculator);

        sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        calculator = new Calculator();
        mainActivity = new MainActivity();

        btnCalculate = findViewById(R.id.btnCalculate_trigonometry);
        btnClear = findViewById(R.id.btnClear_trigonometry);

        sideA_entry = findViewById(R.id.sideA_trigonometry_entry);
        sideB_entry = findViewById(R.id.sideB_trigonometry_entry);
        sideC_entry = findViewById(R.id.sideC_trigonometry_entry);

        angleA_entry = findViewById(R.id.angleA_trigonometry_entry);
        angleB_entry = findViewById(R.id.angleB_trigonometry_entry);
        angleC_entry = findViewById(R.id.angleC_trigonometry_entry);
        setHints();

        // Angle C is not in this array, so its preset text is never counted, parsed or passed to
        // clearAllFields. The order of the other five sets which value lands in values[0] and
        // which in values[1].
        final EditText[] allEntries = new EditText[]{

                sideA_entry, sideB_entry, sideC_entry,
                angleA_entry, angleB_entry

        };

        // Read once here, so a unit changed in settings later does not update the preset text
        // until the screen is created again.
        String angleUnit = calculator.getAngleUnit(sharedPreferences, DEGREE, RADIAN);

        setAngleCText(angleUnit, angleC_entry);

        resultDisplay = findViewById(R.id.resultDisplay_trigonometry);


        setPlaceValue();

        requestMaxBanner();

        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int inputsNumber = calculator.inputValuesNumbers(allEntries);

                // Exactly two of the five counted fields must be filled; any other count shows the
                // two-inputs message with " C!" appended.
                if (inputsNumber == 2) {

                    EditText[] nonEmptyEntries = calculator.getNonEmptyEditTexts(allEntries);

                    // Uses the trigonometry pattern built from the same filled array as the
                    // values, so values[0] and values[1] follow its order.
                    String inputPattern = calculator.getTrigInputPattern(nonEmptyEntries);

                    double[] values = new double[2];

                    // Non-numeric text, such as a lone sign or point, shows the invalid input toast
                    // and nothing is computed.
                    try {
                        values[0] = Double.parseDouble(nonEmptyEntries[0].getText().toString().trim());
                        values[1] = Double.parseDouble(nonEmptyEntries[1].getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(TrigonometryCalculator.this, getString(R.string.invalid_input),
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    String output = calculator.calculateTrigonometry(inputPattern, values, maxNumber,
                            places, sharedPreferences, DEGREE,
                            RADIAN, TrigonometryCalculator.this);

                    resultDisplay.setText(output);

                    Calculator.hideSoftKeyboard(TrigonometryCalculator.this);

                    // Reached only after a successful parse and a result shown.
                    MainActivity.showMaxInterstitialAd_onClick(TrigonometryCalculator.this);

                } else {

                    Toast.makeText(TrigonometryCalculator.this,
                            getString(R.string.give_two_inputs) + " C!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Uses the five-field array, so angle C is not among the fields handed over and
                // its preset text is not passed for clearing.
                calculator.clearAllFields(allEntries, resultDisplay);
            }
        });

    }

    public void setPlaceValue() {


        // Stored index starting at zero: the default 2 gives 3 places, and a stored 0 gives 1.
        places = sharedPreferences.getInt(PLACES_INDEX, 2) + 1;
    }

    /**
     * Only an exact DEGREE match gets "90". The radian key or any other value gets the non-degree
     * text, which is never parsed because angle C is not an input.
     */
    public void setAngleCText(String angleUnit, EditText editText) {


        if (angleUnit.equals(DEGREE)) {

            editText.setText("90");

        } else {
            editText.setText("\u03C0/2");
        }
    }

    private void setHints() {

        sideA_entry.setHint(getString(R.string.side) + " a");
        sideB_entry.setHint(getString(R.string.side) + " b");
        sideC_entry.setHint(getString(R.string.side) + " c");
        angleA_entry.setHint(getString(R.string.angle) + " a");
        angleB_entry.setHint(getString(R.string.angle) + " b");
        angleC_entry.setHint(getString(R.string.angle) + " c");

    }

    private void requestMaxBanner() {

        // Created here and cleared in onDestroy, so this method must run during onCreate.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //AppLovin MAX Banner
                maxAdView = findViewById(R.id.maxBanner_trigonometryCalculator);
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

                        final TextView bannerAdWarningDisplay = findViewById(R.id.bannerWarningDisplay_trigonometryCalculator);

                        // Only the first load shows the notice; later loads just repeat the
                        // delayed show step.
                        if (isBannerDisplayingFirstTime) {

                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }

                        // 1500 ms after each load, the notice is hidden, the banner is made
                        // visible and the flag is cleared.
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
        // Still null if the screen closes before the 3000 ms step assigns it.
        if (maxAdView != null) {
            maxAdView.destroy();
        }
        super.onDestroy();
    }
}
