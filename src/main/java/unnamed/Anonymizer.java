/*
 * Gives each distinct string a short numeric alias, so values can be shown without their real
 * text. `anonymize` looks the value up in `mMap`; if it is absent, it stores `mCount` as that
 * value's alias and then advances the counter. Because the map is kept across calls, an alias
 * stays stable for the life of the instance. The `__hx_*` overrides expose `mCount`, `mMap` and
 * `anonymize` to Haxe's dynamic field access by name. All other names are passed on to the
 * superclass.
 */
package unnamed;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

public class Anonymizer extends HxObject {
    /**
     * Next alias to hand out; through `anonymize` alone it equals the number of distinct non-null
     * values seen so far.
     */
    public int mCount;
    /**
     * Original value to alias; it must be set before `anonymize` runs.
     */
    public StringMap<String> mMap;

    public Anonymizer() {
        __hx_ctor_com_torvatro_shared_record_Anonymizer(this);
    }

    /**
     * Leaves `mMap` null, so `anonymize` fails on a non-null value until the init helper or
     * `__hx_setField` sets the map.
     */
    public Anonymizer(EmptyObject empty) {
    }

    public static Object __hx_create(Array args) {
        return new Anonymizer();
    }

    public static Object __hx_createEmpty() {
        return new Anonymizer(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_shared_record_Anonymizer(Anonymizer anonymizer) {
        StringMap<String> map = new StringMap<>();
        anonymizer.mMap = map;
        anonymizer.mCount = 0;
    }

    /**
     * Example: "abc" gives "0", then "xyz" gives "1", then "abc" again gives "0"; null gives
     * "(null)" and uses no number, while the literal string "(null)" gets a numeric alias like any
     * other value.
     */
    public String anonymize(String value) {
        if (value == null) {
            value = "(null)";
        } else {
            String alias;
            if (this.mMap.exists(value)) {
                alias = haxe.lang.Runtime.toString(this.mMap.get(value));
                value = alias;
            } else {
                alias = Std.string(this.mCount);
                int count = this.mCount;
                this.mCount = count + 1;
                String key = value;
                this.mMap.set(key, alias);
                value = alias;
            }
        }

        return value;
    }

    @Override
    public Object __hx_getField(String fieldName, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        byte index = -1;
        // Each case is the `String.hashCode` of the name it guards, and `equals` rules out a
        // collision; a name that matches nothing keeps index -1 and goes to the superclass.
        switch (fieldName.hashCode()) {
            case -2095817100:
                if (fieldName.equals("anonymize")) {
                    index = 0;
                }
                break;
            case -1109091166:
                if (fieldName.equals("mCount")) {
                    index = 1;
                }
                break;
            case 3324335:
                if (fieldName.equals("mMap")) {
                    index = 2;
                }
        }

        switch (index) {
            case 0:
                // Returns the method as a closure bound to this instance, so it can be called
                // later through the dynamic API.
                return new Closure(this, "anonymize");
            case 1:
                return this.mCount;
            case 2:
                return this.mMap;
            default:
                return super.__hx_getField(fieldName, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public double __hx_getField_f(String fieldName, boolean throwErrors, boolean handleProperties) {
        // Only `mCount` has a numeric fast path here.
        if (fieldName.hashCode() != -1109091166 || !fieldName.equals("mCount")) {
            return super.__hx_getField_f(fieldName, throwErrors, handleProperties);
        }
        return this.mCount;
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        // Lists the data fields only; `anonymize` is reachable by name but is not listed.
        fields.push("mCount");
        fields.push("mMap");
        super.__hx_getFields(fields);
    }

    @Override
    public Object __hx_invokeField(String fieldName, Array args) {
        if (fieldName.hashCode() != -2095817100 || !fieldName.equals("anonymize")) {
            return super.__hx_invokeField(fieldName, args);
        }
        // Only the first argument is used, converted to a string first.
        return this.anonymize(haxe.lang.Runtime.toString(args.__get(0)));
    }

    @Override
    public Object __hx_setField(String fieldName, Object value, boolean handleProperties) {
        byte index = -1;
        switch (fieldName.hashCode()) {
            case -1109091166:
                if (fieldName.equals("mCount")) {
                    index = 0;
                }
                break;
            case 3324335:
                if (fieldName.equals("mMap")) {
                    index = 1;
                }
        }

        switch (index) {
            case 0:
                this.mCount = haxe.lang.Runtime.toInt(value);
                return value;
            case 1:
                // A value that is not a `StringMap` throws `ClassCastException`.
                this.mMap = (StringMap) value;
                return value;
            default:
                return super.__hx_setField(fieldName, value, handleProperties);
        }
    }

    @Override
    public double __hx_setField_f(String fieldName, double value, boolean handleProperties) {
        if (fieldName.hashCode() != -1109091166 || !fieldName.equals("mCount")) {
            return super.__hx_setField_f(fieldName, value, handleProperties);
        }
        // The cast truncates, so 2.9 stores 2, yet the untruncated 2.9 is returned.
        this.mCount = (int) value;
        return value;
    }
}
