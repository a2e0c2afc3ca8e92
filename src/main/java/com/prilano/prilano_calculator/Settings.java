/*
 * Lets the user choose an angle unit (degree or radian) and a number of decimal places, and stores
 * both in the private "myPrefs" shared preferences, which SinCosTan reads with the same key
 * strings. On create and on every resume, setRadioButtonsState checks the buttons from the stored
 * values. The save button and onPause both write the current checks back through saveAngleUnits
 * and savePlaces. Places are stored as a zero-based index into the one-to-eight button order, so
 * the default 2 selects the third button.
 */
package com.prilano.prilano_calculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity{
    RadioGroup angleUnitRadioGroup, placesRadioGroup;
    RadioButton radianRadioButton, degreeRadioButton, twoPlaceRadio,threePlaceRadio,fourPlaceRadio, fivePlaceRadio,sixPlaceRadio,sevenPlaceRadio,eightPlaceRadio, onePlaceRadio;
    Button btnSaveAndReturn;
    SharedPreferences sharedPreferences;

    /**
     * These key strings are repeated by value in SinCosTan, so changing one here without changing
     * it there splits the two screens onto different settings.
     */
    public static final String MY_PREFERENCES = "myPrefs";
    public static final String PLACES_INDEX = "placesIndex";
    public static final String DEGREE = "degree";
    public static final String RADIAN = "radian";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        angleUnitRadioGroup = findViewById(R.id.settingRadioGroupAngle);
        placesRadioGroup = findViewById(R.id.settingRadioGroupPlaces);

        degreeRadioButton = findViewById(R.id.settingsRadioDegree);
        radianRadioButton = findViewById(R.id.settingsRadioRadian);

        onePlaceRadio = findViewById(R.id.distanceOne);
        twoPlaceRadio = findViewById(R.id.distanceTwo);
        threePlaceRadio = findViewById(R.id.distanceThree);
        fourPlaceRadio = findViewById(R.id.distanceFour);
        fivePlaceRadio = findViewById(R.id.distanceFive);
        sixPlaceRadio = findViewById(R.id.distanceSix);
        sevenPlaceRadio = findViewById(R.id.distanceSeven);
        eightPlaceRadio = findViewById(R.id.distanceEight);

        btnSaveAndReturn = findViewById(R.id.btnSave);

        // MODE_PRIVATE keeps the file readable only by this app; every read and write below goes
        // through this one instance.
        sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        // The order of this array defines the stored index: the one-place button is 0 and the
        // eight-place button is 7, so a saved index of 4 means five places.
        RadioButton[] placesRadios = { onePlaceRadio, twoPlaceRadio, threePlaceRadio,fourPlaceRadio, fivePlaceRadio, sixPlaceRadio,sevenPlaceRadio, eightPlaceRadio};
        // Order matters because saveAngleUnits tests only element 0 and treats it as the degree
        // button.
        RadioButton[] angleRadios = { degreeRadioButton, radianRadioButton };

        //show the previously saved states of the radio buttons
        setRadioButtonsState(placesRadios, sharedPreferences.getInt(PLACES_INDEX, 2));

        Button buttonSubscribe = findViewById(R.id.btnSubscribe_settings);
        buttonSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.youtube.com/channel/CHANNEL_ID?confirm_subscription=1");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Writes both settings and then closes the screen; onPause runs as the screen closes and
        // writes the same values again.
        btnSaveAndReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAngleUnits(angleRadios);
                savePlaces(placesRadios);
                finish();
            }
        });
    }

    /**
     * Both keys are always written as opposites, so readers never see both true. If the degree
     * button is unchecked, including when neither button is checked, radian is stored.
     */
    public void saveAngleUnits(RadioButton[] radioButtons){
        if(radioButtons[0].isChecked()){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(DEGREE, true);
            editor.putBoolean(RADIAN, false);
            editor.apply();
        }else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(DEGREE, false);
            editor.putBoolean(RADIAN, true);
            editor.apply();
        }
    }

    /**
     * Stores the position of the first checked button and stops there. If no button is checked,
     * nothing is written and the earlier index stays. apply() writes in the background.
     */
    public void savePlaces(RadioButton[] radioButtons){

        for(int i= 0; i<radioButtons.length; i++){
            if(radioButtons[i].isChecked()){
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(PLACES_INDEX, i);
                editor.apply();
                break;
            }
        }
    }

    /**
     * The angle buttons are set from the fields, not from the passed array, with degree as the
     * default when nothing is stored. In the loop only the button at index is checked; an index
     * outside 0 to 7 leaves all eight unchecked.
     */
    public void setRadioButtonsState(RadioButton[] radioButtons, int index){
        degreeRadioButton.setChecked(sharedPreferences.getBoolean(DEGREE, true));
        radianRadioButton.setChecked(sharedPreferences.getBoolean(RADIAN, false));

        for (int i =0; i<radioButtons.length; i++){
            if(i == index){
                radioButtons[i].setChecked(true);
            }else{
                radioButtons[i].setChecked(false);
            }
        }
    }

    /**
     * Saving here keeps the choices even when the user leaves by the back button instead of the
     * save button.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RadioButton[] placesRadios = { onePlaceRadio, twoPlaceRadio, threePlaceRadio,fourPlaceRadio, fivePlaceRadio, sixPlaceRadio,sevenPlaceRadio,eightPlaceRadio};
        RadioButton[] angleRadios = { degreeRadioButton, radianRadioButton};
        //save the states of the radio buttons when the
        //activity goes to the background
        saveAngleUnits(angleRadios);
        savePlaces(placesRadios);
    }

    /**
     * Reapplies the stored values, so the buttons show what was last saved, including the save
     * that onPause made when the screen went to the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RadioButton[] placesRadios = { onePlaceRadio, twoPlaceRadio, threePlaceRadio,fourPlaceRadio, fivePlaceRadio, sixPlaceRadio, sevenPlaceRadio,eightPlaceRadio};
        setRadioButtonsState(placesRadios, sharedPreferences.getInt(PLACES_INDEX, 2));
    }
}
