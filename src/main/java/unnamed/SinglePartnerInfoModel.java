/*
 * Partner-info model with at most one source, backed by a PartnerInfo fetched from the device when
 * the object is built. deviceId wins over sourceBodyId as the lookup id. mPartnerInfo stays null
 * when both ids are null, and each accessor then returns zero, an empty name or a null URL. The
 * __hx_ methods map member names to this class's fields and methods for haxe dynamic access and
 * pass unknown names to HxObject.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.ImageType;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class SinglePartnerInfoModel extends HxObject implements PartnerInfoModel2 {
	public SinglePartnerInfoModel(EmptyObject empty) {
	}

	public SinglePartnerInfoModel(Id sourceBodyId, Id deviceId, Device device) {
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_SinglePartnerInfoModelImpl(this, sourceBodyId, deviceId, device);
	}

	public static Object __hx_createEmpty() {
		return new SinglePartnerInfoModel(EmptyObject.EMPTY);
	}

	/**
	 * arr holds sourceBodyId, deviceId and device in slots 0 to 2, and each is cast to its type.
	 */
	public static Object __hx_create(Array arr) {
		return new SinglePartnerInfoModel(((Id) (arr.__get(0))), ((Id) (arr.__get(1))), ((Device) (arr.__get(2))));
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_SinglePartnerInfoModelImpl(SinglePartnerInfoModel __hx_this, Id sourceBodyId, Id deviceId, Device device) {
		// Example: sourceBodyId A with deviceId B looks up B, while sourceBodyId A with deviceId
		// null looks up A.
		if (deviceId != null) {
			sourceBodyId = deviceId;
		}
		if (sourceBodyId != null) {
			// A device that fails the Device check is logged through Asserts at level 2, but the
			// cast and lookup below still run.
			if (!(device instanceof Device)) {
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.SinglePartnerInfoModelImpl", "SinglePartnerInfoModelImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{31.0}));
			}
			__hx_this.mPartnerInfo = ((Device) (device)).getPartnerInfo(sourceBodyId, null);
		}
	}

    @Override
	public int getPartnerSourceCount() {
		// One source when partner info is present, none otherwise.
		int count = 0;
		if (mPartnerInfo != null) {
            count = 1;
        }

		return count;
	}

    @Override
	public String getSourceName(int index) {
        // The index is not consulted; field 749 of the partner info is converted to a string, and
        // a missing entry gives the empty string.
        String result = "";
        if (mPartnerInfo != null) {
            Object o = mPartnerInfo.mFields.get(749);
            if (o != null) {
                result = haxe.lang.Runtime.toString(o);
            }
        }
        return result;
	}

    @Override
	public String getSourceLogoUrl(int index, int imageWidth, int imageHeight) {
        String result = null;
        if (mPartnerInfo != null) {
            // Asks for a partner-source-logo image sized to the requested width and height; with
            // no match the result stays null.
            TrioObject image = AssetUtils.getImageFromPartnerInfoByImageType(mPartnerInfo, imageWidth, imageHeight, ImageType.PARTNER_SOURCE_LOGO, null);
            if (image != null) {
                // Reports the read of field 420 to the descriptor through auditGetValue, passing
                // whether it was read before and whether it is set.
                image.mDescriptor.auditGetValue(420, image.mHasCalled.exists(420), image.mFields.exists(420));
                result = haxe.lang.Runtime.toString(image.mFields.get(420));
            }
        }

        return result;
	}

    @Override
    public boolean showLiveIcon() {
        return false;
    }

    @Override
    public boolean showTvIcon() {
        return false;
    }

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheckCall,
			boolean handleProperties) {
		// Method names return a Closure bound to this instance; mPartnerInfo returns the field
		// value itself.
		switch (field) {
			case "showLiveIcon":
				return new Closure(this, "showLiveIcon");
			case "showTvIcon":
				return new Closure(this, "showTvIcon");
			case "mPartnerInfo":
				return this.mPartnerInfo;
			case "getSourceLogoUrl":
				return new Closure(this, "getSourceLogoUrl");
			case "getSourceName":
				return new Closure(this, "getSourceName");
			case "getPartnerSourceCount":
				return new Closure(this, "getPartnerSourceCount");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheckCall, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean throwErrors) {
		// Only mPartnerInfo is writable here, and the value must be a PartnerInfo or the cast
		// throws.
		if (field.hashCode() == -467590423 && field.equals("mPartnerInfo")) {
			return this.mPartnerInfo = ((PartnerInfo) (value));
		}
		return super.__hx_setField(field, value, throwErrors);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "showLiveIcon":
                boolean showLiveIcon = showLiveIcon();
                return showLiveIcon;
            case "showTvIcon":
                boolean showTvIcon = showTvIcon();
                return showTvIcon;
			case "getSourceLogoUrl":
				return getSourceLogoUrl(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)), haxe.lang.Runtime.toInt(dynargs.__get(2)));
			case "getSourceName":
				return getSourceName(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			case "getPartnerSourceCount":
				return getPartnerSourceCount();
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Adds this class's one field before the superclass's fields.
		baseArr.push("mPartnerInfo");
		super.__hx_getFields(baseArr);
	}

	public PartnerInfo mPartnerInfo;
}
