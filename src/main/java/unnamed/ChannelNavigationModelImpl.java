/*
 * Tracks which live channel the foreground video input shows and handles the UI's channel tune
 * requests. Player and input state changes reach checkChannelChange. It reads the channel id off
 * the live input and passes it to onChannelChanged, which moves the current values into the
 * previous-channel fields. Every tune request ends in tuneToChannelByNumber, which starts live
 * play with this object as the result listener, so onVideoPlayResult and tuneCallback pass results
 * on to the TuneListener. Quick repeated tuneToNearestChannel requests only move a pending target,
 * mDesiredChange. onChannelChanged tunes to that target when the earlier tune reports in, as long
 * as the last request is no more than a second old.
 */
package unnamed;

import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.video.VideoInputSignalType;
import com.torvatro.shared.common.VideoPlayResult;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.ParamEnum;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.List;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

/**
 * Implements ChannelTuner for callers and PlayResultListener so the live-play call can report back
 * to this same object; all state lives in unsynchronized instance fields.
 */
public class ChannelNavigationModelImpl extends HxObject implements PlayResultListener, ChannelTuner {
	/**
	 * Runs the shared constructor body; the EmptyObject constructor skips it.
	 */
	public    ChannelNavigationModelImpl() {
		__hx_ctor_com_torvatro_uimodels_model_channel_ChannelNavigationModelImpl(this);
	}
	
	
	/**
	 * Creates the player before reading the device, then subscribes to player state. Passing -1
	 * first sets every flag bit, so bit 1 is set and checkChannelChange runs at once to pick up
	 * whatever is already playing. This runs before the listener is added. Without a device,
	 * mChannelModel stays null and every channel lookup below yields null or false.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_channel_ChannelNavigationModelImpl(ChannelNavigationModelImpl __hx_this) {
		__hx_this.createVideoPlayer();
		Device device = __hx_this.getDevice();
		if (device != null) {
			__hx_this.mChannelModel = device.getChannelModelInternal();
		}
		if (__hx_this.mPlayer != null) {
			__hx_this.handleVideoPlayerStateChange(-1);
			__hx_this.mPlayer.get_state().get_stateChangeListener().add(new Closure(__hx_this, "handleVideoPlayerStateChange"));
		}
	}
	
	
	/**
	 * Builds an instance with no player, model or subscriptions; __hx_createEmpty uses it when the
	 * haxe runtime needs an object without running the constructor body.
	 */
	public ChannelNavigationModelImpl( EmptyObject empty ) {
	}
	
	
	public static Object __hx_createEmpty() {
		return new ChannelNavigationModelImpl(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Ignores the argument array because construction takes no parameters.
	 */
	public static Object __hx_create(Array arr) {
		return new ChannelNavigationModelImpl();
	}
	
	
	public static  Object __meta__;
	public static  String CN;
	/**
	 * Window in milliseconds, set to 1000 in the static block, during which a pending
	 * mDesiredChange may still be acted on; it is compared with differences of calendar
	 * millisecond times.
	 */
	public static  double DESIRED_CHANGE_TIMEOUT;
	/**
	 * Source of the channel lists, taken from the device at construction; null when no device was
	 * found.
	 */
	public  ChannelModel mChannelModel;
	/**
	 * Channel number last accepted by onChannelChanged; it is null until a live input with a
	 * channel id is seen, and again after a null report.
	 */
	public  ChannelNumber mCurrentChannel;
	public  String mCurrentStationId;
	public  String mCurrentStbChannelId;
	/**
	 * Pending target of quick nearest-channel requests. It is cleared by explicit tune requests,
	 * failed tunes, destroy, and by onChannelChanged once that method has dealt with it.
	 */
	public  Channel2 mDesiredChange;
	/**
	 * Millisecond time of the last update to mDesiredChange; the timeout window is measured from
	 * it.
	 */
	public  double mDesiredChangeTimestamp;
	/**
	 * Video input whose change listener currently holds handleVideoInputStateChange.
	 */
	public  VideoInput mFgTuner;
	public  TuneListener mListener;
	public  VideoPlayer mPlayer;
	/**
	 * Values that were current before the last accepted change; tuneToPreviousChannel tunes back
	 * to them.
	 */
	public  ChannelNumber mPreviousChannel;
	public  String mPreviousStationId;
	public  String mPreviousStbChannelId;
	/**
	 * Debug stamp of the latest tune request; onVideoPlayResult hands it to tuneCallback and then
	 * clears it.
	 */
	public  String mTuneContextStamp;
	/**
	 * True only when the current channel resolves to a model item that names a preferred-quality
	 * channel id.
	 */
	@Override
	public  boolean canTuneToPreferredQualityChannel() {
		Channel2 currentChannelModel = this.getCurrentChannelModel();
		return currentChannelModel != null && currentChannelModel.getPreferredQualityChannelIdString() != null;
	}
	
	
	/**
	 * Reads the player's playback state. For states 1 and 2 whose source has index 0, the
	 * VideoInput inside becomes the foreground tuner; both cases run the same code. It
	 * dereferences mPlayer, so it needs a player to exist.
	 */
	public  void checkChannelChange() {
		VideoInput fgTuner = null;
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		Object tempVar = playback.index;
		switch (((int) (haxe.lang.Runtime.toDouble(tempVar)) )) {
			case 1:
			{
				Object param1V = playback.params[0];
				Object tempVar1 = ((PlaybackSource) (param1V) ).index;
				switch (((int) (haxe.lang.Runtime.toDouble(tempVar1)) )) {
					case 0:
					{
						fgTuner = ((VideoInput) (((PlaybackSource) (param1V) ).params[0]) );
						// An input without a channel id reports a null channel. On a tuner-less
						// device that report is skipped and the last channel is kept.
						if (fgTuner.get_channelId() == null) {
							Device device = this.getDevice();
							if ((device == null) || ( ! (device.isTunerLess()) )) {
								this.onChannelChanged(null, null, null, null);
							}
						}
						else {
							ParamEnum channelId = fgTuner.get_channelId();
							if (channelId != null) {
								// Channel id params are read by position: 0 is the major number, 1
								// the minor, 3 the station and 4 the stb channel id.
								String stbChanId = haxe.lang.Runtime.toString(channelId.params[4]);
								// Example for the station conversion below: a stored -2 becomes -2
								// + 4294967296 = 4294967294 before it is appended to the prefix,
								// while non-negative values pass through unchanged.
								Object stationIdN = channelId.params[3];
								Object minorN = channelId.params[1];
								// A missing minor becomes -1, so major 7 with no minor gives
								// ChannelNumber(7, -1).
								ChannelNumber channelNumber = new ChannelNumber(haxe.lang.Runtime.toInt(channelId.params[0]), Integer.valueOf( (haxe.lang.Runtime.eq(minorN, null)) ? (-1) : haxe.lang.Runtime.toInt(minorN) ));
								// the station id is printed as an unsigned 32-bit value
								String stationId = ( (haxe.lang.Runtime.eq(stationIdN, null)) ? (null) : (( "tivo:st." + Std.string(( (( haxe.lang.Runtime.toInt(stationIdN) < 0 )) ? (( haxe.lang.Runtime.toInt(stationIdN) + 4.29496729600E9 )) : (( 0.0 + haxe.lang.Runtime.toInt(stationIdN) ))) ))) );
								this.onChannelChanged(channelNumber, stationId, fgTuner.get_videoSignalType(), stbChanId);
							}
						}
						
						break;
					}
					
					
					default:
					{
						break;
					}
					
				}
				
				break;
			}
			
			
			// Same handling as case 1, for the second playback state that carries a source.
			case 2:
			{
				Object param1V1 = playback.params[0];
				Object tempVar2 = ((PlaybackSource) (param1V1) ).index;
				switch (((int) (haxe.lang.Runtime.toDouble(tempVar2)) )) {
					case 0:
					{
						fgTuner = ((VideoInput) (((PlaybackSource) (param1V1) ).params[0]) );
						if (fgTuner.get_channelId() == null) {
							Device device1 = this.getDevice();
							if ((device1 == null) || ( ! (device1.isTunerLess()) )) {
								this.onChannelChanged(null, null, null, null);
							}
						}
						else {
							ParamEnum channelId1 = fgTuner.get_channelId();
							if (channelId1 != null) {
								String stbChanId1 = haxe.lang.Runtime.toString(channelId1.params[4]);
								Object stationIdN1 = channelId1.params[3];
								Object minorN1 = channelId1.params[1];
								ChannelNumber channelNumber1 = new ChannelNumber(haxe.lang.Runtime.toInt(channelId1.params[0]), Integer.valueOf( (haxe.lang.Runtime.eq(minorN1, null)) ? (-1) : haxe.lang.Runtime.toInt(minorN1) ));
								// the station id is printed as an unsigned 32-bit value
								String stationId1 = ( (haxe.lang.Runtime.eq(stationIdN1, null)) ? (null) : (( "tivo:st." + Std.string(( (( haxe.lang.Runtime.toInt(stationIdN1) < 0 )) ? (( haxe.lang.Runtime.toInt(stationIdN1) + 4.29496729600E9 )) : (( 0.0 + haxe.lang.Runtime.toInt(stationIdN1) ))) ))) );
								this.onChannelChanged(channelNumber1, stationId1, fgTuner.get_videoSignalType(), stbChanId1);
							}
						}
						
						break;
					}
					
					
					default:
					{
						break;
					}
					
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		// No live input was found, so any pending deferred tune is dropped and the existing input
		// subscription is left in place.
		if (fgTuner == null) {
			this.mDesiredChange = null;
			return;
		}
		// When the live input object changes, the handler moves from the old input to the new one,
		// so input changes of only the current input trigger re-checks.
		if (this.mFgTuner != fgTuner) {
			if (this.mFgTuner != null) {
				this.mFgTuner.get_changeListener().remove(new Closure(this, "handleVideoInputStateChange"));
			}
			this.mFgTuner = fgTuner;
			fgTuner.get_changeListener().add(new Closure(this, "handleVideoInputStateChange"));
		}
		
	}
	
	
	/**
	 * Tagged test_overridable in the static metadata; the constructor calls it first, so later
	 * steps can rely on mPlayer.
	 */
	public  void createVideoPlayer() {
		this.mPlayer = VideoPlatform.createVideoPlayer();
	}
	
	
	/**
	 * Unsubscribes from the input and the player and drops any pending target; mListener and the
	 * recorded channel values are kept.
	 */
	@Override
	public  void destroy() {
		if (this.mFgTuner != null) {
			this.mFgTuner.get_changeListener().remove(new Closure(this, "handleVideoInputStateChange"));
		}
		if (this.mPlayer != null) {
			this.mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "handleVideoPlayerStateChange"));
		}
		this.mDesiredChange = null;
	}
	
	
	@Override
	public  Channel2 getCurrentChannel() {
		return this.getCurrentChannelModel();
	}
	
	
	/**
	 * Resolves the current channel to a model item. It looks up by stb channel id when one is
	 * known and a model exists. Otherwise it matches the current number's string form over all
	 * channels with CurrentChannelMatcher. It returns null when there is no model, no current
	 * channel, or no match.
	 */
	public  Channel2 getCurrentChannelModel() {
		if (  ( (this.mCurrentStbChannelId != null) && ( this.mChannelModel != null ) )) {
			return this.mChannelModel.getChannelItemModelByStbChannelIdString(this.mCurrentStbChannelId);
		}
		
		if (this.mCurrentChannel != null) {
			String channelNumber = this.mCurrentChannel.toString();
			Array<Channel2> channels;
			channels = ( (this.mChannelModel != null) ? (this.mChannelModel.getAllChannelArray()) : (null) );
			if (channels != null) {
				return ((Channel2) Lambda.find(channels, new CurrentChannelMatcher(channelNumber, this)));
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Builds a log tag from the current time; for example, a time string T gives "[ctx-stamp T]".
	 * It pairs tune requests with their results in the logs.
	 */
	public  String getDebugContextStamp() {
		String ts = ((String)(TimeUtil.getNowTime().toString()));
		ts = ( "[ctx-stamp " + ts );
		ts = ( ts + "]" );
		return ts;
	}
	
	
	/**
	 * Tagged test_overridable; reaches the current device through the app context, and callers
	 * treat a null result as no device.
	 */
	public  Device getDevice() {
		return AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
	}
	
	
	public  void handleVideoInputStateChange(int aStateFlags) {
		// only flag 2 of the video input state change triggers a re-check
		if ((aStateFlags & 2) != 0) {
			this.checkChannelChange();
		}
		
	}
	
	
	public  void handleVideoPlayerStateChange(int aStateFlags) {
		// only flag 1 of the video player state change triggers a re-check
		if ((aStateFlags & 1) != 0) {
			this.checkChannelChange();
		}
		
	}
	
	
	/**
	 * Accepts a channel report, ignores repeats, records the new current and previous values, then
	 * settles any pending deferred tune. The log lines show only whether each value is null.
	 */
	public  void onChannelChanged(ChannelNumber channelNumber, String stationId, VideoInputSignalType videoSignalType, String stbChanId) {
		String cls = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, (StringExt.lastIndexOf(cls, ".", null) + 1), null), ( "onChannelChanged: " + ( (channelNumber == null) ? "null" : "<?>" ) + " " + ( (stationId == null) ? "null" : "<?>" ) + " " + ( (stbChanId == null) ? "null" : "<?>" ) + " " + Std.string(videoSignalType) ));
		// When either side lacks an stb channel id, repeats are detected by number and station.
		// Example: current 7-1 at station s and a report of 7-1 with a null station. The
		// references differ, and the second test fails because s is neither null nor equal to
		// null, so the report counts as a change.
		if (  (stbChanId == null) || (this.mCurrentStbChannelId == null) ) {
			if (  (channelNumber == this.mCurrentChannel) && haxe.lang.Runtime.valEq(stationId,this.mCurrentStationId) ) {
				return;
			}
			
			if (  ( channelNumber != null ) && ( this.mCurrentChannel != null ) && ( AssetUtils.compareChannelNumbers(channelNumber, this.mCurrentChannel) == 0 ) && ( (this.mCurrentStationId == null) || haxe.lang.Runtime.valEq(this.mCurrentStationId,stationId) ) ) {
				return;
			}
			
		}
		else {
			// When both stb ids are present they alone decide, and equal ids return early.
			if (haxe.lang.Runtime.valEq(stbChanId,this.mCurrentStbChannelId)) {
				return;
			}
			
		}
		
		// Repeats return before this point, so a pending mDesiredChange survives them and waits
		// for a real change or a newer request.
		this.mPreviousChannel = this.mCurrentChannel;
		this.mPreviousStationId = this.mCurrentStationId;
		this.mPreviousStbChannelId = this.mCurrentStbChannelId;
		this.mCurrentChannel = channelNumber;
		this.mCurrentStationId = stationId;
		this.mCurrentStbChannelId = stbChanId;
		// The calendar is filled from the UTC calendar when missing, so currentTime is in epoch
		// milliseconds, the same scale as mDesiredChangeTimestamp.
		Date now = TimeUtil.getNowTime();
		if (now.calendar == null) {
			(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
		}
		double currentTime = haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis());
		String cls1 = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls1, (StringExt.lastIndexOf(cls1, ".", null) + 1), null), ( "onChannelChanged#1: mDesiredChange \"" + ( (this.mDesiredChange != null) ? "<?>" : "null" ) + "\" " + " mDesiredChangeTimestamp " + haxe.lang.Runtime.toString(Double.valueOf(this.mDesiredChangeTimestamp)) + " currentTime " + haxe.lang.Runtime.toString(Double.valueOf(currentTime)) ));
		// The deferred tune runs only if no more than DESIRED_CHANGE_TIMEOUT ms have passed since
		// the last quick press. It also runs only if the channel that arrived is not already the
		// target. Example: last press at 5000, report at 5800, so 800 ms have passed and the
		// deferred tune runs.
		if (this.mDesiredChange != null) {
			if ( ! (this.passedTimeExceedsDesiredChangeTimeout(currentTime)) ) {
				// Example: with pending target 9, an arriving channel 9 skips the retune and an
				// arriving 8 retunes to 9; the comparison uses the number strings.
				if (  ( (this.mCurrentChannel == null) || ! haxe.lang.Runtime.valEq(this.mCurrentChannel.toString(),this.mDesiredChange.getChannelNumberString()) ) ) {
					String cls2 = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls2, (StringExt.lastIndexOf(cls2, ".", null) + 1), null), "Performing deferred channel change");
					this.tuneToChannel(this.mDesiredChange);
				}
				
			}
			
			// Cleared whether the tune ran, was skipped because the target was already reached, or
			// came too late.
			this.mDesiredChange = null;
		}
		
	}
	
	
	/**
	 * Receives the result of the live play started by tuneToChannelByNumber and forwards the stamp
	 * of the latest request. It then clears the stamp, so a later result with no new request gets
	 * a null stamp.
	 */
	@Override
	public  void onVideoPlayResult(VideoPlayResult res, int tid, String tref) {
		this.tuneCallback(res, this.mTuneContextStamp);
		this.mTuneContextStamp = null;
	}
	
	
	/**
	 * Strictly greater, so exactly 1000 ms after the last request still counts as inside the
	 * window. Example: stamp 5000 gives false at 6000 and true at 6001.
	 */
	public  boolean passedTimeExceedsDesiredChangeTimeout(double currentTime) {
		return ( ( currentTime - this.mDesiredChangeTimestamp ) > DESIRED_CHANGE_TIMEOUT );
	}
	
	
	/**
	 * Holds a single listener; a new call replaces the previous one, and null stops notifications.
	 */
	@Override
	public  void setListener(TuneListener aListener) {
		this.mListener = aListener;
	}
	
	
	/**
	 * Any result other than SUCCEEDED drops the pending target, so no deferred tune follows a
	 * failed one. The listener hears every result, success or failure.
	 */
	public  void tuneCallback(VideoPlayResult aResult, String aContextStamp) {
		String loggingContext = this.getDebugContextStamp();
		String cls = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, (StringExt.lastIndexOf(cls, ".", null) + 1), null), ( "tuneCallback: Tune result " + Std.string(aResult) + " for context " + aContextStamp + " in callback context " + loggingContext ));
		if (aResult != VideoPlayResult.SUCCEEDED) {
			String cls1 = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls1, (StringExt.lastIndexOf(cls1, ".", null) + 1), null), ( "tuneCallback: Setting mDesiredChange to null - " + loggingContext ));
			this.mDesiredChange = null;
		}
		
		if (this.mListener != null) {
			String cls2 = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls2, (StringExt.lastIndexOf(cls2, ".", null) + 1), null), ( "tuneCallback: Calling listener - " + loggingContext ));
			this.mListener.onResult(aResult);
			String cls3 = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls3, (StringExt.lastIndexOf(cls3, ".", null) + 1), null), ( "tuneCallback: Calling listener completed - " + loggingContext ));
		}
		
	}
	
	
	/**
	 * Tunes to a model item, which must be a ChannelItemModel because it is cast without a check.
	 * If the item is already current, the pending target is cleared but the tune is still
	 * requested. That check uses the stb ids when both sides have one, and otherwise the number
	 * string and station id. A null channel or number, or a refused tune, also clears the target
	 * and returns false.
	 */
	@Override
	public  boolean tuneToChannel(Channel2 channel) {
		boolean success = false;
		if (  ( (channel != null) && ( channel.getChannelNumberString() != null ) )) {
			String cls = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, (StringExt.lastIndexOf(cls, ".", null) + 1), null), ( "tuneToChannel: " + ( (channel.getChannelNumberString() == null) ? "null" : "<?>" ) ));
			ChannelItemModel channelItem = ((ChannelItemModel) (channel) );
			String callSign = channelItem.getStbChannelIdString();
			if (  ( (this.mCurrentStbChannelId != null) && ( callSign != null ) )) {
				if (haxe.lang.Runtime.valEq(this.mCurrentStbChannelId,callSign)) {
					String cls1 = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls1, (StringExt.lastIndexOf(cls1, ".", null) + 1), null), "tuneToChannel: Setting mDesiredChange to null #1");
					this.mDesiredChange = null;
				}
				
			}
			else if (  ( ( (this.mCurrentChannel != null) && haxe.lang.Runtime.valEq(this.mCurrentChannel.toString(),channel.getChannelNumberString()) ) && haxe.lang.Runtime.valEq(this.mCurrentStationId,channel.getStationIdString()) ) ) {
				String cls2 = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls2, (StringExt.lastIndexOf(cls2, ".", null) + 1), null), "tuneToChannel: Setting mDesiredChange to null #2");
				this.mDesiredChange = null;
			}
			
			// Tunes even when already on the channel; the result is whatever playLiveTv returns.
			success = this.tuneToChannelByNumber(channel.getChannelNumberString(), channel.getStationIdString(), channelItem.getStbChannelIdString());
		}
		
		if ( ! (success) ) {
			String cls3 = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls3, (StringExt.lastIndexOf(cls3, ".", null) + 1), null), "tuneToChannel: Setting mDesiredChange to null #3");
			this.mDesiredChange = null;
		}
		
		return success;
	}
	
	
	/**
	 * Stamps the request and asks the video player model to start live TV, naming this object as
	 * the result listener. A null number returns false without setting a stamp; station and stb
	 * ids may be null.
	 */
	public  boolean tuneToChannelByNumber(String channelNumber, String stationId, String stbChanId) {
		boolean success = false;
		if (channelNumber != null) {
			this.mTuneContextStamp = this.getDebugContextStamp();
			success = SubtitleFactory.getVideoPlayerModel().playLiveTv(this, channelNumber, stationId, stbChanId);
		}
		
		return success;
	}
	
	
	/**
	 * Finds a station and stb id for a typed number. Among all channels matching the number, it
	 * takes the one PreferredChannelMatcher accepts, or else the first match. With no model, no
	 * channels or no match, it tunes with null ids. Any pending target is dropped first, whatever
	 * the outcome.
	 */
	@Override
	public  boolean tuneToChannelByNumberString(String channelNumber) {
		String stationId = null;
		String stbChanId = null;
		Array<Channel2> channels;
		channels = ( (this.mChannelModel != null) ? (this.mChannelModel.getAllChannelArray()) : (null) );
		this.mDesiredChange = null;
		if (channels != null) {
			List matchingChannels = Lambda.filter(channels, new ChannelNumberMatcher(channelNumber));
			if (matchingChannels.length > 0) {
				// The matcher is kept in a static field, created on first use and shared by later
				// calls.
				PreferredChannelMatcher matcher = PreferredChannelMatcher.instance;
				if (matcher == null) {
					matcher = new PreferredChannelMatcher();
					PreferredChannelMatcher.instance = matcher;
				}
				
				Channel2 preferredChannel = ((Channel2) Lambda.find(matchingChannels, matcher));
				if (preferredChannel == null) {
					stationId = ((Channel2) matchingChannels.first()).getStationIdString();
					stbChanId = ((ChannelItemModel) (Channel2) matchingChannels.first()).getStbChannelIdString();
				}
				else {
					stationId = preferredChannel.getStationIdString();
					stbChanId = ((ChannelItemModel) (preferredChannel) ).getStbChannelIdString();
				}
				
			}
			
		}
		
		return this.tuneToChannelByNumber(channelNumber, stationId, stbChanId);
	}
	
	
	/**
	 * Retunes to the recorded current channel. If playback is not in state 1 or 2 with source
	 * index 0, the player is stopped first. With no current channel it returns false after that
	 * stop. Needs mPlayer to exist.
	 */
	@Override
	public  boolean tuneToCurrentChannel() {
		String cls = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, (StringExt.lastIndexOf(cls, ".", null) + 1), null), "Tuning to current channel");
		PlaybackState playbackState = this.mPlayer.get_state().get_playback();
		boolean playingLiveTv = false;
		if (playbackState != null) {
			Object tempVar = playbackState.index;
			switch (((int) (haxe.lang.Runtime.toDouble(tempVar)) )) {
				case 1:
				{
					playingLiveTv = ( ( ((PlaybackSource) (playbackState.params[0]) ).index == 0 ) );
					break;
				}
				
				
				case 2:
				{
					playingLiveTv = ( ( ((PlaybackSource) (playbackState.params[0]) ).index == 0 ) );
					break;
				}
				
				
				default:
				{
					playingLiveTv = false;
					break;
				}
				
			}
			
		}
		
		if ( ! (playingLiveTv) ) {
			this.mPlayer.stopPlaying(null);
		}
		
		this.mDesiredChange = null;
		return this.tuneToChannelByNumber(( (this.mCurrentChannel != null) ? (this.mCurrentChannel.toString()) : (null) ), this.mCurrentStationId, this.mCurrentStbChannelId);
	}
	
	
	/**
	 * Picks an index into the channel list with ChannelFinder.findNearestChannelIndex and the
	 * direction flag. The first request in a burst tunes at once and records its target. Later
	 * requests inside the window only move the target, starting from that pending target, and
	 * return true. onChannelChanged then tunes to the final target.
	 */
	@Override
	public  boolean tuneToNearestChannel(boolean nearestToGreaterChannel) {
		String cls = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, (StringExt.lastIndexOf(cls, ".", null) + 1), null), ( "tuneToNearestChannel: " + Std.string(nearestToGreaterChannel) ));
		Array channels;
		channels = ( (this.mChannelModel != null) ? (this.mChannelModel.getChannelArray()) : (null) );
		// The current list is tried first and the full list is the fallback; when both are missing
		// or empty, nothing changes and false is returned.
		if (  ( (channels == null) || ( channels.length == 0 ) )) {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, "ChannelNavigationModelImpl", "The current channels list is empty"}));
			if (this.mChannelModel != null) {
				channels = this.mChannelModel.getAllChannelArray();
			}
			
			if (  ( (channels == null) || ( channels.length == 0 ) )) {
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "ChannelNavigationModelImpl", "The All channels list is empty"}));
				return false;
			}
			
		}
		
		Date now = TimeUtil.getNowTime();
		if (now.calendar == null) {
			(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
		}
		double currentTime = haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis());
		String cls1 = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls1, (StringExt.lastIndexOf(cls1, ".", null) + 1), null), ( "tuneToNearestChannel#1: mDesiredChange \"" + ( (this.mDesiredChange == null) ? "null" : "<?>" ) + "\" " + " mDesiredChangeTimestamp " + haxe.lang.Runtime.toString(Double.valueOf(this.mDesiredChangeTimestamp)) + " currentTime " + haxe.lang.Runtime.toString(Double.valueOf(currentTime)) ));
		// Inside the window the step starts from the pending target, not from the current channel.
		// So three quick requests each move the target once, but only the first of them tunes.
		if (  ( (this.mDesiredChange != null) && ! (this.passedTimeExceedsDesiredChangeTimeout(currentTime)) ) ) {
			ChannelNumber curNum = ChannelNumber.parse(this.mDesiredChange.getChannelNumberString());
			int newIndex = ChannelFinder.findNearestChannelIndex(curNum, this.mDesiredChange.getStationIdString(), ((ChannelItemModel) (this.mDesiredChange) ).getStbChannelIdString(), channels, nearestToGreaterChannel);
			// If the lookup returns the pending target object itself, the target is dropped
			// without a tune, yet the call still reports true.
			if (this.mDesiredChange == channels.__get(newIndex)) {
				String cls2 = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls2, (StringExt.lastIndexOf(cls2, ".", null) + 1), null), "tuneToNearestChannel: Setting mDesiredChange to null");
				this.mDesiredChange = null;
			}
			else {
				// Each step restarts the window, so a steady run of requests less than 1000 ms
				// apart keeps the target pending.
				this.mDesiredChangeTimestamp = currentTime;
				this.mDesiredChange = ((Channel2) (channels.__get(newIndex)) );
				String cls3 = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls3, (StringExt.lastIndexOf(cls3, ".", null) + 1), null), ( "tuneToNearestChannel: Deferred tune to channel \"" + ( (this.mDesiredChange == null) ? "null" : "<?>" ) + "\"" + " number-string " + ( (this.mDesiredChange.getChannelNumberString() == null) ? "null" : "<?>" ) + " name \"" + ( (this.mDesiredChange.getChannelName() == null) ? "null" : "<?>" ) + "\"" + " mDesiredChangeTimestamp " + haxe.lang.Runtime.toString(Double.valueOf(this.mDesiredChangeTimestamp)) ));
			}
			
			return true;
		}
		
		// Without a current channel, index 0 is used and the first channel in the list becomes the
		// target.
		int newIndex1 = 0;
		if (this.mCurrentChannel != null) {
			newIndex1 = ChannelFinder.findNearestChannelIndex(this.mCurrentChannel, this.mCurrentStationId, this.mCurrentStbChannelId, channels, nearestToGreaterChannel);
		}
		else {
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, "ChannelNavigationModelImpl", "The current channel identifier is null"}));
		}
		
		// The target and its time are set before tuning so onChannelChanged can compare against
		// them. tuneToChannel clears the target again if the tune is refused or the channel is
		// already current.
		this.mDesiredChangeTimestamp = currentTime;
		this.mDesiredChange = ((Channel2) (channels.__get(newIndex1)) );
		String cls4 = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls4, (StringExt.lastIndexOf(cls4, ".", null) + 1), null), ( "tuneToNearestChannel#2: mDesiredChange \"" + ( (this.mDesiredChange == null) ? "null" : "<?>" ) + "\"" + " number-string " + ( (this.mDesiredChange.getChannelNumberString() == null) ? "null" : "<?>" ) + " name \"" + ( (this.mDesiredChange.getChannelName() == null) ? "null" : "<?>" ) + "\"" + " mDesiredChangeTimestamp " + haxe.lang.Runtime.toString(Double.valueOf(this.mDesiredChangeTimestamp)) + " currentTime " + haxe.lang.Runtime.toString(Double.valueOf(currentTime)) ));
		return this.tuneToChannel(this.mDesiredChange);
	}
	
	
	/**
	 * Looks up the current channel's preferred-quality id among all channels with
	 * PreferredQualityChannelMatcher and tunes to it. With no match, null goes to tuneToChannel,
	 * which returns false and clears any pending target.
	 */
	@Override
	public  boolean tuneToPreferredQualityChannel() {
		Array<Channel2> channels;
		channels = ( (this.mChannelModel != null) ? (this.mChannelModel.getAllChannelArray()) : (null) );
		Channel2 channel = this.getCurrentChannelModel();
		if (  ( (channel != null) && ( channels != null ) )) {
			String preferredQualityChannelId = channel.getPreferredQualityChannelIdString();
			if (preferredQualityChannelId == null) {
				return false;
			}
			
			return this.tuneToChannel(((Channel2) Lambda.find(channels, new PreferredQualityChannelMatcher(preferredQualityChannelId))));
		}
		
		return false;
	}
	
	
	/**
	 * Drops any pending target and tunes to the channel recorded before the last change; returns
	 * false when none was recorded.
	 */
	@Override
	public  boolean tuneToPreviousChannel() {
		String cls = Type.getClassName(Type.getClass(this));
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(cls, (StringExt.lastIndexOf(cls, ".", null) + 1), null), "Tuning to previous channel");
		this.mDesiredChange = null;
		return this.tuneToChannelByNumber(( (this.mPreviousChannel != null) ? (this.mPreviousChannel.toString()) : (null) ), this.mPreviousStationId, this.mPreviousStbChannelId);
	}
	
	
	/**
	 * Sets fields by name for the haxe runtime. String fields go through Runtime.toString, the
	 * others are cast, and unknown names fall through to HxObject.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mPreviousStbChannelId":
			{
				this.mPreviousStbChannelId = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mFgTuner":
			{
				this.mFgTuner = ((VideoInput) (value) );
				return value;
			}
			
			
			case "mPreviousChannel":
			{
				this.mPreviousChannel = ((ChannelNumber) (value) );
				return value;
			}
			
			
			case "mTuneContextStamp":
			{
				this.mTuneContextStamp = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mChannelModel":
			{
				this.mChannelModel = ((ChannelModel) (value) );
				return value;
			}
			
			
			case "mCurrentStationId":
			{
				this.mCurrentStationId = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mCurrentStbChannelId":
			{
				this.mCurrentStbChannelId = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mCurrentChannel":
			{
				this.mCurrentChannel = ((ChannelNumber) (value) );
				return value;
			}
			
			
			case "mListener":
			{
				this.mListener = ((TuneListener) (value) );
				return value;
			}
			
			
			case "mPreviousStationId":
			{
				this.mPreviousStationId = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mDesiredChange":
			{
				this.mDesiredChange = ((Channel2) (value) );
				return value;
			}
			
			
			case "mDesiredChangeTimestamp":
			{
				this.mDesiredChangeTimestamp = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "mPlayer":
			{
				this.mPlayer = ((VideoPlayer) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Setter for a double-typed value; only mDesiredChangeTimestamp is handled here, and other
	 * names go to the superclass.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch (field) {
			case "mDesiredChangeTimestamp":
			{
				this.mDesiredChangeTimestamp = value;
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Reads fields by name. Method names return a Closure bound to this object, the same kind the
	 * constructor registers as the player state handler.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mPreviousStbChannelId":
			{
				return this.mPreviousStbChannelId;
			}
			
			
			case "mFgTuner":
			{
				return this.mFgTuner;
			}
			
			
			case "mPreviousChannel":
			{
				return this.mPreviousChannel;
			}
			
			
			case "tuneToChannel":
			{
				return new Closure(this, "tuneToChannel");
			}
			
			
			case "mTuneContextStamp":
			{
				return this.mTuneContextStamp;
			}
			
			
			case "mChannelModel":
			{
				return this.mChannelModel;
			}
			
			
			case "passedTimeExceedsDesiredChangeTimeout":
			{
				return new Closure(this, "passedTimeExceedsDesiredChangeTimeout");
			}
			
			
			case "checkChannelChange":
			{
				return new Closure(this, "checkChannelChange");
			}
			
			
			case "getDebugContextStamp":
			{
				return new Closure(this, "getDebugContextStamp");
			}
			
			
			case "mCurrentStationId":
			{
				return this.mCurrentStationId;
			}
			
			
			case "mCurrentStbChannelId":
			{
				return this.mCurrentStbChannelId;
			}
			
			
			case "canTuneToPreferredQualityChannel":
			{
				return new Closure(this, "canTuneToPreferredQualityChannel");
			}
			
			
			case "tuneToPreferredQualityChannel":
			{
				return new Closure(this, "tuneToPreferredQualityChannel");
			}
			
			
			case "mDesiredChange":
			{
				return this.mDesiredChange;
			}
			
			
			case "mPlayer":
			{
				return this.mPlayer;
			}
			
			
			case "destroy":
			{
				return new Closure(this, "destroy");
			}
			
			
			case "handleVideoInputStateChange":
			{
				return new Closure(this, "handleVideoInputStateChange");
			}
			
			
			case "tuneToChannelByNumberString":
			{
				return new Closure(this, "tuneToChannelByNumberString");
			}
			
			
			case "setListener":
			{
				return new Closure(this, "setListener");
			}
			
			
			case "getCurrentChannel":
			{
				return new Closure(this, "getCurrentChannel");
			}
			
			
			case "handleVideoPlayerStateChange":
			{
				return new Closure(this, "handleVideoPlayerStateChange");
			}
			
			
			case "tuneToPreviousChannel":
			{
				return new Closure(this, "tuneToPreviousChannel");
			}
			
			
			case "getCurrentChannelModel":
			{
				return new Closure(this, "getCurrentChannelModel");
			}
			
			
			case "tuneToCurrentChannel":
			{
				return new Closure(this, "tuneToCurrentChannel");
			}
			
			
			case "tuneCallback":
			{
				return new Closure(this, "tuneCallback");
			}
			
			
			case "onChannelChanged":
			{
				return new Closure(this, "onChannelChanged");
			}
			
			
			case "getDevice":
			{
				return new Closure(this, "getDevice");
			}
			
			
			case "createVideoPlayer":
			{
				return new Closure(this, "createVideoPlayer");
			}
			
			
			case "tuneToChannelByNumber":
			{
				return new Closure(this, "tuneToChannelByNumber");
			}
			
			
			case "mListener":
			{
				return this.mListener;
			}
			
			
			case "onVideoPlayResult":
			{
				return new Closure(this, "onVideoPlayResult");
			}
			
			
			case "tuneToNearestChannel":
			{
				return new Closure(this, "tuneToNearestChannel");
			}
			
			
			case "mPreviousStationId":
			{
				return this.mPreviousStationId;
			}
			
			
			case "mDesiredChangeTimestamp":
			{
				return this.mDesiredChangeTimestamp;
			}
			
			
			case "mCurrentChannel":
			{
				return this.mCurrentChannel;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Double-typed read, handled only for mDesiredChangeTimestamp.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "mDesiredChangeTimestamp":
			{
				return this.mDesiredChangeTimestamp;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Calls a method by name with arguments unpacked from dynargs. Methods that return nothing
	 * break out and yield null, and unknown names go to the superclass.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "tuneToChannel":
			{
				return this.tuneToChannel(((Channel2) (dynargs.__get(0)) ));
			}
			
			
			case "passedTimeExceedsDesiredChangeTimeout":
			{
				return this.passedTimeExceedsDesiredChangeTimeout(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			}
			
			
			case "checkChannelChange":
			{
				this.checkChannelChange();
				break;
			}
			
			
			case "canTuneToPreferredQualityChannel":
			{
				return this.canTuneToPreferredQualityChannel();
			}
			
			
			case "tuneToPreferredQualityChannel":
			{
				return this.tuneToPreferredQualityChannel();
			}
			
			
			case "destroy":
			{
				this.destroy();
				break;
			}
			
			
			case "handleVideoInputStateChange":
			{
				this.handleVideoInputStateChange(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			}
			
			
			case "tuneToChannelByNumberString":
			{
				return this.tuneToChannelByNumberString(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "setListener":
			{
				this.setListener(((TuneListener) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "getCurrentChannel":
			{
				return this.getCurrentChannel();
			}
			
			
			case "handleVideoPlayerStateChange":
			{
				this.handleVideoPlayerStateChange(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			}
			
			
			case "tuneToPreviousChannel":
			{
				return this.tuneToPreviousChannel();
			}
			
			
			case "getCurrentChannelModel":
			{
				return this.getCurrentChannelModel();
			}
			
			
			case "getDebugContextStamp":
			{
				return this.getDebugContextStamp();
			}
			
			
			case "tuneToCurrentChannel":
			{
				return this.tuneToCurrentChannel();
			}
			
			
			case "tuneCallback":
			{
				this.tuneCallback(((VideoPlayResult) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			
			
			case "onChannelChanged":
			{
				this.onChannelChanged(((ChannelNumber) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)), ((VideoInputSignalType) (dynargs.__get(2)) ), haxe.lang.Runtime.toString(dynargs.__get(3)));
				break;
			}
			
			
			case "getDevice":
			{
				return this.getDevice();
			}
			
			
			case "tuneToChannelByNumber":
			{
				return this.tuneToChannelByNumber(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
			}
			
			
			case "onVideoPlayResult":
			{
				this.onVideoPlayResult(((VideoPlayResult) (dynargs.__get(0)) ), haxe.lang.Runtime.toInt(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
				break;
			}
			
			
			case "tuneToNearestChannel":
			{
				return this.tuneToNearestChannel(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "createVideoPlayer":
			{
				this.createVideoPlayer();
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists the instance field names for runtime reflection, then appends the superclass's names.
	 */
	@Override public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mTuneContextStamp");
		baseArr.push("mFgTuner");
		baseArr.push("mListener");
		baseArr.push("mDesiredChangeTimestamp");
		baseArr.push("mDesiredChange");
		baseArr.push("mPlayer");
		baseArr.push("mChannelModel");
		baseArr.push("mPreviousStbChannelId");
		baseArr.push("mPreviousStationId");
		baseArr.push("mPreviousChannel");
		baseArr.push("mCurrentStbChannelId");
		baseArr.push("mCurrentStationId");
		baseArr.push("mCurrentChannel");
		super.__hx_getFields(baseArr);
	}
	
	
	static {
		// Metadata tags createVideoPlayer and getDevice as test_overridable; the deferred-change
		// window is set to 1000 ms below.
		DynamicObject createVideoPlayerMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
		DynamicObject getDeviceMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{}, new double[]{});
		DynamicObject fieldsMeta = new DynamicObject(new String[]{"createVideoPlayer", "getDevice"}, new Object[]{createVideoPlayerMeta, getDeviceMeta}, new String[]{}, new double[]{});
		ChannelNavigationModelImpl.__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[]{}, new double[]{});
		ChannelNavigationModelImpl.CN = "ChannelNavigationModelImpl";
		ChannelNavigationModelImpl.DESIRED_CHANGE_TIMEOUT = ((double) (1000) );
	}
	
	
}
