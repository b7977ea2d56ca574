package com.torvatro.android.utils;

import android.content.Context;

import com.torvatro.shared.util.RuntimeValueEnum;

import unnamed.RuntimeValues;

/**
 * The addresses of the app's web pages (legal texts, help), each given by the runtime value of
 * the same name. A page without an address gives "".
 */
public final class ResourceUrlUtil {

    /** The web pages, named as their runtime values. */
    public enum ResourceFlagName {
        ACCOUNT_DELETION_URL,
        APP_HOW_TO_URL,
        INSTRUCTIONS_URL,
        LEGAL_NOTICES_URL,
        PRIVACY_POLICY_URL,
        SHOP_NOW_URL,
        STREAMING_HELP_TROUBLESHOOTING_URL,
        USER_AGREEMENT_URL
    }

    private ResourceUrlUtil() {
    }

    public static String getResourceUrl(Context context, ResourceFlagName name) {
        String url = RuntimeValues.getString(RuntimeValueEnum.valueOf(name.name()), null, null);
        return url == null ? "" : url.trim();
    }
}
