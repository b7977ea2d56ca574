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

	/** Every channel of the lineup, as item models, in lineup order. */
	haxe.root.Array<Channel2> getAllChannelArray();

	/** The channels the device receives; callers fall back to all channels when it is empty. */
	haxe.root.Array<Channel2> getChannelArray();

	/** The channel whose STB channel id (201) is the given text, or null. */
	Channel2 getChannelItemModelByStbChannelIdString(String stbChannelId);

	/** The first channel with the given number, or null. */
	Channel2 getChannelItemModelByChannelNumber(com.torvatro.core.trio.ChannelNumber channelNumber);

	/** The channels the guide lists; listeners hear onFilteredChannelsChanged when it changes. */
	void setGuideChannelFilter(com.torvatro.uimodels.model.guide.GuideChannelFilterType filter);

	/** ALL_CHANNELS until another is set. */
	com.torvatro.uimodels.model.guide.GuideChannelFilterType getGuideChannelFilter();

	/** The first channel of the station (206), or null; the second argument is given as null by its callers. */
	Channel2 getChannelItemModelByStationId(com.torvatro.core.trio.Id stationId, Object unused);

	/** The channel at the index of the lineup (getAllChannelArray), or null outside it. */
	default Channel2 getChannelItemModel(int index) {
		haxe.root.Array<Channel2> all = getAllChannelArray();
		return all != null && index >= 0 && index < all.length ? all.__get(index) : null;
	}

	/** The channel an identifier names: by its STB channel id (201), else its station (206), else its number (203). */
	Channel2 getChannelItemModelByChannelIdentifier(com.torvatro.core.trio.ChannelIdentifier identifier);
}
