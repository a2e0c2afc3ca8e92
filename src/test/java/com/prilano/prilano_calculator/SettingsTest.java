/*
 * Tests the Settings screen against the SharedPreferences file it writes: defaults on first open,
 * saving by button or by leaving the screen, reopening with the stored choice, and the subscribe
 * button's view intent.
 */
package com.prilano.prilano_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static boolean checked(Settings settings, int radioId) {
        return ((RadioButton) settings.findViewById(radioId)).isChecked();
    }

    /**
     * Reads the same file, myPrefs, that Settings writes; Robolectric gives each test a fresh
     * application, so every test starts from empty preferences.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void saveStoresTheChoiceClosesAndReopeningShowsIt() {
        Settings settings = Screens.openFromMain(R.id.btnSettings, Settings.class);
        // With nothing stored, degree and three places are checked.
        assertTrue(checked(settings, R.id.settingsRadioDegree));
        assertTrue(checked(settings, R.id.distanceThree));

        ((RadioButton) settings.findViewById(R.id.settingsRadioRadian)).setChecked(true);
        ((RadioButton) settings.findViewById(R.id.distanceEight)).setChecked(true);
        settings.findViewById(R.id.btnSave).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(prefs().getBoolean("degree", true));
        assertTrue(prefs().getBoolean("radian", false));
        // The places choice is stored as an index counting from zero: eight places gives 7, and
        // one place gives 0 in the next test.
        assertEquals(7, prefs().getInt("placesIndex", -1));

        // A new Settings instance can only show the choice by reading it back from preferences.
        Settings reopened = Screens.openFromMain(R.id.btnSettings, Settings.class);
        assertTrue(checked(reopened, R.id.settingsRadioRadian));
        assertFalse(checked(reopened, R.id.settingsRadioDegree));
        assertTrue(checked(reopened, R.id.distanceEight));
        assertFalse(checked(reopened, R.id.distanceThree));
    }

    @Test
    public void leavingTheScreenStoresTheChoice() {
        ActivityController<Settings> controller = Screens.start(Screens.startApp(), R.id.btnSettings, Settings.class);
        ((RadioButton) controller.get().findViewById(R.id.settingsRadioRadian)).setChecked(true);
        ((RadioButton) controller.get().findViewById(R.id.distanceOne)).setChecked(true);

        // Pausing without pressing Save must still write both choices.
        controller.pause();
        assertTrue(prefs().getBoolean("radian", false));
        assertEquals(0, prefs().getInt("placesIndex", -1));
    }

    @Test
    public void subscribeOpensTheChannelLink() {
        Settings settings = Screens.openFromMain(R.id.btnSettings, Settings.class);
        settings.findViewById(R.id.btnSubscribe_settings).performClick();

        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Checks only the start of the link, not which channel it names.
        assertTrue(view.getDataString().startsWith("https://www.youtube.com/channel/"));
    }
}
