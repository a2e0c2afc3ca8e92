/*
 * Starts MainActivity, renders its window into a bitmap saved as a PNG, then clicks each of the
 * four launcher buttons on that same MainActivity and checks that each starts the expected screen.
 */
package com.prilano.prilano_calculator;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Native graphics mode makes Robolectric draw real pixels, so the saved image shows the laid-out
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Starts the app, writes its screen to target/main-screen.png and opens every screen. */
    @Test
    public void startsAndOpensEachScreen() throws Exception {
        MainActivity main = Screens.startApp();
        View screen = main.getWindow().getDecorView();
        // Sized from the decor view, which setupActivity has already laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist;
        // try-with-resources closes the stream even if compress fails.
        try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }

        assertNotNull(Screens.open(main, R.id.btnSinCosTan, SinCosTan.class));
        assertNotNull(Screens.open(main, R.id.btnTriangleCalculator, TriangleCalculator.class));
        assertNotNull(Screens.open(main, R.id.btnTrigonometryCalculator, TrigonometryCalculator.class));
        assertNotNull(Screens.open(main, R.id.btnSettings, Settings.class));
    }
}
