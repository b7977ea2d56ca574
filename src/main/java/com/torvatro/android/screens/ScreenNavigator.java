package com.torvatro.android.screens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.screens.content.ContentScreenActivity;
import com.torvatro.android.screens.content.InfoActivity;
import com.torvatro.android.screens.explore.SpecialFolderActivity;
import com.torvatro.android.screens.manage.ManageActivity;
import com.torvatro.android.screens.myshows.MyShowsActivity;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;

/**
 * Opens the app's screens.
 */
public final class ScreenNavigator {

    private ScreenNavigator() {
    }

    /**
     * Opens the sign-in screen; with clearTop, the screens above it close: sign-in (which closes
     * once the home screen opens) is then the only screen.
     */
    public static void openSignIn(Activity activity, boolean clearTop, boolean userInitiated) {
        Intent intent = new Intent(activity, SignInActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
     * Opens the user's shows: My Shows, the DVR's shows and folders with the downloads on this
     * device among them; with clearTop, the screens above an open My Shows close.
     */
    public static void openMyShows(FragmentActivity activity, boolean clearTop) {
        Intent intent = new Intent(activity, MyShowsActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /** Opens the content screen with the shows downloaded to this device. */
    public static void openDownloads(Activity activity) {
        activity.startActivity(new Intent(activity, ContentScreenActivity.class).putExtra(ContentScreenActivity.EXTRA_SHOW_DOWNLOADS, true));
    }

    /** Opens a show's information screen: its details above its episodes. */
    public static void openShow(Activity activity, unnamed.ContentViewModel show) {
        activity.startActivity(new Intent(activity, InfoActivity.class)
                .putExtra(ContentScreenActivity.EXTRA_CONTENT_VIEW_MODEL, unnamed.ViewModelWrapper.addObject(show)));
    }

    /** Opens a My Shows special folder of the kind, under its title. */
    public static void openSpecialFolder(Activity activity, MyShowsFolderType folderType, String title) {
        activity.startActivity(new Intent(activity, SpecialFolderActivity.class)
                .putExtra("exploreModelIdentifier", folderType.name())
                .putExtra("intentKeyActivityTitle", title)
                .putExtra("contentViewModelFromRecentlyDeletedFolder", folderType == MyShowsFolderType.RECENTLY_DELETED)
                .putExtra("contentViewModelFolderType", folderType));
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
