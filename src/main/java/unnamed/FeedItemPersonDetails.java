/*
 * Holds four person-name strings for a feed item and exposes them two ways: through plain getters
 * and setters, and through the Haxe runtime's dynamic field protocol. The String constructor runs
 * the static init helper, which hands the id to the base class's helper. The EmptyObject
 * constructor skips that step, so the runtime can build a bare instance and fill it in later.
 * Dynamic reads, writes, calls and field listing each handle the four name fields or their
 * accessor names first and pass any other name to the superclass. Both paths therefore read and
 * write the same four fields.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class FeedItemPersonDetails extends FeedItemBaseDetails implements PersonDetails {
    public String mFirstName;
    public String mFullName;
    public String mLastName;
    public String mMiddleName;

    /**
     * Leaves every field unset and skips the base init helper; __hx_createEmpty uses it so the
     * runtime can populate the object afterward.
     */
    public FeedItemPersonDetails(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public FeedItemPersonDetails(String seriesId) {
        super(EmptyObject.EMPTY);
        // Init lives in a static helper so it can be run on an already allocated instance; here it
        // only forwards seriesId to the base class helper.
        __hx_ctor_com_torvatro_uimodels_model_home_FeedItemPersonDetailsImpl(this, seriesId);
    }

    public static Object __hx_create(Array arr) {
        // Reflective constructor: element 0 of the argument array is converted with
        // Runtime.toString and used as the series id, and any further elements are ignored.
        return new FeedItemPersonDetails(haxe.lang.Runtime.toString(arr.__get(0)));
    }

    public static Object __hx_createEmpty() {
        return new FeedItemPersonDetails(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_home_FeedItemPersonDetailsImpl(FeedItemPersonDetails pd, String seriesId) {
        FeedItemBaseDetails.__hx_ctor_com_torvatro_uimodels_model_home_FeedItemBaseDetailsImpl(pd, seriesId);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // A field name returns the stored string, while an accessor name returns a Closure bound
        // to this that the caller can invoke later; a name matched by neither falls through to the
        // superclass lookup.
        switch (field) {
            case "mFirstName":
                return this.mFirstName;
            case "mMiddleName":
                return this.mMiddleName;
            case "getMiddleName":
                return new Closure(this, "getMiddleName");
            case "setFullName":
                return new Closure(this, "setFullName");
            case "getFullName":
                return new Closure(this, "getFullName");
            case "mLastName":
                return this.mLastName;
            case "setMiddleName":
                return new Closure(this, "setMiddleName");
            case "getFirstName":
                return new Closure(this, "getFirstName");
            case "setLastName":
                return new Closure(this, "setLastName");
            case "getLastName":
                return new Closure(this, "getLastName");
            case "setFirstName":
                return new Closure(this, "setFirstName");
            case "mFullName":
                return this.mFullName;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // This class's names are pushed before the superclass adds its own, so the resulting list
        // has the subclass fields first.
        baseArr.push("mFullName");
        baseArr.push("mMiddleName");
        baseArr.push("mLastName");
        baseArr.push("mFirstName");
        super.__hx_getFields(baseArr);
    }

    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        // Setters take the first dynamic argument, coerce it with Runtime.toString and return
        // null; getters return the current value; any other name goes to the superclass.
        switch (field) {
            case "getMiddleName":
                return getMiddleName();
            case "setFullName":
                setFullName(haxe.lang.Runtime.toString(dynargs.__get(0)));
                return null;
            case "getFullName":
                return getFullName();
            case "setMiddleName":
                setMiddleName(haxe.lang.Runtime.toString(dynargs.__get(0)));
                return null;
            case "getFirstName":
                return getFirstName();
            case "setLastName":
                setLastName(haxe.lang.Runtime.toString(dynargs.__get(0)));
                return null;
            case "getLastName":
                return getLastName();
            case "setFirstName":
                setFirstName(haxe.lang.Runtime.toString(dynargs.__get(0)));
                return null;
            default:
                break;
        }
        return super.__hx_invokeField(field, dynargs);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // The field stores the Runtime.toString form, but the original object is returned, so a
        // caller using the result sees exactly what it passed in.
        switch (field) {
            case "mFirstName":
                this.mFirstName = haxe.lang.Runtime.toString(value);
                return value;
            case "mMiddleName":
                this.mMiddleName = haxe.lang.Runtime.toString(value);
                return value;
            case "mLastName":
                this.mLastName = haxe.lang.Runtime.toString(value);
                return value;
            case "mFullName":
                this.mFullName = haxe.lang.Runtime.toString(value);
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    public String getFirstName() {
        return this.mFirstName;
    }

    @Override
    public String getFullName() {
        return this.mFullName;
    }

    public String getLastName() {
        return this.mLastName;
    }

    public String getMiddleName() {
        return this.mMiddleName;
    }

    /**
     * Setters store the argument as given, with no checks; the dynamic path through
     * __hx_invokeField or __hx_setField differs only in coercing the value to String first.
     */
    public void setFirstName(String v) {
        this.mFirstName = v;
    }

    public void setFullName(String v) {
        this.mFullName = v;
    }

    public void setLastName(String v) {
        this.mLastName = v;
    }

    public void setMiddleName(String v) {
        this.mMiddleName = v;
    }
}
