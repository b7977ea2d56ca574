package com.torvatro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.Toast;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.UiMessageType;

import unnamed.DeviceManager;

/**
 * What kind of Android device the app runs on, and the device-level actions the screens share.
 */
public final class AndroidDeviceUtils {

    /**
     * How the app is used: with a DVR of the household, or standalone (an account without a DVR,
     * streaming on its own).
     */
    public enum DeviceMode {
        DVR_MODE,
        STANDALONE_MODE
    }

    private AndroidDeviceUtils() {
    }

    /** A tablet is a screen at least 600dp wide at its narrowest. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A TV-type device, driven with a D-pad: the UI mode says television. */
    public static boolean isTvDevice(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Standalone when the current device speaks the standalone (non-DVR) wording. */
    public static DeviceMode getDeviceMode() {
        if (DeviceManager.hasCurrentDevice() && DeviceManager.get().getUiMessageType() == UiMessageType.NON_TIVO) {
            return DeviceMode.STANDALONE_MODE;
        }
        return DeviceMode.DVR_MODE;
    }

    /** Whether the hardware has cellular data. */
    public static boolean hasCellularConnectivity(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Opens the store page of the app with the given id. Throws ActivityNotFoundException when
     * nothing can open it.
     */
    public static void openPlayStore(Activity activity, String appId) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
    }

    /** Tells the user that the channel list has no channels. */
    public static void handleEmptyChannelList(Activity activity) {
        Toast.makeText(activity, R.string.GUIDE_NO_CHANNELS, Toast.LENGTH_LONG).show();
    }

    /** Whether the screen is now in landscape. */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A dimension resource in pixels. */
    public static float getDimension(Context context, int dimenResId) {
        return context.getResources().getDimension(dimenResId);
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The device's clock, as the date and time to show the user. */
    public static String getDeviceTime(Context context) {
        return android.text.format.DateFormat.getDateFormat(context).format(new java.util.Date()) + " "
                + android.text.format.DateFormat.getTimeFormat(context).format(new java.util.Date());
    }

    /** Whether the app with the package id is installed. */
    public static boolean isAppInstalled(Context context, String appId) {
        try {
            context.getPackageManager().getPackageInfo(appId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the device is an Amazon one (Fire tablets and TV), whose store differs. */
    public static boolean isAmazonDevice() {
        return "Amazon".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /**
     * Opens an intent URI (an intent: or a plain URI). Throws ActivityNotFoundException when
     * nothing can open it.
     */
    public static void startImplicitIntent(Activity activity, String intentUri) {
        Intent intent;
        try {
            intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        } catch (java.net.URISyntaxException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUri));
        }
        activity.startActivity(intent);
    }

    /** A dimension resource in whole pixels. */
    public static int getDimensionPixelSize(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    /** A phone: neither a tablet nor a TV. */
    public static boolean isPhone(Context context) {
        return !isTablet(context) && !isTvDevice(context);
    }

    /** One pane at a time (a phone, or a tablet held upright): lists and details do not sit side by side. */
    public static boolean isSinglePaneLayout(Context context) {
        return !isTablet(context) || !isLandscape(context);
    }

    /** Full screen (no status bar) is used on phones. */
    public static boolean shouldUseFullScreen(Context context) {
        return isPhone(context);
    }
}
