package com.torvatro.core.trio;

import haxe.root.Array;
import haxe.root.Date;

/**
 * A Trio record type: its name, type id and class, and the audit every field access goes through:
 * reads of absent fields that were never checked are counted, and writes must be Trio values.
 */
public final class TrioObjectDescriptor {
	public final String type;
	public final int typeId;
	private final Class<? extends TrioObject> cls;
	public int uncheckedMissingReads;

	TrioObjectDescriptor(String type, int typeId, Class<? extends TrioObject> cls) {
		this.type = type;
		this.typeId = typeId;
		this.cls = cls;
	}

	/** Audits a read of field id; answers whether the value is there. */
	public boolean auditGetValue(int id, boolean hasCalled, boolean exists) {
		if (!exists && !hasCalled) uncheckedMissingReads++;
		return exists;
	}

	/** Audits a write of field id: the value must be one that Trio JSON carries. */
	public void auditSetValue(int id, Object value) {
		if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number
				|| value instanceof Id || value instanceof ChannelNumber || value instanceof Dict || value instanceof Date
				|| value instanceof java.lang.Enum || value instanceof TrioObject || value instanceof Array) return;
		throw new IllegalArgumentException("Trio " + type + " field " + id + " cannot hold " + value.getClass().getName());
	}

	/** Removes field id from obj. */
	public void clearField(TrioObject obj, int id) {
		obj.mFields.remove(id);
	}

	TrioObject newInstance() {
		try {
			return cls.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create Trio " + type, e);
		}
	}
}
