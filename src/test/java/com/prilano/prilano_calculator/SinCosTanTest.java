/*
 * Drives the SinCosTan screen through its entry field and function buttons and reads the result
 * line, checking the text format, the unit and rounding saved in Settings, the toasts for bad
 * input, and the hint and clear buttons.
 */
package com.prilano.prilano_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SinCosTanTest {

    /**
     * Set by each test after opening the screen, so press can use it.
     */
    private SinCosTan screen;

    /**
     * Replaces the entry, clicks one function button and returns the result text, which stays
     * empty when the input is rejected.
     */
    private String press(String x, int buttonId) {
        Screens.fill(screen, R.id.entry_sinTanCos, x);
        screen.findViewById(buttonId).performClick();
        return Screens.text(screen, R.id.resultDisplay_sinCosTan);
    }

    @Test
    public void eachFunctionInDegreesWithThreePlaces() {
        screen = Screens.openFromMain(R.id.btnSinCosTan, SinCosTan.class);

        // Results are rounded to three places with trailing zeros dropped, so sin 30° is 0.5 and
        // csc 30° is 2, while the input is echoed as the parsed double 30.0.
        assertEquals("Sin(30.0) = 0.5", press("30", R.id.btnSin));
        assertEquals("Cos(30.0) = 0.866", press("30", R.id.btnCos));
        assertEquals("Tan(30.0) = 0.577", press("30", R.id.btnTan));
        assertEquals("Sec(30.0) = 1.155", press("30", R.id.btnSec));
        assertEquals("Csc(30.0) = 2", press("30", R.id.btnCsc));
        assertEquals("Cot(30.0) = 1.732", press("30", R.id.btnCot));
        // Inverse results name the unit; cos inverse of -0.5 gives 120, beyond the first quadrant.
        assertEquals("Sin Inverse(0.5) = 30 degree", press("0.5", R.id.btnSinInverse));
        assertEquals("Cos Inverse(-0.5) = 120 degree", press("-0.5", R.id.btnCosInverse));
        assertEquals("Tan Inverse(1.0) = 45 degree", press("1", R.id.btnTanInverse));
    }

    @Test
    public void unitAndPlacesSavedInSettingsApply() {
        // Radian and five places, saved before opening: sin 1 rounds to 0.84147, and asin 1 is
        // π/2, 1.57080 shown as 1.5708.
        Screens.saveSettings(R.id.settingsRadioRadian, R.id.distanceFive);
        screen = Screens.openFromMain(R.id.btnSinCosTan, SinCosTan.class);

        assertEquals("Sin(1.0) = 0.84147", press("1", R.id.btnSin));
        assertEquals("Sin Inverse(1.0) = 1.5708 radian", press("1", R.id.btnSinInverse));
    }

    @Test
    public void emptyOrUnreadableEntryAndInverseAboveOneShowToastsAndNoResult() {
        screen = Screens.openFromMain(R.id.btnSinCosTan, SinCosTan.class);

        // A blank and a lone minus both fail to parse and give the same toast.
        assertEquals("", press(" ", R.id.btnSin));
        assertEquals("invalid input", ShadowToast.getTextOfLatestToast());
        assertEquals("", press("-", R.id.btnCos));
        assertEquals("invalid input", ShadowToast.getTextOfLatestToast());
        // An inverse with x above 1 gets its own message naming the function.
        assertEquals("", press("1.5", R.id.btnSinInverse));
        assertEquals("'x' must be less than or equal to 1 for sin inverse", ShadowToast.getTextOfLatestToast());
        assertEquals("", press("1.5", R.id.btnCosInverse));
        assertEquals("'x' must be less than or equal to 1 for cos inverse", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintShowsDialogAndClearEmptiesEntryAndResult() {
        screen = Screens.openFromMain(R.id.btnSinCosTan, SinCosTan.class);

        screen.findViewById(R.id.btnSinCosTanHint).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.dismiss();

        press("30", R.id.btnSin);
        screen.findViewById(R.id.btnClear_sinCosTan).performClick();
        assertEquals("", Screens.text(screen, R.id.entry_sinTanCos));
        assertEquals("", Screens.text(screen, R.id.resultDisplay_sinCosTan));
    }
}
