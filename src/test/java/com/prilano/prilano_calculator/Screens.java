package com.prilano.prilano_calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Opens the app's screens the way a person does: from MainActivity, by its buttons. */
final class Screens {

    private Screens() {
    }

    static MainActivity startApp() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Clicks a button of an open screen and starts the screen that the click asked for. */
    static <T extends Activity> ActivityController<T> start(Activity from, int buttonId, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        // Robolectric records the intent instead of starting it; a click that starts nothing gives
        // null, which fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the clicked intent so its extras reach the screen; setup runs it through
        // onResume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
        return start(from, buttonId, screen).get();
    }

    static <T extends Activity> T openFromMain(int buttonId, Class<T> screen) {
        return open(startApp(), buttonId, screen);
    }

    /** Chooses a unit and a number of places in Settings and saves them. */
    static void saveSettings(int unitRadioId, int placesRadioId) {
        Settings settings = openFromMain(R.id.btnSettings, Settings.class);
        ((RadioButton) settings.findViewById(unitRadioId)).setChecked(true);
        ((RadioButton) settings.findViewById(placesRadioId)).setChecked(true);
        // Saving writes the shared preferences, which screens opened later in the same test read.
        settings.findViewById(R.id.btnSave).performClick();
    }

    static void fill(Activity screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId)).setText(text);
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task due by then, such as posted ad
        // loads and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
