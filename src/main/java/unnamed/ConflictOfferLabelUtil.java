/*
 * Ranks conflict labels by a fixed integer from -1 to 15, with WILL_BE_CLIPPED highest at 15 and
 * WILL_RECORD_REQUESTED and WILL_STOP_RECORDING tied at 10. The remaining members are Haxe runtime
 * construction hooks with empty bodies.
 */
package unnamed;

import com.torvatro.core.util.Asserts;
import com.torvatro.shared.record.ConflictOfferLabel;

import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Maps a ConflictOfferLabel to its priority.
 */
public class ConflictOfferLabelUtil extends HxObject {

	/**
	 * Callers ordering labels by this value must allow for ties and for NONE and unknown labels
	 * both giving -1.
	 */
	static public int toPriority(final ConflictOfferLabel c) {
		switch (c) {
			case NONE: {
				return -1;
			}
			case WILL_RECORD_REQUESTED: {
				return 10;
			}
			case WILL_RECORD_SECONDARY: {
				return 0;
			}
			case WILL_NOT_RECORD_NON_DISK: {
				return 2;
			}
			case WILL_NOT_RECORD_DISK: {
				return 5;
			}
			case WILL_BE_CLIPPED: {
				return 15;
			}
			case WILL_STOP_RECORDING: {
				return 10;
			}
			default: {
				// Any label not listed is logged through Asserts at level 2 with its source
				// location, then treated like NONE.
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.shared.record.ConflictOfferLabelUtil", "ConflictOfferLabel.hx", "toPriority"}, new String[]{"lineNumber"}, new double[]{95d}));
				return -1;
			}
		}
	}

	/**
	 * Builds without running the Haxe constructor; __hx_createEmpty uses this path.
	 */
	public ConflictOfferLabelUtil(final EmptyObject empty) {
	}

	public ConflictOfferLabelUtil() {
		__hx_ctor_com_torvatro_shared_record_ConflictOfferLabelUtil(this);
	}

	public static void __hx_ctor_com_torvatro_shared_record_ConflictOfferLabelUtil(final ConflictOfferLabelUtil conflictOfferLabelUtil) {
	}

	public static Object __hx_createEmpty() {
		return new ConflictOfferLabelUtil(EmptyObject.EMPTY);
	}

	/**
	 * The argument array is ignored.
	 */
	public static Object __hx_create(final Array array) {
		return new ConflictOfferLabelUtil();
	}
}
