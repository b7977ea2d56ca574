// Stand-in replacement of the Haxe 3 Java runtime, written for this project: values to one line of text that Unserializer reads back (own format).
package haxe;

import haxe.ds.EnumValueMap;
import haxe.ds.IntMap;
import haxe.ds.StringMap;
import haxe.io.Bytes;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.IHxObject;
import haxe.lang.ParamEnum;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.List;
import haxe.root.StringTools;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class Serializer {
	private final StringBuilder buf = new StringBuilder();
	private final IdentityHashMap<Object, Integer> refs = new IdentityHashMap<>();

	public Serializer() {
	}

	public static String run(Object v) {
		Serializer s = new Serializer();
		s.serialize(v);
		return s.toString();
	}

	@Override
	public String toString() {
		return buf.toString();
	}

	/**
	 * Strings are 's', the URL-encoded text and ';', each written out in full; Haxe's own
	 * Serializer writes 'y' with a length, repeats a string by an 'R' reference, and uses 's' for
	 * bytes.
	 */
	private void str(String s) {
		buf.append('s').append(StringTools.urlEncode(s)).append(';');
	}

	/**
	 * Every array, list, map, object and instance is numbered by identity and written again as 'r'
	 * and its number; Haxe's own Serializer does this only when its cache is turned on.
	 */
	private boolean ref(Object v) {
		Integer i = refs.get(v);
		if (i != null) {
			buf.append('r').append(i).append(';');
			return true;
		}
		refs.put(v, refs.size());
		return false;
	}

	@SuppressWarnings("unchecked")
	public void serialize(Object v) {
		if (v == null) buf.append('n');
		else if (v instanceof Boolean) buf.append((Boolean) v ? 't' : 'f');
		else if (v instanceof Integer || v instanceof Short || v instanceof Byte) buf.append('i').append(((Number) v).intValue()).append(';');
		else if (v instanceof Long) buf.append('l').append((long) (Long) v).append(';');
		else if (v instanceof Number) buf.append('d').append(((Number) v).doubleValue()).append(';');
		else if (v instanceof String) str((String) v);
		else if (v instanceof Date) buf.append('v').append(((Date) v).utcCalendar.getTimeInMillis()).append(';');
		else if (v instanceof Bytes) buf.append('B').append(java.util.Base64.getEncoder().encodeToString(((Bytes) v).b)).append(';');
		else if (v instanceof java.lang.Enum) buf.append('j').append(v.getClass().getName()).append(';').append(((java.lang.Enum<?>) v).name()).append(';');
		else if (v instanceof haxe.lang.Enum) {
			Object[] p = v instanceof ParamEnum ? ((ParamEnum) v).params : null;
			int n = p == null ? 0 : p.length;
			buf.append('w').append(v.getClass().getName()).append(';').append(((haxe.lang.Enum) v).index).append(';').append(n).append(';');
			for (int i = 0; i < n; i++) serialize(p[i]);
		} else if (v instanceof Function) {
			throw HaxeException.wrap("Cannot serialize a function");
		} else if (ref(v)) {
			return;
		} else if (v instanceof Array) {
			Array<Object> a = (Array<Object>) v;
			buf.append('a').append(a.length).append(';');
			for (int i = 0; i < a.length; i++) serialize(a.__get(i));
		} else if (v instanceof List) {
			buf.append('L').append(((List<?>) v).length).append(';');
			for (Iterator<?> it = ((List<?>) v).iterator(); it.hasNext(); ) serialize(it.next());
		} else if (v instanceof IMap) {
			IMap<Object, Object> m = (IMap<Object, Object>) v;
			java.util.ArrayList<Object> keys = new java.util.ArrayList<>();
			for (Iterator<Object> k = m.keys(); k.hasNext(); ) keys.add(k.next());
			char tag = v instanceof StringMap ? 'b' : v instanceof IntMap ? 'q' : v instanceof EnumValueMap ? 'E' : 'M';
			buf.append(tag).append(keys.size()).append(';');
			for (Object k : keys) {
				serialize(k);
				serialize(m.get(k));
			}
		} else if (v instanceof DynamicObject) {
			Array<String> names = new Array<>();
			((DynamicObject) v).__hx_getFields(names);
			buf.append('o').append(names.length).append(';');
			for (int i = 0; i < names.length; i++) {
				str(names.__get(i));
				serialize(((DynamicObject) v).__hx_getField(names.__get(i), false, false, false));
			}
		} else {
			LinkedHashSet<String> names = fieldNames(v);
			buf.append('c').append(v.getClass().getName()).append(';').append(names.size()).append(';');
			for (String name : names) {
				str(name);
				serialize(v instanceof IHxObject ? ((IHxObject) v).__hx_getField(name, false, false, false) : Runtime.reflectGet(v, name, false, false));
			}
		}
	}

	static LinkedHashSet<String> fieldNames(Object v) {
		LinkedHashSet<String> names = new LinkedHashSet<>();
		if (v instanceof IHxObject) {
			Array<String> a = new Array<>();
			((IHxObject) v).__hx_getFields(a);
			for (int i = 0; i < a.length; i++) names.add(a.__get(i));
		}
		for (Class<?> c = v.getClass(); c != null && c != HxObject.class && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isTransient(m) && !Modifier.isFinal(m)) names.add(f.getName());
			}
		}
		return names;
	}
}
