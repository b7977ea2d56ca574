/*
 * Branding asset model built from a LocalizedDisplayAreaText. The constructor maps the text's
 * display area to a UiDisplayAreaAssetType and copies its displayable string, and
 * getUiDisplayAreaDisplayValue returns that string only when the type is known. The remaining
 * members let the Haxe runtime read, write, list and invoke the two fields and their methods by
 * name, and anything else goes to HxObject.
 */
package unnamed;

import com.torvatro.branding.UiDisplayAreaAssetType;
import com.torvatro.core.trio.LocalizableString;
import com.torvatro.core.trio.LocalizedDisplayAreaText;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiDisplayAreaUtils;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Type;

public class UiDisplayAreaAsset extends HxObject implements UiDisplayAreaAssetContract {
    /**
     * Stays null when the localized string has no value in field 16.
     */
    public String mUiDisplayAreaAssetDisplayableValue;
    /**
     * Becomes UNKNOWN for any display area other than the three that prepareUiDisplayAreaAssetType
     * recognizes.
     */
    public UiDisplayAreaAssetType mUiDisplayAreaAssetType;

    public UiDisplayAreaAsset(LocalizedDisplayAreaText text) {
        __hx_ctor_com_torvatro_branding_UiDisplayAreaAssetImpl(this, text);
    }

    /**
     * Leaves both fields at their Java defaults without running the Haxe constructor;
     * __hx_createEmpty uses this path.
     */
    public UiDisplayAreaAsset(EmptyObject empty) {
    }

    public static Object __hx_create(Array arr) {
        // Expects the text as the first element of the argument array, and the cast fails for any
        // other type.
        return new UiDisplayAreaAsset((LocalizedDisplayAreaText) arr.__get(0));
    }

    public static Object __hx_createEmpty() {
        return new UiDisplayAreaAsset(EmptyObject.EMPTY);
    }

    /**
     * Resets both fields, derives the type from the text's display area, then copies the
     * displayable string. Each outer read is first reported through auditGetValue, along with
     * whether the id is in mHasCalled and in mFields.
     */
    public static void __hx_ctor_com_torvatro_branding_UiDisplayAreaAssetImpl(UiDisplayAreaAsset asset, LocalizedDisplayAreaText text) {
        // Defaults are set first, so a missing string leaves null and an unmatched area leaves
        // UNKNOWN.
        asset.mUiDisplayAreaAssetDisplayableValue = null;
        asset.mUiDisplayAreaAssetType = UiDisplayAreaAssetType.UNKNOWN;
        // Field 748 is the display area, field 1185 the displayable text
        text.mDescriptor.auditGetValue(748, text.mHasCalled.exists(748), text.mFields.exists(748));
        asset.prepareUiDisplayAreaAssetType((UiDisplayArea) text.mFields.get(748));
        text.mDescriptor.auditGetValue(1185, text.mHasCalled.exists(1185), text.mFields.exists(1185));
        // The result is used without a null check, so the text must carry field 1185.
        LocalizableString localizableString = (LocalizableString) text.mFields.get(1185);
        // Field 16 is marked as read in mHasCalled directly, without the auditGetValue call used
        // for the outer fields.
        localizableString.mHasCalled.set(16, Boolean.TRUE);
        // When field 16 holds a value, it is stored through Runtime.toString; otherwise the null
        // default remains.
        if (localizableString.mFields.get(16) != null) {
            Object value = localizableString.mFields.get(16);
            asset.mUiDisplayAreaAssetDisplayableValue = value != null ? Runtime.toString(value) : null;
        }
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return closures bound to this instance, and field names return the current
        // values.
        switch (field) {
            case "prepareUiDisplayAreaAssetType":
                return new Closure(this, "prepareUiDisplayAreaAssetType");
            case "getUiDisplayAreaType":
                return new Closure(this, "getUiDisplayAreaType");
            case "mUiDisplayAreaAssetType":
                return this.mUiDisplayAreaAssetType;
            case "getUiDisplayAreaDisplayValue":
                return new Closure(this, "getUiDisplayAreaDisplayValue");
            case "mUiDisplayAreaAssetDisplayableValue":
                return this.mUiDisplayAreaAssetDisplayableValue;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // Only the two data fields are listed, not the methods.
        baseArr.push("mUiDisplayAreaAssetDisplayableValue");
        baseArr.push("mUiDisplayAreaAssetType");
        super.__hx_getFields(baseArr);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        switch (field) {
            case "prepareUiDisplayAreaAssetType":
                // Invoking by name takes the first array element as the UiDisplayArea, so the type
                // can be recomputed after construction.
                this.prepareUiDisplayAreaAssetType((UiDisplayArea) args.__get(0));
                return null;
            case "getUiDisplayAreaType":
                return this.getUiDisplayAreaType();
            case "getUiDisplayAreaDisplayValue":
                return this.getUiDisplayAreaDisplayValue();
            default:
                return super.__hx_invokeField(field, args);
        }
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mUiDisplayAreaAssetDisplayableValue":
                // The stored value is converted with Runtime.toString, while the caller gets back
                // the raw value.
                this.mUiDisplayAreaAssetDisplayableValue = Runtime.toString(value);
                return value;
            case "mUiDisplayAreaAssetType":
                // The cast throws ClassCastException if the value is not a UiDisplayAreaAssetType.
                this.mUiDisplayAreaAssetType = (UiDisplayAreaAssetType) value;
                return value;
            default:
                return super.__hx_setField(field, value, handleProperties);
        }
    }

