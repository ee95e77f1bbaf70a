/*
 * Base for the app's Robolectric tests. Before each test it resets the server's data and the app's
 * user and index. It gives tests a user's moves (starting screens, typing, tapping, logging in)
 * and ways to wait for the app's asynchronous answers. Screens the app starts are not opened
 * automatically: tests pull their Intents with nextStarted and build them, which is how opened,
 * logIn and AppStart follow the app from screen to screen.
 */
package com.evlavik.hytshipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.ui.activity.MainActivity;
import com.evlavik.hytshipper.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app under Robolectric against the in-process stub server, which the proxy setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshServerAndApp() {
        // Each test starts from the same server data and a logged-out app, so no test depends on
        // the order the tests run in.
        StubServer.get().store().reset();
        MyApplication.setUser(null);
        MyApplication.getDataIndex().clear();
    }

    /** Runs the main looper (and the app's background requests) until the condition holds, or fails. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // There is a 20 second real-time budget. The condition is checked first, so one that
        // already holds returns without idling.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives threads outside the looper time to deliver their results before
                // the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // laid out and ready for taps.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the app started, or null; the system's permission prompt is left to grantAskedPermissions. */
    public static Intent nextStarted() {
        Intent next;
        // Permission prompts show up as started activities with this action. They are skipped so a
        // test sees only the app's own screens; e.g. a queue of a prompt and then MainActivity
        // yields MainActivity.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Logs the user in on the login screen (password 123456); the Intent of the screen the app opens next, or null. */
    public static Intent logIn(String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.al_accent_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.al_accent_pwd_et)).setText("123456");
        click(login.findViewById(R.id.ar_agree_img));
        click(login.findViewById(R.id.al_accent_login_tv));
        // The login answer arrives asynchronously, so the screen it starts is read only after the
        // user model is set.
        waitUntil("the logged-in user", () -> MyApplication.getUserModel() != null);
        return nextStarted();
    }

    /** The screen the app started next (waiting for it), opened from its Intent as Android opens it. */
    public static <T extends Activity> T opened(Class<T> screen) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the Intent it found, since a lambda can only
        // capture effectively final locals.
        waitUntil(screen.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** The page of the main screen that shows the given fragment. */
    public static View tab(MainActivity main, Class<? extends Fragment> page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of that class wins; its view is null while the fragment has not
            // created one.
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not on the main screen");
    }

    /** The row at position, scrolled into view (binding the last row asks for the next page). */
    public static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> {
            // Scrolling is asked for only once the adapter has that many rows. A row beyond the
            // loaded page therefore waits for the next page instead of scrolling past the end.
            if (position < list.getAdapter().getItemCount()) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    public static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife lets one click through per frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part when the app asks for permissions: grant them all and deliver the answer. */
    private static ShadowActivity.PermissionsRequest answered;

    public static void grantAskedPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The last request stays on the shadow after it is answered. Comparing it with answered
        // keeps a request from being granted twice across AppStart's repeated calls; the field is
        // static, so it outlives a single test.
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // The activity's callback is called directly with every result granted, e.g. two
            // permissions give {GRANTED, GRANTED}.
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
    }

    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible TextViews under view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Branches that are not VISIBLE are skipped whole, so a GONE layout hides its children's
        // texts even when those children are VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView adds no blank line. Buttons and EditTexts are TextViews too, so their
        // texts are collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
