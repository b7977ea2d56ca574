package com.torvatro.core.trio;

/** Recording fields of a Trio record: body id 80. */
public interface IRecordingFields extends ITrioObject {
	default Id get_bodyId() {
		return (Id) TrioObject.field((TrioObject) this, 80);
	}
}
