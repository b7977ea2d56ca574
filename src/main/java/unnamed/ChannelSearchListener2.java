package unnamed;

import com.torvatro.core.trio.TrioError;

/**
 * A channel search screen's listener: the results changed, the search is done, the guide should
 * show. The model's notifications reach it as these: changed results refresh and end the load, a
 * failed search ends it.
 */
public interface ChannelSearchListener2 extends ChannelSearchListener {
	void onDataChanged();

	void onShowGuide();

	void onLoadComplete();

	@Override
	default void onFilteredChannelsChanged() {
		this.onDataChanged();
		this.onLoadComplete();
	}

	@Override
	default void onAllChannelsChanged() {
	}

	@Override
	default void onChannelSearchFailed(TrioError error) {
		this.onLoadComplete();
	}

	@Override
	default void onChannelModelReadyForSearch() {
	}
}
