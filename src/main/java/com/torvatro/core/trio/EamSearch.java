package com.torvatro.core.trio;

/**
 * Asks for the emergency alerts (EAM) still to be shown on a body: 80 body id. Answered by an
 * EamList.
 */
public class EamSearch extends TrioObject {
	public static EamSearch create() {
		return new EamSearch();
	}
}
