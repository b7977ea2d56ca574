package com.torvatro.android.screens;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.guide.GuideActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import unnamed.StandInSession;

/**
 * The program from its start, as a user goes through it: the launcher that the manifest names,
 * sign-in with the stand-in's account and its first DVR, then the home screen; and from a screen,
 * the screen that a tap on it started. Call StandInSession.start() first, and not its signIn().
 */
public final class Home {

    private Home() {
    }

    /** Signs in through the sign-in screen, picks the account's first DVR, and brings up the home screen. */
    public static GuideActivity signIn() throws Exception {
        return signIn(0);
    }

    /** The same, picking the account's DVR at that place in the sign-in screen's list. */
    public static GuideActivity signIn(int dvr) throws Exception {
        return open(chooseDvr(dvr), GuideActivity.class);
    }

    /** Signs in through the sign-in screen and taps the DVR at that place; returns the sign-in screen. */
    public static Activity chooseDvr(int dvr) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        StandInSession.OPENED.add(controller);
        Activity signIn = controller.get();
        ((EditText) signIn.findViewById(R.id.signInUserName)).setText(StandInSession.USER);
        ((EditText) signIn.findViewById(R.id.signInPassword)).setText(StandInSession.PASSWORD);
        signIn.findViewById(R.id.signInButton).performClick();
        LinearLayout dvrs = signIn.findViewById(R.id.signInDevices);
        StandInSession.waitFor(() -> dvrs.getChildCount() > 0);
        dvrs.getChildAt(dvr).performClick();
        return signIn;
    }

    /** Brings up the screen that the given screen started last, which must be of the given class (an emergency alert aside). */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        StandInSession.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // An emergency alert for the DVR may open at any time, just before or after the screen asked for: it is passed over.
        while (type != EasAlertActivity.class && EasAlertActivity.class.getName().equals(intent.getComponent().getClassName())) {
            StandInSession.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        StandInSession.OPENED.add(controller);
        // As Android does, a screen that finished as it started this one goes.
        for (ActivityController<?> screen : StandInSession.OPENED) {
            if (screen.get() == from && from.isFinishing()) {
                StandInSession.close(screen);
            }
        }
        return controller.get();
    }
}
