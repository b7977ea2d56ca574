package com.torvatro.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start in its host: launches the launcher that the manifest names and prints what
 * the screen shows. The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherComesUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof TivoApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        String shown = screenText(activity.getWindow().getDecorView());
        System.out.println("[" + activity.getClass().getSimpleName() + "]\n" + shown);
        assertTrue(shown.contains(context.getString(com.torvatro.android.buckeye.R.string.SIGN_IN)));
    }

    /** The text of every shown TextView (buttons and fields among them), one a line. */
    static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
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
