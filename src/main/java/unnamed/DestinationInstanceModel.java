/*
 * Wraps one UI destination instance and reads its numbered fields through DeviceQueryModel.field,
 * so the breakaway check, priority comparison, download location and launch URI all come from the
 * same wrapped object.
 */
package unnamed;

import com.torvatro.core.trio.UiDestinationInstance;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * A partner's UI destination (UiDestinationInstance: 1010 its id, 196 name, 1431 breakaway value,
 * 753 service groups, 2541 priority, 2542 app download location, 2543 launch URI).
 */
public class DestinationInstanceModel extends HxObject {
	public UiDestinationInstance mUiDestinationInstance;

	public DestinationInstanceModel(UiDestinationInstance uiDestinationInstance) {
		this.mUiDestinationInstance = uiDestinationInstance;
	}

	public UiDestinationInstance getUiDestinationInstance() {
		return this.mUiDestinationInstance;
	}

	/** Its breakaway value, up to the first '&', is video on demand. */
	public boolean get_isBreakawayVod() {
		String value = Runtime.toString(DeviceQueryModel.field(this.mUiDestinationInstance, 1431));
		if (value == null) {
			return false;
		}
		int amp = value.indexOf('&');
		// Only the text before an '&' past the first character is compared, e.g. "abc&def"
		// compares "abc"; a value starting with '&' is compared whole.
		return BreakawayConstants.BREAKAWAY_VOD.equals(amp > 0 ? value.substring(0, amp) : value);
	}

	public boolean hasPriority() {
		return DeviceQueryModel.field(this.mUiDestinationInstance, 2541) != null;
	}

	public boolean isGreaterThan(DestinationInstanceModel other) {
		// A null other always loses, so the first candidate wins; equal priorities give false, so
		// an earlier pick is kept on ties.
		return other == null || Runtime.toInt(DeviceQueryModel.field(this.mUiDestinationInstance, 2541)) > Runtime.toInt(DeviceQueryModel.field(other.mUiDestinationInstance, 2541));
	}

	public String getAppDownloadLocation() {
		return Runtime.toString(DeviceQueryModel.field(this.mUiDestinationInstance, 2542));
	}

	public String getUri() {
		return Runtime.toString(DeviceQueryModel.field(this.mUiDestinationInstance, 2543));
	}
}
