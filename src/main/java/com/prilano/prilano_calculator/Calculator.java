/*
 * Solves general and right triangles and evaluates trigonometric functions, returning results as
 * multi-line text ready for display. The EditText helpers count the filled fields, collect them in
 * order, and join their hints into a key such as "side a|side b|angle a", which is the value
 * calculateTriangle and calculateTrigonometry switch on. Both solvers read the angle unit from a
 * SharedPreferences boolean and convert input angles to radians. They then validate, apply the law
 * of sines, the law of cosines, Heron's formula or right-triangle relations, and format results
 * through roundNumber. Rejected input usually shows a Toast and yields an empty string.
 * calculateSinCosTan evaluates one function on its own, using unit names taken from radio buttons.
 */
package com.prilano.prilano_calculator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Objects;

/**
 * The class has no fields, so each method works only from its arguments and one instance can be
 * shared freely. hideSoftKeyboard is the only static member. The solving and validation methods
 * call Toast.makeText, which needs a thread with a Looper, so they belong on the UI thread.
 */
@SuppressWarnings("SpellCheckingInspection")
public class Calculator {

    /**
     * triValues holds the three numbers in the same order as the parts of inputPattern. For "side
     * a|side c|angle b", index 0 is a, index 1 is c and index 2 is angle B in the user's unit.
     * milestone and decimalPlace are passed unchanged to every roundNumber call. The method
     * returns the formatted answer, or an empty string when input is rejected or the pattern
     * matches no case. Most rejections also show a Toast.
     */
    public String calculateTriangle(String inputPattern, double[] triValues, SharedPreferences sharedPreferences,
                                    String degree, String radian, int decimalPlace,
                                    double milestone, Context context) {
        // getAngleValue and the single-value convertInputToRadian compare this string with the
        // literal "degree". Degree conversion therefore happens only when the degree argument
        // carries exactly that text. Any other result, including the radian argument, makes angles
        // be read and printed as radians.
        String angleUnit = getAngleUnit(sharedPreferences, degree, radian);

        /** This switch statement is used for calculating triangle **/
        switch (inputPattern) {

            /** Input: All sides of triangle **/
            case "side a|side b|side c": {
                // Validation runs before any arithmetic because Heron's formula and the acos
                // ratios below describe a real triangle only when each side is shorter than the
                // sum of the other two. A flat input such as 3, 4, 7 is rejected here with a
                // Toast.
                if (!isTriangleSidesOk(triValues)) {
                    Toast.makeText(context, context.getString(R.string.sum_of_two_sides_greater_than_third_side), Toast.LENGTH_LONG).show();
                    return "";
                }
                double sideA = triValues[0];
                double sideB = triValues[1];
                double sideC = triValues[2];
                // Heron's formula gives the area from the three sides. The height is then the
                // altitude onto side c, twice the area divided by c. Example: sides 3, 4, 5 give
                // area 6 and height 2 * 6 / 5 = 2.4.
                double area = findArea(sideA, sideB, sideC);
                double height = findHeight(area, sideC);

                // Each angle comes from the law of cosines. acos returns values in [0, π], so an
                // obtuse angle comes out directly and needs no supplement step. For 3, 4, 5, A =
                // acos(32 / 40) ≈ 36.87°, B = acos(18 / 30) ≈ 53.13° and C = acos(0) = 90°.
                double angleA = Math.acos((sideB * sideB + sideC * sideC - sideA * sideA) / (2 * sideB * sideC));
                double angleB = Math.acos((sideA * sideA + sideC * sideC - sideB * sideB) / (2 * sideA * sideC));
                double angleC = Math.acos((sideA * sideA + sideB * sideB - sideC * sideC) / (2 * sideA * sideB));

                // This branch is the only one in the method that appends the unit name after each
                // angle value.
                return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                        context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                        context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + " " + angleUnit + "\n" +
                        context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + " " + angleUnit + "\n" +
                        context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace) + " " + angleUnit);
            }

