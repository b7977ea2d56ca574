package unnamed;

import com.torvatro.shared.util.ResolutionType;

import haxe.lang.IHxObject;

/**
 * A channel of the lineup as the guide and player see it (ChannelItemModel is the one the channel
 * model builds).
 */
public interface Channel2 extends IHxObject {
	String getChannelNumberString();

	String getStationIdString();

	String getChannelName();

	String getChannelCallSign();

	String getChannelAffiliate();

	boolean isJump();

	String getPreferredQualityChannelIdString();

	/** The address of the channel's logo, sized to the given pixels. */
	String getChannelLogoUrl(int width, int height);

	/** The channel's picture resolution; null when not known. */
	ResolutionType getResolutionType();

	/** Whether the account subscribes to the channel. */
	boolean isChannelSubscribed();

	/** Whether the channel shows the streaming decoration (it can be streamed). */
	boolean hasStreamingDecoration();

	/** Whether the channel shows the not-recordable decoration. */
	boolean hasNotRecordableDecoration();

	/** Whether the account is entitled to the channel. */
	boolean isEntitled();

	/** Whether showings on the channel can be recorded. */
	boolean isRecordable();

	/** Keeps the channel's number as the last one tuned on the current device. */
	void persistChannelNumber();

	/** The app the channel is bound to (a direct-tune app channel's). */
	BoundAppModel getBoundAppModel();
}
