package unnamed;

import com.torvatro.platform.video.VideoInputSignalLockState;
import com.torvatro.platform.video.VideoInputSignalType;

import haxe.lang.IHxObject;
import haxe.lang.ParamEnum;

/**
 * A video input of the platform (a tuner, also named ChannelPlayback): the channel it shows, the
 * content on it, what it is doing, its signal, and whether a remote peer streams from it. Changes
 * dispatch a bit mask on changeListener (2: channel).
 */
public interface VideoInput extends IHxObject {
	ChannelChangeRequest get_channelId();

	ContentIdentifier get_contentId();

	VideoInputAction get_action();

	VideoInputSignalType get_videoSignalType();

	VideoInputSignalLockState get_videoSignalLockState();

	ParamEnum get_remoteStreamingPeer();

	boolean get_occupiesTunerSlot();

	ObjectSignal<Object> get_changeListener();
}
