/*
 * Checks the ad behaviour of the three calculator screens, each opened from MainActivity's
 * buttons: banners appear on a timed schedule after a warning, and an interstitial dialog appears
 * only after a calculation that succeeds. Time moves by idling the main looper, which runs the
 * delayed and posted work that loads and shows ads.
 */
package com.prilano.prilano_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Traces the schedule: at about 2.9 s the warning is still hidden, by 3.1 s it shows, at 4.4 s
     * it still shows with the banner hidden, and by 4.6 s the warning is gone and the banner
     * visible. Each idle adds to the time already passed, so the checks must run in this order.
     */
    private static void assertBannerShowsAfterWarning(Activity screen, int bannerId, int warningId) {
        View banner = screen.findViewById(bannerId);
        View warning = screen.findViewById(warningId);
        // Starting the screens moves the clock on by some milliseconds, hence the margins.
        Screens.idle(2900);
        assertEquals(View.GONE, warning.getVisibility());
        Screens.idle(200);
        assertEquals(View.VISIBLE, warning.getVisibility());
        Screens.idle(1300);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        Screens.idle(200);
        assertEquals(View.GONE, warning.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void eachCalculatorLoadsItsBannerAfterThreeSecondsAndShowsItAfterTheWarning() {
        assertBannerShowsAfterWarning(Screens.openFromMain(R.id.btnSinCosTan, SinCosTan.class),
                R.id.maxBanner_sinCosTan, R.id.bannerWarningDisplay_sinCosTan);
        assertBannerShowsAfterWarning(Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class),
                R.id.maxBanner_triangleCalculator, R.id.bannerWarningDisplay_triangleCalculator);
        assertBannerShowsAfterWarning(Screens.openFromMain(R.id.btnTrigonometryCalculator, TrigonometryCalculator.class),
                R.id.maxBanner_trigonometryCalculator, R.id.bannerWarningDisplay_trigonometryCalculator);
    }

    /**
     * The first click, with the entries untouched, takes the toast path, so no dialog may exist.
     * Filling every given field with 3 makes a valid input, and the second click must show the
     * ad's dialog once the posted load has run.
     */
    private static void assertInterstitialOnlyAfterSuccess(Activity screen, int calculateId, int... fields) {
        screen.findViewById(calculateId).performClick();
        Screens.idle(100);
        assertNull(ShadowDialog.getLatestDialog());

        for (int field : fields) {
            Screens.fill(screen, field, "3");
        }
        screen.findViewById(calculateId).performClick();
        Screens.idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // ShadowDialog keeps the latest dialog across screens, so it is dismissed and reset here;
        // otherwise the next screen's assertNull would see this one.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
    }

    @Test
    public void successfulCalculationShowsAnInterstitialAndAToastPathDoesNot() {
        assertInterstitialOnlyAfterSuccess(Screens.openFromMain(R.id.btnSinCosTan, SinCosTan.class),
                R.id.btnSin, R.id.entry_sinTanCos);
        assertInterstitialOnlyAfterSuccess(Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class),
                R.id.btnCalculate_triangle, R.id.sideA_triangle_entry, R.id.sideB_triangle_entry,
                R.id.sideC_triangle_entry);
        assertInterstitialOnlyAfterSuccess(Screens.openFromMain(R.id.btnTrigonometryCalculator,
                TrigonometryCalculator.class), R.id.btnCalculate_trigonometry, R.id.sideA_trigonometry_entry,
                R.id.sideB_trigonometry_entry);
    }
}
