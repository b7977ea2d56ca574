/*
 * Holds a recording-history header's date, read once at construction from field 1358 of an
 * IdGroupExpanded and kept in milliseconds for getDate. The remaining overrides expose mDate and
 * getDate to the Haxe runtime's reflective get, set, list and invoke calls, passing other names to
 * HxObject.
 */
package unnamed;

import com.torvatro.core.trio.IdGroupExpanded;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

public class RecordingHistoryDateHeaderModelImpl extends HxObject implements DateProvider {
	public RecordingHistoryDateHeaderModelImpl(IdGroupExpanded headerGroupExpanded) {
		__hx_ctor_com_torvatro_uimodels_model_recordinghistory_RecordingHistoryDateHeaderModelImpl(this, headerGroupExpanded);
	}

	/**
	 * Bare constructor for __hx_createEmpty; it skips the body, so mDate stays 0 until set.
	 */
	public RecordingHistoryDateHeaderModelImpl(EmptyObject empty) {
	}

	public static Object __hx_createEmpty() {
		return new RecordingHistoryDateHeaderModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Reflective construction takes the header group from the first array element.
	 */
	public static Object __hx_create(Array arr) {
		return new RecordingHistoryDateHeaderModelImpl(((IdGroupExpanded) (arr.__get(0))));
	}

	/**
	 * Header date in milliseconds; 0 when built without a group.
	 */
	public double mDate;

	public static void __hx_ctor_com_torvatro_uimodels_model_recordinghistory_RecordingHistoryDateHeaderModelImpl(
			RecordingHistoryDateHeaderModelImpl this1, IdGroupExpanded headerGroupExpanded) {
		if (headerGroupExpanded != null) {
			IdGroupExpanded idGroupExpanded = headerGroupExpanded;
			// The read of field 1358 is audited with its mHasCalled and mFields presence flags
			// before the value is taken; the value is turned to text and parsed as an integer, so
			// 1600000000 becomes 1.6e12.
			idGroupExpanded.mDescriptor.auditGetValue(1358, (boolean) (idGroupExpanded.mHasCalled.exists(1358)),
					(boolean) (idGroupExpanded.mFields.exists(1358)));
			// field 1358 holds the date in seconds; stored as milliseconds
			this1.mDate = haxe.lang.Runtime.toDouble(Std.parseInt(haxe.lang.Runtime.toString(headerGroupExpanded.mFields
					.get(1358)))) * 1000.0;
		}
	}

	@Override
	public double getDate() {
		return this.mDate;
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// The hash picks the case and equals confirms it, so another name with the same hash still
		// reaches the superclass.
		switch (field.hashCode()) {
			case 102786491:
				if (field.equals("mDate")) {
					return this.mDate;
				}

				break;
			case -75605980:
				if (field.equals("getDate")) {
					return new Closure(this, "getDate");
				}

				break;
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		if (field.hashCode() == 102786491 && field.equals("mDate")) {
			return this.mDate;
		} else {
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Own field is listed before the superclass adds its names.
		baseArr.push("mDate");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		if (field.hashCode() == 102786491 && field.equals("mDate")) {
			this.mDate = (haxe.lang.Runtime.toDouble(value));
			return value;
		} else {
			return super.__hx_setField(field, value, handleProperties);
		}
	}

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		if (field.hashCode() == 102786491 && field.equals("mDate")) {
			return this.mDate = value;
		} else {
			return super.__hx_setField_f(field, value, handleProperties);
		}
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// dynargs is ignored because getDate takes no arguments.
		if (field.hashCode() == -75605980 && field.equals("getDate")) {
			return this.getDate();
		}

		return super.__hx_invokeField(field, dynargs);
	}
}
