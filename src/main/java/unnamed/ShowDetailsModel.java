package unnamed;

import haxe.lang.IHxObject;

/**
 * What a tuner row shows beyond its content: the tuner, and the remote device (its name, friendly
 * name, product and image) streaming from it.
 */
public interface ShowDetailsModel extends IHxObject {
	int getTunerId();

	String getRemoteOwnerName();

	void setRemoteOwnerName(String name);

	String getRemoteOwnerFriendlyName();

	void setRemoteOwnerFriendlyName(String name);

	String getRemoteOwnerProductName();

	void setRemoteOwnerProductName(String name);

	String getRemoteOwnerImageUrl();

	void setRemoteOwnerImageUrl(String url);

	void logTunerPanelItemSelected();
}
