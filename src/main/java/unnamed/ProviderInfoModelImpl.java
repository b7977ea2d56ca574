/*
 * Answers provider text queries by reading fields from one PartnerInfo record fetched at
 * construction. The constructor picks partnerId, or msoId when partnerId is null, and asks the
 * Device for that record. Every getter then reads mPartnerInfo by numeric key, most of them
 * through the nested MsoContactInfo object, and turns any absence into an empty string. The __hx_
 * methods expose the same field and getters to the Haxe runtime's access by name.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MsoContactInfo;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class ProviderInfoModelImpl extends HxObject implements ProviderInfoModel {
	public ProviderInfoModelImpl(Id msoId, Id partnerId, Device device) {
		ProviderInfoModelImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ProviderInfoModelImpl(this, msoId, partnerId, device);
	}

	/**
	 * Skips all setup and leaves mPartnerInfo null, so that field must be assigned, for example
	 * through __hx_setField, before any getter runs, since each getter dereferences it.
	 */
	public ProviderInfoModelImpl(EmptyObject empty) {
	}

	public static Object __hx_createEmpty() {
		return new ProviderInfoModelImpl(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		// Array slots 0, 1 and 2 are cast to msoId, partnerId and device in that order; a slot of
		// the wrong type throws ClassCastException.
		return new ProviderInfoModelImpl(((Id) (arr.__get(0))), ((Id) (arr.__get(1))), ((Device) (arr.__get(2))));
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_ProviderInfoModelImpl(ProviderInfoModelImpl instance, Id msoId, Id partnerId, Device device) {
		// With both ids null there is nothing to look up; the case goes to Asserts.INTERNAL_log
		// with its source location, and if that call returns, construction goes on with a null id.
		if ((msoId == null) && (partnerId == null)) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.ProviderInfoModelImpl", "ProviderInfoModelImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{17.0}));
		}

		// instanceof is also false for null, so a null device is reported here too.
		if (!(device instanceof Device)) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.ProviderInfoModelImpl", "ProviderInfoModelImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{19.0}));
		}

		Id partnerId1 = null;
		// partnerId wins when present: msoId A with partnerId null looks up A, while msoId A with
		// partnerId B looks up B.
		if (partnerId == null) {
			partnerId1 = msoId;
		} else {
			partnerId1 = partnerId;
		}

		instance.mPartnerInfo = ((Device) (device)).getPartnerInfo(partnerId1, null);
	}

	public PartnerInfo mPartnerInfo;

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		// Matches on hashCode first and then confirms with equals, because different strings can
		// share a hash; any other name falls through to the superclass.
		switch (field.hashCode()) {
			case -467590423: {
				if (field.equals("mPartnerInfo")) {
					this.mPartnerInfo = (PartnerInfo) value;

					return value;
				}

				break;
			}
		}

		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Method names resolve to Closure objects bound to this instance, so they can be invoked
		// later; the one data field returns its current value.
		switch (field) {
			case "getVodAppName": {
				return new Closure(this, "getVodAppName");
			}

			case "getPhoneUpsell": {
				return new Closure(this, "getPhoneUpsell");
			}

			case "getPhoneCustomerSupportNumber": {
				return new Closure(this, "getPhoneCustomerSupportNumber");
			}

			case "getCustomerSupportName": {
				return new Closure(this, "getCustomerSupportName");
			}

			case "mPartnerInfo": {
				return this.mPartnerInfo;
			}

			case "getUrlUpsell": {
				return new Closure(this, "getUrlUpsell");
			}

			case "getVodName": {
				return new Closure(this, "getVodName");
			}
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Only the data field is listed; the getters are methods and are not added.
		baseArr.push("mPartnerInfo");

		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// dynargs is ignored because every getter takes no arguments.
		switch (field) {
			case "getVodAppName": {
				return this.getVodAppName();
			}

			case "getPhoneUpsell": {
				return this.getPhoneUpsell();
			}

			case "getPhoneCustomerSupportNumber": {
				return this.getPhoneCustomerSupportNumber();
			}

			case "getCustomerSupportName": {
				return this.getCustomerSupportName();
			}

			case "getUrlUpsell": {
				return this.getUrlUpsell();
			}

			case "getVodName": {
				return this.getVodName();
			}
		}

		return super.__hx_invokeField(field, dynargs);
	}

	@Override
	public String getCustomerSupportName() {
		String result = null;
		// The entry at key 1793 is cast to MsoContactInfo, which throws ClassCastException if the
		// entry is some other type.
		Object value = this.mPartnerInfo.mFields.get(1793);

		TrioObject obj = value == null ? null : ((MsoContactInfo) (value));
		if (obj != null) {
			Object fieldValue = obj.mFields.get(893);

			if (fieldValue != null) {
				result = Runtime.toString(fieldValue);
			} else {
				result = "";
			}
		} else {
			result = null;
		}

		// A missing sub-field gives "" and missing contact info gives null; this last check turns
		// both into "", so the method never returns null.
		if (result != null) {
			return result;
		} else {
			return "";
		}
	}

	@Override
	public String getPhoneCustomerSupportNumber() {
		String result = null;
		// Same path as getCustomerSupportName, reading key 915 of the contact info.
		Object value = this.mPartnerInfo.mFields.get(1793);

		TrioObject obj = value == null ? null : ((MsoContactInfo) (value));
		if (obj != null) {
			Object fieldValue = obj.mFields.get(915);

			if (fieldValue != null) {
				result = Runtime.toString(fieldValue);
			} else {
				result = "";
			}
		} else {
			result = null;
		}

		if (result != null) {
			return result;
		} else {
			return "";
		}
	}

	@Override
	public String getPhoneUpsell() {
		String result = null;
		// Same path, reading key 916.
		Object value = this.mPartnerInfo.mFields.get(1793);

		TrioObject obj = value == null ? null : ((MsoContactInfo) (value));
		if (obj != null) {
			Object fieldValue = obj.mFields.get(916);

			if (fieldValue != null) {
				result = Runtime.toString(fieldValue);
			} else {
				result = "";
			}
		} else {
			result = null;
		}

		if (result != null) {
			return result;
		} else {
			return "";
		}
	}

	@Override
	public String getUrlUpsell() {
		String result = null;
		// Same path, reading key 948.
		Object value = this.mPartnerInfo.mFields.get(1793);

		TrioObject obj = value == null ? null : ((MsoContactInfo) (value));
		if (obj != null) {
			Object fieldValue = obj.mFields.get(948);

			if (fieldValue != null) {
				result = Runtime.toString(fieldValue);
			} else {
				result = "";
			}
		} else {
			result = null;
		}

		if (result != null) {
			return result;
		} else {
			return "";
		}
	}

	@Override
	public String getVodAppName() {
		String result = null;
		// Unlike the other getters, reads key 1805 straight from the partner record rather than
		// through the contact-info object.
		Object value = this.mPartnerInfo.mFields.get(1805);

		if (value != null) {
			result = Runtime.toString(value);
		} else {
			result = "";
		}

		if (result != null) {
			return result;
		} else {
			return "";
		}
	}

	@Override
	public String getVodName() {
		String result = null;
		// Same path, reading key 952.
		Object value = this.mPartnerInfo.mFields.get(1793);

		TrioObject obj = value == null ? null : ((MsoContactInfo) (value));
		if (obj != null) {
			Object fieldValue = obj.mFields.get(952);

			if (fieldValue != null) {
				result = Runtime.toString(fieldValue);
			} else {
				result = "";
			}
		} else {
			result = null;
		}

		if (result != null) {
			return result;
		} else {
			return "";
		}
	}
}
