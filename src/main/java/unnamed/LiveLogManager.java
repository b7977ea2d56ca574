/*
 * Builds live-log view events from the current playback and sends each inside an EventLog through
 * a fire-and-forget query. A view start and its matching stop are created together: the start is
 * sent at once, and the stop waits in mPendingViewStopEvent until possiblySendViewStopEvent fills
 * in the end position and sends it. While a stop is pending, no new start is sent, so start and
 * stop calls alternate. getViewSource classifies the playback, and calculateViewPosition turns
 * that class into a position.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ChannelSourceType;
import com.torvatro.core.trio.EventLog;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LiveEvent;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.ViewBroadcast;
import com.torvatro.core.trio.ViewSource;
import com.torvatro.core.trio.ViewStartEvent;
import com.torvatro.core.trio.ViewStopEvent;
import com.torvatro.core.trio.ViewWhat;

import haxe.Int64Helper;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

public class LiveLogManager extends BaseModel2 implements LiveLogManager2 {
	public LiveLogManager() {
		__hx_ctor_com_torvatro_uimodels_model_watchvideo_LiveLogManager(((LiveLogManager) (this)));
	}

	public LiveLogManager(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public static String CN = "LiveLogManager";

	public static DebugEnvironment gDebugEnv;

	/**
	 * Stop event waiting to be sent; non-null means a view is open. It is cleared only after being
	 * sent.
	 */
	public ViewStopEvent mPendingViewStopEvent;

	/**
	 * Optional id written into field 215 of the next start and its stop and then cleared, so each
	 * value serves one view.
	 */
	public String queryId;

	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_LiveLogManager(LiveLogManager self) {
	}

	public static Object __hx_create(Array arg) {
		return new LiveLogManager();
	}

	public static Object __hx_createEmpty() {
		return new LiveLogManager(((EmptyObject) (EmptyObject.EMPTY)));
	}

	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 1237002825: {
				if (field.equals("mPendingViewStopEvent")) {
					this.mPendingViewStopEvent = ((ViewStopEvent) (value));
					return value;
				}

				break;
			}

			case 655101955: {
				if (field.equals("queryId")) {
					this.queryId = Runtime.toString(value);
					return value;
				}

				break;
			}
		}

		return super.__hx_setField(field, value, handleProperties);
	}

	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "possiblySendViewStopEvent": {
				return ((Closure) (new Closure(this, "possiblySendViewStopEvent")));
			}

			case "sendLiveLogEvent": {
				return ((Closure) (new Closure(this, "sendLiveLogEvent")));
			}

			case "calculateViewPosition": {
				return ((Closure) (new Closure(this, "calculateViewPosition")));
			}

			case "getViewSource": {
				return ((Closure) (new Closure(this, "getViewSource")));
			}

			case "queryId": {
				return this.queryId;
			}

			case "sendAppLinearViewStartEvent": {
				return ((Closure) (new Closure(this, "sendAppLinearViewStartEvent")));
			}

			case "possiblySendViewStartEvent": {
				return ((Closure) (new Closure(this, "possiblySendViewStartEvent")));
			}

			case "mPendingViewStopEvent": {
				return this.mPendingViewStopEvent;
			}

			default: {
				break;
			}
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "getViewSource": {
				return this.getViewSource();
			}

			case "calculateViewPosition": {
				return this.calculateViewPosition(((ViewSource) (dynargs.__get(0))), Runtime.toBool(dynargs.__get(1)));
			}

			case "sendLiveLogEvent": {
				this.sendLiveLogEvent(((LiveEvent) (dynargs.__get(0))));
				return null;
			}

			case "possiblySendViewStartEvent": {
				this.possiblySendViewStartEvent();
				return null;
			}

			case "sendAppLinearViewStartEvent": {
				this.sendAppLinearViewStartEvent(((Channel) (dynargs.__get(0))));
				return null;
			}

			case "possiblySendViewStopEvent": {
				this.possiblySendViewStopEvent();
				return null;
			}

			default: {
				break;
			}
		}

		return super.__hx_invokeField(field, dynargs);
	}

	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mPendingViewStopEvent");
		baseArr.push("queryId");
		super.__hx_getFields(baseArr);
	}

	public double calculateViewPosition(ViewSource source, boolean startPosition) {
		// A null source, such as from a playback that could not be classified, gives position 0.
		if ((source == null)) {
			return 0.0;
		}

		VideoPlaybackModel playbackModel = SubtitleFactory.getVideoPlaybackModel();
		ContentItemModel2 contentModel = playbackModel.getContentViewModel();
		switch (source) {
			case IN_HOME_LIVE_TV:case LIVE_TV:case REMOTE_LIVE_TV:{
				return playbackModel.getTrickPlayModel().getPlayVirtualPosition();
			}

			case IN_HOME_RECORDING:case LOCAL_RECORDING:case REMOTE_RECORDING:{
				// Recordings add the content's actual start time to an offset within the session;
				// a missing content model or start time leaves that part at 0.
				double startOffset = 0.0;
				if ((contentModel != null)) {
					if (contentModel.hasActualStartTime()) {
						startOffset = contentModel.getActualStartTime();
					}

				}

				double sessionOffset = 0.0;
				// For a start event the offset is the player's playback start position multiplied
				// by 1000 (start time 5000 and start position 2 give 7000); for a stop it is the
				// current play position. If the player model is not a VideoPlayerModelImpl, the
				// start offset stays 0.
				if (startPosition) {
					sessionOffset = 0.0;
					VideoPlayerModel controlModel = SubtitleFactory.getVideoPlayerModel();
					VideoPlayerModelImpl iModel = null;
					if ((controlModel instanceof VideoPlayerModelImpl)) {
						iModel = ((VideoPlayerModelImpl) (controlModel));
					}

					if ((iModel != null)) {
						sessionOffset = (iModel.getPlaybackStartPosition() * 1000.0);
					}

				} else {
					sessionOffset = playbackModel.getTrickPlayModel().getPlayPosition();
				}

				return (startOffset + sessionOffset);
			}

			case ON_DEMAND:{
				return playbackModel.getTrickPlayModel().getPlayPosition();
			}

			default:{
				return 0.0;
			}

		}

	}

	/**
	 * Reads the player's playback state first: states 1 and 2 share one mapping from source kind,
	 * and for recordings the recording action, to a ViewSource. Other states and unmatched kinds
	 * fall through to the streaming-session check below.
	 */
	public ViewSource getViewSource() {
		VideoPlayer videoPlayer = VideoPlatform.createVideoPlayer();
		VideoPlayerModel controlModel = SubtitleFactory.getVideoPlayerModel();
		PlaybackState playbackState = videoPlayer.get_state().get_playback();
		switch (playbackState.index) {
			case 1:{
				PlaybackSource type_ = ((PlaybackSource)playbackState.params[0]);
				switch (type_.index) {
					case 0:{
						return ViewSource.LIVE_TV;
					}

					case 1:{
						RecordingAction type1 = ((RecordingAction)type_.params[0]);
						switch (type1.index) {
							case 0:{
								return ViewSource.LOCAL_RECORDING;
							}

							case 1:{
								return ViewSource.IN_HOME_RECORDING;
							}

							case 2:{
								return ViewSource.REMOTE_RECORDING;
							}

							default:{
								// An unrecognised recording action returns null at once and skips
								// the session fallback.
								return null;
							}

						}

					}

					case 3:{
						return ViewSource.ON_DEMAND;
					}

					default:{
						break;
					}

				}

				break;
			}

			case 2:{
				PlaybackSource type2 = ((PlaybackSource)playbackState.params[0]);
				switch (type2.index) {
					case 0:{
						return ViewSource.LIVE_TV;
					}

					case 1:{
						RecordingAction type3 = ((RecordingAction)type2.params[0]);
						switch (type3.index) {
							case 0:{
								return ViewSource.LOCAL_RECORDING;
							}

							case 1:{
								return ViewSource.IN_HOME_RECORDING;
							}

							case 2:{
								return ViewSource.REMOTE_RECORDING;
							}

							default:{
								return null;
							}

						}

					}

					case 3:{
						return ViewSource.ON_DEMAND;
					}

					default:{
						break;
					}

				}

				break;
			}

			default:{
				break;
			}

		}

		// Streaming-session fallback: a session channel means live TV, a VOD asset id means on
		// demand, and anything else counts as a remote recording; without a streaming session the
		// result is null.
		if (((controlModel != null)) && controlModel.isStreamingSession()) {
			if ((controlModel.getSessionChannel() != null)) {
				return ViewSource.LIVE_TV;
			} else if ((controlModel.getSessionVodAssetId() != null)) {
				return ViewSource.ON_DEMAND;
			} else {
				return ViewSource.REMOTE_RECORDING;
			}

		} else {
			return null;
		}

	}

	public void possiblySendViewStartEvent() {
		// Only one view may be open, so a start requested while a stop is still pending is
		// ignored.
		if ((!(this.mPendingViewStopEvent == null))) {
			return;
		}

		ContentItemModel2 contentModel = SubtitleFactory.getVideoPlaybackModel().getContentViewModel();
		VideoContentViewModel vcModel = null;
		if ((contentModel instanceof VideoContentViewModel)) {
			vcModel = ((VideoContentViewModel) (contentModel));
		}

		ViewWhat vwhat = ((vcModel == null) ? null : vcModel.createViewWhat());
		ViewSource vsource = this.getViewSource();
		// Computed with startPosition true, so recordings use the playback start position rather
		// than the current play position.
		double vposition = this.calculateViewPosition(vsource, true);
		Id bid = this.getBodyId();
		StreamingDeviceType sdType = StreamingDeviceUtil.getStreamingDeviceTypeForUi();
		// The position passes through Int64.
		ViewStartEvent viewStart = ViewStartEvent.create(bid, sdType, Int64Helper.fromFloat(vposition), 0, vsource, PlayerEventUtil.LONG_ZERO, vwhat);
		// The value is passed to the descriptor audit and then stored, the same pair of calls used
		// for every direct field write here.
		viewStart.mDescriptor.auditSetValue(215, queryId);
		viewStart.mFields.set(215, queryId);
		this.sendLiveLogEvent(viewStart);
		// create matching view stop for later
		ViewStopEvent viewStop = ViewStopEvent.create(bid, sdType, PlayerEventUtil.LONG_ZERO, 0, vsource, PlayerEventUtil.LONG_ZERO, vwhat);
		// The stop is kept, not sent, and shares the body id, device type, source and what of the
		// start; its position is filled in when it is sent.
		this.mPendingViewStopEvent = viewStop;
		viewStop.mDescriptor.auditSetValue(215, queryId);
		viewStop.mFields.set(215, queryId);
		// Cleared once both events hold it, so a later view does not reuse it.
		this.queryId = null;
	}

	public void possiblySendViewStopEvent() {
		if ((this.mPendingViewStopEvent != null)) {
			{
				this.mPendingViewStopEvent.mDescriptor.auditGetValue(157, this.mPendingViewStopEvent.mHasCalled.exists(157), this.mPendingViewStopEvent.mFields.exists(157));
				// The source stored in the pending stop's field 157 decides how its end position
				// is computed.
				ViewSource vsource = ((ViewSource) (this.mPendingViewStopEvent.mFields.get(157)));
				double vposition = this.calculateViewPosition(vsource, false);
				// The end position passes through Int64 before being written to field 626.
				long lposition = Int64Helper.fromFloat(vposition);
				this.mPendingViewStopEvent.mDescriptor.auditSetValue(626, lposition);
				this.mPendingViewStopEvent.mFields.set(626, lposition);
				this.sendLiveLogEvent(this.mPendingViewStopEvent);
				// Cleared after sending so the next possiblySendViewStartEvent can open a new
				// view.
				this.mPendingViewStopEvent = null;
			}

		}

	}

	/**
	 * Sends a live-TV start for the channel, built from its fields 203, 205 and 206, at position
	 * zero. Unlike possiblySendViewStartEvent it does not check for a pending stop, replaces any
	 * stop already pending without sending it, and writes no queryId.
	 */
	public void sendAppLinearViewStartEvent(Channel channel) {
		Id bid = this.getBodyId();
		StreamingDeviceType sdType = StreamingDeviceUtil.getStreamingDeviceTypeForUi();
		ViewBroadcast vbroadcast = ViewBroadcast.create((ChannelNumber) channel.mFields.get(203), (ChannelSourceType) channel.mFields.get(205), (Id) channel.mFields.get(206));
		Object llog = ViewStartEvent.create(bid, sdType, PlayerEventUtil.LONG_ZERO, 0, ViewSource.LIVE_TV, PlayerEventUtil.LONG_ZERO, vbroadcast);
		this.sendLiveLogEvent(((LiveEvent) (llog)));
		this.mPendingViewStopEvent = ViewStopEvent.create(bid, sdType, PlayerEventUtil.LONG_ZERO, 0, ViewSource.LIVE_TV, PlayerEventUtil.LONG_ZERO, vbroadcast);
	}

	public void sendLiveLogEvent(LiveEvent event) {
		// Each event travels alone, pushed onto the array in field 1258 of a new EventLog; the
		// query is started with null callbacks and its handle is not kept.
		TrioObject raw = EventLog.create();
		raw.mDescriptor.auditGetValue(1258, raw.mHasCalled.exists(1258), raw.mFields.exists(1258));
		((Array<LiveEvent>) raw.mFields.get(1258)).push(event);
		QueryFactory2.get_factory().createFireAndForget(raw, "LiveLogManager", null).start(null, null);
	}

}
