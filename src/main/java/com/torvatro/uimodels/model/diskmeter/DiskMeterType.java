package com.torvatro.uimodels.model.diskmeter;

/**
 * The kind of storage a disk meter shows.
 */
public enum DiskMeterType {
}
