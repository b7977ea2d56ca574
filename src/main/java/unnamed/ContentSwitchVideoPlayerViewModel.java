package unnamed;

import com.torvatro.uimodels.stream.StreamingContentType;

import haxe.lang.IHxObject;

/**
 * A player view model that can switch what it streams (another channel, the start of the show,
 * back to live) without a new session.
 */
public interface ContentSwitchVideoPlayerViewModel extends IHxObject {
	/** Switches to the content of the type; item is the channel row chosen, for a channel switch. */
	void notifyStreamingContentChange(StreamingContentType contentType, GuideListItemModel item);

	/** Hears whether a start-over offer is available for what plays. */
	void addSocuAvailabilityChangeListener(SocuAvailabilityChangeListener listener);

	/** True while the stream catches up to live after a switch. */
	boolean isCatchingUp();
}
