package com.torvatro.core.trio;

import haxe.ds.IntMap;
import haxe.lang.HxObject;
import haxe.lang.Iter;
import haxe.root.Array;
import haxe.root.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every Trio record: its fields live in mFields, keyed by field number; reads and writes go
 * through mDescriptor's audit first. Trio JSON (toJsonString / fromJsonString, also toString) is:
 * <pre>
 * record:        {"type": "channelList", "fields": {"133": [ {"type": "channel", "fields": {...}} ]}}
 * Id:            {"type": "id", "value": "tivo:st.123"}
 * ChannelNumber: {"type": "channelNumber", "value": "5-1"}       (major, or major-minor)
 * Date:          {"type": "date", "value": "2024-05-01 18:30:00"} (UTC)
 * Dict:          {"type": "dict", "value": {"key": "text", "inner": {"key2": "text"}}}  (strings, nested objects)
 * enum value:    {"type": "recordingBodyState", "value": "inProgress"}
 * </pre>
 * A type name is the Java class name with a lower-case first letter; an enum value is the constant
 * in lowerCamelCase (IN_PROGRESS: "inProgress", CC1: "cc1"). Field keys are decimal field numbers;
 * lists are JSON arrays; strings, booleans and numbers are plain JSON (read back as Integer, Long or
 * Double); null fields are left out. fromJsonString rebuilds each record as its own class.
 */
public abstract class TrioObject extends HxObject implements ITrioObject {
	public IntMap<Object> mFields = new IntMap<>();
	public IntMap<Object> mHasCalled = new IntMap<>();
	public TrioObjectDescriptor mDescriptor = TrioObjectRegistry.forClass(getClass());

	@Override
	public int get_typeId() {
		return mDescriptor.typeId;
	}

	/** Audited read of field id, as callers do it. */
	static Object field(TrioObject o, int id) {
		o.mDescriptor.auditGetValue(id, o.mHasCalled.exists(id), o.mFields.exists(id));
		return o.mFields.get(id);
	}

	/** Whether field id holds a value; marks the field as checked. */
	static boolean has(TrioObject o, int id) {
		o.mHasCalled.set(id, Boolean.TRUE);
		return o.mFields.get(id) != null;
	}

	/** Field id, or fallback when it holds no value. */
	static Object fieldOr(TrioObject o, int id, Object fallback) {
		return has(o, id) ? field(o, id) : fallback;
	}

	/** Audited write of field id; null clears the field. */
	static <T> T put(TrioObject o, int id, T value) {
		if (value == null) {
			o.mDescriptor.clearField(o, id);
		} else {
			o.mDescriptor.auditSetValue(id, value);
			o.mFields.set(id, value);
		}
		return value;
	}

	/** The list in field id, or an empty one when the field is unset. */
	@SuppressWarnings("unchecked")
	static Array<Object> elements(TrioObject o, int id) {
		Array<Object> a = (Array<Object>) field(o, id);
		return a != null ? a : new Array<>();
	}

