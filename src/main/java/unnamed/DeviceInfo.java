package unnamed;

import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.StreamingDeviceType;

import haxe.lang.HxObject;

/**
 * Who a device is: its body id ("tsn:..."), the name shown for it, its media access key, and the
 * account's record of it (null for a device found only on the LAN).
 */
public class DeviceInfo extends HxObject {
	public String mBodyId;
	public String mFriendlyName;
	public String mMak;
	public AnyBody mAnyBody;

	public DeviceInfo(String bodyId, String friendlyName, String mak, AnyBody anyBody) {
		this.mBodyId = bodyId;
		this.mFriendlyName = friendlyName;
		this.mMak = mak;
		this.mAnyBody = anyBody;
	}

	public String getBodyId() {
		return this.mBodyId;
	}

	public String getFriendlyName() {
		return this.mFriendlyName;
	}

	public void setFriendlyName(String friendlyName) {
		this.mFriendlyName = friendlyName;
	}

	public String getMak() {
		return this.mMak;
	}

	/** The account's streaming device type (field 67); null when the account did not list the device. */
	public StreamingDeviceType getDeviceType() {
		AnyBody body = this.mAnyBody;
		if (body == null) {
			return null;
		}
		body.mDescriptor.auditGetValue(67, body.mHasCalled.exists(67), body.mFields.exists(67));
		return (StreamingDeviceType) body.mFields.get(67);
	}
}
