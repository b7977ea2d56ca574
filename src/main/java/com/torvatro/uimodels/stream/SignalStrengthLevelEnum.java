package com.torvatro.uimodels.stream;

/**
 * The strength of the tuner's signal.
 */
public enum SignalStrengthLevelEnum {
}
