/*
 * Exposes a video player's session and playback state to UI code and applies preferred audio and
 * text tracks. Most getters branch on the index of the current StreamingSession variant and read
 * its params array, so the meaning of each params slot depends on that index. Stream metrics are
 * built lazily once and refreshed from the player on every call. The two settings handlers read a
 * settings response, pick the matching audio stream or the highest-scoring text track, write it to
 * the player state and then destroy the query. getTextTrackCount and getTextTrackModel share one
 * filtering rule over the player's available text services.
 */
package unnamed;
import com.torvatro.core.trio.AlternateAudioSettings;
import com.torvatro.core.trio.AnalogCaptionSource;
import com.torvatro.core.trio.AnalogCaptionSourceUtils;
import com.torvatro.core.trio.ClosedCaptionSettings;
import com.torvatro.core.trio.DigitalCaptionSource;
import com.torvatro.core.trio.DigitalCaptionSourceUtils;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.VideoPlayResult;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.stream.AudioTrackLanguage;
import com.torvatro.uimodels.stream.TextServiceType;
import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;
import com.torvatro.uimodels.stream.VideoModeEnum;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Holds the player, session and listener references that every method below reads. mPlayer is
 * dereferenced without a null check, so any method that reaches it needs a player to be set first.
 */
public class VideoPlayerModelImpl extends BaseModel2 implements PlaybackModelListener, AppLifecycleListener, StreamingEventListener, SessionCallbackHandler
{
	/**
	 * Optional; when null, metrics are not populated from analytics and getWatchContentLoggerImpl
	 * returns null.
	 */
	public AnalyticsLogger mAnalyticsLogger;

	// Video output state queries and enforcement
	public Query mClosedCaptionSettingsQuery;

	/**
	 * Selects the getStreamMetrics branch: true builds the metrics model once with a channel name
	 * and play source, false builds an empty one and refills it from the analytics logger on each
	 * call.
	 */
	public boolean mIsStreamingClient;
	public VideoPlayerModelListener mModelListener;
	public PlayResultListener mPlayResultListener;
	public VideoPlayer mPlayer;
	public Restrictions mRestrictions;
	public StreamMetricsModel mStreamMetricsModel;
	public VideoModeEnum mStreamingQuality;
	/**
	 * The index names the session kind, and params holds per-kind data; params[1] and params[2]
	 * mean different things for different indexes, as the switches below show.
	 */
	public StreamingSession mStreamingSession;

	@Override
	public String getSessionVodAssetId() {
		StreamingSession session = this.mStreamingSession;
		if( session == null )
		{
			return null;
		}
		switch( session.index ) {
		case 4:
			{
				return haxe.lang.Runtime.toString( session.params[1] );
			}
		case 5:
			{
				return haxe.lang.Runtime.toString( session.params[1] );
			}
		case 6:
			{
				return haxe.lang.Runtime.toString( session.params[1] );
			}
		default:
			{
				return null;
			}
		}
	}

