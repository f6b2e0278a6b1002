/*
 * Walks the app from its launcher and records each screen. For each intent, the test builds the
 * named activity, moves Compose's clock and the main looper forward, and writes a PNG screenshot.
 * It then waits for that activity to start another one and repeats with the new intent. The walk
 * ends when nothing is started within the waiting time or the screen limit is reached. The
 * screenshot helper tries PixelCopy first and falls back to drawing the decor view into the
 * bitmap.
 */
package com.talralio.map.kozalakug;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The README's start command: starts the launcher activity of the manifest with the manifest's
 * application under Robolectric, runs the main looper, follows each activity that is started,
 * prints its name and saves a screenshot of each screen under target/screens/.
 * Not named *Test, so plain `mvn test` leaves it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {

    /** Drives Compose's frames with its own clock, so that endless animations don't block the looper. */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    @Test
    public void start() throws Exception {
        // Frames come with the clock, not at once: the splash's endless animations would loop forever
        Context context = ApplicationProvider.getApplicationContext();
        // Prints which Application class Robolectric created from the manifest.
        System.out.println("application: " + context.getClass().getName());
        // Null when the manifest declares no launcher; the loop then never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File folder = new File("target/screens");
        folder.mkdirs();
        // System properties tune the walk: start.seconds (default 5) is how long each screen is
        // watched for a next activity, and start.screens (default 8) caps the number of screens.
        int seconds = Integer.getInteger("start.seconds", 5);
        for (int step = 1; intent != null && step <= Integer.getInteger("start.screens", 8); step++) {
            // The component's class is loaded and checked as an Activity; asSubclass throws
            // ClassCastException for any other class.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("activity " + step + ": " + type.getName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // With false the clock may round 1000 ms up to a whole number of frames.
            compose.getMainClock().advanceTimeBy(1000, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Named by step and simple class name, for example 1-FirstActivity.png.
            File png = new File(folder, step + "-" + type.getSimpleName() + ".png");
            screenshot(activity.getWindow(), png);
            System.out.println("  screenshot: " + png.getPath());
            // Cleared so the walk ends unless this activity starts another one.
            intent = null;
            // seconds × 4 ticks of 250 ms each, so the default 5 gives 20 ticks, which is 5 s of
            // clock and looper time.
            for (int tick = 0; intent == null && tick < seconds * 4; tick++) {
                compose.getMainClock().advanceTimeBy(250, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                // getNextStartedActivity takes the intent off the shadow's queue. A non-null
                // intent ends the wait and becomes the next step.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** PixelCopy of the window with hardware rendering, which draws Compose content too. */
    static void screenshot(Window window, File file) throws Exception {
        // Set before the request, so the shadow PixelCopy renders in hardware mode.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        View view = window.getDecorView();
        // Sized from the decor view, so the window must be laid out already; createBitmap throws
        // for a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A one-element array lets the lambda store the result code, and -1 remains if the
        // callback never runs.
        int[] result = {-1};
        PixelCopy.request(window, bitmap, code -> result[0] = code, new Handler(Looper.getMainLooper()));
        // The callback is posted to the main-looper Handler, so the looper is idled before the
        // code is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (result[0] != PixelCopy.SUCCESS) {
            // Fallback: software drawing of the view hierarchy into the same bitmap.
            view.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