	/** A deep copy: nested records, lists and dicts are copied too. */
	@Override
	public TrioObject clone() {
		TrioObject copy = mDescriptor.newInstance();
		for (int id : fieldIds()) copy.mFields.set(id, copyValue(mFields.get(id)));
		return copy;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object copyValue(Object v) {
		if (v instanceof TrioObject) return ((TrioObject) v).clone();
		if (v instanceof Dict) return new Dict(v.toString());
		if (v instanceof Array) {
			Array src = (Array) v, dst = new Array();
			for (int i = 0; i < src.length; i++) dst.push(copyValue(src.__get(i)));
			return dst;
		}
		return v;
	}

	List<Integer> fieldIds() {
		List<Integer> ids = new ArrayList<>();
		for (Iter<Integer> it = mFields.keys(); it.hasNext(); ) ids.add(it.next());
		Collections.sort(ids);
		return ids;
	}

	public String toJsonString(Object options) {
		return toJson(this).toString();
	}

	@Override
	public String toString() {
		return toJsonString(null);
	}

	public static TrioObject fromJsonString(String json, Object options) {
		try {
			Object v = fromJson(new JSONObject(json));
			if (v instanceof TrioObject) return (TrioObject) v;
			throw new IllegalArgumentException("Trio JSON is not a record: " + json);
		} catch (JSONException e) {
			throw new IllegalArgumentException("Bad Trio JSON: " + e.getMessage(), e);
		}
	}

	@SuppressWarnings("rawtypes")
	static Object toJson(Object v) {
		try {
			if (v == null) return JSONObject.NULL;
			if (v instanceof String || v instanceof Boolean || v instanceof Number) return v;
			if (v instanceof TrioObject) {
				TrioObject t = (TrioObject) v;
				JSONObject fields = new JSONObject();
				for (int id : t.fieldIds()) {
					Object f = t.mFields.get(id);
					if (f != null) fields.put(Integer.toString(id), toJson(f));
				}
				return new JSONObject().put("type", t.mDescriptor.type).put("fields", fields);
			}
			if (v instanceof Array) {
				Array a = (Array) v;
				JSONArray out = new JSONArray();
				for (int i = 0; i < a.length; i++) out.put(toJson(a.__get(i)));
				return out;
			}
			if (v instanceof Id) return special("id", v.toString());
			if (v instanceof ChannelNumber) return special("channelNumber", v.toString());
			if (v instanceof Dict) return special("dict", ((Dict) v).toJson());
			if (v instanceof Date) return special("date", formatDate((Date) v));
			if (v instanceof java.lang.Enum) {
				java.lang.Enum e = (java.lang.Enum) v;
				return special(TrioObjectRegistry.typeName(e.getDeclaringClass()), TrioHelpers.trioName(e.name()));
			}
			return v.toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static JSONObject special(String type, Object value) throws JSONException {
		return new JSONObject().put("type", type).put("value", value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static Object fromJson(Object j) throws JSONException {
		if (j == null || j == JSONObject.NULL) return null;
		if (j instanceof JSONArray) {
			JSONArray a = (JSONArray) j;
			Array out = new Array();
			for (int i = 0; i < a.length(); i++) out.push(fromJson(a.get(i)));
			return out;
		}
		if (!(j instanceof JSONObject)) return j;
		JSONObject o = (JSONObject) j;
		String type = o.getString("type");
		if (o.has("fields")) {
			TrioObjectDescriptor d = TrioObjectRegistry.forType(type);
			if (d == null) throw new JSONException("Unknown Trio type " + type);
			TrioObject t = d.newInstance();
			JSONObject fields = o.getJSONObject("fields");
			for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
				String key = it.next();
				Object f = fromJson(fields.get(key));
				if (f != null) t.mFields.set(Integer.parseInt(key), f);
			}
			return t;
		}
		switch (type) {
			case "id": return new Id(o.getString("value"));
			case "channelNumber": return ChannelNumber.parse(o.getString("value"));
			case "dict": return Dict.fromJson(o.getJSONObject("value"));
			case "date": return parseDate(o.getString("value"));
			default:
				Class c = TrioObjectRegistry.classForType(type);
				if (c == null || !c.isEnum()) throw new JSONException("Unknown Trio type " + type);
				String name = o.getString("value");
				for (Object e : c.getEnumConstants()) {
					if (TrioHelpers.trioName(((java.lang.Enum) e).name()).equals(name)) return e;
				}
				throw new JSONException("Unknown " + type + " value " + name);
		}
	}

	private static String formatDate(Date d) {
		Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		c.setTimeInMillis((d.utcCalendar != null ? d.utcCalendar : d.calendar).getTimeInMillis());
		return String.format("%04d-%02d-%02d %02d:%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	private static Date parseDate(String s) throws JSONException {
		String[] p = s.trim().split("[- :T]");
		if (p.length < 3) throw new JSONException("Bad Trio date " + s);
		Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]),
				p.length > 3 ? Integer.parseInt(p[3]) : 0, p.length > 4 ? Integer.parseInt(p[4]) : 0, p.length > 5 ? Integer.parseInt(p[5]) : 0);
		return Date.fromTime(c.getTimeInMillis());
	}
}
