/*
 * Reads back the text that Serializer writes: a tag character, then tokens that each end in ';'.
 * Nested values are read recursively. Arrays, lists, maps, objects and instances are kept in refs
 * before their contents, so an 'r' index matches Serializer's numbering. Bad input throws a
 * HaxeException giving the position.
 */
package haxe;

import haxe.ds.EnumValueMap;
import haxe.ds.IntMap;
import haxe.ds.ObjectMap;
import haxe.ds.StringMap;
import haxe.io.Bytes;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.List;
import haxe.root.Type;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Unserializer {
	private final String buf;
	private int pos;
	private final ArrayList<Object> refs = new ArrayList<>();

	public Unserializer(String buf) {
		this.buf = buf;
	}

	public static Object run(String v) {
		return new Unserializer(v).unserialize();
	}

	private String token() {
		int end = buf.indexOf(';', pos);
		if (end < 0) throw error("Missing ;");
		String t = buf.substring(pos, end);
		pos = end + 1;
		return t;
	}

	private int count() {
		return Integer.parseInt(token());
	}

	private String str() {
		if (pos >= buf.length() || buf.charAt(pos) != 's') throw error("Expected a string");
		pos++;
		return URLDecoder.decode(token(), StandardCharsets.UTF_8);
	}

	private <T> T keep(T v) {
		refs.add(v);
		return v;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object unserialize() {
		if (pos >= buf.length()) throw error("Unexpected end of input");
		char tag = buf.charAt(pos++);
		switch (tag) {
			case 'n': return null;
			case 't': return Boolean.TRUE;
			case 'f': return Boolean.FALSE;
			case 'i': return Integer.valueOf(count());
			case 'l': return Long.valueOf(token());
			case 'd': return Double.valueOf(token());
			case 's': pos--; return str();
			case 'v': return Date.fromTime(Long.parseLong(token()));
			case 'B': return Bytes.ofData(java.util.Base64.getDecoder().decode(token()));
			case 'r': {
				int i = count();
				if (i < 0 || i >= refs.size()) throw error("Bad reference " + i);
				return refs.get(i);
			}
			case 'j': return java.lang.Enum.valueOf((Class) resolve(token()), token());
			case 'w': {
				Class<?> c = resolve(token());
				int index = count(), n = count();
				Array<Object> params = new Array<>();
				for (int i = 0; i < n; i++) params.push(unserialize());
				return Type.createEnumIndex(c, index, params);
			}
			case 'a': {
				Array<Object> a = keep(new Array<>());
				for (int i = count(); i > 0; i--) a.push(unserialize());
				return a;
			}
			case 'L': {
				List<Object> l = keep(new List<>());
				for (int i = count(); i > 0; i--) l.add(unserialize());
				return l;
			}
			case 'b': case 'q': case 'E': case 'M': {
				IMap<Object, Object> m = (IMap) keep(tag == 'b' ? new StringMap<>() : tag == 'q' ? new IntMap<>() : tag == 'E' ? new EnumValueMap<>() : new ObjectMap<>());
				for (int i = count(); i > 0; i--) {
					Object k = unserialize();
					m.set(k, unserialize());
				}
				return m;
			}
			case 'o': {
				DynamicObject o = keep(new DynamicObject(null, null, null, null));
				for (int i = count(); i > 0; i--) {
					String name = str();
					o.__hx_setField(name, unserialize(), false);
				}
				return o;
			}
			case 'c': {
				Object o = keep(createEmpty(resolve(token())));
				for (int i = count(); i > 0; i--) {
					String name = str();
					Object v = unserialize();
					if (o instanceof IHxObject) ((IHxObject) o).__hx_setField(name, v, false);
					else Runtime.reflectSet(o, name, v);
				}
				return o;
			}
			default: throw error("Invalid tag '" + tag + "'");
		}
	}

	/**
	 * Classes are found by their Java name through the thread's class loader; this stub has no
	 * setResolver to change that, unlike Haxe's Unserializer.
	 */
	private Class<?> resolve(String name) {
		try {
			return Class.forName(name, true, Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : Unserializer.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e2) {
				throw error("Class not found " + name);
			}
		}
	}

	private Object createEmpty(Class<?> c) {
		try {
			Method m = c.getMethod("__hx_createEmpty");
			return m.invoke(null);
		} catch (NoSuchMethodException e) {
		} catch (ReflectiveOperationException e) {
			throw HaxeException.wrap(e);
		}
		for (Class<?>[] sig : new Class<?>[][]{{}, {EmptyObject.class}}) {
			try {
				Constructor<?> k = c.getDeclaredConstructor(sig);
				k.setAccessible(true);
				return sig.length == 0 ? k.newInstance() : k.newInstance(EmptyObject.EMPTY);
			} catch (NoSuchMethodException e) {
			} catch (ReflectiveOperationException e) {
				throw HaxeException.wrap(e);
			}
		}
		throw error("Cannot create an empty " + c.getName());
	}

	private RuntimeException error(String msg) {
		return HaxeException.wrap("Unserializer: " + msg + " at " + pos);
	}
}
