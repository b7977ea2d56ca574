/*
 * Wraps an ActionsErrorType value as a ModelError so that action failures can be reported through
 * the common error interface. The static constructor helper stores the type. The debug message is
 * the name of that enum constructor, while the error code is fixed and the production message is
 * empty. The __hx_ methods give the dynamic runtime access by name: lookups return mType or
 * closures bound to the four getters, invocation dispatches to those getters, and only mType can
 * be set by name.
 */
package unnamed;

import com.torvatro.shared.common.ActionsErrorType;
import com.torvatro.shared.common.ModelErrorCode;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Type;

public class ActionsError extends HxObject implements ModelError {
    public ActionsErrorType mType;

    /**
     * Delegates to the static helper, so instances built directly and those built through
     * __hx_create are initialised the same way.
     */
    public ActionsError(ActionsErrorType type) {
        __hx_ctor_com_torvatro_shared_common_actions_ActionsError(this, type);
    }

    /**
     * Leaves mType null; __hx_createEmpty uses it, and mType stays null until set by name or by
     * the static helper.
     */
    public ActionsError(EmptyObject empty) {}

    public static Object __hx_create(Array args) {
        return new ActionsError((ActionsErrorType) args.__get(0));
    }

    public static Object __hx_createEmpty() {
        return new ActionsError(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_shared_common_actions_ActionsError(ActionsError self, ActionsErrorType type) {
        self.mType = type;
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "getDebugMessage":
                return new Closure(this, "getDebugMessage");
            case "getType":
                return new Closure(this, "getType");
            case "mType":
                return mType;
            case "getErrorCode":
                return new Closure(this, "getErrorCode");
            case "getProductionMessage":
                return new Closure(this, "getProductionMessage");
            default:
                break;
        }
        // Names not matched above fall through to the base class lookup.
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mType");
        super.__hx_getFields(fields);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        switch (field) {
            case "getDebugMessage":
                return getDebugMessage();
            case "getType":
                return getType();
            case "getErrorCode":
                return getErrorCode();
            case "getProductionMessage":
                return getProductionMessage();
            default:
                break;
        }
        return super.__hx_invokeField(field, args);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Any name other than mType goes to the base class; the value for mType is cast to
        // ActionsErrorType, so a value of another type fails with ClassCastException.
        if (!field.equals("mType")) {
            return super.__hx_setField(field, value, handleProperties);
        }
        mType = (ActionsErrorType) value;
        return value;
    }

    @Override
    public String getDebugMessage() {
        // Only the constructor name is returned, so two errors whose types differ only in
        // constructor arguments give the same debug message.
        return Type.enumConstructor(mType);
    }

    @Override
    public ModelErrorCode getErrorCode() {
        // Every ActionsError reports this same code, whatever its mType.
        return ModelErrorCode.INTERNAL_ERROR;
    }

    @Override
    public String getProductionMessage() {
        return "";
    }

    public ActionsErrorType getType() {
        return mType;
    }
}