	@Override
	public StreamMetrics getStreamMetrics() {
		if( this.mIsStreamingClient ) {
			if( this.mStreamMetricsModel == null ) {
				String ipcChannelName = null;
				String playSource = null;
				// The play source is set only when playback index is 1 and its condition index is
				// 2, otherwise it stays null. This block runs only when the model is first
				// created, so later session or playback changes never update the channel name or
				// play source.
				PlaybackState playbackState = this.mPlayer.get_state().get_playback();
				if( playbackState.index == 1 ) {
					PlaybackCondition playbackStateActive = (PlaybackCondition) playbackState.params[0];
					if( playbackStateActive.index == 2 ) {
						playSource = haxe.lang.Runtime.toString( playbackStateActive.params[0] );
					}
				}
				StreamingSession session = this.mStreamingSession;
				if( session != null ) {
					switch( session.index ) {
					// Kinds 0 and 2 hold a ChannelInfo in params[1]; kinds 1 and 3 to 7 hold a
					// string there. For example, channel number "702" with call sign "XYZ" gives
					// "702 XYZ".
					case 0:
						{
							ChannelInfo channel = (ChannelInfo) session.params[1];
							if( channel != null ) {
								// The channel number alone is kept when the call sign is missing
								ipcChannelName = channel.getChannelNumberString();
								if( ipcChannelName != null && channel.getChannelCallSign() != null ) {
									ipcChannelName = ipcChannelName + " " + channel.getChannelCallSign();
								}
							}
							break;
						}
					case 1:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 2:
						{
							ChannelInfo channel1 = (ChannelInfo) session.params[1];
							if( channel1 != null ) {
								ipcChannelName = channel1.getChannelNumberString();
								if( ipcChannelName != null && channel1.getChannelCallSign() != null ) {
									ipcChannelName = ipcChannelName + " " + channel1.getChannelCallSign();
								}
							}
							break;
						}
					case 3:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 4:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 5:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 6:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					case 7:
						{
							ipcChannelName = haxe.lang.Runtime.toString( session.params[1] );
							break;
						}
					default:
						break;
					}
				}
				this.mStreamMetricsModel = new StreamMetricsModel( ipcChannelName, playSource );
			}
		} else {
			if( this.mStreamMetricsModel == null )
			{
				this.mStreamMetricsModel = new StreamMetricsModel( null, null );
			}
			AnalyticsLogger analyticsLogger = this.mAnalyticsLogger;
			if( analyticsLogger != null )
			{
				analyticsLogger.populateStreamMetrics( this.mStreamMetricsModel );
			}
		}
		// Runs on every call in both branches, so the cached model is refreshed with the player's
		// current metrics and state, and the same instance is returned each time.
		this.mStreamMetricsModel.extract( this.mPlayer.getPlaybackMetrics(), this.mPlayer.get_state() );
		return this.mStreamMetricsModel;
	}

	/**
	 * Returns params[2] for kinds 1 and 3 to 6, positive infinity for kind 2, and null for a null
	 * session or any other index. The result is an untyped Object, so callers must handle both
	 * null and a boxed number.
	 */
	public Object getStreamStartPosition() {
		StreamingSession session = this.mStreamingSession;
		if( session == null )
		{
			return null;
		}
		switch( session.index ) {
		case 1:
			{
				return session.params[2];
			}
		case 2:
			{
				return Double.POSITIVE_INFINITY;
			}
		case 3:
			{
				return session.params[2];
			}
		case 4:
			{
				return session.params[2];
			}
		case 5:
			{
				return session.params[2];
			}
		case 6:
			{
				return session.params[2];
			}
		default:
			{
				return null;
			}
		}
	}

	public StreamingDeviceType getStreamingDeviceTypeForUi() {
		return StreamingDeviceUtil.getStreamingDeviceTypeForUi();
	}

	@Override
	public VideoModeEnum getStreamingQuality() {
		return this.mStreamingQuality;
	}

	@Override
	public int getStreamingRecordingBookmarkInterval() {
		StreamingSession session = this.mStreamingSession;
		int interval = 300;
		if( session != null && session.index == 3 ) {
			RecordingSessionModel recording = (RecordingSessionModel) session.params[0];
			TrioObject npvrConfiguration;
			if( recording != null ) {
				npvrConfiguration = recording.getNpvrConfiguration();
			} else {
				npvrConfiguration = null;
			}
			if( npvrConfiguration != null ) {
				npvrConfiguration.mDescriptor.auditGetValue( 1694, npvrConfiguration.mHasCalled.exists( 1694 ), npvrConfiguration.mFields.exists( 1694 ) );
				interval = haxe.lang.Runtime.toInt( npvrConfiguration.mFields.get( 1694 ) );
			}
		}
		return interval;
	}

	public TextServiceType getSupportedTextServiceType() {
		// A runtime flag decides whether both closed captions and subtitles are considered (ALL)
		// or subtitles only; handleClosedCaptionSettingsResponse uses this to choose which tracks
		// to score.
		if( RuntimeValues.getBool( RuntimeValueEnum.ENABLE_SELECTIVE_SWITCHING_BETWEEN_CC_AND_SUBTITLES_REMOVE_IN_JIRA_WSIPCL_6000, null, null ) ) {
			return TextServiceType.ALL;
		}
		return TextServiceType.SUBTITLES;
	}

