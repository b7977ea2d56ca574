package unnamed;

import haxe.lang.IHxObject;

/**
 * A device's channel lineup. It refreshes on lineup callbacks and, as the direct tune model's
 * listener, when direct tune data arrives.
 */
public interface ChannelModel extends IHxObject, PeriodicRefreshable, ModelListener3 {
	/** Fetches the lineup again; listeners hear when it is ready for search. */
	void refreshForSearch();

	boolean isReadyForSearch();

	boolean isAllChannelDataReady();

	int getChannelCount();

	void addListener(ChannelSearchListener listener);

	void removeListener(ChannelSearchListener listener);
}
