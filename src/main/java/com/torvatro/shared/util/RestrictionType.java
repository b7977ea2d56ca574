package com.torvatro.shared.util;

/**
 * What restricts an item of a list (trick play, for one).
 */
public enum RestrictionType {
}
