/*
 * Drives the right-triangle screen through five fields, with angle C fixed at the right angle,
 * checking two-value inputs in degrees and radians, the fixed angle's text in each unit, the clear
 * button, and the toasts for bad input.
 */
package com.prilano.prilano_calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrigonometryCalculatorTest {

    /**
     * Angle C is left out: the screen fills it, and calculate never writes it.
     */
    private static final int[] FIELDS = {R.id.sideA_trigonometry_entry, R.id.sideB_trigonometry_entry,
            R.id.sideC_trigonometry_entry, R.id.angleA_trigonometry_entry, R.id.angleB_trigonometry_entry};

    private TrigonometryCalculator screen;

    /** Fills the five fields a, b, c, A, B in order ("" leaves one empty) and calculates. */
    private String calculate(String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            Screens.fill(screen, FIELDS[i], values[i]);
        }
        screen.findViewById(R.id.btnCalculate_trigonometry).performClick();
        return Screens.text(screen, R.id.resultDisplay_trigonometry);
    }

    private void assertToastAndNoResult(String toast, String... values) {
        assertEquals("", calculate(values));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoLegsGiveTheRest() {
        screen = Screens.openFromMain(R.id.btnTrigonometryCalculator, TrigonometryCalculator.class);

        // Legs 3 and 4 give hypotenuse 5, area 6, and angles 36.87 and 53.13 rounded to three
        // places.
        assertEquals("Area = 6\nside C = 5\nangle A = 36.87\nangle B = 53.13", calculate("3", "4", "", "", ""));
    }

    @Test
    public void angleCShowsTheRightAngleInTheSavedUnitAndClearKeepsIt() {
        screen = Screens.openFromMain(R.id.btnTrigonometryCalculator, TrigonometryCalculator.class);
        assertEquals("90", Screens.text(screen, R.id.angleC_trigonometry_entry));
        calculate("3", "4", "", "", "");
        screen.findViewById(R.id.btnClear_trigonometry).performClick();
        for (int field : FIELDS) {
            assertEquals("", Screens.text(screen, field));
        }
        assertEquals("", Screens.text(screen, R.id.resultDisplay_trigonometry));
        assertEquals("90", Screens.text(screen, R.id.angleC_trigonometry_entry));

        // After radians are saved, a newly opened screen shows angle C as π/2; hypotenuse 2 with A
        // = π/6 gives a = 1, b = 1.732, area 0.866 and B = π/3 ≈ 1.047.
        Screens.saveSettings(R.id.settingsRadioRadian, R.id.distanceThree);
        screen = Screens.openFromMain(R.id.btnTrigonometryCalculator, TrigonometryCalculator.class);
        assertEquals("\u03C0/2", Screens.text(screen, R.id.angleC_trigonometry_entry));
        assertEquals("Area = 0.866\nside A = 1\nside B = 1.732\nangle B = 1.047",
                calculate("", "", "2", "0.5235987756", ""));
    }

    @Test
    public void badInputsShowTheirToastAndNoResult() {
        screen = Screens.openFromMain(R.id.btnTrigonometryCalculator, TrigonometryCalculator.class);

        // Exactly two of the five must be given: one value and three values are both refused.
        assertToastAndNoResult("Give exactly two values besides angle C!", "3", "", "", "", "");
        assertToastAndNoResult("Give exactly two values besides angle C!", "3", "4", "5", "", "");
        assertToastAndNoResult("invalid input", "3", "-", "", "", "");
        // A leg of 5 cannot sit under a hypotenuse of 3.
        assertToastAndNoResult("The hypotenuse (side c) must be longer than the other sides!", "5", "", "3", "", "");
        // A = 90° plus the fixed 90° of C leaves 0 for B.
        assertToastAndNoResult("The sum of the angles must be equal to 180 degrees!", "3", "", "", "90", "");
        // 30° and 60° fix only the shape, so no side can be found.
        assertToastAndNoResult("Angles alone give infinitely many triangles!", "", "", "", "30", "60");
    }
}
