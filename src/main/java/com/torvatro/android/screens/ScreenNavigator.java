package com.torvatro.android.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's screens.
 */
public final class ScreenNavigator {

    private ScreenNavigator() {
    }

    /** Opens the sign-in screen; with clearTop, the screens above an open sign-in screen close. */
    public static void openSignIn(Activity activity, boolean clearTop, boolean userInitiated) {
        Intent intent = new Intent(activity, SignInActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /** Opens the page in the phone's browser. */
    public static void openWebUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
