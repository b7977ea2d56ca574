/*
 * Level-of-detail values, of which HIGH is the sole constant.
 */
package com.torvatro.core.trio;

public enum LevelOfDetail {
	HIGH;
}
