package com.torvatro.uimodels.model.mobile.runtimevalues;

/**
 * The partner a build of the mobile app is made for; it picks the runtime values.
 */
public enum PartnerBuild {
}
