package com.torvatro.android.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.manage.ManageActivity;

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

    /** Opens the content screen for the item's explore model (kept under a ViewModelWrapper key). */
    public static void openContentScreen(Activity activity, unnamed.SearchRange exploreModel, boolean flag1) {
        openContentScreen(activity, unnamed.ViewModelWrapper.addObject(exploreModel), flag1, false, false);
    }

    /**
     * Opens the user's shows: the content screen with the shows downloaded to this device (the My
     * Shows menu row counts the downloads in progress); with clearTop, the screens above an open
     * content screen close.
     */
    public static void openMyShows(FragmentActivity activity, boolean clearTop) {
        Intent intent = new Intent(activity, ContentScreenActivity.class)
                .putExtra(ContentScreenActivity.EXTRA_SHOW_DOWNLOADS, true);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /** Opens the manage screen at the section (the to-do list...). */
    public static void openManage(FragmentActivity activity, boolean clearTop, ManageActivity.ManageSection section) {
        Intent intent = new Intent(activity, ManageActivity.class).putExtra(ManageActivity.EXTRA_SECTION, section);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /** Opens the device's parental control settings. */
    public static void openParentalControls(FragmentActivity activity, boolean clearTop) {
        Intent intent = new Intent(activity, com.torvatro.android.screens.devicepc.DevicePCActivity.class);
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
