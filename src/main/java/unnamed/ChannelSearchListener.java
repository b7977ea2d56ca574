package unnamed;

import com.torvatro.core.trio.TrioError;

import haxe.lang.IHxObject;

/**
 * Listener for channel search events.
 */
public interface ChannelSearchListener extends IHxObject
{
	/**
	 * Notification that search results for all channels have changed.
	 */
	public void onAllChannelsChanged();
	
	/**
	 * Notification that search results for filtered channels have changed.
	 */
	public void onFilteredChannelsChanged();
	
	
	/**
	 * Notify the listener the channel search has failed
	 * @param error
	 */
	public void onChannelSearchFailed(TrioError error);
	
	/**
	 * Notification that the channel model is ready for search.
	 */
	public void onChannelModelReadyForSearch();

}