            /** Input: Sides A and B; and angle A **/
            case "side a|side b|angle a": {
                double sideA = triValues[0];
                double sideB = triValues[1];
                // Only the converted angle is used for the math. The raw triValues[2] is what
                // isAnglesOk checks below, against 180 in degree mode or π in radian mode, read
                // from the same preference key.
                double angleA = convertInputToRadian(triValues[2], angleUnit);

                // CE is b * sin(A), the altitude from vertex C onto the line of side c. It is the
                // shortest length side a can have and still reach that line, so comparing a with
                // CE and with b decides whether there are zero, one or two triangles. Example: A =
                // 30°, b = 10 gives CE = 5.
                double CE = Math.sin(angleA) * sideB;
                // The type picks which of the acute, obtuse and right blocks runs. An angle not
                // strictly between 0 and π gets an empty type, skips all three blocks and ends at
                // the final empty return. The right type is chosen only when the converted angle
                // compares exactly equal to Math.PI / 2.
                String typeOfAngle = findTypeOfAngle(angleA);

                // Validation comes after CE and the type are computed but before any result text
                // is built. A rejected angle returns "" after isAnglesOk has shown its own Toast.
                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                if (typeOfAngle.equals("acute")) {
                    // When a equals CE, the triangle is right-angled at B. When a >= b, angle B is
                    // at most A, and its obtuse supplement would push the angle sum past π. Either
                    // way only one triangle exists. Example: A = 30°, b = 10, a = 12 gives a
                    // single answer.
                    if ((sideA == CE) || (sideA >= sideB)) {
                        // From the law of sines, sin B = b * sin A / a. asin returns the value in
                        // [-π/2, π/2], which is the acute candidate. C is whatever remains of π,
                        // and c follows from the common ratio b / sin B.
                        double angleB = Math.asin(Math.sin(angleA) / sideA * sideB);
                        double angleC = Math.PI - (angleA + angleB);
                        double sideC = sideB / Math.sin(angleB) * Math.sin(angleC);
                        // This branch reports CE as the height. CE equals twice this area divided
                        // by c, because both are the altitude from C onto side c.
                        double area = findArea(sideA, sideB, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(CE, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                    // A side a shorter than the altitude cannot reach the opposite line, so no
                    // triangle exists. Example: A = 30°, b = 10, a = 4, with CE = 5.
                    if (sideA < CE) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // This is the ambiguous case: CE < a < b allows two triangles. Example: A =
                    // 30°, b = 10, a = 6 gives sin B = 10 * 0.5 / 6 ≈ 0.8333. The first triangle
                    // has B ≈ 56.44°, C ≈ 93.56° and c = 10 / 0.8333 * sin C ≈ 11.98.
                    if ((CE < sideA) && (sideA < sideB)) {
                        double angleB = Math.asin(Math.sin(angleA) / sideA * sideB);
                        double angleC = Math.PI - (angleA + angleB);
                        double sideC = sideB / Math.sin(angleB) * Math.sin(angleC);
                        double area = findArea(sideA, sideB, sideC);

                        // The text is built in three pieces: the ambiguous-case heading, the first
                        // triangle with its acute B, and then the second triangle appended below
                        // it.
                        String result = "";
                        result += context.getString(R.string.ambiguous_case) + "\n\n";
                        result += context.getString(R.string.triangle_has_two_solutions) + "\n\n";
                        result += context.getString(R.string.triangle) + " " + context.getString(R.string.first) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(CE, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace);

                        // For second result
                        double secondAngleB = Math.PI - angleB;
                        // The second triangle uses the obtuse supplement of B, and C is what
                        // remains of π. Continuing the example: B' ≈ 123.56°, C' ≈ 26.44°, and c'
                        // = 10 / sin B' * sin C' ≈ 12 * 0.4452 ≈ 5.34.
                        double secondAngleC = Math.PI - (angleA + secondAngleB);
                        double secondSideC = sideB / Math.sin(secondAngleB) * Math.sin(secondAngleC);
                        double secondArea = findArea(sideA, sideB, secondSideC);
                        // The height is recomputed from the second area on the shorter c'. It
                        // comes out equal to CE, because both triangles share the distance of
                        // vertex C from the line of side c.
                        double secondHeight = findHeight(secondArea, secondSideC);

                        result += "\n\n" + context.getString(R.string.triangle) + " " + context.getString(R.string.second) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(secondArea, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(secondHeight, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " C = " + roundNumber(secondSideC, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(secondAngleB, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(secondAngleC, angleUnit), milestone, decimalPlace);

                        return result;
                    }
                }

                // An obtuse A must be the largest angle, so a must be strictly longer than b. When
                // it is, the result is unique.
                if (typeOfAngle.equals("obtuse")) {
                    // An equal or shorter side a opposite an obtuse angle cannot close a triangle.
                    if (sideA < sideB || sideA == sideB) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    if (sideA > sideB) {
                        // The acute value from asin is the only valid B here, because A already
                        // takes more than π / 2. Example: A = 120°, a = 10, b = 5 gives sin B =
                        // 0.433, B ≈ 25.66°, C ≈ 34.34° and c ≈ 6.51.
                        double angleB = Math.asin(Math.sin(angleA) / sideA * sideB);
                        double angleC = Math.PI - (angleA + angleB);
                        double sideC = sideB / Math.sin(angleB) * Math.sin(angleC);
                        double area = findArea(sideA, sideB, sideC);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                }

                if (typeOfAngle.equals("right")) {
                    // Side a, opposite the right angle, is the hypotenuse and must be strictly
                    // longer than side b.
                    if (sideA <= sideB) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // With A at 90°, c is the other leg, sqrt(a² - b²). Example: a = 5, b = 3
                    // gives c = 4, B = asin(0.6) ≈ 36.87° and C = π - (90° + B) ≈ 53.13°.
                    double sideC = findBaseHeight(sideA, sideB);
                    double angleB = Math.asin(sideB / sideA);
                    double area = findArea(sideA, sideB, sideC);
                    double height = findHeight(area, sideC);
                    double angleC = Math.PI - (angleA + angleB);

                    return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                            context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                }

                // This is reached when the type is empty. An example is a negative angle, which
                // passes isAnglesOk's checks, so the call returns without a Toast.
                return "";
            }

            /** Input: Sides A and B; and angle B **/
            case "side a|side b|angle b": {
                // Here the known angle B is opposite side b, so the roles of a and b are swapped
                // compared with the previous case. CE = a * sin(B) is the altitude from C onto the
                // line of side c. The acute block tests for no triangle before it tests for a
                // single one.
                double sideB = triValues[1];
                double sideA = triValues[0];
                double angleB = convertInputToRadian(triValues[2], angleUnit);

                double CE = Math.sin(angleB) * sideA;
                String typeOfAngle = findTypeOfAngle(angleB);

                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // Example: B = 30°, a = 10, b = 6 gives CE = 5 < 6 < 10. That is the two-triangle
                // branch below, with A ≈ 56.44° or its supplement 123.56°.
                if (typeOfAngle.equals("acute")) {
                    if (sideB < CE) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // This gives one triangle when b equals the altitude (right angle at A) or b
                    // >= a (A at most B, so the supplement of A would overflow π).
                    if ((sideB == CE) || (sideB >= sideA)) {
                        double angleA = Math.asin(Math.sin(angleB) / sideB * sideA);
                        double angleC = Math.PI - (angleB + angleA);
                        double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                        double area = findArea(sideB, sideA, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(CE, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                    // In the ambiguous case both triangles are reported. The first uses the acute
                    // A from asin.
                    if ((CE < sideB) && (sideB < sideA)) {
                        double angleA = Math.asin(Math.sin(angleB) / sideB * sideA);
                        double angleC = Math.PI - (angleB + angleA);
                        double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                        double area = findArea(sideB, sideA, sideC);

                        String result = "";
                        result += context.getString(R.string.ambiguous_case) + "\n\n";
                        result += context.getString(R.string.triangle_has_two_solutions) + "\n\n";
                        result += context.getString(R.string.triangle) + " " + context.getString(R.string.first) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(CE, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace);

                        // For second result
                        double secondAngleA = Math.PI - angleA;
                        // The second triangle takes the obtuse supplement of A, and C absorbs the
                        // rest of π. Its height uses its own area and its shorter side c.
                        double secondAngleC = Math.PI - (angleB + secondAngleA);
                        double secondSideC = sideA / Math.sin(secondAngleA) * Math.sin(secondAngleC);
                        double secondArea = findArea(sideB, sideA, secondSideC);
                        double secondHeight = findHeight(secondArea, secondSideC);

                        result += "\n\n" + context.getString(R.string.triangle) + " " + context.getString(R.string.second) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(secondArea, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(secondHeight, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " C = " + roundNumber(secondSideC, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(secondAngleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(secondAngleC, angleUnit), milestone, decimalPlace);

                        return result;
                    }
                }

                // An obtuse B must face the longest given side, so b has to exceed a.
                if (typeOfAngle.equals("obtuse")) {
                    if (sideB < sideA || sideB == sideA) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    if (sideB > sideA) {
                        double angleA = Math.asin(Math.sin(angleB) / sideB * sideA);
                        double angleC = Math.PI - (angleB + angleA);
                        double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                        double area = findArea(sideB, sideA, sideC);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                }

                // With B at 90°, b is the hypotenuse. It must be strictly longer than leg a, or
                // findBaseHeight would take the square root of zero or a negative number.
                if (typeOfAngle.equals("right")) {
                    if (sideB <= sideA) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // Example: b = 5, a = 3 gives c = sqrt(25 - 9) = 4, A = asin(3 / 5) ≈ 36.87°
                    // and C = π - (B + A) ≈ 53.13°.
                    double sideC = findBaseHeight(sideB, sideA);
                    double angleA = findBaseAngle(sideB, sideA);
                    double angleC = findThirdAngle(angleB, angleA);
                    double area = findArea(sideB, sideA, sideC);
                    double height = findHeight(area, sideC);

                    return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                            context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                }

                return "";
            }

            /** Input: Sides A and B; and included angle C **/
            case "side a|side b|angle c": {
                // This is the SAS case with the included angle C. A unique triangle exists for any
                // positive sides and any C strictly between 0 and π, so no ambiguity branches are
                // needed.
                double sideA = triValues[0];
                double sideB = triValues[1];
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                // Only the raw angle is validated here; isAnglesOk rejects values of 180 (or π)
                // and above, and exactly zero.
                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // This is the law of cosines for the unknown side. Example: a = 5, b = 7, C = 60°
                // gives c² = 25 + 49 - 35 = 39, so c ≈ 6.245. Then A = acos(63 / 87.43) ≈ 43.9°,
                // and B ≈ 180 - 60 - 43.9 = 76.1°.
                double sideC = Math.sqrt(sideB * sideB + sideA * sideA - 2 * sideA * sideB * Math.cos(angleC));
                // Law of cosines for angle A, which may be obtuse. B is then found from the angle
                // sum.
                double angleA = Math.acos((sideB * sideB + sideC * sideC - sideA * sideA) / (2 * sideB * sideC));
                // Heron's formula uses the computed c. The height is the altitude onto c: in the
                // example, area ≈ 15.16 and height ≈ 2 * 15.16 / 6.245 ≈ 4.85.
                double area = findArea(sideA, sideB, sideC);
                double height = findHeight(area, sideC);
                double angleB = Math.PI - (angleA + angleC);

                return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                        context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                        context.getString(R.string.side) + " C = " + roundNumber(sideC, milestone, decimalPlace) + "\n" +
                        context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                        context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace));
            }

            /** Input: Sides A and C; and angle A **/
            case "side a|side c|angle a": {
                // This is SSA with the known angle A opposite a and the other given side c. CE = c
                // * sin(A) is the altitude from vertex B onto the line of side b, and it plays the
                // same role as in the a, b, A case.
                double sideA = triValues[0];
                double sideC = triValues[1];
                double angleA = convertInputToRadian(triValues[2], angleUnit);

                double CE = Math.sin(angleA) * sideC;
                String typeOfAngle = findTypeOfAngle(angleA);

                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                if (typeOfAngle.equals("acute")) {
                    if (sideA < CE) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // This gives one triangle when a equals the altitude or a >= c. Unlike the a,
                    // b, A case, the height printed here is 2 * area / c, the altitude onto side
                    // c, not CE.
                    if ((sideA == CE) || (sideA >= sideC)) {
                        double angleC = Math.asin(Math.sin(angleA) / sideA * sideC);
                        double angleB = Math.PI - (angleA + angleC);
                        double sideB = sideC / Math.sin(angleC) * Math.sin(angleB);
                        double area = findArea(sideA, sideC, sideB);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                    // Example: A = 30°, c = 10, a = 6 gives CE = 5, so there are two triangles.
                    // The first has C ≈ 56.44°, B ≈ 93.56° and b = 10 / sin C * sin B ≈ 11.98,
                    // with height b * sin A ≈ 5.99 onto side c.
                    if ((CE < sideA) && (sideA < sideC)) {
                        double angleC = Math.asin(Math.sin(angleA) / sideA * sideC);
                        double angleB = Math.PI - (angleA + angleC);
                        double sideB = sideC / Math.sin(angleC) * Math.sin(angleB);
                        double area = findArea(sideA, sideC, sideB);
                        double height = findHeight(area, sideC);

                        String result = "";
                        result += context.getString(R.string.ambiguous_case) + "\n\n";
                        result += context.getString(R.string.triangle_has_two_solutions) + "\n\n";
                        result += context.getString(R.string.triangle) + " " + context.getString(R.string.first) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace);

                        // For second result
                        double secondAngleC = Math.PI - angleC;
                        // The second triangle uses the supplement C' ≈ 123.56°, leaving B' ≈
                        // 26.44° and b' ≈ 5.34. Its height is again measured onto the given side
                        // c, so it differs from the first triangle's.
                        double secondAngleB = Math.PI - (angleA + secondAngleC);
                        double secondSideB = sideC / Math.sin(secondAngleC) * Math.sin(secondAngleB);
                        double secondArea = findArea(sideA, sideC, secondSideB);
                        double secondHeight = findHeight(secondArea, sideC);

                        result += "\n\n" + context.getString(R.string.triangle) + " " + context.getString(R.string.second) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(secondArea, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(secondHeight, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " B = " + roundNumber(secondSideB, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(secondAngleB, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(secondAngleC, angleUnit), milestone, decimalPlace);

                        return result;
                    }
                }

                // An obtuse A must face the longest side, so a must exceed c.
                if (typeOfAngle.equals("obtuse")) {
                    if ((sideA < sideC) || (sideA == sideC)) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    if (sideA > sideC) {
                        double angleC = Math.asin(Math.sin(angleA) / sideA * sideC);
                        double angleB = Math.PI - (angleA + angleC);
                        // b is found through the ratio a / sin A here. The sibling branches use c
                        // / sin C. Both ratios are equal by the law of sines.
                        double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                        double area = findArea(sideA, sideB, sideC);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                }

                // With A at 90°, a is the hypotenuse, the other leg is b = sqrt(a² - c²), and B =
                // asin(b / a). Example: a = 5, c = 3 gives b = 4, B ≈ 53.13° and C ≈ 36.87°.
                if (typeOfAngle.equals("right")) {
                    if (sideA <= sideC) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    double sideB = findBaseHeight(sideA, sideC);
                    double angleB = findBaseAngle(sideA, sideB);
                    double angleC = findThirdAngle(angleA, angleB);
                    double area = findArea(sideA, sideB, sideC);
                    double height = findHeight(area, sideC);

                    return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                            context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                }

                return "";
            }

            /** Input: Sides A and C; and included angle B **/
            case "side a|side c|angle b": {
                // This is SAS with the included angle B between sides a and c, so the result is
                // always a single triangle.
                double sideA = triValues[0];
                double sideC = triValues[1];
                double angleB = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // Law of cosines: b² = a² + c² - 2ac cos B. Example: a = 5, c = 7, B = 60° gives b
                // ≈ 6.245. Then A = acos((39 + 49 - 25) / 87.43) ≈ 43.9° and C ≈ 76.1°.
                double sideB = Math.sqrt(sideA * sideA + sideC * sideC - 2 * sideA * sideC * Math.cos(angleB));
                // Law of cosines for angle A, which may be obtuse. C comes from the angle sum.
                double angleA = Math.acos((sideB * sideB + sideC * sideC - sideA * sideA) / (2 * sideB * sideC));
                double area = findArea(sideA, sideB, sideC);
                double height = findHeight(area, sideC);
                double angleC = Math.PI - (angleA + angleB);

                return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                        context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                        context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n" +
                        context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                        context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
            }

            /** Input: Sides A and C; and angle C **/
            case "side a|side c|angle c": {
                // This is SSA with the known angle C opposite c and the other side a. Validation
                // runs before CE is computed in this case, so a rejected angle skips the
                // trigonometry entirely.
                double sideC = triValues[1];
                double sideA = triValues[0];
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // CE = a * sin(C) is the altitude from vertex B onto the line of side b. It is the
                // minimum length c needs to reach that line.
                double CE = Math.sin(angleC) * sideA;
                String typeOfAngle = findTypeOfAngle(angleC);

                if (typeOfAngle.equals("acute")) {
                    if (sideC < CE) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // This gives one triangle when c equals the altitude or c >= a. A comes from
                    // asin and is acute, and B is the remainder of π.
                    if ((sideC == CE) || (sideC >= sideA)) {
                        double angleA = Math.asin(Math.sin(angleC) / sideC * sideA);
                        double angleB = Math.PI - (angleC + angleA);
                        double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                        double area = findArea(sideC, sideA, sideB);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace));
                    }
                    // In the ambiguous case CE < c < a, A may be acute or its supplement. Example:
                    // C = 30°, a = 10, c = 6 gives A ≈ 56.44° or 123.56°.
                    if ((CE < sideC) && (sideC < sideA)) {
                        double angleA = Math.asin(Math.sin(angleC) / sideC * sideA);
                        double angleB = Math.PI - (angleC + angleA);
                        double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                        double area = findArea(sideC, sideA, sideB);
                        double height = findHeight(area, sideC);

                        String result = "";
                        result += context.getString(R.string.ambiguous_case) + "\n\n";
                        result += context.getString(R.string.triangle_has_two_solutions) + "\n\n";
                        result += context.getString(R.string.triangle) + " " + context.getString(R.string.first) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace);

                        // For second result
                        double secondAngleA = Math.PI - angleA;
                        // The second triangle uses the obtuse A'. B' is what remains, and b'
                        // follows from the ratio a / sin A'.
                        double secondAngleB = Math.PI - (angleC + secondAngleA);
                        double secondSideB = sideA / Math.sin(secondAngleA) * Math.sin(secondAngleB);
                        double secondArea = findArea(sideC, sideA, secondSideB);
                        double secondHeight = findHeight(secondArea, sideC);

                        result += "\n\n" + context.getString(R.string.triangle) + " " + context.getString(R.string.second) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(secondArea, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(secondHeight, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " B = " + roundNumber(secondSideB, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(secondAngleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(secondAngleB, angleUnit), milestone, decimalPlace);

                        return result;
                    }
                }

                // An obtuse C requires c to be the longest side, so c must exceed a.
                if (typeOfAngle.equals("obtuse")) {
                    if (sideC < sideA || sideC == sideA) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    if (sideC > sideA) {
                        double angleA = Math.asin(Math.sin(angleC) / sideC * sideA);
                        double angleB = Math.PI - (angleC + angleA);
                        double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                        // Heron's formula is symmetric in its three arguments, so the side order
                        // passed here does not change the area.
                        double area = findArea(sideA, sideB, sideC);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace));
                    }
                }

                // With C at 90°, c is the hypotenuse: b = sqrt(c² - a²), A = asin(a / c), B = π -
                // (C + A). Example: c = 5, a = 3 gives b = 4, A ≈ 36.87° and B ≈ 53.13°.
                if (typeOfAngle.equals("right")) {
                    if (sideC <= sideA) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    double sideB = findBaseHeight(sideC, sideA);
                    double angleA = findBaseAngle(sideC, sideA);
                    double angleB = findThirdAngle(angleC, angleA);
                    double area = findArea(sideC, sideA, sideB);
                    double height = findHeight(area, sideC);

                    return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                            context.getString(R.string.side) + " B = " + roundNumber(sideB, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace));
                }

                return "";
            }

            /** Input: Sides B and C; and included angle A **/
            case "side b|side c|angle a": {
                // This is SAS with the included angle A between sides b and c, so there is always
                // one triangle.
                double sideB = triValues[0];
                double sideC = triValues[1];
                double angleA = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // Law of cosines: a² = b² + c² - 2bc cos A. Example: b = 5, c = 7, A = 60° gives a
                // ≈ 6.245. Then B = acos((39 + 49 - 25) / 87.43) ≈ 43.9° and C ≈ 76.1°.
                double sideA = Math.sqrt(sideB * sideB + sideC * sideC - 2 * sideB * sideC * Math.cos(angleA));
                // Law of cosines for angle B, which may be obtuse.
                double angleB = Math.acos((sideA * sideA + sideC * sideC - sideB * sideB) / (2 * sideA * sideC));
                double area = findArea(sideA, sideB, sideC);
                double height = findHeight(area, sideC);
                double angleC = Math.PI - (angleA + angleB);

                return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                        context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                        context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n" +
                        context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace) + "\n" +
                        context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
            }

            /** Input: Sides B and C; and angle B **/
            case "side b|side c|angle b": {
                // This is SSA with the known angle B opposite b and the adjacent side c. Here
                // index 0 of triValues is b, not a, because the pattern starts with side b.
                double sideB = triValues[0];
                double sideC = triValues[1];
                double angleB = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // CE = c * sin(B) is the altitude from vertex A onto the line of side a. It is the
                // shortest possible b.
                double CE = Math.sin(angleB) * sideC;
                String typeOfAngle = findTypeOfAngle(angleB);

                if (typeOfAngle.equals("acute")) {
                    if (sideB < CE) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // This gives one triangle when b equals the altitude or b >= c, because then
                    // the supplement of C would leave no room for A.
                    if ((sideB == CE) || (sideB >= sideC)) {
                        double angleC = Math.asin(Math.sin(angleB) / sideB * sideC);
                        double angleA = Math.PI - (angleB + angleC);
                        double sideA = sideC / Math.sin(angleC) * Math.sin(angleA);
                        double area = findArea(sideB, sideC, sideA);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                    // Example: B = 30°, c = 10, b = 6 gives CE = 5, so there are two solutions. C
                    // ≈ 56.44° or 123.56°, with A ≈ 93.56° or 26.44° respectively.
                    if ((CE < sideB) && (sideB < sideC)) {
                        double angleC = Math.asin(Math.sin(angleB) / sideB * sideC);
                        double angleA = Math.PI - (angleB + angleC);
                        double sideA = sideC / Math.sin(angleC) * Math.sin(angleA);
                        double area = findArea(sideB, sideC, sideA);
                        double height = findHeight(area, sideC);

                        String result = "";
                        result += context.getString(R.string.ambiguous_case) + "\n\n";
                        result += context.getString(R.string.triangle_has_two_solutions) + "\n\n";
                        result += context.getString(R.string.triangle) + " " + context.getString(R.string.first) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace);

                        // For second result
                        double secondAngleC = Math.PI - angleC;
                        // The second triangle uses the obtuse supplement of C and the common ratio
                        // c / sin C' to find a.
                        double secondAngleA = Math.PI - (angleB + secondAngleC);
                        double secondSideA = sideC / Math.sin(secondAngleC) * Math.sin(secondAngleA);
                        double secondArea = findArea(sideB, sideC, secondSideA);
                        double secondHeight = findHeight(secondArea, sideC);

                        result += "\n\n" + context.getString(R.string.triangle) + " " + context.getString(R.string.second) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(secondArea, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(secondHeight, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " A = " + roundNumber(secondSideA, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(secondAngleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(secondAngleC, angleUnit), milestone, decimalPlace);

                        return result;
                    }
                }

                // An obtuse B must face the longest given side, so b has to exceed c.
                if (typeOfAngle.equals("obtuse")) {
                    if (sideB < sideC || sideB == sideC) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    if (sideB > sideC) {
                        double angleC = Math.asin(Math.sin(angleB) / sideB * sideC);
                        double angleA = Math.PI - (angleB + angleC);
                        double sideA = sideC / Math.sin(angleC) * Math.sin(angleA);
                        double area = findArea(sideB, sideC, sideA);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                    }
                }

                // With B at 90°, b is the hypotenuse: a = sqrt(b² - c²), C = asin(c / b), A = π -
                // (B + C).
                if (typeOfAngle.equals("right")) {
                    if (sideB <= sideC) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    double sideA = findBaseHeight(sideB, sideC);
                    double angleC = findBaseAngle(sideB, sideC);
                    double angleA = findThirdAngle(angleB, angleC);
                    double area = findArea(sideB, sideA, sideC);
                    double height = findHeight(area, sideC);

                    return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                            context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " C = " + roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace));
                }

                return "";
            }

            /** Input: Sides B and C; and angle C **/
            case "side b|side c|angle c": {
                // This is SSA with the known angle C opposite c and the adjacent side b, which is
                // index 0 of triValues.
                double sideC = triValues[1];
                double sideB = triValues[0];
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // CE = b * sin(C) is the altitude from vertex A onto the line of side a. c must be
                // at least this long.
                double CE = Math.sin(angleC) * sideB;
                String typeOfAngle = findTypeOfAngle(angleC);

                if (typeOfAngle.equals("acute")) {
                    if (sideC < CE) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // This gives one triangle when c equals the altitude or c >= b. B from asin is
                    // then the only valid choice.
                    if ((sideC == CE) || (sideC >= sideB)) {
                        double angleB = Math.asin(Math.sin(angleC) / sideC * sideB);
                        double angleA = Math.PI - (angleC + angleB);
                        double sideA = sideB / Math.sin(angleB) * Math.sin(angleA);
                        double area = findArea(sideC, sideB, sideA);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace));
                    }
                    // In the ambiguous case CE < c < b, B may be acute or obtuse. Example: C =
                    // 30°, b = 10, c = 6 gives B ≈ 56.44° or 123.56°.
                    if ((CE < sideC) && (sideC < sideB)) {
                        double angleB = Math.asin(Math.sin(angleC) / sideC * sideB);
                        double angleA = Math.PI - (angleC + angleB);
                        double sideA = sideB / Math.sin(angleB) * Math.sin(angleA);
                        double area = findArea(sideC, sideB, sideA);
                        double height = findHeight(area, sideC);

                        String result = "";
                        result += context.getString(R.string.ambiguous_case) + "\n\n";
                        result += context.getString(R.string.triangle_has_two_solutions) + "\n\n";
                        result += context.getString(R.string.triangle) + " " + context.getString(R.string.first) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace);

                        // For second result
                        double secondAngleB = Math.PI - angleB;
                        // The second triangle takes the obtuse B' and finds a from the ratio b /
                        // sin B'. Its height is again taken onto the given side c.
                        double secondAngleA = Math.PI - (angleC + secondAngleB);
                        double secondSideA = sideB / Math.sin(secondAngleB) * Math.sin(secondAngleA);
                        double secondArea = findArea(sideC, sideB, secondSideA);
                        double secondHeight = findHeight(secondArea, sideC);

                        result += "\n\n" + context.getString(R.string.triangle) + " " + context.getString(R.string.second) + "\n\n";
                        result += context.getString(R.string.area) + " = " + roundNumber(secondArea, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.height) + " = " + roundNumber(secondHeight, milestone, decimalPlace) + "\n\n";
                        result += context.getString(R.string.side) + " A = " + roundNumber(secondSideA, milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(secondAngleA, angleUnit), milestone, decimalPlace) + "\n";
                        result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(secondAngleB, angleUnit), milestone, decimalPlace);

                        return result;
                    }
                }

                // An obtuse C must face the longest side, so c must exceed b.
                if (typeOfAngle.equals("obtuse")) {
                    if (sideC < sideB || sideC == sideB) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    if (sideC > sideB) {
                        double angleB = Math.asin(Math.sin(angleC) / sideC * sideB);
                        double angleA = Math.PI - (angleC + angleB);
                        double sideA = sideB / Math.sin(angleB) * Math.sin(angleA);
                        double area = findArea(sideC, sideB, sideA);
                        double height = findHeight(area, sideC);

                        return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                                context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                                context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace));
                    }
                }

                if (typeOfAngle.equals("right")) {
                    if (sideC <= sideB) {
                        Toast.makeText(context, context.getString(R.string.triangle_not_exist), Toast.LENGTH_LONG).show();
                        return "";
                    }
                    // With C at 90°, c is the hypotenuse: a = sqrt(c² - b²), A = asin(a / c) and B
                    // is the remaining angle.
                    double sideA = findBaseHeight(sideC, sideB);
                    double angleA = findBaseAngle(sideC, sideA);
                    double angleB = findThirdAngle(angleC, angleA);
                    double area = findArea(sideC, sideA, sideB);
                    double height = findHeight(area, sideC);

                    return (context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.height) + " = " + roundNumber(height, milestone, decimalPlace) + "\n\n" +
                            context.getString(R.string.side) + " A = " + roundNumber(sideA, milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace) + "\n" +
                            context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace));
                }

                return "";
            }

            /** Input: Side A; and angles A and B **/
            case "side a|angle a|angle b": {
                // This is AAS/ASA: one side and two angles fix the triangle uniquely. The third
                // angle is the remainder of π, and the missing sides follow from the law of sines.
                double sideA = triValues[0];
                double angleA = convertInputToRadian(triValues[1], angleUnit);
                double angleB = convertInputToRadian(triValues[2], angleUnit);

                // The two-angle check uses the raw inputs. Their sum must stay below 180 (or π),
                // and neither may be exactly zero, so that the remainder angle is positive.
                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                double angleC = Math.PI - (angleA + angleB);
                // The common ratio a / sin A scales each sine into its opposite side. Example: a =
                // 10, A = 30°, B = 60° gives C = 90°, b = 20 * 0.866 ≈ 17.32 and c = 20.
                double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                // b * sin(A) is the altitude from vertex C onto side c. In the example it is 17.32
                // * 0.5 ≈ 8.66, matching 2 * area / c with area ≈ 86.6.
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                // Labels and values are passed as parallel arrays, and index i of one pairs with
                // index i of the other. getResultString prints area and height first, then a blank
                // line, then the three solved values.
                return getResultString(new String[]{context.getString(R.string.side) + " B",
                        context.getString(R.string.side) + " C", context.getString(R.string.angle) + " C",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideB, milestone, decimalPlace), roundNumber(sideC, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side A; and angles A and C **/
            case "side a|angle a|angle c": {
                double sideA = triValues[0];
                double angleA = convertInputToRadian(triValues[1], angleUnit);
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // The known angles here are A and C, so B is the remainder. Both missing sides
                // still use the ratio a / sin A, because a is the known side.
                double angleB = Math.PI - (angleA + angleC);
                double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " B",
                        context.getString(R.string.side) + " C", context.getString(R.string.angle) + " B",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideB, milestone, decimalPlace), roundNumber(sideC, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side A; and angles B and C **/
            case "side a|angle b|angle c": {
                double sideA = triValues[0];
                double angleB = convertInputToRadian(triValues[1], angleUnit);
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                // Here A is derived from B and C, and it is both the divisor of the ratio and the
                // angle used for the height. Example: a = 10, B = 60°, C = 90° gives A = 30°, b ≈
                // 17.32 and c = 20.
                double angleA = Math.PI - (angleB + angleC);
                double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " B",
                        context.getString(R.string.side) + " C", context.getString(R.string.angle) + " A",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideB, milestone, decimalPlace), roundNumber(sideC, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side B; and angles A and B **/
            case "side b|angle a|angle b": {
                double sideB = triValues[0];
                double angleA = convertInputToRadian(triValues[1], angleUnit);
                double angleB = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                double angleC = Math.PI - (angleA + angleB);
                // With b known, a is found first from the ratio b / sin B. c then reuses a / sin
                // A, which equals the same ratio. Example: b = 10, A = 30°, B = 60° gives a ≈
                // 5.774 and c ≈ 11.547.
                double sideA = sideB / Math.sin(angleB) * Math.sin(angleA);
                double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                // The height is still b * sin(A), the altitude from C onto side c. For the example
                // it is 5, and 2 * 28.87 / 11.547 gives the same value.
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " A",
                        context.getString(R.string.side) + " C", context.getString(R.string.angle) + " C",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideA, milestone, decimalPlace), roundNumber(sideC, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side B; and angles A and C **/
            case "side b|angle a|angle c": {
                double sideB = triValues[0];
                double angleA = convertInputToRadian(triValues[1], angleUnit);
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                double angleB = Math.PI - (angleA + angleC);
                // A is known and B is derived. a comes from b / sin B, then c from a / sin A.
                double sideA = sideB / Math.sin(angleB) * Math.sin(angleA);
                double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " A",
                        context.getString(R.string.side) + " C", context.getString(R.string.angle) + " B",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideA, milestone, decimalPlace), roundNumber(sideC, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side B; and angles B and C **/
            case "side b|angle b|angle c": {
                double sideB = triValues[0];
                double angleB = convertInputToRadian(triValues[1], angleUnit);
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                double angleA = Math.PI - (angleB + angleC);
                // Both A and the sides come from the known b and B. The remainder angle A divides
                // the ratio when c is found.
                double sideA = sideB / Math.sin(angleB) * Math.sin(angleA);
                double sideC = sideA / Math.sin(angleA) * Math.sin(angleC);
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " A",
                        context.getString(R.string.side) + " C", context.getString(R.string.angle) + " A",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideA, milestone, decimalPlace), roundNumber(sideC, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side C; and angles A and B **/
            case "side c|angle a|angle b": {
                double sideC = triValues[0];
                double angleA = convertInputToRadian(triValues[1], angleUnit);
                double angleB = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                double angleC = Math.PI - (angleA + angleB);
                // With c known, a comes from c / sin C and b from the ratio a / sin A. Example: c
                // = 10, A = 30°, B = 60° gives C = 90°, a = 5, b ≈ 8.66, height ≈ 4.33 and area ≈
                // 21.65.
                double sideA = sideC / Math.sin(angleC) * Math.sin(angleA);
                double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " A",
                        context.getString(R.string.side) + " B", context.getString(R.string.angle) + " C",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideA, milestone, decimalPlace), roundNumber(sideB, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleC, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side C; and angles A and C **/
            case "side c|angle a|angle c": {
                double sideC = triValues[0];
                double angleA = convertInputToRadian(triValues[1], angleUnit);
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                double angleB = Math.PI - (angleA + angleC);
                // B is the remainder of π after A and C. The sides are chained from c through a,
                // exactly as in the previous case.
                double sideA = sideC / Math.sin(angleC) * Math.sin(angleA);
                double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " A",
                        context.getString(R.string.side) + " B", context.getString(R.string.angle) + " B",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideA, milestone, decimalPlace), roundNumber(sideB, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleB, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: Side C; and angles B and C **/
            case "side c|angle b|angle c": {
                double sideC = triValues[0];
                double angleB = convertInputToRadian(triValues[1], angleUnit);
                double angleC = convertInputToRadian(triValues[2], angleUnit);

                if (!isAnglesOk(triValues[1], triValues[2], sharedPreferences, degree, context)) {
                    return "";
                }

                double angleA = Math.PI - (angleB + angleC);
                // A is the remainder here. sin(A) is used both as a divisor for b and in the
                // height, so the two-angle check keeps A positive.
                double sideA = sideC / Math.sin(angleC) * Math.sin(angleA);
                double sideB = sideA / Math.sin(angleA) * Math.sin(angleB);
                double height = Math.sin(angleA) * sideB;
                double area = findArea(sideA, sideB, sideC);

                return getResultString(new String[]{context.getString(R.string.side) + " A",
                        context.getString(R.string.side) + " B", context.getString(R.string.angle) + " A",
                        context.getString(R.string.height), context.getString(R.string.area)},
                        new String[]{roundNumber(sideA, milestone, decimalPlace), roundNumber(sideB, milestone, decimalPlace),
                                roundNumber(getAngleValue(angleA, angleUnit), milestone, decimalPlace),
                                roundNumber(height, milestone, decimalPlace), roundNumber(area, milestone, decimalPlace)});
            }

            /** Input: All angles of triangle **/
            case "angle a|angle b|angle c":
                // Three angles fix the shape but not the size, so no single answer exists. The
                // Toast explains this, and nothing is validated or computed.
                Toast.makeText(context, context.getString(R.string.infinite_triangles), Toast.LENGTH_LONG).show();
                return "";

            // Any pattern not listed above, including fewer or differently ordered parts, produces
            // an empty result with no Toast.
            default:
                return "";
        }
    }


    /**
     * This solves a right triangle with the right angle at C: c is the hypotenuse, and a and b are
     * the legs opposite angles A and B. trigValues holds the two inputs in pattern order. The
     * method returns formatted text, or an empty string with a Toast for most rejected inputs.
     */
    public String calculateTrigonometry(String inputPattern, double[] trigValues, double milestone, int decimalPlace,
                                        SharedPreferences sharedPreferences, String degree,
                                        String radian, Context context) {
        // Intermediate values are held as strings and parsed back with Double.valueOf.
        // Double.toString yields a string that parses to the same double, so these round trips
        // lose no precision.
        String sideA, sideB, sideC, angleA, angleB;
        // The unit is resolved once. Each case then relies on the same "degree" comparison in
        // convertInputToRadian and getAngleValue as calculateTriangle does.
        String angleUnit = getAngleUnit(sharedPreferences, degree, radian);

        switch (inputPattern) {
            case "side a|side b":
                sideA = String.valueOf(trigValues[0]);
                sideB = String.valueOf(trigValues[1]);

                // For two legs, the area is half their product. Example: a = 3, b = 4 gives area 6
                // and c = 5.
                double area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));
                sideC = String.valueOf(findHyp(Double.valueOf(sideA), Double.valueOf(sideB)));
                // Angle B is opposite leg b, and its complement is angle A.
                angleB = String.valueOf(findBaseAngle(Double.valueOf(sideC), Double.valueOf(sideB)));
                angleA = String.valueOf(findThirdAngle(Double.valueOf(angleB)));

                // Rounding replaces the string values only after every derived value has been
                // computed from the unrounded ones. Moving these lines earlier would feed rounded
                // text into later formulas.
                sideC = roundNumber(Double.valueOf(sideC), milestone, decimalPlace);
                angleA = roundNumber(getAngleValue(Double.valueOf(angleA), angleUnit), milestone, decimalPlace);
                angleB = roundNumber(getAngleValue(Double.valueOf(angleB), angleUnit), milestone, decimalPlace);

                String result = "";
                result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                result += context.getString(R.string.side) + " C = " + sideC + "\n";
                result += context.getString(R.string.angle) + " A = " + angleA + "\n";
                result += context.getString(R.string.angle) + " B = " + angleB;

                return result;


            case "side a|side c":
                sideA = String.valueOf(trigValues[0]);
                sideC = String.valueOf(trigValues[1]);

                // The hypotenuse must be strictly longer than the leg. Otherwise findBaseHeight
                // would take the square root of zero or a negative number.
                if (Double.valueOf(sideC) <= Double.valueOf(sideA)) {
                    Toast.makeText(context, context.getString(R.string.hypotenuse_must_be_greater), Toast.LENGTH_LONG).show();
                    return "";
                }

                // Example: a = 3, c = 5 gives b = 4, area 6, B = asin(4 / 5) ≈ 53.13° and A ≈
                // 36.87°.
                sideB = String.valueOf(findBaseHeight(Double.valueOf(sideC), Double.valueOf(sideA)));
                area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));
                angleB = String.valueOf(findBaseAngle(Double.valueOf(sideC), Double.valueOf(sideB)));
                angleA = String.valueOf(findThirdAngle(Double.valueOf(angleB)));

                sideB = roundNumber(Double.valueOf(sideB), milestone, decimalPlace);
                angleA = roundNumber(getAngleValue(Double.valueOf(angleA), angleUnit), milestone, decimalPlace);
                angleB = roundNumber(getAngleValue(Double.valueOf(angleB), angleUnit), milestone, decimalPlace);

                result = "";
                result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                result += context.getString(R.string.side) + " B = " + sideB + "\n";
                result += context.getString(R.string.angle) + " A = " + angleA + "\n";
                result += context.getString(R.string.angle) + " B = " + angleB;

                return result;


            // Only the raw angle is validated. isAnglesOk_rightTriangle keeps it below 90 (or π/2)
            // and not exactly zero, so the tangent below stays finite and the remaining angle B
            // stays positive.
            case "side a|angle a":
                sideA = String.valueOf(trigValues[0]);
                angleA = String.valueOf(convertInputToRadian(trigValues[1], angleUnit));

                if (isAnglesOk_rightTriangle(trigValues[1], sharedPreferences, degree, context)) {
                    // tan A = a / b, so b = a / tan A. Example: a = 3, A ≈ 36.87° gives tan A =
                    // 0.75, b = 4, c = 5 and B ≈ 53.13°.
                    sideB = String.valueOf(Double.valueOf(sideA) / Math.tan(Double.valueOf(angleA)));
                    sideC = String.valueOf(findHyp(Double.valueOf(sideA), Double.valueOf(sideB)));
                    angleB = String.valueOf(findThirdAngle(Double.valueOf(angleA)));

                    area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));

                    result = "";
                    result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " B = " + roundNumber(Double.valueOf(sideB), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " C = " + roundNumber(Double.valueOf(sideC), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(Double.valueOf(angleB), angleUnit), milestone, decimalPlace);

                    return result;
                }
                // A rejected angle returns here, with the Toast already shown by the validator.
                return "";


            // tan B = b / a, so b = a * tan B. Example: a = 3, B ≈ 53.13° gives b = 4 and c = 5.
            case "side a|angle b":
                sideA = String.valueOf(trigValues[0]);
                angleB = String.valueOf(convertInputToRadian(trigValues[1], angleUnit));

                if (isAnglesOk_rightTriangle(trigValues[1], sharedPreferences, degree, context)) {

                    sideB = String.valueOf(Math.tan(Double.valueOf(angleB)) * Double.valueOf(sideA));
                    sideC = String.valueOf(findHyp(Double.valueOf(sideA), Double.valueOf(sideB)));
                    angleA = String.valueOf(findThirdAngle(Double.valueOf(angleB)));

                    area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));

                    result = "";
                    result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " B = " + roundNumber(Double.valueOf(sideB), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " C = " + roundNumber(Double.valueOf(sideC), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(Double.valueOf(angleA), angleUnit), milestone, decimalPlace);

                    return result;
                }
                return "";


            // Leg b and hypotenuse c must satisfy c > b, or the leg from findBaseHeight would not
            // be a real length.
            case "side b|side c":
                sideB = String.valueOf(trigValues[0]);
                sideC = String.valueOf(trigValues[1]);

                if (Double.valueOf(sideC) <= Double.valueOf(sideB)) {
                    Toast.makeText(context, context.getString(R.string.hypotenuse_must_be_greater), Toast.LENGTH_LONG).show();
                    return "";
                }

                // Leg a comes from the hypotenuse and leg b. Angle B is opposite b.
                sideA = String.valueOf(findBaseHeight(Double.valueOf(sideC), Double.valueOf(sideB)));
                angleB = String.valueOf(findBaseAngle(Double.valueOf(sideC), Double.valueOf(sideB)));
                angleA = String.valueOf(findThirdAngle(Double.valueOf(angleB)));

                // Example: b = 4, c = 5 gives a = 3, B = asin(0.8) ≈ 53.13°, A ≈ 36.87° and area
                // 6.
                area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));

                result = "";
                result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                result += context.getString(R.string.side) + " A = " + roundNumber(Double.valueOf(sideA), milestone, decimalPlace) + "\n";
                result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(Double.valueOf(angleA), angleUnit), milestone, decimalPlace) + "\n";
                result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(Double.valueOf(angleB), angleUnit), milestone, decimalPlace);

                return result;


            // tan A = a / b, so a = b * tan A. Example: b = 4, A ≈ 36.87° gives a = 3 and c = 5.
            case "side b|angle a":
                sideB = String.valueOf(trigValues[0]);
                angleA = String.valueOf(convertInputToRadian(trigValues[1], angleUnit));

                if (isAnglesOk_rightTriangle(trigValues[1], sharedPreferences, degree, context)) {
                    sideA = String.valueOf(Math.tan(Double.valueOf(angleA)) * Double.valueOf(sideB));
                    sideC = String.valueOf(findHyp(Double.valueOf(sideA), Double.valueOf(sideB)));
                    angleB = String.valueOf(findThirdAngle(Double.valueOf(angleA)));

                    area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));

                    result = "";
                    result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " A = " + roundNumber(Double.valueOf(sideA), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " C = " + roundNumber(Double.valueOf(sideC), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(Double.valueOf(angleB), angleUnit), milestone, decimalPlace);

                    return result;
                }
                return "";


            // tan B = b / a, so a = b / tan B. Example: b = 4, B ≈ 53.13° gives tan B ≈ 1.333, so
            // a = 3.
            case "side b|angle b":
                sideB = String.valueOf(trigValues[0]);
                angleB = String.valueOf(convertInputToRadian(trigValues[1], angleUnit));

                if (isAnglesOk_rightTriangle(trigValues[1], sharedPreferences, degree, context)) {
                    sideA = String.valueOf(Double.valueOf(sideB) / Math.tan(Double.valueOf(angleB)));
                    sideC = String.valueOf(findHyp(Double.valueOf(sideA), Double.valueOf(sideB)));
                    angleA = String.valueOf(findThirdAngle(Double.valueOf(angleB)));

                    area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));

                    result = "";
                    result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " A = " + roundNumber(Double.valueOf(sideA), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " C = " + roundNumber(Double.valueOf(sideC), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(Double.valueOf(angleA), angleUnit), milestone, decimalPlace);

                    return result;
                }
                return "";


            // The leg opposite A is a = c * sin A. The other leg follows from Pythagoras. Example:
            // c = 10, A = 30° gives a = 5, b ≈ 8.66, B = 60° and area ≈ 21.65.
            case "side c|angle a":
                sideC = String.valueOf(trigValues[0]);
                angleA = String.valueOf(convertInputToRadian(trigValues[1], angleUnit));

                if (isAnglesOk_rightTriangle(trigValues[1], sharedPreferences, degree, context)) {

                    sideA = String.valueOf(Math.sin(Double.valueOf(angleA)) * Double.valueOf(sideC));
                    sideB = String.valueOf(findBaseHeight(Double.valueOf(sideC), Double.valueOf(sideA)));
                    angleB = String.valueOf(findThirdAngle(Double.valueOf(angleA)));

                    area = (findArea(Double.valueOf(sideA), Double.valueOf(sideB)));

                    result = "";
                    result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " A = " + roundNumber(Double.valueOf(sideA), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " B = " + roundNumber(Double.valueOf(sideB), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.angle) + " B = " + roundNumber(getAngleValue(Double.valueOf(angleB), angleUnit), milestone, decimalPlace);

                    return result;
                }
                return "";


            case "side c|angle b":
                sideC = String.valueOf(trigValues[0]);
                angleB = String.valueOf(convertInputToRadian(trigValues[1], angleUnit));

                if (isAnglesOk_rightTriangle(trigValues[1], sharedPreferences, degree, context)) {

                    // Side b is opposite angle B, so b = sin(B) * c.
                    sideB = String.valueOf(Math.sin(Double.valueOf(angleB)) * Double.valueOf(sideC));
                    // Example: c = 10, B = 60° gives b ≈ 8.66, a = sqrt(100 - 75) = 5 and A = 30°.
                    sideA = String.valueOf(findBaseHeight(Double.valueOf(sideC), Double.valueOf(sideB)));
                    angleA = String.valueOf(findThirdAngle(Double.valueOf(angleB)));

                    area = findArea(Double.valueOf(sideA), Double.valueOf(sideB));

                    result = "";
                    result += context.getString(R.string.area) + " = " + roundNumber(area, milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " A = " + roundNumber(Double.valueOf(sideA), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.side) + " B = " + roundNumber(Double.valueOf(sideB), milestone, decimalPlace) + "\n";
                    result += context.getString(R.string.angle) + " A = " + roundNumber(getAngleValue(Double.valueOf(angleA), angleUnit), milestone, decimalPlace);

                    return result;
                }
                return "";


            // Two angles of a right triangle fix only its shape, so the Toast reports infinitely
            // many triangles.
            case "angle a|angle b":
                Toast.makeText(context, context.getString(R.string.infinite_triangles), Toast.LENGTH_LONG).show();
                return "";


            // Unknown patterns return an empty string with no Toast.
            default:
                return "";
        }
    }


    /**
     * Each field's text is replaced with an empty string, in array order. The output view is
     * cleared last.
     */
    public void clearAllFields(EditText[] editTexts, TextView textView) {
        for (EditText editText : editTexts) {
            editText.setText("");
        }
        // Setting output to empty
        textView.setText("");
    }


    /**
     * Both arrays need at least five entries. Entries 4 and 3 (area and height) are printed first
     * and separated by a blank line from entries 0 to 2, matching the layout of the hand-built
     * results.
     */
    public String getResultString(String[] triangleString, String[] triangleValues) {
        String result = "";
        result += triangleString[4] + " = " + triangleValues[4] + "\n";
        result += triangleString[3] + " = " + triangleValues[3] + "\n\n";
        result += triangleString[0] + " = " + triangleValues[0] + "\n";
        result += triangleString[1] + " = " + triangleValues[1] + "\n";
        result += triangleString[2] + " = " + triangleValues[2];
        return result;
    }


    /**
     * The checks use <=, so a degenerate triangle such as 3, 4, 7 counts as invalid. A zero or
     * negative side also fails one of the three checks: if a <= 0, then a + b <= c when b <= c,
     * and a + c <= b otherwise.
     */
    public boolean isTriangleSidesOk(double[] triValues) {
        boolean isTriangleSidesOk = true;

        if (((triValues[0] + triValues[1]) <= triValues[2]) ||
                ((triValues[0] + triValues[2]) <= triValues[1]) ||
                ((triValues[1] + triValues[2]) <= triValues[0])) {
            isTriangleSidesOk = false;
        }
        return isTriangleSidesOk;
    }


    /**
     * This is Heron's formula with s = (a + b + c) / 2 and area = sqrt(s(s-a)(s-b)(s-c)). Example:
     * 3, 4, 5 gives s = 6 and sqrt(6 * 3 * 2 * 1) = 6. A product that rounds slightly negative for
     * a nearly flat triangle makes Math.sqrt return NaN.
     */
    public double findArea(double sideA, double sideB, double sideC) {
        double semiPerimeter = (sideA + sideB + sideC) / 2;
        return Math.sqrt(semiPerimeter * (semiPerimeter - sideA) * (semiPerimeter - sideB) * (semiPerimeter - sideC));
    }


    /**
     * Text is trimmed before its length is checked, so a field holding only spaces counts as
     * empty.
     */
    public int inputValuesNumbers(EditText[] editTexts) {
        int inputNumbers = 0;
        for (EditText editText : editTexts) {
            if (editText.getText().toString().trim().length() > 0) {
                ++inputNumbers;
            }
        }
        return inputNumbers;
    }


    /**
     * The key is the three hints joined by "|", for example "side a|side b|angle a". The first
     * three array slots must be non-null, so this suits the result of getNonEmptyEditTexts only
     * when three fields are filled.
     */
    public String getInputPattern(EditText[] editTexts) {
        CharSequence firstHint = editTexts[0].getHint();
        CharSequence secondHint = editTexts[1].getHint();
        CharSequence thirdHint = editTexts[2].getHint();
        return firstHint + "|" + secondHint + "|" + thirdHint;
    }

    /**
     * This is the two-field form of the key, such as "side c|angle a", matching the case labels in
     * calculateTrigonometry.
     */
    public String getTrigInputPattern(EditText[] editTexts) {
        CharSequence firstHint = editTexts[0].getHint();
        CharSequence secondHint = editTexts[1].getHint();
        return firstHint + "|" + secondHint;
    }


    /**
     * Filled fields keep their original order, so the hint key follows the order of the fields on
     * screen. The result always has three slots: fewer filled fields leave trailing nulls, and at
     * most three may be filled for the indexing to stay in range.
     */
    public EditText[] getNonEmptyEditTexts(EditText[] editTexts) {
        EditText[] nonEmptyEditTexts = new EditText[3];
        int i = 0;
        for (EditText editText : editTexts) {
            if (editText.getText().toString().trim().length() > 0) {
                nonEmptyEditTexts[i] = editText;
                ++i;
            }
        }
        return nonEmptyEditTexts;
    }


    /**
     * The preference is stored under the degree string itself and defaults to true. With no saved
     * value the unit is degree, and isAnglesOk reads the same key with the same default.
     */
    public String getAngleUnit(SharedPreferences sharedPreferences, String degree, String radian) {
        if (sharedPreferences.getBoolean(degree, true)) {
            return degree;
        } else
            return radian;
    }

    /**
     * Button position maps to a unit name: index 0 is "degree", 1 is "radian" and 2 is "grad". The
     * first checked button wins. With none checked the result is an empty string, and the array
     * must not hold more than three buttons.
     */
    public String getAngleUnit(RadioButton[] unitRadioButtons) {
        String[] units = new String[]{"degree", "radian", "grad"};
        for (int i = 0; i < unitRadioButtons.length; i++) {
            if (unitRadioButtons[i].isChecked()) {
                return units[i];
            }
        }
        return "";
    }


    /**
     * Only "degMinSec" reads all three slots, as degrees + minutes/60 + seconds/3600. Example: 30,
     * 15, 36 gives 30.26° ≈ 0.5281 rad. A "grad" value of 100 gives π/2. An unrecognised unit
     * returns -1.
     */
    public double convertInputToRadian(double[] valueArray, String unit) {
        switch (unit) {
            case "degree":
                return convertDegreeToRadian(valueArray[0]);
            case "radian":
                return valueArray[0];
            case "grad":
                return valueArray[0] * (Math.PI / 200);
            case "degMinSec":
                return convertDegreeToRadian(valueArray[0]) +
                        convertDegreeToRadian(valueArray[1] / 60) +
                        convertDegreeToRadian(valueArray[2] / 3600);
        }
        return -1;
    }


    /**
     * Values are converted to radians by the array form of convertInputToRadian, so "degree",
     * "grad" and "degMinSec" input is converted. The printed argument is the raw input, not the
     * converted value.
     */
    public String calculateSinCosTan(double[] valueArray, String unit, String trigFunction,
                                     double milestone, int decimalPlace, Context context) {

        // An unrecognised function name falls past every case to the empty string at the end.
        switch (trigFunction) {
            case "sin":
                double sin = Math.sin(convertInputToRadian(valueArray, unit));
                return "Sin(" + valueArray[0] + ") = " + roundNumber(sin, milestone, decimalPlace);

            case "cos":
                double cos = Math.cos(convertInputToRadian(valueArray, unit));
                return "Cos(" + valueArray[0] + ") = " + roundNumber(cos, milestone, decimalPlace);

            case "tan":
                double tan = Math.tan(convertInputToRadian(valueArray, unit));
                return "Tan(" + valueArray[0] + ") = " + roundNumber(tan, milestone, decimalPlace);

            case "csc":
                // csc, sec and cot are reciprocals of the double results. A zero sine gives
                // Infinity under double division, and roundNumber prints it as "Infinity" when
                // milestone is finite.
                double csc = 1 / Math.sin(convertInputToRadian(valueArray, unit));
                return "Csc(" + valueArray[0] + ") = " + roundNumber(csc, milestone, decimalPlace);

            case "sec":
                double sec = 1 / Math.cos(convertInputToRadian(valueArray, unit));
                return "Sec(" + valueArray[0] + ") = " + roundNumber(sec, milestone, decimalPlace);

            case "cot":
                double cot = 1 / Math.tan(convertInputToRadian(valueArray, unit));
                return "Cot(" + valueArray[0] + ") = " + roundNumber(cot, milestone, decimalPlace);

            case "sinInverse":
                // The inverse functions treat valueArray[0] as a ratio, not an angle. asin returns
                // NaN outside [-1, 1] and otherwise an angle in [-π/2, π/2], which getAngleValues
                // then expresses in the selected unit.
                double angle = Math.asin(valueArray[0]);
                double[] angleArray = getAngleValues(angle, unit);

                // getAngleValues returns one element for "degree", "radian" and "grad", and three
                // for "degMinSec". Any other unit returns null, so the unit must be one of these
                // four before this length check.
                if (angleArray.length == 1) {
                    return "Sin Inverse(" + valueArray[0] + ") = " + roundNumber(angleArray[0], milestone, decimalPlace) + " " + unit;
                } else {
                    // The degree, minute and second parts are printed as raw doubles without
                    // roundNumber, so the seconds can show many decimals.
                    return "Sin Inverse(" + valueArray[0] + ") = " + angleArray[0] + " deg, " + angleArray[1] + " min, " + angleArray[2] + " sec";
                }

            case "cosInverse":
                // acos returns an angle in [0, π], or NaN for ratios outside [-1, 1].
                double angleCos = Math.acos(valueArray[0]);
                double[] angleArrayCos = getAngleValues(angleCos, unit);

                if (angleArrayCos.length == 1) {
                    return "Cos Inverse(" + valueArray[0] + ") = " + roundNumber(angleArrayCos[0], milestone, decimalPlace) + " " + unit;
                } else {
                    return "Cos Inverse(" + valueArray[0] + ") = " + angleArrayCos[0] + " deg, " + angleArrayCos[1] + " min, " + angleArrayCos[2] + " sec";
                }

            case "tanInverse":
                // atan accepts any ratio and returns an angle strictly between -π/2 and π/2.
                double angleTan = Math.atan(valueArray[0]);
                double[] angleArrayTan = getAngleValues(angleTan, unit);

                if (angleArrayTan.length == 1) {
                    return "Tan Inverse(" + valueArray[0] + ") = " + roundNumber(angleArrayTan[0], milestone, decimalPlace) + " " + unit;
                } else {
                    return "Tan Inverse(" + valueArray[0] + ") = " + angleArrayTan[0] + " deg, " + angleArrayTan[1] + " min, " + angleArrayTan[2] + " sec";
                }

        }
        return "";
    }

    /**
     * The method only builds and returns the message and does not show a Toast itself. The text is
     * an English literal rather than a string resource, chosen by comparing the unit with the
     * literal "degree".
     */
    public String showAngleWarningToast(SharedPreferences sharedPreferences, String degree, String radian) {
        String angleUnit = getAngleUnit(sharedPreferences, degree, radian);

        String textToShow;

        if (angleUnit.equals("degree")) {
            textToShow = "Sum of angles must be equal to 180 degree!";
        } else {
            textToShow = "Sum of angles must be equal to PI radian!";
        }

        return textToShow;
    }


    /**
     * A conversion happens only for the literal "degree". Every other unit string returns the
     * radian value unchanged.
     */
    public double getAngleValue(double angle, String angleUnit) {
        if (angleUnit.equals("degree")) {
            return convertRadianToDegree(angle);
        } else
            return angle;
    }


    /**
     * For "degMinSec", the whole degrees, minutes and seconds are split off in turn. Example:
     * 30.26° gives 30, then 0.26 * 60 = 15.6, so 15 minutes, then 0.6 * 60 = 36 seconds. The casts
     * to long truncate toward zero, so a negative angle gives three negative parts.
     */
    public double[] getAngleValues(double angle, String unit) {
        switch (unit) {
            case "degree":
                return new double[]{convertRadianToDegree(angle)};
            case "degMinSec":
                double degree = convertRadianToDegree(angle);
                long degreeLong = (long) degree;
                double minutes = (degree - degreeLong) * 60;
                long min = (long) minutes;
                double second = (minutes - min) * 60;
                return new double[]{degreeLong, min, second};
            case "radian":
                return new double[]{angle};
            case "grad":
                return new double[]{convertRadianToGrad(angle)};
        }
        return null;
    }

    /**
     * Only "degree" is converted. Any other unit, including "grad", is returned as is, so
     * calculateTriangle and calculateTrigonometry effectively support just degrees and radians.
     */
    public double convertInputToRadian(double value, String unit) {
        if (unit.equals("degree")) {
            return convertDegreeToRadian(value);
        } else
            return value;
    }


    /**
     * The method formats a number for display. Values below milestone are rounded half-up to
     * decimalPlace fraction digits, with trailing zeros dropped. Larger values, and NaN (which
     * fails the comparison), are printed with Double.toString, e.g. "1.0E7" or "NaN". A
     * decimalPlace outside 0 to 8 yields an empty string for values below milestone.
     */
    public String roundNumber(double inputNumber, double milestone, int decimalPlace) {
        String output = "";

        if (inputNumber < milestone) {
            DecimalFormat decimalFormat;

            switch (decimalPlace) {
                case 0:
                    // DecimalFormat built from a pattern alone uses the default locale's symbols,
                    // so some locales print a comma as the decimal separator.
                    decimalFormat = new DecimalFormat("#.");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

                case 1:
                    decimalFormat = new DecimalFormat("#.#");
                    // HALF_UP rounds an exact tie away from zero. With one place, 2.25 (exactly
                    // representable) becomes 2.3, where the default HALF_EVEN would give 2.2.
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;


                case 2:
                    decimalFormat = new DecimalFormat("#.##");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

                case 3:
                    decimalFormat = new DecimalFormat("#.###");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

                case 4:
                    decimalFormat = new DecimalFormat("#.####");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

                case 5:
                    decimalFormat = new DecimalFormat("#.#####");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

                case 6:
                    decimalFormat = new DecimalFormat("#.######");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

                case 7:
                    decimalFormat = new DecimalFormat("#.#######");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

                case 8:
                    decimalFormat = new DecimalFormat("#.########");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    output = decimalFormat.format(inputNumber);
                    break;

            }
        } else
            output = inputNumber + "";
        return output;
    }

    /**
     * The check applies to the raw acute angle of a right triangle, which must stay below 90 in
     * degree mode or below π/2 in radian mode. Exactly zero is also rejected. The boolean is read
     * from the same preference key as getAngleUnit.
     */
    public boolean isAnglesOk_rightTriangle(double angleA, SharedPreferences sharedPreferences, String degree, Context context) {
        if (sharedPreferences.getBoolean(degree, true)) {
            if (angleA >= 90) {
                Toast.makeText(context, context.getString(R.string.sum_of_angle_must_180), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            if (angleA >= Math.PI / 2) {
                Toast.makeText(context, context.getString(R.string.sum_of_angle_must_equal_to) + " " + context.getString(R.string.PI) + " " + context.getString(R.string.radian), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (angleA == 0) {
            Toast.makeText(context, context.getString(R.string.angle_must_greater_than_zero), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }


    /**
     * The single-angle check is used by the SSA and SAS cases. The raw value must be below 180 (or
     * π) and not exactly zero. Each failure shows its own Toast before false is returned.
     */
    public boolean isAnglesOk(double angleA, SharedPreferences sharedPreferences, String degree, Context context) {
        if (sharedPreferences.getBoolean(degree, true)) {
            if (angleA >= 180) {
                Toast.makeText(context, context.getString(R.string.sum_of_angle_must_180), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            if (angleA >= Math.PI) {
                Toast.makeText(context, context.getString(R.string.sum_of_angle_must_equal_to) + " " + context.getString(R.string.PI) + " " + context.getString(R.string.radian), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (angleA == 0) {
            Toast.makeText(context, context.getString(R.string.angle_must_greater_than_zero), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }


    /**
     * The check uses the sum of the two given angles, because the third angle is derived as the
     * remainder. Example: 100 + 80 = 180 is rejected by >=, since it would leave a zero third
     * angle.
     */
    public boolean isAnglesOk(double angleA, double angleB, SharedPreferences sharedPreferences, String degree, Context context) {
        double sumAngle = angleA + angleB;

        if (sharedPreferences.getBoolean(degree, true)) {
            if (sumAngle >= 180) {
                Toast.makeText(context, context.getString(R.string.sum_of_angle_must_180), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            if (sumAngle >= Math.PI) {
                Toast.makeText(context, context.getString(R.string.sum_of_angle_must_equal_to) + " " + context.getString(R.string.PI) + " " + context.getString(R.string.radian), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (angleA == 0 || angleB == 0) {
            Toast.makeText(context, context.getString(R.string.angle_must_greater_than_zero), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }


    /**
     * The method divides by the degrees-per-radian factor 180/π. Example: 180 gives π.
     */
    public double convertDegreeToRadian(double degree) {
        final double PI = Math.PI;
        final double DEGREE = 180;
        return degree / (DEGREE / PI);
    }

    /**
     * The method multiplies by 180/π. Example: π/2 gives 90.
     */
    public double convertRadianToDegree(double radian) {
        final double PI = Math.PI;
        final double DEGREE = 180;
        return radian * (DEGREE / PI);
    }

    /**
     * The method multiplies by 200/π. Example: π/2 gives 100 grad.
     */
    public double convertRadianToGrad(double radian) {
        final double PI = Math.PI;
        final double GRADIAN = 200;
        return radian * (GRADIAN / PI);
    }

    /**
     * This is the right-triangle area from the two legs, half their product. Example: 3 and 4 give
     * 6.
     */
    public double findArea(double base, double height) {
        return (base * height) / 2;
    }

    /**
     * This is Pythagoras for the hypotenuse from two legs. Example: 3 and 4 give 5.
     */
    public double findHyp(double baseHeight, double base) {
        return Math.sqrt((baseHeight * baseHeight) + (base * base));
    }

    /**
     * This gives the remaining leg from the hypotenuse and one leg. The result is NaN when the leg
     * is longer than the hypotenuse, so callers compare the two before calling.
     */
    public double findBaseHeight(double hypotenuse, double base) {
        return Math.sqrt((hypotenuse * hypotenuse) - (base * base));
    }

    /**
     * The result is the angle opposite the side passed as base, arcsin(base / hypotenuse).
     * Example: (5, 3) gives about 36.87°.
     */
    public double findBaseAngle(double hypotenuse, double base) {
        return Math.asin(base / hypotenuse);
    }

    /**
     * The height is the altitude onto the given base, twice the area divided by it. Example: area
     * 6 on base 5 gives 2.4. A zero base gives an infinite or NaN result.
     */
    public double findHeight(double area, double base) {
        return (2 * area) / base;
    }


    /**
     * This returns the complement of the angle, the other acute angle of a right triangle.
     * Example: 30° in radians gives 60° in radians.
     */
    public double findThirdAngle(double angleA) {
        return Math.PI / 2 - angleA;
    }

    /**
     * This returns the remainder of π after two angles, the third angle of any triangle.
     */
    public double findThirdAngle(double angleA, double angleB) {
        return Math.PI - (angleA + angleB);
    }

    /**
     * Both bounds are strict, so 0, π and anything outside (0, π) return an empty string, as does
     * NaN. Only an exact match with Math.PI / 2 counts as "right".
     */
    public String findTypeOfAngle(double angle) {
        String typeOfAngle = "";
        if (angle > 0 && (angle < (Math.PI / 2))) {
            typeOfAngle = "acute";
        } else if ((angle > Math.PI / 2) && (angle < Math.PI)) {
            typeOfAngle = "obtuse";
        } else if (angle == (Math.PI / 2)) {
            typeOfAngle = "right";
        }
        return typeOfAngle;
    }

    /**
     * getCurrentFocus can return null when no view has focus. requireNonNull then throws, and the
     * catch turns that case into a printed message instead of a crash. With a focused view, the
     * keyboard is hidden for its window.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {
            System.out.println("null pointer exception");
        }
    }


}
