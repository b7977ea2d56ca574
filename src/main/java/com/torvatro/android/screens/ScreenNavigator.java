package com.torvatro.android.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torvatro.android.screens.content.ContentScreenActivity;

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

    /**
     * Opens the content screen with the details of the content view model kept under the key (see
     * ViewModelWrapper). The flags are the callers' (launchInPlace among them); the content screen
     * opens the same way whatever they are.
     */
    public static void openContentScreen(Activity activity, int contentViewModelKey, boolean flag1, boolean launchInPlace, boolean flag3) {
        activity.startActivity(new Intent(activity, ContentScreenActivity.class)
                .putExtra(ContentScreenActivity.EXTRA_CONTENT_VIEW_MODEL, contentViewModelKey));
    }

    /** Opens the page in the phone's browser. */
    public static void openWebUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
