/*
 * Boots the app the way Android does and walks it forward with no test steps. It resolves the
 * launcher activity from the package manager and builds it. It then runs 50 rounds: in each, the
 * main looper advances 100 ms of clock and background work gets 20 ms of real time. Any new
 * permission request is granted, and any newly started activity is built and becomes the current
 * screen. After the rounds it prefers a showing dialog over the activity, prints that view's texts
 * and draws it into target/start-screen.png.
 */
package com.evlavik.hytshipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start: boots the app as Android does (MyApplication, then the manifest's launcher activity) against the
 * stub server, plays the host's part only (grants the permission prompt when the app asks, starts the activities
 * the app starts), then prints the texts of the screen it reaches and saves a screenshot of it.
 * Run it with the README's start command; surefire's own test run leaves it out (its name is no *Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stub server on port " + Integer.getInteger("http.proxyPort") + " (the proxy setting)");
        StubServer.get();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // 50 rounds of 100 ms give the app about 5 seconds of looper time to settle. A screen
        // started later than that is not followed, and the output shows whatever screen was
        // current.
        for (int step = 0; step < 50; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            grantAskedPermissions(screen);
            Intent next = nextStarted();
            // Intents with no component, such as implicit ones, cannot be built as an activity
            // class, so they are passed over.
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        Dialog dialog = showingDialog();
        View shown = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + (dialog != null ? " (dialog)" : "") + " ==");
        System.out.print(texts(shown));
        File png = new File("target/start-screen.png");
        // Math.max(1, ...) keeps createBitmap from being given a zero size, which it rejects, when
        // the view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, shown.getWidth()), Math.max(1, shown.getHeight()), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
