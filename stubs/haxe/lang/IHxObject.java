// Stand-in replacement of the Haxe 3 Java runtime, written for this project: dynamic-access interface with reflective defaults.
package haxe.lang;

import haxe.root.Array;

/**
 * Every member has a reflective default body in this stub; in the Haxe 3 Java runtime this
 * interface only declares them, and HxObject and generated classes implement them.
 */
public interface IHxObject {
	default Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		return Runtime.reflectGet(this, field, throwErrors, isCheck);
	}

	default double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		return Runtime.toDouble(__hx_getField(field, throwErrors, false, handleProperties));
	}

	default Object __hx_setField(String field, Object value, boolean handleProperties) {
		return Runtime.reflectSet(this, field, value);
	}

	default double __hx_setField_f(String field, double value, boolean handleProperties) {
		__hx_setField(field, value, handleProperties);
		return value;
	}

	default Object __hx_invokeField(String field, Array<Object> dynargs) {
		Object f = __hx_getField(field, false, true, false);
		if (f instanceof Closure && ((Closure) f).target == this && field.equals(((Closure) f).field)) f = null;
		if (f instanceof Function) return ((Function) f).__hx_invokeDynamic(dynargs);
		return Runtime.slowCallField(this, field, dynargs);
	}

	default void __hx_getFields(Array<String> baseArr) {
	}
}
