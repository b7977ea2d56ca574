/*
 * Drives the app from its launcher through sign-in to the next screen in a Robolectric host,
 * checking each step by polling a condition and printing the visible text. The launcher is checked
 * before StandInServer starts, and the finally block stops the server whichever step fails.
 * waitFor pumps the main looper between checks so posted work runs, and screenText walks the view
 * tree depth first.
 */
package com.torvatro.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The program's start in its host: starts the service stand-in, launches the launcher that the
 * manifest names, signs in to the stand-in's account and its first DVR, and prints what each screen
 * shows. The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherComesUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof TivoApplication);
        // The launch intent comes from the manifest's launcher entry, so the activity class is
        // looked up by name at run time.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        String shown = screenText(activity.getWindow().getDecorView());
        System.out.println("[" + activity.getClass().getSimpleName() + "]\n" + shown);
        assertTrue(shown.contains(context.getString(R.string.SIGN_IN)));

        StandInServer.start(StandInServer.DEFAULT_PORT);
        try {
            // The fields are filled only after the application reports its core init done.
            waitFor(() -> ((TivoApplication) context).isGlobalCoreInitDone());
            ((EditText) activity.findViewById(R.id.signInUserName)).setText("viewer@example.invalid");
            ((EditText) activity.findViewById(R.id.signInPassword)).setText("opensesame");
            activity.findViewById(R.id.signInButton).performClick();
            LinearLayout dvrs = activity.findViewById(R.id.signInDevices);
            // Each DVR the account answers with becomes a child of signInDevices, so a first child
            // means the answer arrived.
            waitFor(() -> dvrs.getChildCount() > 0);
            System.out.println("[" + activity.getClass().getSimpleName() + "]\n" + screenText(activity.getWindow().getDecorView()));
            dvrs.getChildAt(0).performClick();
            // Robolectric only records a started activity on the shadow without creating it, so
            // the test builds it below from the recorded intent's class name.
            waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
            Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
            Activity next = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home)
                    .setup().get();
            System.out.println("[" + next.getClass().getSimpleName() + "]\n" + screenText(next.getWindow().getDecorView()));
        } finally {
            StandInServer.stop();
        }
    }

    /** Waits up to thirty seconds, letting the main looper run. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Example: a condition that never holds loops at most about 30000 / 20 = 1500 times before
        // the final assertion fails.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Checked again after the loop, so a timeout fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The text of every shown TextView (buttons and fields among them), one a line. */
    static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        // GONE and INVISIBLE views both return empty here, which hides their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field prints its hint in brackets, e.g. "[Password]"; with neither text nor
            // hint nothing is printed.
            if (text.length() > 0 || hint != null) {
                out.append(text.length() > 0 ? text : "[" + hint + "]").append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
