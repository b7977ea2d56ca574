package com.torvatro.core.trio;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** A Trio dictionary of strings and nested dictionaries; its text form is a JSON object. */
public final class Dict {
	private final LinkedHashMap<String, Object> mEntries = new LinkedHashMap<>();

	/** A dictionary read from its JSON text, or an empty one for null or empty text. */
	public Dict(String json) {
		if (json == null || json.isEmpty()) return;
		try {
			read(new JSONObject(json));
		} catch (JSONException e) {
			throw new IllegalArgumentException("Bad Dict JSON: " + e.getMessage(), e);
		}
	}

	public void addString(String key, String value) {
		mEntries.put(key, value);
	}

	public void addDict(String key, Dict value) {
		mEntries.put(key, value);
	}

	/** The string at key, or defaultValue when there is none. */
	public String getString(String key, String defaultValue) {
		Object v = mEntries.get(key);
		return v instanceof String ? (String) v : defaultValue;
	}

	static Dict fromJson(JSONObject o) throws JSONException {
		Dict d = new Dict(null);
		d.read(o);
		return d;
	}

	private void read(JSONObject o) throws JSONException {
		for (Iterator<String> it = o.keys(); it.hasNext(); ) {
			String k = it.next();
			Object v = o.get(k);
			mEntries.put(k, v instanceof JSONObject ? fromJson((JSONObject) v) : String.valueOf(v));
		}
	}

	JSONObject toJson() {
		try {
			JSONObject o = new JSONObject();
			for (Map.Entry<String, Object> e : mEntries.entrySet()) {
				Object v = e.getValue();
				o.put(e.getKey(), v instanceof Dict ? ((Dict) v).toJson() : v);
			}
			return o;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public String toString() {
		return toJson().toString();
	}
}
