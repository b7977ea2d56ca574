package haxe.lang;

import haxe.root.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class Runtime {
	public static final Object undefined = new Object() {
		@Override public String toString() { return "undefined"; }
	};

	private Runtime() {}

	public static String toString(Object o) {
		if (o == null) return null;
		if (o instanceof Double || o instanceof Float) {
			double d = ((Number) o).doubleValue();
			if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
			if (Double.isNaN(d)) return "NaN";
			if (Double.isInfinite(d)) return d > 0 ? "Infinity" : "-Infinity";
			return Double.toString(d);
		}
		return o.toString();
	}

	/**
	 * Numbers and the string "true" are converted in this stub, while the Haxe Java runtime's
	 * toBool only unboxes a Boolean and fails with a ClassCastException on any other non-null
	 * value.
	 */
	public static boolean toBool(Object o) {
		if (o == null) return false;
		if (o instanceof Boolean) return (Boolean) o;
		if (o instanceof Number) return ((Number) o).doubleValue() != 0;
		if (o instanceof String) return "true".equals(o);
		throw new ClassCastException("Cannot convert " + o.getClass().getName() + " to Bool");
	}

	/**
	 * Booleans and characters are converted in this stub, while the Haxe Java runtime's toInt
	 * accepts only null or a Number and fails with a ClassCastException on anything else.
	 */
	public static int toInt(Object o) {
		if (o == null) return 0;
		if (o instanceof Number) return ((Number) o).intValue();
		if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
		if (o instanceof Character) return (Character) o;
		throw new ClassCastException("Cannot convert " + o.getClass().getName() + " to Int");
	}

	public static double toDouble(Object o) {
		if (o == null) return 0.0;
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Boolean) return (Boolean) o ? 1.0 : 0.0;
		if (o instanceof Character) return (Character) o;
		throw new ClassCastException("Cannot convert " + o.getClass().getName() + " to Float");
	}

	public static boolean eq(Object a, Object b) {
		if (a == b) return true;
		if (a == null || b == null) return false;
		if (a instanceof Number && b instanceof Number) {
			if (isIntegral(a) && isIntegral(b)) return ((Number) a).longValue() == ((Number) b).longValue();
			return ((Number) a).doubleValue() == ((Number) b).doubleValue();
		}
		if (a instanceof String || a instanceof Boolean || a instanceof Character || a instanceof Closure) return a.equals(b);
		return false;
	}

	public static boolean valEq(Object a, Object b) {
		return eq(a, b) || (a != null && a.equals(b));
	}

	public static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			if (isIntegral(a) && isIntegral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
			double x = ((Number) a).doubleValue(), y = ((Number) b).doubleValue();
			return x < y ? -1 : (x > y ? 1 : 0);
		}
		if (a instanceof String && b instanceof String) {
			int c = ((String) a).compareTo((String) b);
			return c < 0 ? -1 : (c > 0 ? 1 : 0);
		}
		if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
		if (a == null || b == null) throw new IllegalArgumentException("Cannot compare null values");
		throw new IllegalArgumentException("Cannot compare " + a.getClass().getName() + " and " + b.getClass().getName());
	}

	private static boolean isIntegral(Object n) {
		return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
	}

	@SuppressWarnings("unchecked")
	public static Object callField(Object obj, String field, Array args) {
		if (args == null) args = new Array<Object>();
		if (obj == null) throw new NullPointerException("Cannot call " + field + " on null");
		if (obj instanceof IHxObject) return ((IHxObject) obj).__hx_invokeField(field, (Array<Object>) args);
		return slowCallField(obj, field, args);
	}

	public static Object getField(Object obj, String field, boolean throwErrors) {
		if (obj == null) {
			if (throwErrors) throw new NullPointerException("Cannot read field " + field + " of null");
			return null;
		}
		if (obj instanceof IHxObject) return ((IHxObject) obj).__hx_getField(field, throwErrors, false, true);
		return reflectGet(obj, field, throwErrors, false);
	}

	public static double getField_f(Object obj, String field, boolean throwErrors) {
		if (obj == null) {
			if (throwErrors) throw new NullPointerException("Cannot read field " + field + " of null");
			return 0.0;
		}
		if (obj instanceof IHxObject) return ((IHxObject) obj).__hx_getField_f(field, throwErrors, true);
		return toDouble(reflectGet(obj, field, throwErrors, false));
	}

	public static Object setField(Object obj, String field, Object value) {
		if (obj == null) throw new NullPointerException("Cannot write field " + field + " of null");
		if (obj instanceof IHxObject) return ((IHxObject) obj).__hx_setField(field, value, true);
		return reflectSet(obj, field, value);
	}

	public static Object slowCallField(Object obj, String field, Array args) {
		if (obj == null) throw new NullPointerException("Cannot call " + field + " on null");
		boolean isStatic = obj instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) obj : obj.getClass();
		int n = args == null ? 0 : args.length;
		Object[] a = new Object[n];
		for (int i = 0; i < n; i++) a[i] = args.__get(i);
		Method found = null;
		for (Method m : cls.getMethods()) {
			if (!m.getName().equals(field) || m.getParameterCount() != n || Modifier.isStatic(m.getModifiers()) != isStatic) continue;
			if (fits(m.getParameterTypes(), a)) { found = m; break; }
		}
		if (found == null) {
			Object f = fieldValue(cls, isStatic ? null : obj, field);
			if (f instanceof Function) return ((Function) f).__hx_invokeDynamic(args == null ? new Array<Object>() : args);
			throw HaxeException.wrap("Method not found: " + cls.getName() + "." + field + "/" + n);
		}
		found = accessible(found);
		try {
			return found.invoke(isStatic ? null : obj, convertAll(found.getParameterTypes(), a));
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw HaxeException.wrap(e);
		}
	}

	static RuntimeException rethrow(Throwable t) {
		if (t instanceof RuntimeException) return (RuntimeException) t;
		if (t instanceof Error) throw (Error) t;
		return HaxeException.wrap(t);
	}

	static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object v = args[i];
			if (v == null) continue;
			if (t.isPrimitive()) {
				if (t == boolean.class ? !(v instanceof Boolean) : !(v instanceof Number || v instanceof Character)) return false;
			} else if (!t.isInstance(v) && !(v instanceof Number && Number.class.isAssignableFrom(t))) {
				return false;
			}
		}
		return true;
	}

	static Object[] convertAll(Class<?>[] types, Object[] args) {
		Object[] out = new Object[args.length];
		for (int i = 0; i < args.length; i++) out[i] = convert(types[i], args[i]);
		return out;
	}

	static Object convert(Class<?> t, Object v) {
		if (t == int.class || t == Integer.class) return v == null ? (t.isPrimitive() ? Integer.valueOf(0) : null) : Integer.valueOf(toInt(v));
		if (t == double.class || t == Double.class) return v == null ? (t.isPrimitive() ? Double.valueOf(0) : null) : Double.valueOf(toDouble(v));
		if (t == boolean.class) return toBool(v);
		if (t == long.class || t == Long.class) return v == null ? (t.isPrimitive() ? Long.valueOf(0) : null) : Long.valueOf(((Number) v).longValue());
		if (t == float.class || t == Float.class) return v == null ? (t.isPrimitive() ? Float.valueOf(0) : null) : Float.valueOf((float) toDouble(v));
		if (t == short.class || t == Short.class) return v == null ? (t.isPrimitive() ? Short.valueOf((short) 0) : null) : Short.valueOf((short) toInt(v));
		if (t == byte.class || t == Byte.class) return v == null ? (t.isPrimitive() ? Byte.valueOf((byte) 0) : null) : Byte.valueOf((byte) toInt(v));
		if (t == char.class) return v == null ? Character.valueOf((char) 0) : (v instanceof Character ? v : Character.valueOf((char) toInt(v)));
		return v;
	}

	static Method accessible(Method m) {
		if (Modifier.isPublic(m.getDeclaringClass().getModifiers())) return m;
		for (Class<?> c = m.getDeclaringClass(); c != null; c = c.getSuperclass()) {
			Method p = publicIn(c, m);
			if (p != null) return p;
		}
		try {
			m.setAccessible(true);
		} catch (RuntimeException e) {
		}
		return m;
	}

	private static Method publicIn(Class<?> c, Method m) {
		if (Modifier.isPublic(c.getModifiers())) {
			try {
				return c.getMethod(m.getName(), m.getParameterTypes());
			} catch (NoSuchMethodException e) {
			}
		}
		for (Class<?> i : c.getInterfaces()) {
			Method p = publicIn(i, m);
			if (p != null) return p;
		}
		return null;
	}

	private static Field findField(Class<?> cls, String name) {
		try {
			return cls.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Object fieldValue(Class<?> cls, Object target, String name) {
		Field f = findField(cls, name);
		if (f == null || Modifier.isStatic(f.getModifiers()) != (target == null)) return null;
		try {
			if (!Modifier.isPublic(f.getDeclaringClass().getModifiers())) f.setAccessible(true);
			return f.get(target);
		} catch (IllegalAccessException | RuntimeException e) {
			return null;
		}
	}

	public static Object reflectGet(Object obj, String name, boolean throwErrors, boolean isCheck) {
		boolean isStatic = obj instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) obj : obj.getClass();
		Field f = findField(cls, name);
		if (f != null && Modifier.isStatic(f.getModifiers()) == isStatic) {
			try {
				if (!Modifier.isPublic(f.getDeclaringClass().getModifiers())) f.setAccessible(true);
				return f.get(isStatic ? null : obj);
			} catch (IllegalAccessException e) {
				throw HaxeException.wrap(e);
			}
		}
		if (obj instanceof String && name.equals("length")) return ((String) obj).length();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic) return new Closure(obj, name);
		}
		if (isCheck) return undefined;
		if (throwErrors) throw HaxeException.wrap("Field not found: " + cls.getName() + "." + name);
		return null;
	}

	public static Object reflectSet(Object obj, String name, Object value) {
		boolean isStatic = obj instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) obj : obj.getClass();
		Field f = findField(cls, name);
		if (f == null || Modifier.isStatic(f.getModifiers()) != isStatic || Modifier.isFinal(f.getModifiers())) {
			throw HaxeException.wrap("Field not writable: " + cls.getName() + "." + name);
		}
		try {
			if (!Modifier.isPublic(f.getDeclaringClass().getModifiers())) f.setAccessible(true);
			f.set(isStatic ? null : obj, convert(f.getType(), value));
		} catch (IllegalAccessException e) {
			throw HaxeException.wrap(e);
		}
		return value;
	}

	public static Object newInstance(Class<?> cls, Object[] args) {
		for (Constructor<?> c : cls.getConstructors()) {
			Class<?>[] types = c.getParameterTypes();
			if (types.length == args.length && !(types.length == 1 && types[0] == EmptyObject.class) && fits(types, args)) {
				try {
					return c.newInstance(convertAll(types, args));
				} catch (InvocationTargetException e) {
					throw rethrow(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw HaxeException.wrap(e);
				}
			}
		}
		throw HaxeException.wrap("No constructor of " + cls.getName() + " takes " + args.length + " arguments");
	}
}