    @Override
    public UiDisplayAreaAssetType getUiDisplayAreaType() {
        return this.mUiDisplayAreaAssetType;
    }

    @Override
    public String getUiDisplayAreaDisplayValue() {
        // With an UNKNOWN type, an internal assertion record naming this class and method is
        // logged and null is returned, even if a displayable value was stored.
        if (UiDisplayAreaAssetType.UNKNOWN == this.mUiDisplayAreaAssetType) {
            Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.branding.UiDisplayAreaAssetImpl", "UiDisplayAreaAssetImpl.hx", "getUiDisplayAreaDisplayValue"}, new String[]{"lineNumber"}, new double[]{42.0}));
            return null;
        } else {
            return this.mUiDisplayAreaAssetDisplayableValue;
        }
    }

    public void prepareUiDisplayAreaAssetType(UiDisplayArea uiDisplayArea) {
        UiDisplayAreaAssetType type;
        // Three areas map one-to-one, e.g. ALSO_AVAILABLE_FROM becomes
        // ALSO_AVAILABLE_FROM_ENABLED.
        if (uiDisplayArea == UiDisplayArea.FIND_TV_MOVIES_VIDEOS) {
            type = UiDisplayAreaAssetType.FIND_TV_MOVIES_VIDEOS;
        } else if (uiDisplayArea == UiDisplayArea.APPS_MENU) {
            type = UiDisplayAreaAssetType.APPS_MENU;
        } else if (uiDisplayArea == UiDisplayArea.ALSO_AVAILABLE_FROM) {
            type = UiDisplayAreaAssetType.ALSO_AVAILABLE_FROM_ENABLED;
        } else {
            // The unmatched area is logged by name, found by turning its enum index into a number
            // and that number into a name.
            Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "UiDisplayAreaAssetImpl", "trying to construct model with unknow uiDisplayArea: " + TrioHelpers.enumNameFromNumber(TrioHelpers.enumNumberFromIndex(Type.enumIndex(uiDisplayArea), UiDisplayAreaUtils.gNumbers), UiDisplayAreaUtils.gNumberToName)}));
            type = UiDisplayAreaAssetType.UNKNOWN;
        }

        // Assigned once after the branches, so each path sets the field.
        this.mUiDisplayAreaAssetType = type;
    }
}
