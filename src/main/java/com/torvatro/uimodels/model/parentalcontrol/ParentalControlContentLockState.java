package com.torvatro.uimodels.model.parentalcontrol;

/**
 * Whether parental controls lock a content item.
 */
public enum ParentalControlContentLockState {
}
