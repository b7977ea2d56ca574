package unnamed;

import com.torvatro.core.trio.StreamingDeviceType;

import haxe.lang.IHxObject;

/**
 * The video profiles (resolutions and bit rates) the body streams, per kind of client device.
 */
public interface VideoProfileModel extends IHxObject {
	void start();

	void destroy();

	void addListener(ModelListener3 listener);

	void removeListener(ModelListener3 listener);

	int getVideoProfilesModelCount(StreamingDeviceType deviceType);

	VideoProfileItem getVideoProfileModel(StreamingDeviceType deviceType, int index);
}
