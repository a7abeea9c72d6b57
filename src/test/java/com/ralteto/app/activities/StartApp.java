/*
 * Boots the app the way a launcher would, against a replacement server, and follows each screen it
 * opens on its own until none follows. The server starts first and is stopped in the finally
 * block, so it is stopped even when a screen throws. The loop keeps one current Activity: it
 * drains the main looper until that screen starts another Activity in the app's package, then
 * builds that one and repeats. The last screen reached is then printed and saved as an image by
 * report and collectTexts.
 */
package com.ralteto.app.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.StartSupport;

import com.ralteto.app.activities.activity.WelComeActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README "Start"): the replacement server, then WelComeActivity as the launcher
 * opens it, following each screen the app opens until none follows. Prints the texts of the last
 * screen and saves it as target/start.png. -Dstart.login=PHONE logs that seed account in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StartSupport.start();
        try {
            // An empty property, the default, skips the login, so the app starts signed out.
            String phone = System.getProperty("start.login", "");
            if (!phone.isEmpty()) {
                StartSupport.logIn(RuntimeEnvironment.getApplication(), phone, StartSupport.SEED_PASSWORD_MD5);
                System.out.println("[start] logged in as " + phone);
            }
            // The intent carries ACTION_MAIN and CATEGORY_LAUNCHER so WelComeActivity sees the
            // same intent a home-screen tap would give it.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), WelComeActivity.class);
            // setup() takes the Activity through create, start and resume, so any screen it opens
            // straight away is already queued.
            Activity screen = Robolectric.buildActivity(WelComeActivity.class, launch).setup().get();
            // Ten steps at most, so a chain of screens that keeps opening new ones still ends.
            for (int step = 0; step < 10; step++) {
                System.out.println("[start] screen " + screen.getClass().getName());
                Intent next = null;
                // Polls up to 30 times. Each round sleeps 50 ms of real time, which lets
                // background work such as server replies arrive, then advances the main looper by
                // 100 ms. A screen therefore gets about 1.5 s of real time and 3 s of looper time
                // to open its successor.
                for (int i = 0; i < 30 && next == null; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(screen).getNextStartedActivity();
                    // Intents with no component or with another package, such as system or browser
                    // intents, are printed and dropped, and polling goes on.
                    if (next != null && (next.getComponent() == null
                            || !next.getComponent().getPackageName().equals(screen.getPackageName()))) {
                        System.out.println("[start] (not followed: " + next + ")");
                        next = null;
                    }
                }
                if (next == null) {
                    break;
                }
                try {
                    // asSubclass throws ClassCastException, a RuntimeException, when the named
                    // class is not an Activity, so the catch below also covers that case.
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(type, next).setup().get();
                } catch (ClassNotFoundException | RuntimeException | LinkageError e) {
                    System.out.println("[start] the app opens " + next.getComponent().getClassName()
                            + ", which can't open here: " + e);
                    break;
                }
            }
            report(screen);
        } finally {
            StartSupport.stop();
        }
    }

    /**
     * Prints the visible texts of the final screen and draws its decor view into a PNG.
     */
    private static void report(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[start] ends on " + screen.getClass().getName() + ", texts: " + texts);
        // A decor view that was never laid out has size 0, and createBitmap rejects 0, so each
        // side is at least 1 pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist there.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot saved to target/start.png (" + width + "x" + height + ")");
    }

    /**
     * Depth-first and pre-order, so texts come out in view-tree order. A view that is INVISIBLE or
     * GONE is skipped together with its whole subtree, and empty TextViews add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
