/*
 * Drives the TriangleCalculator screen through six fields for sides a, b, c and opposite angles A,
 * B, C, checking each way of giving three values, the ambiguous case, the unit saved in Settings,
 * the toasts for impossible input, and the clear button.
 */
package com.prilano.prilano_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TriangleCalculatorTest {

    /**
     * Order matters: calculate matches its arguments to these fields by position.
     */
    private static final int[] FIELDS = {R.id.sideA_triangle_entry, R.id.sideB_triangle_entry,
            R.id.sideC_triangle_entry, R.id.angleA_triangle_entry, R.id.angleB_triangle_entry,
            R.id.angleC_triangle_entry};

    private TriangleCalculator screen;

    /** Fills the six fields a, b, c, A, B, C in order ("" leaves one empty) and calculates. */
    private String calculate(String... values) {
        // Every field is written each time, so nothing from an earlier calculation stays behind;
        // values must hold at least six entries.
        for (int i = 0; i < FIELDS.length; i++) {
            Screens.fill(screen, FIELDS[i], values[i]);
        }
        screen.findViewById(R.id.btnCalculate_triangle).performClick();
        return Screens.text(screen, R.id.resultDisplay_triangle);
    }

    private void assertToastAndNoResult(String toast, String... values) {
        assertEquals("", calculate(values));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeSidesGiveAreaHeightAndAngles() {
        screen = Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class);

        // 3-4-5 is a right triangle: area 3·4/2 = 6, and the height on side c is 2·6/5 = 2.4;
        // 36.870 is shown as 36.87.
        assertEquals("Area = 6\nHeight = 2.4\n\nangle A = 36.87 degree\nangle B = 53.13 degree\n"
                + "angle C = 90 degree", calculate("3", "4", "5", "", "", ""));
    }

    @Test
    public void includedAngleGivesTheObtuseAngle() {
        screen = Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class);

        // Two sides with the angle between them: with 10 and 4 around 30°, the third side is about
        // 6.835, the angle opposite 4 is 17.014 and the one opposite 10 is 180 − 30 − 17.014 =
        // 132.986; each pairing of sides must give the same result.
        String ab = calculate("10", "4", "", "", "", "30");
        assertTrue(ab, ab.contains("angle A = 132.986\nangle B = 17.014"));
        String ac = calculate("10", "", "4", "", "30", "");
        assertTrue(ac, ac.contains("angle A = 132.986\nangle C = 17.014"));
        String bc = calculate("", "10", "4", "30", "", "");
        assertTrue(bc, bc.contains("angle B = 132.986\nangle C = 17.014"));
    }

    @Test
    public void ambiguousCaseGivesBothTriangles() {
        screen = Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class);

        // a = 7, b = 10, A = 30°: sin B = 10·0.5/7 ≈ 0.714, so B is 45.585 or 134.415, and both
        // triangles share the height 10·sin 30° = 5.
        String result = calculate("7", "10", "", "30", "", "");
        assertTrue(result, result.startsWith("Ambiguous case\n\nThis triangle has two solutions."));
        assertTrue(result, result.contains("Triangle one\n\nArea = 33.898\nHeight = 5\n\nside C = 13.559\n"
                + "angle B = 45.585\nangle C = 104.415\n\n"));
        assertTrue(result, result.endsWith("Triangle two\n\nArea = 9.403\nHeight = 5\n\nside C = 3.761\n"
                + "angle B = 134.415\nangle C = 15.585"));
    }

    @Test
    public void twoAnglesAndASideInRadians() {
        Screens.saveSettings(R.id.settingsRadioRadian, R.id.distanceThree);
        screen = Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class);

        // With A = π/6 and B = π/3, C is π/2 ≈ 1.571, b = sin B / sin A = 1.732 and c = 2.
        assertEquals("Area = 0.866\nHeight = 0.866\n\nside B = 1.732\nside C = 2\nangle C = 1.571",
                calculate("1", "", "", "0.5235987756", "1.0471975512", ""));
    }

    @Test
    public void impossibleInputsShowTheirToastAndNoResult() {
        screen = Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class);

        assertToastAndNoResult("Give exactly three values!", "3", "4", "", "", "", "");
        assertToastAndNoResult("invalid input", "3", "4", ".", "", "", "");
        assertToastAndNoResult("The sum of any two sides must be greater than the third side!",
                "1", "2", "3", "", "", "");
        // 5, 5 with A = 90° forces B = 90° too, leaving nothing for C; the next case, 2, 10 with A
        // = 30°, would need sin B = 2.5.
        assertToastAndNoResult("Such a triangle does not exist!", "5", "5", "", "90", "", "");
        assertToastAndNoResult("Such a triangle does not exist!", "2", "10", "", "30", "", "");
        // 100 + 80 leaves 0 for C.
        assertToastAndNoResult("The sum of the angles must be equal to 180 degrees!", "1", "", "", "100", "80", "");
        assertToastAndNoResult("Angles alone give infinitely many triangles!", "", "", "", "60", "60", "60");
    }

    @Test
    public void clearEmptiesEveryFieldAndTheResult() {
        screen = Screens.openFromMain(R.id.btnTriangleCalculator, TriangleCalculator.class);
        calculate("3", "4", "5", "", "", "");

        screen.findViewById(R.id.btnClear_triangle).performClick();
        for (int field : FIELDS) {
            assertEquals("", Screens.text(screen, field));
        }
        assertEquals("", Screens.text(screen, R.id.resultDisplay_triangle));
    }
}
