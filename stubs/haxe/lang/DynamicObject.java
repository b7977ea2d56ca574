// Stand-in replacement of the Haxe 3 Java runtime, written for this project: anonymous object whose fields are held by name.
package haxe.lang;

import haxe.root.Array;
import haxe.root.Std;
import java.util.Map;
import java.util.TreeMap;

public class DynamicObject extends HxObject {
	private final TreeMap<String, Object> fields = new TreeMap<>();

	public DynamicObject(String[] names, Object[] values, String[] floatNames, double[] floatValues) {
		if (names != null) for (int i = 0; i < names.length; i++) fields.put(names[i], values[i]);
		if (floatNames != null) for (int i = 0; i < floatNames.length; i++) fields.put(floatNames[i], floatValues[i]);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (fields.containsKey(field)) return fields.get(field);
		return isCheck ? Runtime.undefined : null;
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		return Runtime.toDouble(fields.get(field));
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		fields.put(field, value);
		return value;
	}

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		fields.put(field, value);
		return value;
	}

	@Override
	public Object __hx_invokeField(String field, Array<Object> dynargs) {
		Object f = fields.get(field);
		if (f instanceof Function) return ((Function) f).__hx_invokeDynamic(dynargs);
		throw HaxeException.wrap("Field " + field + " is not a function");
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		for (String k : fields.keySet()) baseArr.push(k);
	}

	/**
	 * A toString field holding a function is not called in this stub, unlike Haxe's DynamicObject,
	 * which uses that function when the field is present.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, Object> e : fields.entrySet()) {
			if (sb.length() > 1) sb.append(", ");
			sb.append(e.getKey()).append(" : ").append(Std.string(e.getValue()));
		}
		return sb.append('}').toString();
	}
}