	@Override
	public int getTextTrackCount( TextServiceType ts ) {
		if( ts == TextServiceType.ALL ) {
			return mPlayer.get_state().get_availableTextServices().length;
		} else {
			int trackCount = 0;
			int subtitleCount = 0;
			{
				int index = 0;
				Array ref = mPlayer.get_state().get_availableTextServices();
				while(( index < ref.length )) {
					TextServiceInfo tst = (TextServiceInfo) ref.__get(index);
					index++;
					if( tst instanceof ClosedCaptionServiceInfo )
					{
						trackCount++;
					}
					else
					{
						subtitleCount++;
					}
				}
			}
			if( ts == TextServiceType.CLOSED_CAPTIONS ) {
				return trackCount;
			}
			if( ts == TextServiceType.SUBTITLES ) {
				return subtitleCount;
			}
			String clsName = Type.getClassName( Type.getClass( this ) );
			// The log tag is the simple class name, cut after the last dot; every log call in this
			// class builds it the same way.
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Bad text service " + Std.string( ts ) );
			return 0;
		}
	}

	@Override
	public TextTrackRef getTextTrackModel( int index, TextServiceType ts ) {
		if(( index < 0 ) || ( index >= this.getTextTrackCount( TextServiceType.ALL ) ) )
		{
			return null;
		}
		TextServiceInfo trackInfo = null;
		if( ts == TextServiceType.ALL ) {
			trackInfo = (TextServiceInfo) this.mPlayer.get_state().get_availableTextServices().__get( index );
		} else if( ts == TextServiceType.CLOSED_CAPTIONS || ts == TextServiceType.SUBTITLES ) {
			// filterType 0 keeps closed-caption entries and 1 keeps the rest, and ccIndex counts
			// only kept entries, so index is a position in the filtered list. For [SUB, CC, SUB]
			// with SUBTITLES and index 1, the CC entry is skipped and the second SUB is returned.
			int filterType = (ts == TextServiceType.CLOSED_CAPTIONS) ? 0 : 1;
			int ccIndex = 0;
			{
				int index1 = 0;
				Array ref = this.mPlayer.get_state().get_availableTextServices();
				while(( index1 < ref.length )) {
					TextServiceInfo tst = (TextServiceInfo) ref.__get(index1);
					index1++;
					if(( filterType == 0 ) && !( tst instanceof ClosedCaptionServiceInfo )) {
						continue;
					}
					if(( filterType == 1 ) && ( tst instanceof ClosedCaptionServiceInfo )) {
						continue;
					}
					if( ccIndex == index )
					{
						trackInfo = tst;
						break;
					}
					ccIndex++;
				}
			}
		} else {
			String clsName = Type.getClassName( Type.getClass( this ) );
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Bad text service " + Std.string( ts ) );
		}
		return TextTrackInfoAdapter.fromITextServiceInfo( trackInfo );
	}

	public Restrictions getTrickplayRestrictions() {
		return this.mRestrictions;
	}

	/**
	 * First tries the input of the current playback, present only when playback index is 1 or 2
	 * and the condition index is 0. It then scans the platform's inputs in order and returns the
	 * first channel for which isChannelsStbChannelIdDiffer holds against defaultChannel, or null
	 * if none does.
	 */
	public ChannelItemModel getTunedChannel( Channel defaultChannel ) {
		VideoInput videoInput = null;
		PlaybackState playbackState = this.mPlayer.get_state().get_playback();
		if( playbackState.index == 1 || playbackState.index == 2 ) {
			PlaybackCondition condition = (PlaybackCondition) playbackState.params[0];
			if( condition.index == 0 ) {
				videoInput = (VideoInput) condition.params[0];
			}
		}
		// getInputChannel receives null here when the current playback carries no video input.
		ChannelItemModel channelForTunedInput = this.getInputChannel( videoInput );
		if( ((channelForTunedInput != null) && this.isChannelsStbChannelIdDiffer( channelForTunedInput, defaultChannel )) )
		{
			return channelForTunedInput;
		}
		{
			int current = 0;
			Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
			while(( current < inputs.length )) {
				VideoInput input = (VideoInput) inputs.__get(current);
				++current;
				ChannelItemModel channelForInput = this.getInputChannel( input );
				if( ((channelForInput != null) && this.isChannelsStbChannelIdDiffer( channelForInput, defaultChannel )) )
				{
					return channelForInput;
				}
			}
		}
		return null;
	}

