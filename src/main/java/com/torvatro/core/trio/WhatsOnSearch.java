/*
 * A what's-on request; create returns it with no fields set.
 */
package com.torvatro.core.trio;

public class WhatsOnSearch extends TrioObject {
	public static WhatsOnSearch create() {
		return new WhatsOnSearch();
	}
}
