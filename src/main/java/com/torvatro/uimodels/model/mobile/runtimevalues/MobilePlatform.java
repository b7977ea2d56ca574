package com.torvatro.uimodels.model.mobile.runtimevalues;

/**
 * The platform the mobile app runs on; it picks the runtime values.
 */
public enum MobilePlatform {
}