	public VideoPlaybackModel getVideoPlaybackModel() {
		return SubtitleFactory.getVideoPlaybackModel();
	}

	/**
	 * Gives null when the factory returns another implementation, so callers needing the concrete
	 * type must null-check.
	 */
	public VideoPlaybackModelImpl getVideoPlaybackModelImpl() {
		VideoPlaybackModel impl = this.getVideoPlaybackModel();
		if( impl instanceof VideoPlaybackModelImpl )
		{
			return (VideoPlaybackModelImpl) impl;
		}
		return null;
	}

	@Override
	public StreamingAnalyticsModel getWatchContentLogger() {
		return this.getWatchContentLoggerImpl();
	}

	public StreamAnalyticsModelImpl getWatchContentLoggerImpl() {
		AnalyticsLogger analyticsLogger = this.mAnalyticsLogger;
		if( analyticsLogger != null )
		{
			return analyticsLogger.getWatchContentLogger();
		}
		return null;
	}

	/**
	 * Tries the two language codes in order, and the first one that maps and matches an available
	 * stream decides the result. The response is destroyed exactly once on every path: by the
	 * early return when a new pid is set, or by the call at the end otherwise.
	 */
	public void handleAlternateAudioSettingsResponse( Query response ) {
		if( !( response.get_isError() ) ) {
			if( response.get_response() instanceof AlternateAudioSettings ) {
				TrioObject aw = (AlternateAudioSettings) response.get_response();
				// The two alternate audio language codes
				Object audio1 = aw.mFields.get( 790 );
				String lang1 = audio1 == null ? null : haxe.lang.Runtime.toString( audio1 );
				Object audio2 = aw.mFields.get( 791 );
				String lang2 = audio2 == null ? null : haxe.lang.Runtime.toString( audio2 );
				Array langs = new Array<>( new String[]{lang1, lang2} );
				AudioStreamInfo streamToEnforce = null;
				int langIndex = 0;
				while(( langIndex < langs.length )) {
					String l = (String) langs.__get(langIndex);
					langIndex++;
					AudioLanguage audioLang = null;
					// A null code is skipped without logging; a code with no case is logged at
					// INFO and skipped.
					if( l != null ) {
						switch( haxe.lang.Runtime.toString( l ) ) {
						case "ara":
							audioLang = AudioLanguage.ARA;
							break;
						case "cat":
							audioLang = AudioLanguage.CAT;
							break;
						case "cym":
							audioLang = AudioLanguage.CYM;
							break;
						case "dan":
							audioLang = AudioLanguage.DAN;
							break;
						case "deu":
							audioLang = AudioLanguage.DEU;
							break;
						case "eng":
							audioLang = AudioLanguage.ENG;
							break;
						case "est":
							audioLang = AudioLanguage.EST;
							break;
						case "eus":
							audioLang = AudioLanguage.EUS;
							break;
						case "fin":
							audioLang = AudioLanguage.FIN;
							break;
						case "fre":
							audioLang = AudioLanguage.FRE;
							break;
						case "gla":
							audioLang = AudioLanguage.GLA;
							break;
						case "glg":
							audioLang = AudioLanguage.GLG;
							break;
						case "hin":
							audioLang = AudioLanguage.HIN;
							break;
						case "ita":
							audioLang = AudioLanguage.ITA;
							break;
						case "jpn":
							audioLang = AudioLanguage.JPN;
							break;
						case "kor":
							audioLang = AudioLanguage.KOR;
							break;
						case "mao":
							audioLang = AudioLanguage.MAO;
							break;
						case "mul":
							audioLang = AudioLanguage.MUL;
							break;
						case "nar":
							audioLang = AudioLanguage.NAR;
							break;
						case "nor":
							audioLang = AudioLanguage.NOR;
							break;
						case "per":
							audioLang = AudioLanguage.PER;
							break;
						case "por":
							audioLang = AudioLanguage.POR;
							break;
						case "qaa":
							audioLang = AudioLanguage.QAA;
							break;
						case "qab":
							audioLang = AudioLanguage.QAB;
							break;
						case "rus":
							audioLang = AudioLanguage.RUS;
							break;
						case "spa":
							audioLang = AudioLanguage.SPA;
							break;
						case "swe":
							audioLang = AudioLanguage.SWE;
							break;
						case "tur":
							audioLang = AudioLanguage.TUR;
							break;
						case "urd":
							audioLang = AudioLanguage.URD;
							break;
						case "zho":
							audioLang = AudioLanguage.ZHO;
							break;
						default:
							{
								String clsName = Type.getClassName( Type.getClass( this ) );
								Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Lang \"" + l + "\" not mapped" );
								audioLang = null;
							}
						}
					}
					if( audioLang == null ) {
						continue;
					}

					// Spanish is first looked up with a dedicated matcher
					if( audioLang == AudioLanguage.SPA ) {
						Array<AudioStreamInfo> streams = this.mPlayer.get_state().get_availableAudioStreams();
						// The shared matcher is created on first use and cached in
						// LanguageMatcher.instance. If it finds nothing, streamToEnforce stays
						// null and the generic matcher below retries with SPA.
						LanguageMatcher matcher = LanguageMatcher.instance;
						if( matcher == null ) {
							matcher = new LanguageMatcher();
							LanguageMatcher.instance = matcher;
						}
						streamToEnforce = (AudioStreamInfo) Lambda.find( streams, matcher );
					}
					// streamToEnforce is null at the start of every iteration, because a non-null
					// value always ends the loop, so this runs for every language other than SPA
					// and for SPA only when the dedicated matcher found no stream.
					if( streamToEnforce == null ) {
						streamToEnforce = (AudioStreamInfo) Lambda.find( this.mPlayer.get_state().get_availableAudioStreams(), new LanguageStreamMatcher( audioLang ) );
					}
					if( streamToEnforce != null ) {
						if(( this.mPlayer.get_state().get_audioStreamPid() != streamToEnforce.get_pid() ) ) {
							this.mPlayer.get_state().set_audioStreamPid( streamToEnforce.get_pid() );
							String clsName = Type.getClassName( Type.getClass( this ) );
							Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Enforced audio \"" + l + "\"" );
							// Destroyed here because returning skips the destroy call at the end
							// of the method.
							response.destroy();
							return;
						}
						// The matching stream is already active, so nothing changes and the second
						// language is not tried.
						break;
					}
				}
			}
		} else {
			String clsName = Type.getClassName( Type.getClass( this ) );
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "AlternateAudioSettingsGet failed: " + Std.string( response.get_response() ) );
		}
		response.destroy();
	}

	/**
	 * The monitor is removed before acting, so this reacts to one availability result. When the
	 * list is available live TV playback is retried with the stored result listener; otherwise
	 * FAILED_UNKNOWN_REASON is dispatched.
	 */
	public void handleChannelListAvailability( boolean channelListIsAvailable ) {
		String clsName = Type.getClassName( Type.getClass( this ) );
		Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "handleChannelListAvailability: " + Std.string( channelListIsAvailable ) );
		this.removeChannelListAvailabilityMonitor();
		if( channelListIsAvailable ) {
			this.playLiveTv( this.mPlayResultListener, null, null, null );
		} else {
			this.dispatchPlayResult( VideoPlayResult.FAILED_UNKNOWN_REASON, null, null );
		}
	}

	/**
	 * Needs mClosedCaptionSettingsQuery to be set, since it is dereferenced at once. Fields 1064
	 * and 1069 are enums turned into names through the number tables and then into caption
	 * services; field 1072 gives the language. Each track is scored and only a strictly higher
	 * score replaces the best, so ties keep the earlier track and a track scoring 0 is never
	 * picked; scores [0, 3, 3, 1] pick index 1.
	 */
	public void handleClosedCaptionSettingsResponse() {
		if( this.mClosedCaptionSettingsQuery.get_isError() ) {
			String clsName = Type.getClassName( Type.getClass( this ) );
			Logger.feedLogger( LogLevel.ERROR, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "ClosedCaptionSettingsGet failed: " + Std.string( this.mClosedCaptionSettingsQuery.get_response() ) );
		} else if( this.mClosedCaptionSettingsQuery.get_response() instanceof ClosedCaptionSettings ) {
			TrioObject cw = (ClosedCaptionSettings) this.mClosedCaptionSettingsQuery.get_response();
			Object audioLanguage = cw.mFields.get( 1072 );
			AudioTrackLanguage audioTrackLang = AudioTrackLanguageUtils.getAudioTrackLanguageForLangcode( audioLanguage == null ? null : haxe.lang.Runtime.toString( audioLanguage ) );
			cw.mDescriptor.auditGetValue( 1064, cw.mHasCalled.exists( 1064 ), cw.mFields.exists( 1064 ) );
			TextTrackClosedCaptioningService streamSrc1 = this.getCCServiceFromCaptionSourceStr( TrioHelpers.enumNameFromNumber( TrioHelpers.enumNumberFromIndex( Type.enumIndex( (AnalogCaptionSource) cw.mFields.get( 1064 ) ), AnalogCaptionSourceUtils.gNumbers ), AnalogCaptionSourceUtils.gNumberToName ) );
			cw.mDescriptor.auditGetValue( 1069, cw.mHasCalled.exists( 1069 ), cw.mFields.exists( 1069 ) );
			TextTrackClosedCaptioningService streamSrc4 = this.getCCServiceFromCaptionSourceStr( TrioHelpers.enumNameFromNumber( TrioHelpers.enumNumberFromIndex( Type.enumIndex( (DigitalCaptionSource) cw.mFields.get( 1069 ) ), DigitalCaptionSourceUtils.gNumbers ), DigitalCaptionSourceUtils.gNumberToName ) );
			TextServiceType textServiceType = this.getSupportedTextServiceType();
			int ref = this.getTextTrackCount( textServiceType );
			TextTrackRef bestTrack = null;
			int bestScore = 0;
			int i = 0;
			while(( i < ref )) {
				int i1 = i++;
				TextTrackRef nextTrack = this.getTextTrackModel( i1, textServiceType );
				int score = this.calcTextTrackScore( nextTrack, audioTrackLang, streamSrc1, streamSrc4 );
				if( score > bestScore ) {
					bestTrack = nextTrack;
					bestScore = score;
				}
			}
			// The track is switched only when the best one differs from the current text service
			// id, and only then is the listener told to resume.
			if(( bestTrack != null ) && ( this.mPlayer.get_state().get_textServiceId() != bestTrack.getId() ) ) {
				this.setCurrentTextTrack( bestTrack );
				String clsName = Type.getClassName( Type.getClass( this ) );
				Logger.feedLogger( LogLevel.INFO, StringExt.substr( clsName, StringExt.lastIndexOf( clsName, ".", null ) + 1, null ), "Enforced text " + bestTrack.getId() );
				VideoPlayerModelListener modelListener = this.mModelListener;
				if( modelListener != null ) {
					modelListener.onResume();
				}
			}
		}
		// Runs on every path, including errors and responses of another type, so the query is
		// always destroyed and no reference to it is kept.
		Query closedCaptionSettingsQuery = this.mClosedCaptionSettingsQuery;
		if( closedCaptionSettingsQuery != null )
		{
			closedCaptionSettingsQuery.destroy();
			this.mClosedCaptionSettingsQuery = null;
		}
	}

}
