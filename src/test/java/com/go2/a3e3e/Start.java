/*
 * Drives the app end to end under Robolectric, with native graphics and a fixed 360x640 dp xhdpi
 * screen. The server is started by reflection, so the test still runs when that class is absent.
 * After the splash is built, its first started intent is polled for in real time, and the activity
 * class named in that intent is built with the same intent. The main looper then runs for three
 * seconds, the visible texts are printed depth-first, and the decor view is drawn to a PNG. The
 * test fails only when no activity class comes out of the splash intent, when the server keeps
 * failing past its deadline, or when the screen has no size.
 */
package com.go2.a3e3e;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go2.a3e3e.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as Android would, with Robolectric as the host. It starts the stand-in
 * server (when its class is on the class path), launches SplashActivity, lets its one-second timer
 * run, follows the intent it starts to the main screen, prints the texts that screen shows and
 * saves target/screens/main.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so it is already listening when the app starts.
        startServer();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("launched " + splash.getClass().getName());

        // A 5 second real-time wait that covers the splash's one-second timer.
        Intent next = waitForStartedActivity(5000);
        if (next == null) {
            throw new IllegalStateException("the splash screen opened nothing");
        }
        System.out.println("splash opened " + next.getComponent().getClassName());

        // The class is taken from the intent rather than named in the code, so the test follows
        // whatever screen the splash chooses. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
        // Lets the server's replies arrive and the screen fill in.
        runMainLooper(3000);

        View root = main.getWindow().getDecorView();
        System.out.println("main screen " + main.getClass().getName() + " shows:");
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        save(root, new File("target/screens/main.png"));
    }

    /** Starts the stand-in server; while another process on this machine holds its port, waits (3 minutes at most). */
    private static void startServer() throws Exception {
        java.lang.reflect.Method start;
        try {
            // Looked up by name, so the test compiles without the server class. A missing class
            // only skips this step.
            start = Class.forName("standin.server.StandInServer").getMethod("start");
        } catch (ClassNotFoundException e) {
            System.out.println("no stand-in server on the class path");
            return;
        }
        // 180_000 ms sets a three-minute deadline for retries.
        long end = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                start.invoke(null);
                break;
            } catch (java.lang.reflect.InvocationTargetException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
        System.out.println("stand-in server on http://localhost:18080");
    }

    private static Intent waitForStartedActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void runMainLooper(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Idles every 50 ms for the full time even when nothing is pending, so work posted from
        // other threads keeps being handled. The last idle catches anything posted during the
        // final sleep.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, and then the whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are empty or only spaces are dropped, and the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws a view into a PNG (with @GraphicsMode(NATIVE); tests use it to look at a screen) */
    public static void save(View root, File file) throws Exception {
        int width = root.getWidth();
        int height = root.getHeight();
        // A zero width or height means the view was never laid out. Bitmap.createBitmap would
        // reject zero dimensions, so it is reported here first.
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("the main screen has no size");
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled with white first, so areas the views leave undrawn come out white in the PNG
        // rather than transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Creates the directory if it is missing. The relative path resolves against the working
        // directory, and the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath() + " (" + width + "x" + height + ")");
    }
}
