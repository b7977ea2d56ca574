/*
 * Image types, of which PARTNER_SOURCE_LOGO is the only one listed.
 */
package com.torvatro.core.trio;

public enum ImageType {
	PARTNER_SOURCE_LOGO;
}
