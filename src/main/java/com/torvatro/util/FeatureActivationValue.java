package com.torvatro.util;

/**
 * The features that are switched on or off per install through FeatureGate.
 */
public enum FeatureActivationValue {
    VIDEO_PLAYER_UX_IMPROVEMENT,
    PICTURE_IN_PICTURE_MODE,
    SWIPE_TO_DELETE_CONTENT_SCREEN
}
