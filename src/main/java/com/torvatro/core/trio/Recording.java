/*
 * A recording record; create sets field 80, which get_bodyId from IRecordingFields reads back.
 */
package com.torvatro.core.trio;

public class Recording extends TrioObject implements IOfferFields, IContentFields, IRecordingFields {
	public static Recording create(Id bodyId) {
		Recording o = new Recording();
		put(o, 80, bodyId);
		return o;
	}
}
