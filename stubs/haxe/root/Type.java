/*
 * Implements Haxe's Type calls with Java reflection. Java enums and haxe.lang.Enum values both
 * count as enums. Constructors without parameters are looked up among the enum class's public
 * static fields. Constructors with parameters are built through a declared (int, Object[])
 * constructor, or through a public static method of that name and parameter count.
 */
package haxe.root;

import haxe.lang.DynamicObject;
import haxe.lang.HaxeException;
import haxe.lang.ParamEnum;
import haxe.lang.Runtime;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class Type {
	private Type() {}

	public static Class getClass(Object o) {
		if (o == null || o instanceof DynamicObject || o instanceof java.lang.Enum || o instanceof haxe.lang.Enum) return null;
		return o.getClass();
	}

	public static String getClassName(Class c) {
		if (c == null) return null;
		String n = c.getName();
		return n.startsWith("haxe.root.") ? n.substring("haxe.root.".length()) : n;
	}

	public static boolean enumEq(Object a, Object b) {
		if (a == b) return true;
		if (a == null || b == null) return false;
		if (a instanceof ParamEnum && b instanceof ParamEnum) {
			ParamEnum x = (ParamEnum) a, y = (ParamEnum) b;
			if (x.getClass() != y.getClass() || x.index != y.index) return false;
			int nx = x.params == null ? 0 : x.params.length, ny = y.params == null ? 0 : y.params.length;
			if (nx != ny) return false;
			for (int i = 0; i < nx; i++) {
				Object p = x.params[i], q = y.params[i];
				if (isEnum(p) && isEnum(q) ? !enumEq(p, q) : !Runtime.eq(p, q)) return false;
			}
			return true;
		}
		if (a instanceof haxe.lang.Enum && b instanceof haxe.lang.Enum) return a.getClass() == b.getClass() && ((haxe.lang.Enum) a).index == ((haxe.lang.Enum) b).index;
		return false;
	}

	static boolean isEnum(Object o) {
		return o instanceof java.lang.Enum || o instanceof haxe.lang.Enum;
	}

	public static int enumIndex(Object e) {
		if (e instanceof java.lang.Enum) return ((java.lang.Enum<?>) e).ordinal();
		return ((haxe.lang.Enum) e).index;
	}

	public static String enumConstructor(Object e) {
		if (e instanceof java.lang.Enum) return ((java.lang.Enum<?>) e).name();
		return ((haxe.lang.Enum) e).getTag();
	}

	public static Array<Object> enumParameters(Object e) {
		Object[] p = e instanceof ParamEnum ? ((ParamEnum) e).params : null;
		return p == null ? new Array<>() : new Array<>(p.clone());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object createEnumIndex(Class e, int index, Array params) {
		int n = params == null ? 0 : params.length;
		if (e.isEnum()) {
			Object[] all = e.getEnumConstants();
			if (index < 0 || index >= all.length || n > 0) throw HaxeException.wrap("Invalid enum index " + index + " of " + e.getName());
			return all[index];
		}
		if (n == 0) {
			for (Field f : e.getFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || f.getType() != e) continue;
				Object v = staticValue(f);
				if (v instanceof haxe.lang.Enum && ((haxe.lang.Enum) v).index == index) return v;
			}
		}
		Object[] p = new Object[n];
		for (int i = 0; i < n; i++) p[i] = params.__get(i);
		try {
			Constructor<?> c = e.getDeclaredConstructor(int.class, Object[].class);
			c.setAccessible(true);
			return c.newInstance(index, n == 0 ? null : p);
		} catch (ReflectiveOperationException ex) {
			throw HaxeException.wrap("Cannot create enum " + e.getName() + " index " + index);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object createEnum(Class e, String constr, Array params) {
		int n = params == null ? 0 : params.length;
		if (e.isEnum()) {
			if (n > 0) throw HaxeException.wrap("Enum " + e.getName() + "." + constr + " takes no parameters");
			return java.lang.Enum.valueOf(e, constr);
		}
		if (n == 0) {
			try {
				Field f = e.getField(constr);
				if (Modifier.isStatic(f.getModifiers())) return f.get(null);
			} catch (ReflectiveOperationException ex) {
			}
			for (Field f : e.getFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || f.getType() != e) continue;
				Object v = staticValue(f);
				if (v instanceof haxe.lang.Enum && constr.equals(((haxe.lang.Enum) v).getTag())) return v;
			}
		}
		for (Method m : e.getMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().equals(constr) && m.getParameterCount() == n) return Runtime.slowCallField(e, constr, params);
		}
		throw HaxeException.wrap("No such constructor " + e.getName() + "." + constr);
	}

	private static Object staticValue(Field f) {
		try {
			return f.get(null);
		} catch (IllegalAccessException ex) {
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	public static Object createInstance(Class cl, Array args) {
		Object[] a = new Object[args == null ? 0 : args.length];
		for (int i = 0; i < a.length; i++) a[i] = args.__get(i);
		try {
			Method m = cl.getMethod("__hx_create", Array.class);
			if (Modifier.isStatic(m.getModifiers())) return Runtime.slowCallField(cl, "__hx_create", new Array<Object>(new Object[]{args == null ? new Array<Object>() : args}));
		} catch (NoSuchMethodException e) {
		}
		return Runtime.newInstance(cl, a);
	}
}
