/*
 * Keeps a content view model (CVM) in step with whatever the video player is playing, by turning
 * player, tuner and play-position changes into program lookups and building the CVM from their
 * answers. Player-state and foreground-tuner changes call updateOnNowData, which branches on the
 * playback source into examineLivePlayback, examineRecordingPlayback, examineUriPlayback or
 * examineVodPlayback; these return the trickplay bar mode to apply, or null to leave it, and
 * usually stage a request in mPendingOnNowSearch. handleDampTimeout turns that request into
 * mOnNowQuery, and its answer goes through processOnNowSearchResponse to a new CVM, listener
 * notifications and analytics. One timer field, mDampTimer, serves the delayed search, the CVM
 * refresh and the next-program search, so starting any of them cancels whichever was running. For
 * streamed channels, mPgdWindow holds CVMs for consecutive programs, extended by
 * scheduleNextOnNowSearch as playback moves forward.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CloudRecordingList;
import com.torvatro.core.trio.CloudRecordingSavedPositionSet;
import com.torvatro.core.trio.CloudRecordingSearch;
import com.torvatro.core.trio.Content;
import com.torvatro.core.trio.ContentSearch;
import com.torvatro.core.trio.Entitlement;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LevelOfDetail;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElementSearch;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.trio.WatchLiveShowList;
import com.torvatro.core.trio.WatchLiveShowMode;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.video.VideoBlankingState;
import com.torvatro.platform.video.VodAssetType;
import com.torvatro.shared.util.ResolutionType;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.channel.ChannelGeneralSourceType;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.watchvideo.TrickPlaySpeed;
import com.torvatro.uimodels.model.watchvideo.TrickplayBarMode;

import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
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
 * Added as a ChannelSearchListener to the channel model in the constructor and removed again in
 * destroy; of the listener callbacks only onAllChannelsChanged does any work here.
 */
public class VideoPlaybackModelImpl extends BaseModel2 implements ChannelSearchListener, VideoPlaybackModel {

	/**
	 * Reflection metadata filled in by the static block: its "fields" entry maps eleven
	 * factory-style method names, such as initPlayer and createTrickPlayModel, to entries tagged
	 * test_overridable.
	 */
	public static Object __meta__;
	public static String CN;
	/**
	 * 100 ms, the same figure startDampTimer falls back to when it is given no timeout.
	 */
	public static double DAMP_TIMEOUT;
	public static double POSTPONED_SEARCH_DELAY_MS;
	public static int PREFETCH_TIME_THRESHOLD_MS;
	public static DebugEnvironment gDebugEnv;
	/**
	 * Screen argument model stored by cacheScreenArgumentModel; cleared when the examined content
	 * changes, in examineLivePlayback, examineRecordingPlayback when the id differs,
	 * examineVodPlayback, onAppSuspend, and in updateOnNowData when nothing plays outside a
	 * streaming client.
	 */
	public ScreenArgumentModel mCachedScreenArgumentModel;
	/**
	 * Latch shared by notifyPreChannelChange and notifyPostChannelChange so listeners get one pre
	 * event and at most one post event per channel change, however many paths call them; while
	 * set, shouldLogAnalyticsEvent returns true.
	 */
	public boolean mChannelChanged;
	public String mChannelSubscribeAppUrl;
	/**
	 * Arguments built by logContentPlayback(true) and reused by the matching
	 * logContentPlayback(false), which sends them again with start cleared and then drops them.
	 */
	public ContentPlaybackArmArguments mContentPlaybackArmArguments;
	/**
	 * Current CVM. createVideoContentViewModel destroys the previous one before storing a new one,
	 * so the old one's stop analytics and watched-list filing run before the replacement exists.
	 */
	public VideoContentViewModel mContentViewModel;
	/**
	 * Set once per CVM by monitorCvmRefresh; destroyContentViewModel clears it so the next CVM can
	 * get its own listener.
	 */
	public Listener mCvmRefreshListener;
	/**
	 * The one running one-shot timer of this model. startDampTimer, startCvmRefreshTimer and
	 * scheduleNextOnNowSearch all stop and destroy the previous timer before creating theirs, so
	 * at most one of the three is pending at any time.
	 */
	public RunningTimer mDampTimer;
	/**
	 * Foreground input whose change listener points at handleVideoInputStateChange;
	 * updateOnNowData moves the listener when the foreground input changes, and destroy detaches
	 * it.
	 */
	public VideoInput mFgTuner;
	/**
	 * Playback listeners told about content and channel changes; addListener puts "familiar"
	 * listeners at the head so they are called before the others.
	 */
	public List<VideoPlaybackListener> mListeners;
	public LiveLogManager2 mLiveLogManager;
	/**
	 * Id of the content, recording, URI or VOD asset last examined; the examine methods compare
	 * against it to skip repeat work for the same item, and the bookmark code falls back to it
	 * when there is no session recording id.
	 */
	public String mOnNowId;
	/**
	 * At most one query in flight: every path destroys the old query before assigning a new one,
	 * and the response handlers destroy it after reading its answer.
	 */
	public Query mOnNowQuery;
	public VideoParentalControl mParentalControl;
	/**
	 * Response data handed in through setPendingOnNowData and used once: examineVodPlayback,
	 * prefetchStreamingSessionContentInfo and updateRecordingData apply it instead of querying
	 * when its first item matches the wanted id, and clear it either way.
	 */
	public ITrioObject mPendingOnNowData;
	/**
	 * Search waiting to be sent: key is the request, value selects the remote (true) or local
	 * (false) standard query options. Replacing it before the damp timer fires drops the earlier
	 * search.
	 */
	public RequestQueue<ITrioObject, Object> mPendingOnNowSearch;
	/**
	 * Window of CVMs for consecutive programs on the streamed channel, looked up by virtual play
	 * position in handleLiveStreamPlayPositionChange and emptied by removeOnNowData.
	 */
	public PgdWindow mPgdWindow;
	public VideoPlayer mPlayer;
	/**
	 * Counterpart of mContentPlaybackArmArguments for logReceiveStream: filled on start, resent on
	 * stop, then cleared.
	 */
	public ReceiveStreamArguments mReceiveStreamArguments;
	public TrickPlayModelApi mTrickPlayModel;
	public String mUnboundAppUrl;
	public WatchedContentList mWatchedContentList;

	static {
		// Each of these single-key objects tags one overridable factory method; they differ only
		// in the variable that holds them.
		DynamicObject initPlayerMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject createAppLinkModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject createFireAndForgetMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject createVideoContentViewModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
				new String[0], new double[0]);
		DynamicObject createNextVideoContentViewModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
				new String[0], new double[0]);
		DynamicObject createContentPlaybackArmArgumentsMeta = new DynamicObject(new String[]{"test_overridable"},
				new Object[]{null}, new String[0], new double[0]);
		DynamicObject createReceiveStreamArgumentsMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
				new String[0], new double[0]);
		DynamicObject createLiveLogManagerMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
				new String[0], new double[0]);
		DynamicObject createTrickPlayModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
				new String[0], new double[0]);
		DynamicObject createVideoParentalControlMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
				new String[0], new double[0]);
		DynamicObject createDeferredOnNowQuestionAnswerMeta = new DynamicObject(new String[]{"test_overridable"},
				new Object[]{null}, new String[0], new double[0]);
		// Method names in alphabetical order, each paired with its own test_overridable entry in
		// the same position; the resulting map becomes the only entry of __meta__.
		DynamicObject fieldsMeta = new DynamicObject(new String[]{"createAppLinkModel",
				"createContentPlaybackArmArguments", "createDeferredOnNowQuestionAnswer", "createFireAndForget",
				"createLiveLogManager", "createNextVideoContentViewModel", "createReceiveStreamArguments",
				"createTrickPlayModel", "createVideoContentViewModel", "createVideoParentalControl", "initPlayer"},
				new Object[]{createAppLinkModelMeta, createContentPlaybackArmArgumentsMeta,
				createDeferredOnNowQuestionAnswerMeta, createFireAndForgetMeta, createLiveLogManagerMeta,
				createNextVideoContentViewModelMeta, createReceiveStreamArgumentsMeta, createTrickPlayModelMeta,
				createVideoContentViewModelMeta, createVideoParentalControlMeta, initPlayerMeta}, new String[0],
				new double[0]);
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0], new double[0]);
		CN = "VideoPlaybackModel";
		DAMP_TIMEOUT = 100.0;
		POSTPONED_SEARCH_DELAY_MS = 1000.0;
		PREFETCH_TIME_THRESHOLD_MS = 10000;
		gDebugEnv = null;
	}

	/**
	 * Registers the change callbacks with the player and the channel model.
	 */
	public VideoPlaybackModelImpl() {
		// All setup lives in the static helper below, so creation by reflection through
		// __hx_create runs the same steps.
		__hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoPlaybackModelImpl(this);
	}

	/**
	 * Runs only the parent's empty constructor: no player, trick play model or listeners are set
	 * up, so an instance made by __hx_createEmpty needs its fields filled in by name before use.
	 */
	public VideoPlaybackModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array array) {
		return new VideoPlaybackModelImpl();
	}

	public static Object __hx_createEmpty() {
		return new VideoPlaybackModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Order matters: initPlayer must set mPlayer before createTrickPlayModel receives it and
	 * before the state listener is attached. Without a device the method returns right after that
	 * listener, so no channel listener, app link searches, input listeners or first
	 * updateOnNowData happen.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoPlaybackModelImpl(VideoPlaybackModelImpl self) {
		self.mListeners = new List<>();
		self.initPlayer();
		self.mTrickPlayModel = self.createTrickPlayModel(self.mPlayer);
		self.mLiveLogManager = self.createLiveLogManager();
		self.mPgdWindow = new PgdWindow();
		self.mPlayer.get_state().get_stateChangeListener().add(new Closure(self, "handleVideoPlayerStateChange"));
		Device device = self.getDevice();
		if (device == null) {
			return;
		}
		ChannelModel channelModel = self.getChannelModel();
		if (channelModel != null) {
			if (channelModel.getAllChannelArray() == null || channelModel.getAllChannelArray().length == 0) {
				// we need the channel list - kick it off if we don't already have it
				channelModel.refreshForSearch();
			}
			// Registers for channel list callbacks; onAllChannelsChanged then refreshes the CVM or
			// reruns updateOnNowData when the list changes.
			channelModel.addListener(self);
		}
		// Only when the remote-connection runtime value is false does the model start its two app
		// link searches and watch the video inputs.
		if (!RuntimeValues.getBool(RuntimeValueEnum.REMOTE_CONNECTION_TO_MIND_ENABLED, null, null)) {
			Id bodyId = self.getBodyId();
			AppLinkModel unboundAppSearch = self.createAppLinkModel(AppLinkSearchFactory.createUnboundAppSearch(bodyId, UiDisplayArea.LIVE_TV));
			unboundAppSearch.setListener(new Listener(null, new UnboundAppSearchHandler(unboundAppSearch, self), null));
			unboundAppSearch.start();
			AppLinkModel channelSubscribeAppSearch = self.createAppLinkModel(AppLinkSearchFactory.createChannelSubscriptionAppSearch(bodyId));
			channelSubscribeAppSearch.setListener(new Listener(null, new ChannelSubscriptionHandler(channelSubscribeAppSearch, self), null));
			channelSubscribeAppSearch.start();
			String className = Type.getClassName(Type.getClass(self));
			// The log tag is the class name after its last dot, so "a.b.VideoPlaybackModelImpl"
			// gives "VideoPlaybackModelImpl"; for a name with no dot lastIndexOf gives -1 and the
			// substring starts at 0. The same steps recur throughout this class.
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, logTag, "Video input count: " + VideoPlatform.getVideoInputsProvider().get_inputs().length);
			// Every input, foreground or not, reports to handleBackgroundVideoInputChange, but
			// only on devices without a cloud scheduler.
			if (!device.hasCloudScheduler()) {
				Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
				int i = 0;
				while (i < inputs.length) {
					VideoInput input = (VideoInput) inputs.__get(i);
					i++;
					input.get_changeListener().add(new Closure(self, "handleBackgroundVideoInputChange"));
				}
			}
		}
		SubtitleFactory.getChannelNavigationModel();
		// Syncs the model with whatever the player is already playing instead of waiting for the
		// first state change.
		self.updateOnNowData();
	}

	/**
	 * Lookup by name: method names yield a Closure bound to this instance, field names yield the
	 * current value, and anything else goes to the parent class. A method handed around as a
	 * Closure by name, as the timer and listener callbacks here are, needs a case both here and in
	 * __hx_invokeField.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "handleVideoInputStateChange":
				return new Closure(this, "handleVideoInputStateChange");
			case "handleDampTimeout":
				return new Closure(this, "handleDampTimeout");
			case "getCachedScreenArgumentModel":
				return new Closure(this, "getCachedScreenArgumentModel");
			case "isLivePointInCurrentContent":
				return new Closure(this, "isLivePointInCurrentContent");
			case "logWatchTv4":
				return new Closure(this, "logWatchTv4");
			case "logReceiveStream":
				return new Closure(this, "logReceiveStream");
			case "getChannelSubscribeAppUrl":
				return new Closure(this, "getChannelSubscribeAppUrl");
			case "destroyContentViewModel":
				return new Closure(this, "destroyContentViewModel");
			case "handleBackgroundVideoInputChange":
				return new Closure(this, "handleBackgroundVideoInputChange");
			case "examineVodPlayback":
				return new Closure(this, "examineVodPlayback");
			case "mContentPlaybackArmArguments":
				return this.mContentPlaybackArmArguments;
			case "createContentPlaybackArmArguments":
				return new Closure(this, "createContentPlaybackArmArguments");
			case "handleOnNowSearchResponse":
				return new Closure(this, "handleOnNowSearchResponse");
			case "handlePartnerChannelChange":
				return new Closure(this, "handlePartnerChannelChange");
			case "onAppSuspend":
				return new Closure(this, "onAppSuspend");
			case "processActionCompleted":
				return new Closure(this, "processActionCompleted");
			case "mLiveLogManager":
				return this.mLiveLogManager;
			case "mCvmRefreshListener":
				return this.mCvmRefreshListener;
			case "maybeRefreshCvm":
				return new Closure(this, "maybeRefreshCvm");
			case "createReceiveStreamArguments":
				return new Closure(this, "createReceiveStreamArguments");
			case "refreshStaleLiveRecCvm":
				return new Closure(this, "refreshStaleLiveRecCvm");
			case "createFireAndForget":
				return new Closure(this, "createFireAndForget");
			case "handleCloudContentSearchResponse":
				return new Closure(this, "handleCloudContentSearchResponse");
			case "processOnNowSearchResponse":
				return new Closure(this, "processOnNowSearchResponse");
			case "getPendingOnNowData":
				return new Closure(this, "getPendingOnNowData");
			case "examineUriPlayback":
				return new Closure(this, "examineUriPlayback");
			case "callLater":
				return new Closure(this, "callLater");
			case "handleCvmRefreshTimeout":
				return new Closure(this, "handleCvmRefreshTimeout");
			case "getContentViewModel":
				return new Closure(this, "getContentViewModel");
			case "updateRecordingData":
				return new Closure(this, "updateRecordingData");
			case "examineLivePlayback":
				return new Closure(this, "examineLivePlayback");
			case "purgeOnNowData":
				return new Closure(this, "purgeOnNowData");
			case "shouldLogAnalyticsEvent":
				return new Closure(this, "shouldLogAnalyticsEvent");
			case "createVideoParentalControl":
				return new Closure(this, "createVideoParentalControl");
			case "handleContentChange":
				return new Closure(this, "handleContentChange");
			case "mOnNowQuery":
				return this.mOnNowQuery;
			case "mChannelSubscribeAppUrl":
				return this.mChannelSubscribeAppUrl;
			case "notifyPostChannelChange":
				return new Closure(this, "notifyPostChannelChange");
			case "removeListener":
				return new Closure(this, "removeListener");
			case "prefetchStreamingSessionContentInfo":
				return new Closure(this, "prefetchStreamingSessionContentInfo");
			case "mCachedScreenArgumentModel":
				return this.mCachedScreenArgumentModel;
			case "getPlayerModel":
				return new Closure(this, "getPlayerModel");
			case "onAllChannelsChanged":
				return new Closure(this, "onAllChannelsChanged");
			case "handleLiveStreamPlayPositionChange":
				return new Closure(this, "handleLiveStreamPlayPositionChange");
			case "mChannelChanged":
				return this.mChannelChanged;
			case "isOnNowSearchScheduledOrInProgress":
				return new Closure(this, "isOnNowSearchScheduledOrInProgress");
			case "onFilteredChannelsChanged":
				return new Closure(this, "onFilteredChannelsChanged");
			case "handleVideoPlayerStateChange":
				return new Closure(this, "handleVideoPlayerStateChange");
			case "initPlayer":
				return new Closure(this, "initPlayer");
			case "mDampTimer":
				return this.mDampTimer;
			case "notifyPreChannelChange":
				return new Closure(this, "notifyPreChannelChange");
			case "mWatchedContentList":
				return this.mWatchedContentList;
			case "startCvmRefreshTimer":
				return new Closure(this, "startCvmRefreshTimer");
			case "isInputPlayingSameChannel":
				return new Closure(this, "isInputPlayingSameChannel");
			case "mPlayer":
				return this.mPlayer;
			case "addListener":
				return new Closure(this, "addListener");
			case "updateOnNowData":
				return new Closure(this, "updateOnNowData");
			case "createNextVideoContentViewModel":
				return new Closure(this, "createNextVideoContentViewModel");
			case "mUnboundAppUrl":
				return this.mUnboundAppUrl;
			case "handleDeferredOnNowSearchResponse":
				return new Closure(this, "handleDeferredOnNowSearchResponse");
			case "setLiveLogEventData":
				return new Closure(this, "setLiveLogEventData");
			case "createTrickPlayModel":
				return new Closure(this, "createTrickPlayModel");
			case "scheduleNextOnNowSearch":
				return new Closure(this, "scheduleNextOnNowSearch");
			case "clearPlaybackBookmark":
				return new Closure(this, "clearPlaybackBookmark");
			case "isPlayingCurrentContent":
				return new Closure(this, "isPlayingCurrentContent");
			case "isValidBookmarkPosition":
				return new Closure(this, "isValidBookmarkPosition");
			case "fileWatchedContent":
				return new Closure(this, "fileWatchedContent");
			case "setRecordingBookmark":
				return new Closure(this, "setRecordingBookmark");
			case "getWatchedContentListModel":
				return new Closure(this, "getWatchedContentListModel");
			case "mListeners":
				return this.mListeners;
			case "createDeferredOnNowQuestionAnswer":
				return new Closure(this, "createDeferredOnNowQuestionAnswer");
			case "mPendingOnNowData":
				return this.mPendingOnNowData;
			case "getCurrentContentTimeRange":
				return new Closure(this, "getCurrentContentTimeRange");
			case "handleVirtualPlayPositionChange":
				return new Closure(this, "handleVirtualPlayPositionChange");
			case "mParentalControl":
				return this.mParentalControl;
			case "monitorCvmRefresh":
				return new Closure(this, "monitorCvmRefresh");
			case "mContentViewModel":
				return this.mContentViewModel;
			case "applyCachedOnNowData":
				return new Closure(this, "applyCachedOnNowData");
			case "updatePlaybackBookmark":
				return new Closure(this, "updatePlaybackBookmark");
			case "onChannelModelReadyForSearch":
				return new Closure(this, "onChannelModelReadyForSearch");
			case "removeOnNowData":
				return new Closure(this, "removeOnNowData");
			case "createLiveLogManager":
				return new Closure(this, "createLiveLogManager");
			case "mOnNowId":
				return this.mOnNowId;
			case "mReceiveStreamArguments":
				return this.mReceiveStreamArguments;
			case "examineRecordingPlayback":
				return new Closure(this, "examineRecordingPlayback");
			case "setPendingOnNowData":
				return new Closure(this, "setPendingOnNowData");
			case "createVideoContentViewModel":
				return new Closure(this, "createVideoContentViewModel");
			case "getTrickPlayModel":
				return new Closure(this, "getTrickPlayModel");
			case "destroy":
				return new Closure(this, "destroy");
			case "mPendingOnNowSearch":
				return this.mPendingOnNowSearch;
			case "findChannel":
				return new Closure(this, "findChannel");
			case "cacheScreenArgumentModel":
				return new Closure(this, "cacheScreenArgumentModel");
			case "mFgTuner":
				return this.mFgTuner;
			case "mPgdWindow":
				return this.mPgdWindow;
			case "onCvmRefreshed":
				return new Closure(this, "onCvmRefreshed");
			case "logViewStopEvent":
				return new Closure(this, "logViewStopEvent");
			case "logContentPlayback":
				return new Closure(this, "logContentPlayback");
			case "mTrickPlayModel":
				return this.mTrickPlayModel;
			case "createAppLinkModel":
				return new Closure(this, "createAppLinkModel");
			case "onChannelSearchFailed":
				return new Closure(this, "onChannelSearchFailed");
			case "startDampTimer":
				return new Closure(this, "startDampTimer");
			case "getUnboundAppUrl":
				return new Closure(this, "getUnboundAppUrl");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Appends this class's instance field names, then lets the parent add its own.
	 */
	@Override
	public void __hx_getFields(Array<String> fields) {
		fields.push("mPgdWindow");
		fields.push("mWatchedContentList");
		fields.push("mPendingOnNowData");
		fields.push("mParentalControl");
		fields.push("mCachedScreenArgumentModel");
		fields.push("mContentPlaybackArmArguments");
		fields.push("mReceiveStreamArguments");
		fields.push("mChannelSubscribeAppUrl");
		fields.push("mUnboundAppUrl");
		fields.push("mCvmRefreshListener");
		fields.push("mLiveLogManager");
		fields.push("mPendingOnNowSearch");
		fields.push("mDampTimer");
		fields.push("mFgTuner");
		fields.push("mPlayer");
		fields.push("mOnNowId");
		fields.push("mOnNowQuery");
		fields.push("mListeners");
		fields.push("mChannelChanged");
		fields.push("mTrickPlayModel");
		fields.push("mContentViewModel");
		super.__hx_getFields(fields);
	}

	/**
	 * Calls a method by name with positional arguments converted by the runtime, for example an
	 * int change mask through toInt. Methods with a result return it, void methods fall out of the
	 * switch and return null, and an unknown name is passed to the parent.
	 */
	@Override
	public Object __hx_invokeField(String field, Array args) {
		boolean unhandled = false;
		switch (field) {
			case "handleVideoInputStateChange":
				handleVideoInputStateChange(haxe.lang.Runtime.toInt(args.__get(0)));
				break;
			case "handleDampTimeout":
				handleDampTimeout((RunningTimer) args.__get(0));
				break;
			case "getCachedScreenArgumentModel":
				return getCachedScreenArgumentModel();
			case "isLivePointInCurrentContent":
				return isLivePointInCurrentContent();
			case "logWatchTv4":
				logWatchTv4();
				break;
			case "logReceiveStream":
				logReceiveStream(haxe.lang.Runtime.toBool(args.__get(0)));
				break;
			case "getChannelSubscribeAppUrl":
				return getChannelSubscribeAppUrl();
			case "destroyContentViewModel":
				// Passed on unconverted because destroyContentViewModel itself treats null as
				// false.
				destroyContentViewModel(args.__get(0));
				break;
			case "handleBackgroundVideoInputChange":
				handleBackgroundVideoInputChange(haxe.lang.Runtime.toInt(args.__get(0)));
				break;
			case "examineVodPlayback":
				return examineVodPlayback(haxe.lang.Runtime.toString(args.__get(0)), (VodAssetType) args.__get(1),
						(VodAssetInfo) args.__get(2));
			case "createContentPlaybackArmArguments":
				return createContentPlaybackArmArguments();
			case "handleOnNowSearchResponse":
				handleOnNowSearchResponse();
				break;
			case "handlePartnerChannelChange":
				handlePartnerChannelChange((PartnerChannelTarget) args.__get(0), (PartnerChannelTarget) args.__get(1));
				break;
			case "onAppSuspend":
				onAppSuspend();
				break;
			case "processActionCompleted":
				processActionCompleted((ActionTarget) args.__get(0), (ActionType) args.__get(1));
				break;
			case "maybeRefreshCvm":
				maybeRefreshCvm();
				break;
			case "createReceiveStreamArguments":
				return createReceiveStreamArguments();
			case "refreshStaleLiveRecCvm":
				refreshStaleLiveRecCvm();
				break;
			case "createFireAndForget":
				return createFireAndForget((ITrioObject) args.__get(0), (QueryOptions) args.__get(1));
			case "handleCloudContentSearchResponse":
				handleCloudContentSearchResponse((CloudRecording) args.__get(0));
				break;
			case "processOnNowSearchResponse":
				processOnNowSearchResponse((ITrioObject) args.__get(0));
				break;
			case "getPendingOnNowData":
				return getPendingOnNowData();
			case "examineUriPlayback":
				return examineUriPlayback(haxe.lang.Runtime.toString(args.__get(0)));
			case "callLater":
				callLater((Function) args.__get(0));
				break;
			case "handleCvmRefreshTimeout":
				handleCvmRefreshTimeout((RunningTimer) args.__get(0));
				break;
			case "getContentViewModel":
				return getContentViewModel();
			case "updateRecordingData":
				updateRecordingData((Id) args.__get(0), args.__get(1), args.__get(2));
				break;
			case "examineLivePlayback":
				return examineLivePlayback((VideoInputAction) args.__get(0), (ChannelChangeRequest) args.__get(1),
						(ContentIdentifier) args.__get(2));
			case "purgeOnNowData":
				purgeOnNowData();
				break;
			case "shouldLogAnalyticsEvent":
				return shouldLogAnalyticsEvent();
			case "createVideoParentalControl":
				return createVideoParentalControl();
			case "handleContentChange":
				handleContentChange();
				break;
			case "notifyPostChannelChange":
				notifyPostChannelChange();
				break;
			case "removeListener":
				removeListener((VideoPlaybackListener) args.__get(0));
				break;
			case "prefetchStreamingSessionContentInfo":
				prefetchStreamingSessionContentInfo((Date) args.__get(0));
				break;
			case "getPlayerModel":
				return getPlayerModel();
			case "onAllChannelsChanged":
				onAllChannelsChanged();
				break;
			case "handleLiveStreamPlayPositionChange":
				handleLiveStreamPlayPositionChange(haxe.lang.Runtime.toInt(args.__get(0)));
				break;
			case "isOnNowSearchScheduledOrInProgress":
				return isOnNowSearchScheduledOrInProgress();
			case "onFilteredChannelsChanged":
				onFilteredChannelsChanged();
				break;
			case "handleVideoPlayerStateChange":
				handleVideoPlayerStateChange(haxe.lang.Runtime.toInt(args.__get(0)));
				break;
			case "initPlayer":
				initPlayer();
				break;
			case "notifyPreChannelChange":
				notifyPreChannelChange();
				break;
			case "startCvmRefreshTimer":
				startCvmRefreshTimer();
				break;
			case "isInputPlayingSameChannel":
				return isInputPlayingSameChannel((VideoInput) args.__get(0));
			case "addListener":
				addListener((VideoPlaybackListener) args.__get(0));
				break;
			case "updateOnNowData":
				updateOnNowData();
				break;
			case "createNextVideoContentViewModel":
				return createNextVideoContentViewModel((ITrioObject) args.__get(0));
			case "handleDeferredOnNowSearchResponse":
				handleDeferredOnNowSearchResponse((ITrioObject) args.__get(0));
				break;
			case "setLiveLogEventData":
				setLiveLogEventData((LiveLogEventData) args.__get(0));
				break;
			case "createTrickPlayModel":
				return createTrickPlayModel((VideoPlayer) args.__get(0));
			case "scheduleNextOnNowSearch":
				scheduleNextOnNowSearch((ITrioObject) args.__get(0));
				break;
			case "clearPlaybackBookmark":
				clearPlaybackBookmark();
				break;
			case "isPlayingCurrentContent":
				return isPlayingCurrentContent();
			case "isValidBookmarkPosition":
				return isValidBookmarkPosition(haxe.lang.Runtime.toDouble(args.__get(0)));
			case "fileWatchedContent":
				fileWatchedContent();
				break;
			case "setRecordingBookmark":
				setRecordingBookmark(haxe.lang.Runtime.toString(args.__get(0)),
						haxe.lang.Runtime.toDouble(args.__get(1)));
				break;
			case "getWatchedContentListModel":
				return getWatchedContentListModel();
			case "createDeferredOnNowQuestionAnswer":
				return createDeferredOnNowQuestionAnswer((ITrioObject) args.__get(0));
			case "getCurrentContentTimeRange":
				return getCurrentContentTimeRange();
			case "handleVirtualPlayPositionChange":
				handleVirtualPlayPositionChange(haxe.lang.Runtime.toInt(args.__get(0)));
				break;
			case "monitorCvmRefresh":
				monitorCvmRefresh();
				break;
			case "applyCachedOnNowData":
				applyCachedOnNowData((ITrioObject) args.__get(0));
				break;
			case "updatePlaybackBookmark":
				updatePlaybackBookmark();
				break;
			case "onChannelModelReadyForSearch":
				onChannelModelReadyForSearch();
				break;
			case "removeOnNowData":
				removeOnNowData();
				break;
			case "createLiveLogManager":
				return createLiveLogManager();
			case "examineRecordingPlayback":
				return examineRecordingPlayback((RecordingAction) args.__get(0));
			case "setPendingOnNowData":
				setPendingOnNowData((ITrioObject) args.__get(0));
				break;
			case "createVideoContentViewModel":
				return createVideoContentViewModel((ITrioObject) args.__get(0));
			case "getTrickPlayModel":
				return getTrickPlayModel();
			case "destroy":
				destroy();
				break;
			case "findChannel":
				return findChannel((ChannelSelector) args.__get(0));
			case "cacheScreenArgumentModel":
				cacheScreenArgumentModel((ScreenArgumentModel) args.__get(0));
				break;
			case "onCvmRefreshed":
				onCvmRefreshed();
				break;
			case "logViewStopEvent":
				logViewStopEvent();
				break;
			case "logContentPlayback":
				logContentPlayback(haxe.lang.Runtime.toBool(args.__get(0)));
				break;
			case "createAppLinkModel":
				return createAppLinkModel((UiElementSearch) args.__get(0));
			case "onChannelSearchFailed":
				onChannelSearchFailed((TrioError) args.__get(0));
				break;
			case "startDampTimer":
				// Also unconverted: startDampTimer reads a null argument as the 100 ms default.
				startDampTimer(args.__get(0));
				break;
			case "getUnboundAppUrl":
				return getUnboundAppUrl();
			default:
				unhandled = true;
				break;
		}
		if (unhandled) {
			return super.__hx_invokeField(field, args);
		}
		return null;
	}

	/**
	 * Assigns a field by name with a cast or runtime string conversion and returns the value
	 * given; unknown names go to the parent.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mContentPlaybackArmArguments":
				this.mContentPlaybackArmArguments = (ContentPlaybackArmArguments) value;
				return value;
			case "mLiveLogManager":
				this.mLiveLogManager = (LiveLogManager2) value;
				return value;
			case "mCvmRefreshListener":
				this.mCvmRefreshListener = (Listener) value;
				return value;
			case "mOnNowQuery":
				this.mOnNowQuery = (Query) value;
				return value;
			case "mChannelSubscribeAppUrl":
				this.mChannelSubscribeAppUrl = haxe.lang.Runtime.toString(value);
				return value;
			case "mCachedScreenArgumentModel":
				this.mCachedScreenArgumentModel = (ScreenArgumentModel) value;
				return value;
			case "mChannelChanged":
				this.mChannelChanged = haxe.lang.Runtime.toBool(value);
				return value;
			case "mDampTimer":
				this.mDampTimer = (RunningTimer) value;
				return value;
			case "mWatchedContentList":
				this.mWatchedContentList = (WatchedContentList) value;
				return value;
			case "mPlayer":
				this.mPlayer = (VideoPlayer) value;
				return value;
			case "mUnboundAppUrl":
				this.mUnboundAppUrl = haxe.lang.Runtime.toString(value);
				return value;
			case "mListeners":
				this.mListeners = (List) value;
				return value;
			case "mPendingOnNowData":
				this.mPendingOnNowData = (ITrioObject) value;
				return value;
			case "mParentalControl":
				this.mParentalControl = (VideoParentalControl) value;
				return value;
			case "mContentViewModel":
				this.mContentViewModel = (VideoContentViewModel) value;
				return value;
			case "mOnNowId":
				this.mOnNowId = haxe.lang.Runtime.toString(value);
				return value;
			case "mReceiveStreamArguments":
				this.mReceiveStreamArguments = (ReceiveStreamArguments) value;
				return value;
			case "mPendingOnNowSearch":
				this.mPendingOnNowSearch = (RequestQueue) value;
				return value;
			case "mFgTuner":
				this.mFgTuner = (VideoInput) value;
				return value;
			case "mPgdWindow":
				this.mPgdWindow = (PgdWindow) value;
				return value;
			case "mTrickPlayModel":
				this.mTrickPlayModel = (TrickPlayModelApi) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Ignores null and listeners already present. List.push inserts at the head and add at the
	 * tail, so familiar listeners are notified before all others, later familiar ones before
	 * earlier ones.
	 */
	@Override
	public void addListener(VideoPlaybackListener listener) {
		if (listener != null && !haxe.lang.Runtime.toBool(Lambda.has(this.mListeners, listener))) {
			if (PlayerEventUtil.isFamiliar(listener)) {
				this.mListeners.push(listener);
			} else {
				this.mListeners.add(listener);
			}
		}
	}

	/**
	 * Treats cached data exactly like a fresh query answer, so the CVM is built, listeners
	 * notified and any outstanding mOnNowQuery destroyed the same way.
	 */
	public void applyCachedOnNowData(ITrioObject data) {
		this.processOnNowSearchResponse(data);
	}

	/**
	 * Sets the screen argument model associated with this playback
	 */
	@Override
	public void cacheScreenArgumentModel(ScreenArgumentModel mCachedScreenArgumentModel) {
		this.mCachedScreenArgumentModel = mCachedScreenArgumentModel;
	}

	/**
	 * Executes the callback later with no arguments.
	 */
	public void callLater(Function callback) {
		AsyncCallbacks.callBack(callback, null);
	}

	@Override
	public void clearPlaybackBookmark() {
		String sessionRecordingId = SubtitleFactory.getVideoPlayerModel().getSessionRecordingId();
		this.setRecordingBookmark(sessionRecordingId == null ? this.mOnNowId : sessionRecordingId, 0.0);
	}

	/**
	 * One of the factory methods tagged test_overridable in __meta__; overriding it replaces the
	 * object the rest of the class receives.
	 */
	public AppLinkModel createAppLinkModel(UiElementSearch search) {
		return new AppLinkModelImpl(search, null);
	}

	/**
	 * Stores the new arguments in the field as well as returning them; logContentPlayback fills
	 * them in through the field.
	 */
	public ContentPlaybackArmArguments createContentPlaybackArmArguments() {
		return this.mContentPlaybackArmArguments = new ContentPlaybackArmArguments();
	}

	/**
	 * Builds a background question-and-answer query with the offer-search timeout; the first two
	 * QueryOptions values are passed as given.
	 */
	public Query createDeferredOnNowQuestionAnswer(ITrioObject request) {
		return QueryFactory2.get_factory()
				.createQuestionAnswer(request, "VideoPlaybackModel", QuiesceActivityLevel.BACKGROUND,
				new QueryOptions(Boolean.TRUE, Integer.valueOf(0), QueryTimeoutValue.OFFER_SEARCH));
	}

	public QueryHandle createFireAndForget(ITrioObject request, QueryOptions queryOptions) {
		return QueryFactory2.get_factory().createFireAndForget(request, "VideoPlaybackModel", queryOptions);
	}

	public LiveLogManager2 createLiveLogManager() {
		return new LiveLogManager();
	}

	/**
	 * Unlike createVideoContentViewModel, neither destroys nor replaces mContentViewModel; used
	 * for window entries that are not the current program.
	 */
	public VideoContentViewModel createNextVideoContentViewModel(ITrioObject request) {
		return new VideoContentViewModel(request);
	}

	/**
	 * Like createContentPlaybackArmArguments, keeps the new object in its field for
	 * logReceiveStream to fill.
	 */
	public ReceiveStreamArguments createReceiveStreamArguments() {
		return this.mReceiveStreamArguments = new ReceiveStreamArguments();
	}

	public TrickPlayModelApi createTrickPlayModel(VideoPlayer player) {
		return new TrickPlayModelImpl(player);
	}

	/**
	 * Destroying first lets the old CVM log its stop analytics and update the watched list while
	 * it is still the current one.
	 */
	public VideoContentViewModel createVideoContentViewModel(ITrioObject offerOrRecording) {
		this.destroyContentViewModel(null);
		return this.mContentViewModel = new VideoContentViewModel(offerOrRecording);
	}

	public VideoParentalControl createVideoParentalControl() {
		return new VideoParentalControl();
	}

	/**
	 * Called by the parent when playback ends.
	 */
	public void destroy() {
		// Purging first destroys the CVM, stops the timer and query and clears the window while
		// the player and trick play model still exist, since destroyContentViewModel's logging
		// reads both.
		this.purgeOnNowData();
		TrickPlayModelApi trickPlayModel = this.mTrickPlayModel;
		if (trickPlayModel != null) {
			trickPlayModel.destroy();
			this.mTrickPlayModel = null;
		}
		// Each removal passes a fresh Closure with the same target and method name as the one that
		// was added; every add and remove in this class is paired that way.
		this.mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "handleVideoPlayerStateChange"));
		this.mPlayer.get_trickplay().get_trickplayChangeListener()
				.remove(new Closure(this, "handleVirtualPlayPositionChange"));
		this.mPlayer.get_trickplay().get_trickplayChangeListener()
				.remove(new Closure(this, "handleLiveStreamPlayPositionChange"));
		// Removal is tried on every current input, including on devices where the constructor
		// added no input listeners.
		Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
		int i = 0;
		while (i < inputs.length) {
			VideoInput input = (VideoInput) inputs.__get(i);
			i++;
			input.get_changeListener().remove(new Closure(this, "handleBackgroundVideoInputChange"));
		}
		VideoInput fgTuner = this.mFgTuner;
		if (fgTuner != null) {
			fgTuner.get_changeListener().remove(new Closure(this, "handleVideoInputStateChange"));
			this.mFgTuner = null;
		}
		VideoParentalControl parentalControl = this.mParentalControl;
		if (parentalControl != null) {
			parentalControl.terminate();
		}
		// Undoes the constructor's channel model registration.
		ChannelModel channelModel = this.getChannelModel();
		if (channelModel != null) {
			channelModel.removeListener(this);
		}
		// The watched list is created lazily by getWatchedContentListModel and shut down here.
		WatchedContentList watchedContentList = this.mWatchedContentList;
		if (watchedContentList != null) {
			watchedContentList.shutdown();
			this.mWatchedContentList = null;
		}
	}

	/**
	 * Tears down the current CVM: logs stop analytics, updates the watched list, then destroys it.
	 * The argument is an optional boolean passed as an object, null meaning false, and tells the
	 * watch-stopped event whether a channel change caused the stop.
	 */
	public void destroyContentViewModel(Object channelChangedValue) {
		boolean channelChanged = haxe.lang.Runtime.eq(channelChangedValue, null) ? false : haxe.lang.Runtime.toBool(channelChangedValue);
		// Cleared even when there is no CVM, so monitorCvmRefresh can attach a listener to the
		// next one.
		this.mCvmRefreshListener = null;
		if (this.mContentViewModel == null) {
			return;
		}
		// Content playback stop is logged only when shouldLogAnalyticsEvent allows, while the
		// watch-stopped event and the receive-stream stop are requested whenever a CVM exists.
		if (this.shouldLogAnalyticsEvent()) {
			this.logContentPlayback(false);
		}
		WatchAnalytics.getInstance().logWatchStoppedEvent(channelChanged);
		this.logReceiveStream(false);
		// Watched content is filed; unwatched recordings and VOD are removed from the list
		// instead, and unwatched live content leaves the list unchanged.
		if (this.mWatchedContentList != null) {
			if (this.mContentViewModel.isWatched()) {
				this.fileWatchedContent();
			} else if (this.mContentViewModel.isRecording() || this.mContentViewModel.getIsVod()) {
				this.mWatchedContentList.removeObject(this.mContentViewModel.getTrioObject());
				// When the CVM has a play-next item and the playback queue is empty, that next
				// item is appended to the list; adult content and models that are not
				// TrioContentModel are skipped.
				if (this.mContentViewModel.hasPlayNextModel() && PlaybackQueue.get().getCount() == 0) {
					ContentModel contentModel = this.mContentViewModel.getPlayNextModel().getContentModel();
					TrioContentModel nextContent;
					if (contentModel instanceof TrioContentModel) {
						nextContent = (TrioContentModel) contentModel;
					} else {
						nextContent = null;
					}
					if (nextContent != null && !nextContent.isAdult()) {
						ITrioObject trioObject = nextContent.getTrioObject();
						if (trioObject != null) {
							this.mWatchedContentList.appendObject(trioObject);
						}
					}
				}
			}
		}
		// Destroyed only after all of the above, because each step reads from it.
		this.mContentViewModel.destroy();
		this.mContentViewModel = null;
	}

	/**
	 * Handles playback from a tuner. Action index 0 clears everything and returns IDLE; index 1
	 * stages a delayed program search for the channel and returns LIVE_CACHING; index 2 carries a
	 * RecordingAction and returns LIVE_RECORDING after updateRecordingData; null tells
	 * updateOnNowData to keep the current mode.
	 */
	public TrickplayBarMode examineLivePlayback(VideoInputAction action, ChannelChangeRequest channelId, ContentIdentifier contentId) {
		// Cleared on every call, even when the method later finds nothing changed.
		this.mCachedScreenArgumentModel = null;
		int actionIndex = action.index;
		if (actionIndex != 0) {
			boolean needsUpdate = false;
			if (actionIndex != 1) {
				if (actionIndex == 2) {
					RecordingAction recordingAction = (RecordingAction) action.params[0];
					// Only RecordingAction index 0 is handled, its first parameter being the
					// recording id; other indexes reach the INTERNAL_log call and return null.
					if (recordingAction.index == 0) {
						String recordingId = haxe.lang.Runtime.toString(recordingAction.params[0]);
						ChannelSelector selector;
						if (channelId != null) {
							selector = new ChannelSelector(channelId);
						} else {
							selector = null;
						}
						VideoContentViewModel contentViewModel = this.mContentViewModel;
						// True when there is no CVM yet or the CVM belongs to a different channel
						// than the selector.
						boolean channelChanged = !(contentViewModel != null && contentViewModel.isSameChannel(selector));
						// An update is needed after a channel change. On the same channel with a
						// nonzero virtual play position, it is needed when that position has left
						// the current content, or when the recording id differs and the live point
						// is still inside the current content; with no virtual position only a
						// differing id triggers it.
						if (channelChanged) {
							this.notifyPreChannelChange();
							needsUpdate = true;
						} else if (this.mTrickPlayModel.getPlayVirtualPosition() != 0.0
								? !this.isPlayingCurrentContent()
								|| !haxe.lang.Runtime.valEq(this.mOnNowId, recordingId) && this.isLivePointInCurrentContent()
								: !haxe.lang.Runtime.valEq(this.mOnNowId, recordingId)) {
							needsUpdate = true;
						}
						// Removing before adding keeps handleVirtualPlayPositionChange registered
						// once however often this runs.
						ChannelItemModel channelItem = this.findChannel(selector);
						if (channelItem != null) {
							if (channelChanged) {
								channelItem.persistChannelNumber();
							}
							this.mPlayer.get_trickplay().get_trickplayChangeListener()
									.remove(new Closure(this, "handleVirtualPlayPositionChange"));
							this.mPlayer.get_trickplay().get_trickplayChangeListener()
									.add(new Closure(this, "handleVirtualPlayPositionChange"));
						}
						// Nothing new to fetch: an in-progress recording CVM that no longer covers
						// the live point is refreshed, and null keeps the current mode.
						if (!needsUpdate) {
							this.refreshStaleLiveRecCvm();
							return null;
						}
						// Recording data is fetched through updateRecordingData with its defaults,
						// a local search sent at once, rather than through the damp timer.
						this.mOnNowId = recordingId;
						this.mLiveLogManager.possiblySendViewStopEvent();
						this.updateRecordingData(new Id(haxe.lang.Runtime.toString(recordingId)), null, null);
						return TrickplayBarMode.LIVE_RECORDING;
					}
					Asserts.INTERNAL_log(2,
							new DynamicObject(new String[]{"className", "fileName", "methodName"},
							new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoPlaybackModelImpl",
							"VideoPlaybackModelImpl.hx", "examineLivePlayback"}, new String[]{"lineNumber"},
							new double[]{1314.0}));
				}
				return null;
			}
			// A tuner without a channel id leaves nothing to describe: the change is announced if
			// content was showing, the CVM dropped, and the mode kept.
			if (channelId == null) {
				if (this.mContentViewModel != null) {
					this.notifyPreChannelChange();
				}
				this.destroyContentViewModel(null);
				this.mOnNowId = null;
				return null;
			}
			ChannelSelector selector = new ChannelSelector(channelId);
			String contentIdValue;
			if (contentId == null) {
				contentIdValue = null;
			} else {
				// The content id is the first parameter of the ContentIdentifier value, as a
				// string.
				contentIdValue = haxe.lang.Runtime.toString(contentId.params[0]);
			}
			VideoContentViewModel contentViewModel = this.mContentViewModel;
			boolean channelChanged = !(contentViewModel != null && contentViewModel.isSameChannel(selector));
			// Same channel test as in the recording branch; a view stop is sent only when some
			// content was on screen.
			if (channelChanged) {
				if (this.mContentViewModel != null) {
					this.mLiveLogManager.possiblySendViewStopEvent();
				}
				this.notifyPreChannelChange();
				needsUpdate = true;
			} else if (this.mTrickPlayModel.getPlayVirtualPosition() != 0.0) {
				// With a virtual play position on the same channel, only a recording CVM whose
				// range no longer holds that position is replaced; a live CVM stays even if the
				// tuner's content id differs.
				if (this.mContentViewModel.isRecording() && !this.isPlayingCurrentContent()) {
					this.mLiveLogManager.possiblySendViewStopEvent();
					needsUpdate = true;
				}
			} else if (!haxe.lang.Runtime.valEq(this.mOnNowId, contentIdValue)) {
				needsUpdate = true;
			}
			ChannelItemModel channelItem = this.findChannel(selector);
			if (channelItem != null) {
				if (channelChanged) {
					channelItem.persistChannelNumber();
				}
				// Jump channels do not get the virtual-position listener.
				if (!channelItem.isJump()) {
					this.mPlayer.get_trickplay().get_trickplayChangeListener()
							.remove(new Closure(this, "handleVirtualPlayPositionChange"));
					this.mPlayer.get_trickplay().get_trickplayChangeListener()
							.add(new Closure(this, "handleVirtualPlayPositionChange"));
				}
			}
			if (!needsUpdate) {
				this.refreshStaleLiveRecCvm();
				return null;
			}
			// The id is stored, the running query cancelled and the old CVM destroyed before the
			// new search is staged, so the previous channel's query no longer runs.
			this.mOnNowId = contentIdValue;
			Query onNowQuery = this.mOnNowQuery;
			if (onNowQuery != null) {
				onNowQuery.destroy();
				this.mOnNowQuery = null;
			}
			this.destroyContentViewModel(null);
			Channel channel;
			if (channelItem != null) {
				channel = channelItem.getChannel();
			} else {
				channel = null;
			}
			ChannelModel channelModel = this.getChannelModel();
			// If findChannel gave no channel, the number is looked up directly in the channel
			// model; a jump channel found this way is ignored, leaving the selector fallback
			// below.
			if (channel == null) {
				ChannelNumber number = selector.number;
				if (number != null && channelModel != null) {
					Channel2 channelItemByNumber = channelModel.getChannelItemModelByChannelNumber(number);
					ChannelItemModel numberedChannel;
					if (channelItemByNumber instanceof ChannelItemModel) {
						numberedChannel = (ChannelItemModel) channelItemByNumber;
					} else {
						numberedChannel = null;
					}
					if (numberedChannel != null && !numberedChannel.isJump()) {
						channel = numberedChannel.getChannel();
						this.mPlayer.get_trickplay().get_trickplayChangeListener()
								.remove(new Closure(this, "handleVirtualPlayPositionChange"));
						this.mPlayer.get_trickplay().get_trickplayChangeListener()
								.add(new Closure(this, "handleVirtualPlayPositionChange"));
					}
					String className = Type.getClassName(Type.getClass(this));
					String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					Logger.feedLogger(LogLevel.INFO, logTag,
							Std.string(selector) + ", total channels: " + channelModel.getChannelCount());
				}
			}
			// Last resort: a channel built from the selector itself, so the search can still run.
			if (channel == null) {
				String className = Type.getClassName(Type.getClass(this));
				String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, logTag, Std.string(selector) + " not found in the list");
				channel = selector.toChannel();
			}
			Date nowTime = TimeUtil.getNowTime();
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, logTag, "Searching for program airing at <" + Std.string(nowTime) + "> (real)");
			// Local search (value false) for the program airing now, sent by handleDampTimeout
			// after the default 100 ms. Each new call overwrites the pending search and restarts
			// the timer, so tuning through three channels 50 ms apart sends only the last
			// channel's search.
			this.mPendingOnNowSearch = new RequestQueue<>(OfferSearchFactory.createOnNowOfferSearch(this.getBodyId(), channel, nowTime), Boolean.FALSE);
			this.startDampTimer(null);
			return TrickplayBarMode.LIVE_CACHING;
		}
		// Action index 0: nothing is tuned, so the pending search, query and CVM are all dropped
		// and IdlePlaybackCallback runs later.
		this.mPendingOnNowSearch = null;
		Query onNowQuery = this.mOnNowQuery;
		if (onNowQuery != null) {
			onNowQuery.destroy();
			this.mOnNowQuery = null;
		}
		this.destroyContentViewModel(null);
		this.mOnNowId = null;
		this.callLater(new IdlePlaybackCallback(this));
		return TrickplayBarMode.IDLE;
	}

	/**
	 * RecordingAction indexes 0, 1 and 2 all carry the recording id as their first parameter; any
	 * other index yields a null id. When the id differs from mOnNowId the old content is dropped
	 * and a remote recording search is sent at once.
	 */
	public TrickplayBarMode examineRecordingPlayback(RecordingAction recordingAction) {
		int index = recordingAction.index;
		String recordingId;
		if (index != 0) {
			if (index != 1) {
				if (index != 2) {
					recordingId = null;
				} else {
					recordingId = haxe.lang.Runtime.toString(recordingAction.params[0]);
				}
			} else {
				recordingId = haxe.lang.Runtime.toString(recordingAction.params[0]);
			}
		} else {
			recordingId = haxe.lang.Runtime.toString(recordingAction.params[0]);
		}
		if (!haxe.lang.Runtime.valEq(recordingId, this.mOnNowId)) {
			this.mOnNowId = recordingId;
			this.mLiveLogManager.possiblySendViewStopEvent();
			this.destroyContentViewModel(null);
			this.mCachedScreenArgumentModel = null;
			this.updateRecordingData(new Id(haxe.lang.Runtime.toString(recordingId)), Boolean.TRUE, null);
		}
		// Right after a new search the CVM is null unless cached data built one synchronously, so
		// STORED_RECORDING is returned; processOnNowSearchResponse switches the trickplay to
		// LIVE_RECORDING once a recording turns out to be in progress.
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		if (contentViewModel != null && contentViewModel.isRecordingInProgress()) {
			return TrickplayBarMode.LIVE_RECORDING;
		}
		return TrickplayBarMode.STORED_RECORDING;
	}

	/**
	 * The parameter shadows the field: a URI equal to the current mOnNowId returns null and
	 * changes nothing.
	 */
	public TrickplayBarMode examineUriPlayback(String mOnNowId) {
		if (haxe.lang.Runtime.valEq(this.mOnNowId, mOnNowId)) {
			return null;
		}
		this.mOnNowId = mOnNowId;
		TrickplayBarMode mode = TrickplayBarMode.STORED_RECORDING;
		VideoPlayerModelImpl videoPlayerModel = this.getPlayerModel();
		// Outside a streaming session the URI gets no lookup here: CVM, pending search, query and
		// timer are all dropped and STORED_RECORDING is returned.
		if (!videoPlayerModel.isStreamingSession()) {
			this.destroyContentViewModel(null);
			this.mPendingOnNowSearch = null;
			Query onNowQuery = this.mOnNowQuery;
			if (onNowQuery != null) {
				onNowQuery.destroy();
				this.mOnNowQuery = null;
			}
			RunningTimer dampTimer = this.mDampTimer;
			if (dampTimer != null) {
				dampTimer.stop();
				TimerManager.get().destroyTimer(this.mDampTimer);
				this.mDampTimer = null;
			}
		} else if (videoPlayerModel.getSessionChannel() != null) {
			// A streaming session with a channel: the live-stream position listener is registered
			// once, and the mode depends on whether the existing CVM is an in-progress recording.
			// A streaming session without a channel stays STORED_RECORDING and keeps its CVM.
			this.mPlayer.get_trickplay().get_trickplayChangeListener()
					.remove(new Closure(this, "handleLiveStreamPlayPositionChange"));
			this.mPlayer.get_trickplay().get_trickplayChangeListener()
					.add(new Closure(this, "handleLiveStreamPlayPositionChange"));
			// Live streaming of a channel or of a recording in progress
			VideoContentViewModel contentViewModel = this.mContentViewModel;
			if (contentViewModel != null && contentViewModel.isRecordingInProgress()) {
				mode = TrickplayBarMode.LIVE_RECORDING;
			} else {
				mode = TrickplayBarMode.LIVE_STREAMING;
			}
		}
		// A streaming client with content already known applies the mode right away and sends a
		// view start, besides returning the mode.
		if (videoPlayerModel.isStreamingClient() && this.mContentViewModel != null) {
			this.mTrickPlayModel.setMode(mode);
			this.mLiveLogManager.possiblySendViewStartEvent();
		}
		return mode;
	}

	/**
	 * For VOD assets a same-id call returns null; otherwise previous content and searches are
	 * dropped and STORED_RECORDING is returned. Barker assets are not looked up at all; others
	 * apply matching cached offers or send a remote asset search at once.
	 */
	public TrickplayBarMode examineVodPlayback(String mOnNowId, VodAssetType type, VodAssetInfo transport) {
		if (haxe.lang.Runtime.valEq(this.mOnNowId, mOnNowId)) {
			return null;
		}
		this.mOnNowId = mOnNowId;
		Query onNowQuery = this.mOnNowQuery;
		if (onNowQuery != null) {
			onNowQuery.destroy();
			this.mOnNowQuery = null;
		}
		this.mPendingOnNowSearch = null;
		this.mLiveLogManager.possiblySendViewStopEvent();
		this.destroyContentViewModel(null);
		this.mCachedScreenArgumentModel = null;
		if (type != VodAssetType.BARKER) {
			Id id = new Id(haxe.lang.Runtime.toString(mOnNowId));
			// Cached data is used up here whether or not it matches.
			ITrioObject pendingData = this.mPendingOnNowData;
			TrioObject cachedOffers;
			if (pendingData instanceof OfferList) {
				cachedOffers = (OfferList) pendingData;
			} else {
				cachedOffers = null;
			}
			this.mPendingOnNowData = null;
			boolean isPreview = true;
			boolean hasOffers;
			boolean sameAsset;
			if (cachedOffers != null) {
				// The cache counts as a match when the OfferList is not empty and its first
				// offer's value under field 153 equals the asset id; only the first offer is
				// checked.
				cachedOffers.mDescriptor.auditGetValue(1320, cachedOffers.mHasCalled.exists(1320), cachedOffers.mFields.exists(1320));
				hasOffers = ((Array) cachedOffers.mFields.get(1320)).length > 0;
				if (hasOffers) {
					cachedOffers.mDescriptor.auditGetValue(1320, cachedOffers.mHasCalled.exists(1320), cachedOffers.mFields.exists(1320));
					Object offerId = ((Offer) ((Array) cachedOffers.mFields.get(1320)).__get(0)).mFields.get(153);
					sameAsset = id.isEqual(offerId == null ? null : (Id) offerId);
				} else {
					sameAsset = false;
				}
			} else {
				hasOffers = false;
				sameAsset = false;
			}
			if (cachedOffers != null && hasOffers && sameAsset) {
				this.applyCachedOnNowData(cachedOffers);
				return TrickplayBarMode.STORED_RECORDING;
			}
			// Preview searches are made only for the PREVIEW asset type.
			if (type != VodAssetType.PREVIEW) {
				isPreview = false;
			}
			// Transport index 0 selects the QAM search; any other index, or no transport info,
			// selects the IP search.
			boolean isQam = transport != null ? haxe.lang.Runtime.toBool(transport.index != 0 ? Boolean.FALSE : Boolean.TRUE) : false;
			Id bodyId = this.getBodyId();
			OfferSearch search = isQam ? OfferSearchFactory.createQamVodAssetSearch(bodyId, id, Boolean.valueOf(isPreview))
					: OfferSearchFactory.createIpVodAssetSearch(bodyId, id, Boolean.FALSE, Boolean.valueOf(isPreview));
			this.mPendingOnNowSearch = new RequestQueue<>(search, Boolean.TRUE);
			// Called directly with null so the search is sent now, with no 100 ms damping.
			this.handleDampTimeout(null);
		}
		return TrickplayBarMode.STORED_RECORDING;
	}

	public void fileWatchedContent() {
		// Precondition: mContentViewModel and mWatchedContentList are set, as
		// destroyContentViewModel checks. Live content is filed as its channel, and only if it has
		// one; recordings and VOD are filed as their own Trio object.
		if (!this.mContentViewModel.isRecording() && !this.mContentViewModel.getIsVod()) {
			Channel trioChannel = this.mContentViewModel.getTrioChannel();
			if (trioChannel != null) {
				this.mWatchedContentList.appendObject(trioChannel);
			}
			return;
		}
		this.mWatchedContentList.appendObject(this.mContentViewModel.getTrioObject());
	}

	/**
	 * A selector with an stbChannelId is looked up by that id alone, with no fallback to the
	 * number. Otherwise the channel list is scanned for the first item whose number string matches
	 * and, when the selector has a station id, whose station matches too. The result is null when
	 * the model, selector or number is missing, nothing matches, or the match is not a
	 * ChannelItemModel.
	 */
	public ChannelItemModel findChannel(ChannelSelector selector) {
		ChannelModel channelModel = this.getChannelModel();
		ChannelItemModel found = null;
		if (channelModel != null && selector != null) {
			Id stbChannelId = selector.stbChannelId;
			if (stbChannelId != null) {
				Channel2 channelItem = channelModel.getChannelItemModelByStbChannelIdString(stbChannelId.toString());
				if (channelItem instanceof ChannelItemModel) {
					return (ChannelItemModel) channelItem;
				}
				return null;
			}
			if (selector.number == null) {
				return null;
			}
			Array allChannelArray = channelModel.getAllChannelArray();
			if (allChannelArray != null) {
				String channelNumber = selector.number.toString();
				int i = 0;
				while (i < allChannelArray.length) {
					Channel2 channelItem = (Channel2) allChannelArray.__get(i);
					i++;
					if (haxe.lang.Runtime.valEq(channelNumber, channelItem.getChannelNumberString())) {
						Id stationId = selector.stationId;
						// Example: two items numbered "7" with stations A and B; a selector for 7
						// at station B skips A and returns B, while one without a station returns
						// A.
						if (stationId != null
								&& !haxe.lang.Runtime.valEq(stationId.toString(), channelItem.getStationIdString())) {
							continue;
						}
						if (channelItem instanceof ChannelItemModel) {
							found = (ChannelItemModel) channelItem;
						}
						return found;
					}
				}
				return found;
			}
		}
		return found;
	}

	@Override
	public ScreenArgumentModel getCachedScreenArgumentModel() {
		return this.mCachedScreenArgumentModel;
	}

	@Override
	public String getChannelSubscribeAppUrl() {
		return this.mChannelSubscribeAppUrl;
	}

	@Override
	public ContentItemModel3 getContentViewModel() {
		return this.mContentViewModel;
	}

	/**
	 * Returns the start and end time of the current content, or null if unknown.
	 */
	public Object getCurrentContentTimeRange() {
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		if (contentViewModel != null) {
			// In-progress recording: actual start to scheduled end, and no range unless both are
			// known.
			if (contentViewModel.isRecording() && this.mContentViewModel.isRecordingInProgress()) {
				if (this.mContentViewModel.hasActualStartTime() && this.mContentViewModel.hasScheduledEndTime()) {
					double startTimeMS = this.mContentViewModel.getActualStartTime();
					double endTimeMS = this.mContentViewModel.getScheduledEndTime();
					return new DynamicObject(new String[0], new Object[0], new String[]{"endTime", "startTime"},
							new double[]{endTimeMS, startTimeMS});
				}
			} else if (this.mContentViewModel.isRecording()) {
				// Completed recording
				if (this.mContentViewModel.hasActualStartTime()) {
					// Completed recording: actual start plus the playable span; with start
					// 1,000,000, play begin 0 and play end 1,800,000 the range ends at 2,800,000.
					double startTimeMS = this.mContentViewModel.getActualStartTime();
					double endTimeMS = this.mContentViewModel.getActualStartTime() + this.mTrickPlayModel.getPlayEnd()
							- this.mTrickPlayModel.getPlayBegin();
					return new DynamicObject(new String[0], new Object[0], new String[]{"endTime", "startTime"},
							new double[]{endTimeMS, startTimeMS});
				}
			} else if (this.mContentViewModel.hasProgramStartTime() && this.mContentViewModel.getDuration() != null) {
				// Other content: program start plus duration in milliseconds. The result is an
				// anonymous object with float fields startTime and endTime, read back through
				// getField_f.
				double startTimeMS = this.mContentViewModel.getProgramStartTime();
				double endTimeMS = this.mContentViewModel.getProgramStartTime()
						+ this.mContentViewModel.getDuration().getMilliseconds();
				return new DynamicObject(new String[0], new Object[0], new String[]{"endTime", "startTime"},
						new double[]{endTimeMS, startTimeMS});
			}
		}
		return null;
	}

	public ITrioObject getPendingOnNowData() {
		return this.mPendingOnNowData;
	}

	public VideoPlayerModelImpl getPlayerModel() {
		// Casts the shared player model to this implementation; the streaming and session queries
		// used throughout the class come from it.
		return (VideoPlayerModelImpl) SubtitleFactory.getVideoPlayerModel();
	}

	@Override
	public TrickPlayModel getTrickPlayModel() {
		return this.mTrickPlayModel;
	}

	@Override
	public String getUnboundAppUrl() {
		return this.mUnboundAppUrl;
	}

	@Override
	public WatchedContentListModel getWatchedContentListModel() {
		// Created on first request only for a streaming client whose device meets
		// REC_HISTORY_DEVICE and whose channel data is ready; otherwise null is returned and the
		// next call tries again.
		if (this.mWatchedContentList == null && this.getPlayerModel().isStreamingClient()) {
			Device device = this.getDevice();
			if (device != null && device.checkFeatureRequirements(FeatureRequirement.REC_HISTORY_DEVICE)) {
				ChannelModel channelModel = this.getChannelModel();
				if (channelModel != null && channelModel.isAllChannelDataReady()) {
					this.mWatchedContentList = new WatchedContentList();
				}
			}
		}
		return this.mWatchedContentList;
	}

	/**
	 * A background video input state has changed.
	 */
	public void handleBackgroundVideoInputChange(int changes) {
		// Only bit value 1 of the change mask matters; other changes are ignored.
		if ((changes & 1) == 0) {
			return;
		}
		this.maybeRefreshCvm();
	}

	/**
	 * Runs when the content search started from processOnNowSearchResponse answers, on response or
	 * error alike, so mOnNowQuery must still be that search. Without a usable Content, a bare
	 * Content holding only the recording's field 25 stands in, so a CVM is built either way.
	 */
	public void handleCloudContentSearchResponse(CloudRecording recording) {
		Content content;
		if (this.mOnNowQuery.get_isError()) {
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, logTag, "OnNow failed: " + Std.string(this.mOnNowQuery.get_response()));
			content = null;
		} else {
			ITrioObject responseItem = PlayerEventUtil.getResponseItem(this.mOnNowQuery);
			if (responseItem instanceof Content) {
				content = (Content) responseItem;
			} else {
				content = null;
			}
		}
		if (content == null) {
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			recording.mDescriptor.auditGetValue(25, recording.mHasCalled.exists(25), recording.mFields.exists(25));
			// The log shows only whether the value is set, not the value.
			String contentIdText = recording.mFields.get(25) == null ? "null" : "<?>";
			Logger.feedLogger(LogLevel.ERROR, logTag, "Content not found: " + contentIdText);
			content = Content.create();
			recording.mDescriptor.auditGetValue(25, recording.mHasCalled.exists(25), recording.mFields.exists(25));
			Id contentId = (Id) recording.mFields.get(25);
			content.mDescriptor.auditSetValue(25, contentId);
			content.mFields.set(25, contentId);
		}
		// The cloud recording is converted to a Recording with the content, and the new CVM is
		// built and populated from it.
		this.destroyContentViewModel(null);
		Recording convertedRecording = RecordingConverter.getRecordingFromCloudRecording(recording, content);
		(this.mContentViewModel = new VideoContentViewModel(convertedRecording)).populateWithRecording(convertedRecording);
		VideoParentalControl parentalControl = this.mParentalControl;
		if (parentalControl != null) {
			this.mContentViewModel.setValidateModel(parentalControl);
		}
		// A view start goes out only for playback index 1 whose source index is 1 with
		// RecordingAction index 2.
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		boolean isPlaying = false;
		if (playback != null) {
			Boolean playingRecording;
			if (playback.index == 1) {
				PlaybackSource source = (PlaybackSource) playback.params[0];
				if (source.index == 1 && ((RecordingAction) source.params[0]).index == 2) {
					playingRecording = Boolean.TRUE;
				} else {
					playingRecording = Boolean.FALSE;
				}
			} else {
				playingRecording = Boolean.FALSE;
			}
			isPlaying = haxe.lang.Runtime.toBool(playingRecording);
		}
		if (isPlaying) {
			this.mLiveLogManager.possiblySendViewStartEvent();
		}
		// The query is destroyed before listeners hear of the new content.
		Query onNowQuery = this.mOnNowQuery;
		if (onNowQuery != null) {
			onNowQuery.destroy();
			this.mOnNowQuery = null;
		}
		this.handleContentChange();
	}

	/**
	 * Pushes the current CVM, possibly null, to the trick play model first so listeners see
	 * matching details, then notifies each listener, then logs analytics. The loop walks the
	 * list's linked nodes, where element 0 is the listener and element 1 the next node.
	 */
	public void handleContentChange() {
		this.mTrickPlayModel.updateContentDetails(this.mContentViewModel);
		Array node = this.mListeners.h;
		while (node != null) {
			Object listener = node.__get(0);
			node = (Array) node.__get(1);
			((VideoPlaybackListener) listener).handleContentChange();
		}
		// Start analytics mirror the stop analytics in destroyContentViewModel: content playback
		// and watch-started are logged only when shouldLogAnalyticsEvent allows.
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		if (contentViewModel != null) {
			contentViewModel.logAnalytics();
			if (this.shouldLogAnalyticsEvent()) {
				this.logWatchTv4();
				this.logContentPlayback(true);
				WatchAnalytics.getInstance().logWatchStartedEvent();
			}
		} else {
			new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
		}
		// Receive-stream start is attempted even with no CVM; logReceiveStream then fills only the
		// player-based fields.
		this.logReceiveStream(true);
	}

	/**
	 * When this fires, mDampTimer holds the timer startCvmRefreshTimer created, so it is cleared
	 * before the CVM reloads itself.
	 */
	public void handleCvmRefreshTimeout(RunningTimer timer) {
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		if (contentViewModel != null) {
			contentViewModel.refresh();
		}
	}

	/**
	 * Sends the pending search. The damp timer calls it, and several paths call it directly with
	 * null to send at once. Either way any running timer is stopped first, which also cancels a
	 * pending CVM refresh or next-program search; with nothing pending it does nothing more.
	 */
	public void handleDampTimeout(RunningTimer timer) {
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		if (this.mPendingOnNowSearch != null) {
			Query onNowQuery = this.mOnNowQuery;
			if (onNowQuery != null) {
				onNowQuery.destroy();
				this.mOnNowQuery = null;
			}
			QueryFactory2 factory = QueryFactory2.get_factory();
			// The pending value chooses the options: true gives STANDARD_REMOTE_QUERY, false
			// STANDARD_LOCAL_QUERY. Response and error both go to handleOnNowSearchResponse.
			RequestQueue<ITrioObject, Object> pendingSearch = this.mPendingOnNowSearch;
			(this.mOnNowQuery = factory.createQuestionAnswer(pendingSearch.key, "VideoPlaybackModel",
					QuiesceActivityLevel.BACKGROUND,
					haxe.lang.Runtime.toBool(pendingSearch.value) ? QueryOptions.STANDARD_REMOTE_QUERY
					: QueryOptions.STANDARD_LOCAL_QUERY)).get_responseSignal()
					.add(new Closure(this, "handleOnNowSearchResponse"));
			this.mOnNowQuery.get_errorSignal().add(new Closure(this, "handleOnNowSearchResponse"));
			this.mOnNowQuery.start(null, null);
			// Cleared once sent, so isOnNowSearchScheduledOrInProgress now depends on mOnNowQuery
			// alone.
			this.mPendingOnNowSearch = null;
		}
	}

	/**
	 * Handles the response of the deferred (next) OnNow search.
	 */
	public void handleDeferredOnNowSearchResponse(ITrioObject request) {
		// The request is the up-next item the search started from; the answer is the item after
		// it.
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, logTag, "Got Next OnNow");
		// The answer is read before the query is destroyed, and the timer this search ran on is
		// cleared.
		ITrioObject responseItem = PlayerEventUtil.getResponseItem(this.mOnNowQuery);
		Query onNowQuery = this.mOnNowQuery;
		if (onNowQuery != null) {
			onNowQuery.destroy();
			this.mOnNowQuery = null;
		}
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		// Offers in the answer are given the session channel in field 133 when there is one.
		if (responseItem instanceof Offer) {
			ChannelItemModel sessionChannel = this.getPlayerModel().getSessionChannelInternal();
			if (sessionChannel != null) {
				TrioObject afterOffer = (Offer) responseItem;
				Channel channel = sessionChannel.getChannel();
				afterOffer.mDescriptor.auditSetValue(133, channel);
				afterOffer.mFields.set(133, channel);
			}
		}
		// The up-next item becomes a new window entry and the answer its up-next data. No further
		// search is scheduled here; handleLiveStreamPlayPositionChange does that when the window
		// runs short.
		VideoContentViewModel content = this.createNextVideoContentViewModel(request);
		content.populate(request);
		this.mPgdWindow.add(content);
		if (responseItem != null) {
			content.setUpNextData(responseItem);
		} else {
			String className1 = Type.getClassName(Type.getClass(this));
			String logTag1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, logTag1, "After Next unavailable");
		}
	}

	/**
	 * Handles a change to the live stream play position.
	 */
	public void handleLiveStreamPlayPositionChange(int changes) {
		// Acts only on change bit 0x10 at normal play speed. Without a session channel, or when
		// the CVM has a program end time of 0, the handler detaches itself and logs OFF.
		if ((changes & 0x10) != 0 && this.mTrickPlayModel.getPlaySpeed() == TrickPlaySpeed.PLAY) {
			Channel2 sessionChannel = SubtitleFactory.getVideoPlayerModel().getSessionChannel();
			Date upNextEndTime = null;
			if (sessionChannel != null) {
				VideoContentViewModel contentViewModel = this.mContentViewModel;
				if (contentViewModel == null || contentViewModel.getProgramEndTime() != 0.0) {
					double pvp = this.mTrickPlayModel.getPlayVirtualPosition();
					// Finds which window entry covers the virtual play position and compares it
					// with the current CVM.
					VideoContentViewModel atTime = this.mPgdWindow.getAtTime(pvp);
					if (atTime == this.mContentViewModel) {
						// Still viewing the same content
						if (this.mTrickPlayModel.getCacheDuration() >= 0) {
							// pvp minus play position is the virtual time of position 0 in the
							// cache; entries before it are purged. Adding play end gives the
							// virtual time of the cache end: with pvp 10:30, play position 30 min
							// and play end 60 min, entries before 10:00 go and 11:00 is checked.
							// If no entry covers that time and no search is pending, a search
							// starts from the last entry's up-next data.
							double expirationThreshold = pvp - this.mTrickPlayModel.getPlayPosition();
							this.mPgdWindow.purgeExpired(expirationThreshold);
							if (this.mPgdWindow.getAtTime(expirationThreshold + this.mTrickPlayModel.getPlayEnd()) == null
									&& this.mPgdWindow.getLast() != null && !this.isOnNowSearchScheduledOrInProgress()) {
								this.scheduleNextOnNowSearch(this.mPgdWindow.getLast().getUpNextData());
							}
						}
						// Once the current content lies in the past, a live-recording trickplay
						// falls back to LIVE_STREAMING.
						VideoContentViewModel currentContent = this.mContentViewModel;
						if (currentContent != null && currentContent.isInPast()
								&& this.mTrickPlayModel.getMode() == TrickplayBarMode.LIVE_RECORDING) {
							this.mTrickPlayModel.setMode(TrickplayBarMode.LIVE_STREAMING);
						}
						return;
					}
					// From here the position has left the current content.
					this.mLiveLogManager.possiblySendViewStopEvent();
					if (atTime == null) {
						VideoContentViewModel currentContent = this.mContentViewModel;
						// Rolled back before the current content with no window entry: all OnNow
						// data is dropped and, unless the device uses the new watch-live API, an
						// up-next search is made from the virtual position. Its duration is the
						// cache time ahead in whole seconds rounded up, so 125,400 ms gives 126.
						if (currentContent != null && currentContent.getProgramStartTime() > pvp) {
							String className = Type.getClassName(Type.getClass(this));
							String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1,
									null);
							Logger.feedLogger(LogLevel.INFO, logTag,
									"Rolled back in past:  PVP=" + Std.string(Date.fromTime(pvp))
									+ "  PST=" + Std.string(Date.fromTime(this.mContentViewModel.getProgramStartTime())));
							Channel trioChannel = this.mContentViewModel.getTrioChannel();
							this.removeOnNowData();
							Device device = this.getDevice();
							if (device == null) {
								return;
							}
							if (device.isUdfBasedPgdSupported()
									&& RuntimeValues.getBool(RuntimeValueEnum.ENABLE_NEW_WATCH_LIVE_API_REMOVE_IN_IPTV_10061,
									null, null)) {
								VideoParentalControl parentalControl = this.mParentalControl;
								if (parentalControl != null) {
									parentalControl.resetAndNotify();
								}
							} else {
								OfferSearch search = OfferSearchFactory.createOnNowUpNextOfferSearch(this.getBodyId(), trioChannel,
										Date.fromTime(pvp),
										(int) Math.ceil((this.mTrickPlayModel.getPlayEnd()
										- this.mTrickPlayModel.getPlayPosition()) / 1000.0));
								this.mPendingOnNowSearch = new RequestQueue<>(search, Boolean.TRUE);
								this.handleDampTimeout(null);
							}
							return;
						}
					}
					Date nowTime = TimeUtil.getNowTime();
					// Moves to the window entry, or to none; passing true marks the stop as a
					// channel change for the watch-stopped event.
					this.destroyContentViewModel(Boolean.TRUE);
					this.mContentViewModel = atTime;
					// No entry covers the position, so the window's data is gone.
					if (atTime == null) {
						String className = Type.getClassName(Type.getClass(this));
						String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
						LogLevel level = LogLevel.ERROR;
						Logger.feedLogger(level, logTag,
								"Missed OnNow at PVP=" + Std.string(Date.fromTime(pvp)) + " NOW="
								+ Std.string(nowTime));
						if (nowTime.calendar == null) {
							(nowTime.calendar = new GregorianCalendar())
									.setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
						}
						// A gap of more than one hour (3.6E06 ms) between now and the virtual
						// position is also logged as an error.
						if (Math.abs(haxe.lang.Runtime.toDouble(Long.valueOf(nowTime.calendar.getTimeInMillis()))
								- pvp) > 3.6E06) {
							String className1 = Type.getClassName(Type.getClass(this));
							Logger.feedLogger(level,
									StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null),
									"Bad PVP/NOW diff");
						}
						// The window data is lost - start the search loop all over again
						this.prefetchStreamingSessionContentInfo(Date.fromTime(pvp));
						return;
					}
					String className = Type.getClassName(Type.getClass(this));
					String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					Logger.feedLogger(LogLevel.INFO, logTag,
							"Applied OnNow:  PVP=" + Std.string(Date.fromTime(pvp)) + "  NOW="
							+ Std.string(nowTime) + "  PST="
							+ Std.string(Date.fromTime(this.mContentViewModel.getProgramStartTime())));
					// The window entry becomes the live CVM: started, validated by parental
					// control, announced, and the trickplay mode set from whether it is an
					// in-progress recording.
					this.mContentViewModel.start();
					this.mContentViewModel.setValidateModel(this.mParentalControl);
					this.mLiveLogManager.possiblySendViewStartEvent();
					this.mParentalControl.validateObject(this.mContentViewModel.getTrioObject());
					this.mTrickPlayModel.setMode(this.mContentViewModel.isRecordingInProgress()
							? TrickplayBarMode.LIVE_RECORDING : TrickplayBarMode.LIVE_STREAMING);
					this.handleContentChange();
					this.monitorCvmRefresh();
					// An entry one second after this program's end means the window already holds
					// the next program.
					if (this.mPgdWindow.getAtTime(this.mContentViewModel.getProgramEndTime() + 1000.0) != null) {
						// There is at least another item for this channel
						return;
					}
					// Otherwise the up-next item's end time, from an Offer or a WatchLiveShow,
					// decides: a next search is scheduled only when that end time is known and no
					// entry covers one second past it.
					ITrioObject upNextData = this.mContentViewModel.getUpNextData();
					if (upNextData instanceof Offer) {
						upNextEndTime = AssetUtils.getOfferEndTime((Offer) upNextData);
					} else if (upNextData instanceof WatchLiveShow) {
						upNextEndTime = AssetUtils.getWatchLiveShowEndTime((WatchLiveShow) upNextData);
					}
					boolean hasEndTime = upNextEndTime != null;
					boolean notInWindow;
					if (hasEndTime) {
						if (upNextEndTime.calendar == null) {
							(upNextEndTime.calendar = new GregorianCalendar())
									.setTimeInMillis(upNextEndTime.utcCalendar.getTimeInMillis());
						}
						double endTimeMS = haxe.lang.Runtime.toDouble(upNextEndTime.calendar.getTimeInMillis());
						notInWindow = this.mPgdWindow.getAtTime(endTimeMS + 1000.0) == null;
					} else {
						notInWindow = false;
					}
					if (hasEndTime && notInWindow) {
						this.scheduleNextOnNowSearch(upNextData);
					}
					return;
				}
			}
			// Reached when there is no session channel or the CVM has a program end time of 0.
			this.mPlayer.get_trickplay().get_trickplayChangeListener()
					.remove(new Closure(this, "handleLiveStreamPlayPositionChange"));
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, logTag, "handleLiveStreamPlayPositionChange: OFF");
		}
	}

	public void handleOnNowSearchResponse() {
		QueryResponse response = this.mOnNowQuery.get_response();
		// Answers that are not Trio objects become null, which processOnNowSearchResponse logs as
		// a bad response before its placeholder step.
		this.processOnNowSearchResponse(response instanceof ITrioObject ? (ITrioObject) response : null);
	}

	/**
	 * Handles a switch between partner channels.
	 */
	public void handlePartnerChannelChange(PartnerChannelTarget previousTarget, PartnerChannelTarget target) {
		// The view stop is sent even when there is no new target.
		this.mLiveLogManager.possiblySendViewStopEvent();
		if (target == null) {
			return;
		}
		// Only a change of the destination id counts as a real channel change
		if (previousTarget == null || previousTarget.getPartnerChannelDestinationId() == null
				|| !previousTarget.getPartnerChannelDestinationId().isEqual(target.getPartnerChannelDestinationId())) {
			// Leaving a previous partner channel sends an app terminate event with an empty name.
			if (previousTarget != null) {
				AppEventLogger.createAndSendAppTerminateEvent("");
			}
			target.sendDeepLinkViewEvent();
			TrioObject linearAppLaunchDetails = target.getLinearAppLaunchDetails();
			boolean hasDetails = linearAppLaunchDetails != null;
			boolean hasLaunchField;
			if (hasDetails) {
				// Field 794 is marked as read before being checked; a launch event goes out only
				// when it holds a value.
				linearAppLaunchDetails.mHasCalled.set(794, Boolean.TRUE);
				hasLaunchField = linearAppLaunchDetails.mFields.get(794) != null;
			} else {
				hasLaunchField = false;
			}
			if (hasDetails && hasLaunchField) {
				linearAppLaunchDetails.mDescriptor.auditGetValue(794, linearAppLaunchDetails.mHasCalled.exists(794),
						linearAppLaunchDetails.mFields.exists(794));
				AppEventLogger.createAndSendAppLaunchEvent(haxe.lang.Runtime.toString(linearAppLaunchDetails.mFields.get(794)),
						null, null);
			}
		}
		// A linear view start is sent for every non-null target, whether or not the destination
		// changed.
		this.mLiveLogManager.sendAppLinearViewStartEvent(target.getChannel());
	}

	/**
	 * A foreground video input state has changed.
	 */
	public void handleVideoInputStateChange(int changes) {
		// Any of the three lowest bits (mask 7) triggers a full re-examination.
		if ((changes & 7) != 0) {
			this.updateOnNowData();
		}
	}

	/**
	 * Handles a change to the player state
	 */
	public void handleVideoPlayerStateChange(int changes) {
		// Bit value 1 re-examines playback and also turns off the trickplay quick mode.
		if ((changes & 1) != 0) {
			this.updateOnNowData();
			this.mTrickPlayModel.setQuickModeEnabled(false);
		}
	}

	/**
	 * Handles a change to the player's virtual play position
	 */
	public void handleVirtualPlayPositionChange(int changes) {
		// Acts only when bit 0x10 or 0x80 is set, the playback index is neither 0 nor 2, and the
		// speed is PLAY or PAUSE.
		boolean noRelevantChange = (changes & 0x90) == 0;
		boolean notPlayingLive;
		if (!noRelevantChange) {
			int index = this.mPlayer.get_state().get_playback().index;
			notPlayingLive = index == 0 || index == 2;
		} else {
			notPlayingLive = false;
		}
		boolean skip = noRelevantChange || notPlayingLive;
		boolean trickPlaying = !skip && this.mTrickPlayModel.getPlaySpeed() != TrickPlaySpeed.PLAY
				&& this.mTrickPlayModel.getPlaySpeed() != TrickPlaySpeed.PAUSE;
		if (skip || trickPlaying) {
			return;
		}
		Date pvp = Date.fromTime(this.mTrickPlayModel.getPlayVirtualPosition());
		// The calendar is filled from the UTC value on first use, as for every Date read in this
		// class; field 13 below is Calendar.SECOND.
		if (pvp.calendar == null) {
			(pvp.calendar = new GregorianCalendar()).setTimeInMillis(pvp.utcCalendar.getTimeInMillis());
		}
		// Only odd seconds outside of the current content trigger a new search
		boolean evenSecond = (pvp.calendar.get(13) & 1) == 0;
		// Example: a pvp of 12:00:07 goes on to the isPlayingCurrentContent check, while 12:00:08
		// returns at once, halving the checks.
		boolean playingCurrent = !evenSecond ? this.isPlayingCurrentContent() : false;
		if (evenSecond || playingCurrent) {
			return;
		}
		// Only a foreground tuner source (playback index 1, source index 0) is examined further.
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		if (playback.index != 1) {
			return;
		}
		PlaybackSource source = (PlaybackSource) playback.params[0];
		if (source.index != 0) {
			return;
		}
		VideoInput fgTuner = (VideoInput) source.params[0];
		VideoInputAction action = fgTuner.get_action();
		int index = action.index;
		if (index != 1) {
			if (index == 2) {
				RecordingAction recordingAction = (RecordingAction) action.params[0];
				// Action index 2 sets LIVE_RECORDING at once; for RecordingAction index 0 the
				// recording id in its first parameter becomes mOnNowId and is looked up.
				this.mTrickPlayModel.setMode(TrickplayBarMode.LIVE_RECORDING);
				if (recordingAction.index != 0) {
					Asserts.INTERNAL_log(2,
							new DynamicObject(new String[]{"className", "fileName", "methodName"},
							new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoPlaybackModelImpl",
							"VideoPlaybackModelImpl.hx", "handleVirtualPlayPositionChange"}, new String[]{"lineNumber"},
							new double[]{1629.0}));
				} else {
					String contentId = haxe.lang.Runtime.toString(recordingAction.params[0]);
					this.mLiveLogManager.possiblySendViewStopEvent();
					// Until we have recording details
					this.mTrickPlayModel.updateContentDetails(null);
					this.mOnNowId = contentId;
					this.updateRecordingData(new Id(haxe.lang.Runtime.toString(contentId)), null, null);
				}
			}
		} else {
			// Action index 1 sets LIVE_CACHING and, when the tuner's channel is known, replaces
			// the content with a search for the program at the virtual position.
			this.mTrickPlayModel.setMode(TrickplayBarMode.LIVE_CACHING);
			if (fgTuner.get_channelId() == null) {
				return;
			}
			ChannelItemModel channelItem = this.findChannel(new ChannelSelector(fgTuner.get_channelId()));
			Channel channel;
			if (channelItem != null) {
				channel = channelItem.getChannel();
			} else {
				channel = null;
			}
			if (channel == null) {
				return;
			}
			ParamEnum contentId = fgTuner.get_contentId();
			if (contentId == null) {
				this.mOnNowId = null;
			} else {
				this.mOnNowId = haxe.lang.Runtime.toString(contentId.params[0]);
			}
			Query onNowQuery = this.mOnNowQuery;
			if (onNowQuery != null) {
				onNowQuery.destroy();
				this.mOnNowQuery = null;
			}
			this.destroyContentViewModel(null);
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, logTag, "Searching for program airing at <" + Std.string(pvp) + "> (virtual)");
			// As in examineLivePlayback, a local search sent after the default 100 ms, but for the
			// virtual position instead of now.
			this.mPendingOnNowSearch = new RequestQueue<>(OfferSearchFactory.createOnNowOfferSearch(this.getBodyId(), channel, pvp), Boolean.FALSE);
			this.startDampTimer(null);
		}
	}

	public void initPlayer() {
		// Overridable factory; the constructor calls it first because the trick play model and
		// listeners all need mPlayer.
		this.mPlayer = VideoPlatform.createVideoPlayer();
	}

	/**
	 * Is the specified VideoInput playing the same channel as the current content?
	 */
	public boolean isInputPlayingSameChannel(VideoInput input) {
		// False when the input has no channel id or there is no CVM.
		if (input.get_channelId() != null) {
			VideoContentViewModel contentViewModel = this.mContentViewModel;
			if (contentViewModel != null) {
				return contentViewModel.isSameChannel(new ChannelSelector(input.get_channelId()));
			}
		}
		return false;
	}

	public boolean isLivePointInCurrentContent() {
		Date nowTime = TimeUtil.getNowTime();
		if (nowTime.calendar == null) {
			(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
		}
		// The live point is taken as now plus 2000 ms, and range ends count as inside: for 20:00
		// to 21:00, now at 20:59:57 gives 20:59:59 and true, while 20:59:59 gives 21:00:01 and
		// false.
		double realTimeMS = haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis()) + 2000.0;
		Object timeRange = this.getCurrentContentTimeRange();
		// An unknown range counts as outside.
		if (timeRange == null) {
			return false;
		}
		if (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField_f(timeRange, "startTime", true), realTimeMS) <= 0
				&& haxe.lang.Runtime.compare(realTimeMS, haxe.lang.Runtime.getField_f(timeRange, "endTime", true))
				<= 0) {
			return true;
		}
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, logTag,
				"Live play position <" + Std.string(Date.fromTime(realTimeMS)) + "> is not in range <"
				+ Std.string(Date.fromTime(haxe.lang.Runtime.getField_f(timeRange, "startTime", true)))
				+ "> - <"
				+ Std.string(Date.fromTime(haxe.lang.Runtime.getField_f(timeRange, "endTime", true)))
				+ ">");
		return false;
	}

	public boolean isOnNowSearchScheduledOrInProgress() {
		// Covers a search waiting on the damp timer as well as a query in flight.
		return this.mOnNowQuery != null || this.mPendingOnNowSearch != null;
	}

	/**
	 * Returns whether the virtual play position is within the current content.
	 */
	public boolean isPlayingCurrentContent() {
		double pvp = this.mTrickPlayModel.getPlayVirtualPosition();
		if (pvp == 0.0) {
			// no virtual play position computed yet
			return true;
		}
		// With no known range, the content is taken as current only while a search for it is
		// pending.
		Object timeRange = this.getCurrentContentTimeRange();
		if (timeRange == null) {
			return this.isOnNowSearchScheduledOrInProgress();
		}
		// Inclusive at both ends, like isLivePointInCurrentContent but without the 2000 ms.
		if (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField_f(timeRange, "startTime", true),
				pvp) <= 0 && haxe.lang.Runtime.compare(pvp,
				haxe.lang.Runtime.getField_f(timeRange, "endTime", true)) <= 0) {
			return true;
		}
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, logTag,
				"Virtual play position <" + Std.string(Date.fromTime(pvp)) + "> is not in range <"
				+ Std.string(Date.fromTime(haxe.lang.Runtime.getField_f(timeRange, "startTime", true)))
				+ "> - <"
				+ Std.string(Date.fromTime(haxe.lang.Runtime.getField_f(timeRange, "endTime", true)))
				+ ">");
		return false;
	}

	public boolean isValidBookmarkPosition(double position) {
		// Positions under 1 are never saved.
		if (position < 1.0) {
			return false;
		}
		// Paused positions, and positions in in-progress recordings, are accepted. Otherwise the
		// position must be over 10000 and below the span minus the end margin: a span of 3,600,000
		// with margin 300,000 accepts 10,001 to 3,299,999.
		if (this.mTrickPlayModel.getPlaySpeed() != TrickPlaySpeed.PAUSE) {
			VideoContentViewModel contentViewModel = this.mContentViewModel;
			if (contentViewModel == null || !contentViewModel.isRecordingInProgress()) {
				return 10000.0 < position && position < this.mTrickPlayModel.getPlayEnd() - this.mTrickPlayModel.getPlayBegin()
						- this.mTrickPlayModel.getEndMarginDurationMs();
			}
		}
		return true;
	}

	@Override
	public void logContentPlayback(boolean start) {
		// Playback index 0 or 2 skips logging entirely, stop included, so saved arguments stay for
		// a later call.
		int playbackIndex = this.mPlayer.get_state().get_playback().index;
		if (playbackIndex == 0 || playbackIndex == 2) {
			return;
		}
		if (start) {
			// Start builds fresh arguments; the type depends on the playback source index.
			this.createContentPlaybackArmArguments();
			VideoPlayerModel videoPlayerModel = SubtitleFactory.getVideoPlayerModel();
			VideoContentViewModel cvm = this.mContentViewModel;
			PlaybackState playback = this.mPlayer.get_state().get_playback();
			if (playback.index == 1) {
				PlaybackSource source = (PlaybackSource) playback.params[0];
				int sourceIndex = source.index;
				if (sourceIndex != 0) {
					if (sourceIndex != 1) {
						if (sourceIndex != 2) {
							// Source index 3 is "vod": rented or purchasable counts as TVOD;
							// otherwise free is FVOD and subscribed SVOD, with no entitlement set
							// when neither holds. Transport is IP for IP VOD and QAM otherwise.
							if (sourceIndex == 3) {
								this.mContentPlaybackArmArguments.type = "vod";
								if (cvm != null) {
									EntitlementStatus entitlementStatusData = cvm.getEntitlementStatusData();
									if (entitlementStatusData != null) {
										if (!entitlementStatusData.getIsRented()
												&& !entitlementStatusData.getCanPurchase()) {
											if (entitlementStatusData.getIsFree()) {
												this.mContentPlaybackArmArguments.entitlement = "FVOD";
											} else if (entitlementStatusData.getIsSubscribed()) {
												this.mContentPlaybackArmArguments.entitlement = "SVOD";
											}
										} else {
											this.mContentPlaybackArmArguments.entitlement = "TVOD";
										}
									}
									if (cvm.isIpVod()) {
										this.mContentPlaybackArmArguments.transportType = "IP";
									} else {
										this.mContentPlaybackArmArguments.transportType = "QAM";
									}
								}
							}
						} else if (!videoPlayerModel.isStreamingSession()) {
							// Source index 2 is "OTT" unless it belongs to a streaming session,
							// which leaves the type unset.
							this.mContentPlaybackArmArguments.type = "OTT";
						}
					} else {
						// Source index 1 is "recorded", with the cache start position as the
						// recording offset.
						this.mContentPlaybackArmArguments.type = "recorded";
						this.mContentPlaybackArmArguments.recordingOffset = Std.string(this.mTrickPlayModel.getCacheStartPosition());
					}
				} else {
					// Source index 0 is "live" with offset "0".
					if (((VideoInput) source.params[0]).get_action().index == 0) {
						// no action on the foreground tuner
						this.mContentPlaybackArmArguments = null;
						return;
					}
					this.mContentPlaybackArmArguments.type = "live";
					this.mContentPlaybackArmArguments.recordingOffset = "0";
				}
			}
			// Common fields are filled for every source; when playback is not index 1 the type
			// stays unset but the rest is still filled.
			this.mContentPlaybackArmArguments.startOffset = Std.string(this.mTrickPlayModel.getPlayOffset());
			if (cvm != null) {
				this.mContentPlaybackArmArguments.id = cvm.getTmsId();
				if (cvm.getStationId() != null) {
					this.mContentPlaybackArmArguments.stationId = cvm.getStationId().toString();
				}
				this.mContentPlaybackArmArguments.callsign = cvm.getChannelCallSign();
				this.mContentPlaybackArmArguments.channel = cvm.getChannelNumber();
				if (cvm.hasActualStartTime()) {
					// Actual start is converted from milliseconds to seconds, so 5,000,000 becomes
					// 5000.
					this.mContentPlaybackArmArguments.broadcastDate = Std.string(cvm.getActualStartTime() / 1000.0);
				}
				if (cvm.getDuration() != null) {
					this.mContentPlaybackArmArguments.duration = Std.string(cvm.getDuration().getSeconds());
				}
				// Resolutions other than SD, HD and UHD leave videoResolution unset.
				ResolutionType resType = cvm.getResolutionType();
				switch (resType) {
					case SD:
						this.mContentPlaybackArmArguments.videoResolution = "SD";
						break;
					case HD:
						this.mContentPlaybackArmArguments.videoResolution = "HD";
						break;
					case UHD:
						this.mContentPlaybackArmArguments.videoResolution = "UHD";
						break;
					default:
						break;
				}
			}
		}
		// Stop resends the start arguments with start false and then drops them; a stop with no
		// earlier start sends nothing.
		ContentPlaybackArmArguments arguments = this.mContentPlaybackArmArguments;
		if (arguments != null) {
			arguments.start = start;
			AnalyticsLogger2.get().logContentPlayback(this.mContentPlaybackArmArguments);
			if (!start) {
				this.mContentPlaybackArmArguments = null;
			}
		}
	}

	public void logReceiveStream(boolean start) {
		// Same skip rule as logContentPlayback.
		int playbackIndex = this.mPlayer.get_state().get_playback().index;
		if (playbackIndex == 0 || playbackIndex == 2) {
			return;
		}
		if (start) {
			this.createReceiveStreamArguments();
			PlaybackState playback = this.mPlayer.get_state().get_playback();
			// Only playback index 1 can log; otherwise no arguments are kept.
			if (playback.index != 1) {
				this.mReceiveStreamArguments = null;
				return;
			}
			PlaybackSource source = (PlaybackSource) playback.params[0];
			int sourceIndex = source.index;
			if (sourceIndex != 0) {
				// Source index 1 logs only for RecordingAction index 1, as "recorded" with the
				// cache start offset.
				if (sourceIndex == 1) {
					RecordingAction recordingAction = (RecordingAction) source.params[0];
					if (recordingAction == null || recordingAction.index != 1) {
						// playing something other than a recording
						this.mReceiveStreamArguments = null;
						return;
					}
					ReceiveStreamArguments arguments = this.mReceiveStreamArguments;
					arguments.type = "recorded";
					arguments.recordingOffset = Std.string(this.mTrickPlayModel.getCacheStartPosition());
				} else {
					// Source index 2 logs with offset "0" and no type; higher source indexes log
					// nothing.
					if (sourceIndex != 2) {
						this.mReceiveStreamArguments = null;
						return;
					}
					this.mReceiveStreamArguments.recordingOffset = "0";
				}
			} else {
				// Source index 0 logs "live" only when the tuner has a remote streaming peer.
				if (((VideoInput) source.params[0]).get_remoteStreamingPeer() == null) {
					// live playback on a local tuner
					this.mReceiveStreamArguments = null;
					return;
				}
				this.mReceiveStreamArguments.type = "live";
				this.mReceiveStreamArguments.recordingOffset = "0";
			}
			AbstractContentViewModel contentViewModel = this.mContentViewModel;
			if (contentViewModel != null) {
				this.mReceiveStreamArguments.callsign = contentViewModel.getChannelCallSign();
				if (this.mContentViewModel.getStationId() != null) {
					this.mReceiveStreamArguments.stationId = this.mContentViewModel.getStationId().toString();
				}
				this.mReceiveStreamArguments.tmsId = this.mContentViewModel.getTmsId();
				if (this.mContentViewModel.hasActualStartTime()) {
					// Broadcast start is split into whole days and seconds within the day: the
					// seconds value is taken modulo 86400, so 90000 becomes 3600.
					PurchaseWindowDuration bcastDate = PurchaseWindowDuration.createFromMilliSeconds(this.mContentViewModel.getActualStartTime());
					this.mReceiveStreamArguments.bcastDate = Std.string(bcastDate.get_days());
					this.mReceiveStreamArguments.bcastTime = Std.string(bcastDate.get_seconds() % 86400.0);
				}
			}
			// Duration, drop-in offset and copy-protection values come from the trick play model
			// and player state, with or without a CVM.
			this.mReceiveStreamArguments.duration = Std.string(this.mTrickPlayModel.getTotalDuration());
			this.mReceiveStreamArguments.dropinOffset = Std.string(this.mTrickPlayModel.getPlayOffset());
			this.mReceiveStreamArguments.network = this.mPlayer.get_state().get_copyProtectionNetwork();
			this.mReceiveStreamArguments.macrovision = this.mPlayer.get_state().get_copyProtectionMacrovisionLevel();
			this.mReceiveStreamArguments.cgms = this.mPlayer.get_state().get_copyProtectionCgmsType();
		}
		ReceiveStreamArguments arguments = this.mReceiveStreamArguments;
		if (arguments != null) {
			arguments.start = start;
			AnalyticsLogger2.get().logReceiveStream(this.mReceiveStreamArguments);
			if (!start) {
				this.mReceiveStreamArguments = null;
			}
		}
	}

	@Override
	public void logViewStopEvent() {
		this.mLiveLogManager.possiblySendViewStopEvent();
	}

	/**
	 * Log watch TV 4 for the current Content View Model
	 */
	@Override
	public void logWatchTv4() {
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		if (contentViewModel == null) {
			return;
		}
		// Starts from the CVM's own data when it has some.
		WatchTv4ArmData data = contentViewModel.getWatchTv4ArmData();
		if (data == null) {
			data = new WatchTv4ArmData();
		}
		data.playbackOffset = this.mTrickPlayModel.getPlayOffset();
		data.cacheConvertedDuration = this.mTrickPlayModel.getCacheDuration();
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		// For recordings, source 2 marks a streamed recording, finished or in progress, and 1 any
		// other; live and other playback leave original source and transfer type as the data
		// already had them.
		int source = 1;
		if (playback.index == 1) {
			int sourceIndex = ((PlaybackSource) playback.params[0]).index;
			if (sourceIndex != 0) {
				if (sourceIndex == 1) {
					data.type = "recorded";
					data.recordingOffset = this.mTrickPlayModel.getPlayOffset();
					if (this.mPlayer.get_state().get_isStreamedRecording()
							|| this.mPlayer.get_state().get_isStreamingRecordingInProgress()) {
						source = 2;
					}
					data.originalSource = source;
					data.transferType = source;
				}
			} else {
				data.type = "live";
			}
		}
		// Sent for every CVM whatever the playback state, with type set only for playback index 1
		// with source index 0 or 1.
		AnalyticsLogger2.get().logWatchTv4(data);
	}

	/**
	 * Refreshes the content view model when a background tuner starts or stops recording the current channel.
	 */
	public void maybeRefreshCvm() {
		AbstractContentViewModel contentViewModel = this.mContentViewModel;
		// Acts only on a ready CVM whose range still holds the virtual play position.
		if (contentViewModel != null && contentViewModel.isReady() && this.isPlayingCurrentContent()) {
			// Scans the other inputs on the same channel: backgroundRecording stays null if there
			// are none, becomes TRUE as soon as one has action index 2, and otherwise ends FALSE.
			Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
			Boolean backgroundRecording = null;
			int i = 0;
			while (i < inputs.length) {
				VideoInput input = (VideoInput) inputs.__get(i);
				i++;
				if (this.mFgTuner == input || !this.isInputPlayingSameChannel(input)) {
					continue;
				}
				haxe.lang.Enum action = input.get_action();
				if (action == null || action.index != 2) {
					backgroundRecording = Boolean.FALSE;
				} else {
					backgroundRecording = Boolean.TRUE;
				}
				if (haxe.lang.Runtime.toBool(backgroundRecording)) {
					break;
				}
			}
			boolean recordingInProgress = this.mContentViewModel.isRecordingInProgress();
			boolean fgNotRecording;
			boolean backgroundStopped;
			// A recording-in-progress CVM is stale when the foreground tuner is absent or at
			// action index 1 and background inputs on the channel were found with none at action
			// index 2; an empty scan (null) does not count.
			if (recordingInProgress) {
				VideoInput fgTuner = this.mFgTuner;
				boolean noFgTuner = fgTuner == null;
				haxe.lang.Enum fgAction;
				boolean fgCaching;
				if (!noFgTuner && (fgAction = fgTuner.get_action()) != null) {
					fgCaching = haxe.lang.Runtime.toBool(fgAction.index != 1 ? Boolean.FALSE : Boolean.TRUE);
				} else {
					fgCaching = false;
				}
				fgNotRecording = noFgTuner || fgCaching;
				backgroundStopped = fgNotRecording ? haxe.lang.Runtime.eq(backgroundRecording, Boolean.FALSE) : false;
			} else {
				fgNotRecording = false;
				backgroundStopped = false;
			}
			if (recordingInProgress && fgNotRecording && backgroundStopped) {
				String className = Type.getClassName(Type.getClass(this));
				String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, logTag, "refresh on background tuner rec stop");
				PlaybackState playback = this.mPlayer.get_state().get_playback();
				// When playing a recording (playback index 1, source index 1) the CVM is told
				// STOP_RECORDING and the mode becomes STORED_RECORDING without a reload; any other
				// playback reloads through the refresh timer.
				if (playback != null
						? haxe.lang.Runtime.toBool(playback.index != 1 || ((PlaybackSource) playback.params[0]).index != 1 ? Boolean.FALSE
						: Boolean.TRUE) : false) {
					this.mContentViewModel.actionPassed(ActionType.STOP_RECORDING);
					this.mTrickPlayModel.setMode(TrickplayBarMode.STORED_RECORDING);
					return;
				}
			} else {
				// Other case: a CVM not recording while a background input on the channel records
				// is reloaded; every other combination returns.
				if (this.mContentViewModel.isRecordingInProgress() || !haxe.lang.Runtime.eq(backgroundRecording, Boolean.TRUE)) {
					return;
				}
				String className = Type.getClassName(Type.getClass(this));
				String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, logTag, "refresh on background tuner rec start");
			}
			// The reload runs after 1000 ms through handleCvmRefreshTimeout.
			this.startCvmRefreshTimer();
		}
	}

	public void monitorCvmRefresh() {
		// Attaches at most one refresh listener per CVM, and only for live content, neither
		// recording nor VOD, on devices with a cloud scheduler or no tuner.
		if (this.mCvmRefreshListener != null) {
			return;
		}
		Device device = this.getDevice();
		if (device == null) {
			return;
		}
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		if (contentViewModel != null && !contentViewModel.isRecording() && !this.mContentViewModel.getIsVod()
				&& (device.hasCloudScheduler() || device.isTunerLess())) {
			Listener listener = this.mCvmRefreshListener = new Listener(null, new Closure(this, "onCvmRefreshed"), null);
			this.mContentViewModel.addListener(listener);
		}
	}

	public void notifyPostChannelChange() {
		// Runs only after notifyPreChannelChange, so each pre event gets at most one post event.
		if (!this.mChannelChanged) {
			return;
		}
		this.mChannelChanged = false;
		Array node = this.mListeners.h;
		while (node != null) {
			Object listener = node.__get(0);
			node = (Array) node.__get(1);
			((VideoPlaybackListener) listener).handlePostChannelChange();
		}
	}

	public void notifyPreChannelChange() {
		// Ignored while a change is already announced; examineLivePlayback and
		// prefetchStreamingSessionContentInfo may call it several times before
		// processOnNowSearchResponse sends the post event.
		if (this.mChannelChanged) {
			return;
		}
		this.mChannelChanged = true;
		Array node = this.mListeners.h;
		while (node != null) {
			Object listener = node.__get(0);
			node = (Array) node.__get(1);
			((VideoPlaybackListener) listener).handlePreChannelChange();
		}
	}

	@Override
	public void onAllChannelsChanged() {
		// Nothing to do with the player stopped.
		if (this.mPlayer.get_state().get_playback() == PlaybackState.STOPPED) {
			return;
		}
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		// A CVM with a content id only needs its channel options refreshed; without one the whole
		// playback is examined again.
		if (contentViewModel != null && contentViewModel.getContentId() != null) {
			this.mContentViewModel.refreshChannelOptions();
			return;
		}
		this.updateOnNowData();
	}

	public void onAppSuspend() {
		// The bookmark is saved first while the trick play position and CVM are still there, then
		// the view is closed and all OnNow state purged.
		this.updatePlaybackBookmark();
		this.mLiveLogManager.possiblySendViewStopEvent();
		this.purgeOnNowData();
		this.mCachedScreenArgumentModel = null;
		// The channel-change latch is cleared without sending a post event.
		this.mChannelChanged = false;
		this.mPlayer.get_trickplay().get_trickplayChangeListener()
				.remove(new Closure(this, "handleVirtualPlayPositionChange"));
		this.mPlayer.get_trickplay().get_trickplayChangeListener()
				.remove(new Closure(this, "handleLiveStreamPlayPositionChange"));
		// An app-linear session channel gets a new linear view start after the purge.
		ChannelItemModel sessionChannel = VideoPlayerModelImpl.get().getSessionChannelInternal();
		if (sessionChannel != null
				&& sessionChannel.getChannelSourceType() == ChannelGeneralSourceType.APP_LINEAR) {
			this.mLiveLogManager.sendAppLinearViewStartEvent(sessionChannel.getChannel());
		}
	}

	/**
	 * Required by ChannelSearchListener; no work is needed here.
	 */
	@Override
	public void onChannelModelReadyForSearch() {}

	@Override
	public void onChannelSearchFailed(TrioError error) {}

	public void onCvmRefreshed() {
		// Only while playing (playback index 1): a tuner at action index 1 gets LIVE_CACHING and a
		// URI stream with a session channel LIVE_STREAMING, each becoming LIVE_RECORDING when the
		// refreshed CVM is an in-progress recording.
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		if (playback.index == 1) {
			PlaybackSource source = (PlaybackSource) playback.params[0];
			int sourceIndex = source.index;
			TrickplayBarMode mode;
			if (sourceIndex != 0) {
				if (sourceIndex != 2 || SubtitleFactory.getVideoPlayerModel().getSessionChannel() == null) {
					return;
				}
				if (!this.mContentViewModel.isRecordingInProgress()) {
					mode = TrickplayBarMode.LIVE_STREAMING;
				} else {
					mode = TrickplayBarMode.LIVE_RECORDING;
				}
			} else {
				haxe.lang.Enum action = ((VideoInput) source.params[0]).get_action();
				if (action == null || action.index != 1) {
					// not live caching
					return;
				}
				if (!this.mContentViewModel.isRecordingInProgress()) {
					mode = TrickplayBarMode.LIVE_CACHING;
				} else {
					mode = TrickplayBarMode.LIVE_RECORDING;
				}
			}
			this.mTrickPlayModel.setMode(mode);
			this.mTrickPlayModel.updateContentDetails(this.mContentViewModel);
		}
	}

	/**
	 * Filtered-list changes need no action; only onAllChannelsChanged reacts to the channel list.
	 */
	@Override
	public void onFilteredChannelsChanged() {}

	public void prefetchStreamingSessionContentInfo(Date date) {
		Device device = this.getDevice();
		if (device == null) {
			return;
		}
		// Read before purgeOnNowData clears it, so a matching cached answer can still be used
		// below.
		ITrioObject pendingData = this.mPendingOnNowData;
		this.purgeOnNowData();
		// Parental control is created on first use and kept.
		if (this.mParentalControl == null) {
			this.mParentalControl = this.createVideoParentalControl();
		}
		VideoPlayerModelImpl videoPlayerModel = this.getPlayerModel();
		ChannelItemModel sessionChannel = videoPlayerModel.getSessionChannelInternal();
		double delayMs;
		// The session kind decides the search: channel, recording, VOD asset, or nothing.
		if (sessionChannel != null) {
			this.notifyPreChannelChange();
			Channel channel = sessionChannel.getChannel();
			// Jump channels get a placeholder offer holding only the channel and no search;
			// JumpChannelCallback runs later.
			if (sessionChannel.isJump()) {
				Offer offer = Offer.create();
				offer.mDescriptor.auditSetValue(133, channel);
				offer.mFields.set(133, channel);
				this.createVideoContentViewModel(offer);
				this.mContentViewModel.populateWithOffer(offer);
				this.callLater(new JumpChannelCallback(this));
				return;
			}
			// The watch-live NOW_AND_NEXT search needs UDF-based PGD support, the new watch-live
			// runtime flag and a value in the channel's field 206; otherwise an on-now/up-next
			// offer search runs at the given date, or now when it is null.
			boolean udfBasedPgdSupported = device.isUdfBasedPgdSupported();
			boolean newWatchLiveApi;
			boolean hasChannelSearchId;
			if (udfBasedPgdSupported) {
				newWatchLiveApi = RuntimeValues.getBool(RuntimeValueEnum.ENABLE_NEW_WATCH_LIVE_API_REMOVE_IN_IPTV_10061, null, null);
				if (newWatchLiveApi) {
					channel.mHasCalled.set(206, Boolean.TRUE);
					hasChannelSearchId = channel.mFields.get(206) != null;
				} else {
					hasChannelSearchId = false;
				}
			} else {
				newWatchLiveApi = false;
				hasChannelSearchId = false;
			}
			TrioObject search;
			if (udfBasedPgdSupported && newWatchLiveApi && hasChannelSearchId) {
				Id bodyId = this.getBodyId();
				channel.mDescriptor.auditGetValue(206, channel.mHasCalled.exists(206), channel.mFields.exists(206));
				search = OfferSearchFactory.createWatchLiveShowSearch(bodyId, (Id) channel.mFields.get(206),
						WatchLiveShowMode.NOW_AND_NEXT);
			} else {
				search = OfferSearchFactory.createOnNowUpNextOfferSearch(this.getBodyId(), channel, date == null ? TimeUtil.getNowTime() : date,
						null);
			}
			// Channel searches are remote and sent at once.
			this.mPendingOnNowSearch = new RequestQueue<>(search, Boolean.TRUE);
			delayMs = 0.0;
		} else if (videoPlayerModel.getSessionRecordingId() == null) {
			// VOD: a matching cached OfferList, whose first offer's field 153 equals the asset id,
			// is applied unless its entitlement in field 542 is one of the two rentable values, in
			// which case a fresh search is sent after 1000 ms.
			if (videoPlayerModel.getSessionVodAssetId() != null) {
				Id id = new Id(haxe.lang.Runtime.toString(videoPlayerModel.getSessionVodAssetId()));
				TrioObject cachedOffers;
				if (pendingData instanceof OfferList) {
					cachedOffers = (OfferList) pendingData;
				} else {
					cachedOffers = null;
				}
				boolean hasOffers;
				boolean sameAsset;
				if (cachedOffers != null) {
					cachedOffers.mDescriptor.auditGetValue(1320, cachedOffers.mHasCalled.exists(1320), cachedOffers.mFields.exists(1320));
					hasOffers = ((Array) cachedOffers.mFields.get(1320)).length > 0;
					if (hasOffers) {
						cachedOffers.mDescriptor.auditGetValue(1320, cachedOffers.mHasCalled.exists(1320),
								cachedOffers.mFields.exists(1320));
						Object offerId = ((Offer) ((Array) cachedOffers.mFields.get(1320)).__get(0)).mFields.get(153);
						sameAsset = id.isEqual(offerId == null ? null : (Id) offerId);
					} else {
						sameAsset = false;
					}
				} else {
					hasOffers = false;
					sameAsset = false;
				}
				if (cachedOffers != null && hasOffers && sameAsset) {
					cachedOffers.mDescriptor.auditGetValue(1320, cachedOffers.mHasCalled.exists(1320), cachedOffers.mFields.exists(1320));
					Object entitlementValue = ((Offer) ((Array) cachedOffers.mFields.get(1320)).__get(0)).mFields.get(542);
					Entitlement entitlement;
					// A missing entitlement counts as UNKNOWN_UNKNOWABLE, so the cached data is
					// applied.
					if (entitlementValue == null) {
						entitlement = Entitlement.UNKNOWN_UNKNOWABLE;
					} else {
						entitlement = (Entitlement) entitlementValue;
					}
					if (entitlement == null) {
						this.applyCachedOnNowData(cachedOffers);
						return;
					}
					switch (entitlement) {
						case NOT_ENTITLED_RENTABLE:
						case UNKNOWABLE_RENTABLE:
							{
								String className = Type.getClassName(Type.getClass(this));
								String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1,
										null);
								Logger.feedLogger(LogLevel.INFO, logTag, "cached offer not rented");
								delayMs = 1000.0;
								break;
							}
						default:
							this.applyCachedOnNowData(cachedOffers);
							return;
					}
				} else {
					delayMs = 0.0;
				}
				boolean vodPreview = videoPlayerModel.isVodPreview();
				// The IP asset search gets not-preview and preview as its two flags, always
				// opposite values.
				OfferSearch search = OfferSearchFactory.createIpVodAssetSearch(this.getBodyId(), id, !vodPreview, vodPreview);
				this.mPendingOnNowSearch = new RequestQueue<>(search, Boolean.TRUE);
			} else {
				// Neither channel, recording nor VOD asset: nothing is searched.
				delayMs = 0.0;
			}
		} else {
			// Recording session: a cached CloudRecordingList whose first recording's field 236
			// equals the id is applied; otherwise a cloud recording search is sent.
			Id id = new Id(haxe.lang.Runtime.toString(videoPlayerModel.getSessionRecordingId()));
			TrioObject cachedRecordings;
			if (pendingData instanceof CloudRecordingList) {
				cachedRecordings = (CloudRecordingList) pendingData;
			} else {
				cachedRecordings = null;
			}
			boolean hasRecordings;
			boolean sameRecording;
			if (cachedRecordings != null) {
				cachedRecordings.mDescriptor.auditGetValue(1024, cachedRecordings.mHasCalled.exists(1024), cachedRecordings.mFields.exists(1024));
				hasRecordings = ((Array) cachedRecordings.mFields.get(1024)).length > 0;
				if (hasRecordings) {
					cachedRecordings.mDescriptor.auditGetValue(1024, cachedRecordings.mHasCalled.exists(1024), cachedRecordings.mFields.exists(1024));
					TrioObject firstRecording = (CloudRecording) ((Array) cachedRecordings.mFields.get(1024)).__get(0);
					firstRecording.mDescriptor.auditGetValue(236, firstRecording.mHasCalled.exists(236), firstRecording.mFields.exists(236));
					sameRecording = id.isEqual((Id) firstRecording.mFields.get(236));
				} else {
					sameRecording = false;
				}
			} else {
				hasRecordings = false;
				sameRecording = false;
			}
			if (cachedRecordings != null && hasRecordings && sameRecording) {
				this.applyCachedOnNowData(cachedRecordings);
				return;
			}
			CloudRecordingSearch search = OfferSearchFactory.createCloudRecordingSearch(this.getBodyId(), id);
			this.mPendingOnNowSearch = new RequestQueue<>(search, Boolean.TRUE);
			delayMs = 0.0;
		}
		// Only the session with neither channel, recording nor asset gets here with nothing
		// pending.
		if (this.mPendingOnNowSearch == null) {
			return;
		}
		// A positive delay goes through the damp timer; zero sends the search now.
		if (delayMs > 0.0) {
			this.startDampTimer(delayMs);
		} else {
			this.handleDampTimeout(null);
		}
	}

	/**
	 * Process a completed action
	 */
	@Override
	public void processActionCompleted(ActionTarget target, ActionType action) {
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		String prefix = "Process " + Std.string(action) + " on ";
		String targetName;
		if (target == null) {
			targetName = "null";
		} else {
			String targetClassName = Type.getClassName(Type.getClass(target));
			targetName = StringExt.substr(targetClassName, StringExt.lastIndexOf(targetClassName, ".", null) + 1, null);
		}
		Logger.feedLogger(LogLevel.INFO, logTag, prefix + targetName);
		// Only DELETE_RECORDING and STOP_AND_DELETE_RECORDING count as destructive.
		boolean destructiveAction;
		if (action != null) {
			switch (action) {
				case STOP_AND_DELETE_RECORDING:
				case DELETE_RECORDING:
					destructiveAction = true;
					break;
				default:
					destructiveAction = false;
					break;
			}
		} else {
			destructiveAction = false;
		}
		AbstractContentViewModel entity;
		if (target instanceof AbstractContentViewModel) {
			entity = (AbstractContentViewModel) target;
		} else {
			entity = null;
		}
		WatchedContentList watchedContentList = this.mWatchedContentList;
		if (watchedContentList != null) {
			// A deleted entity's seed leaves the watched list, then each item view in the list
			// sees the action.
			if (destructiveAction && entity != null) {
				watchedContentList.removeObject(entity.mSeed);
			}
			int count = this.mWatchedContentList.getCount();
			for (int i = 0; i < count; i++) {
				this.mWatchedContentList.getItemImpl(i).getViewImpl().processActionCompleted(target, action);
			}
		}
		VideoContentViewModel contentViewModel = this.mContentViewModel;
		// An action on the current CVM itself stops here: it is not forwarded to the CVM and
		// cannot end the session.
		if (target == contentViewModel) {
			String className1 = Type.getClassName(Type.getClass(this));
			String logTag1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, logTag1, "Current CVM affected");
			return;
		}
		if (contentViewModel != null) {
			contentViewModel.processActionCompleted(target, action);
		}
		VideoPlayerModelImpl videoPlayerModel = this.getPlayerModel();
		// A destructive action on the recording a streaming client is playing ends that playback
		// with playChannel(null, null); ids are compared as strings.
		if (videoPlayerModel.isStreamingClient() && destructiveAction && entity != null) {
			Id recordingId = entity.extractRecordingId();
			if (recordingId != null && haxe.lang.Runtime.valEq(recordingId.toString(), videoPlayerModel.getSessionRecordingId())) {
				String className1 = Type.getClassName(Type.getClass(this));
				String logTag1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, logTag1, "Recording playback invalidated");
				videoPlayerModel.playChannel(null, null);
			}
		}
	}

	/**
	 * Process response of the OnNow search
	 */
	public void processOnNowSearchResponse(ITrioObject response) {
		// sessionChannel may later be replaced by the foreground tuner's channel when the answer
		// builds no CVM.
		VideoPlayerModelImpl videoPlayerModel = this.getPlayerModel();
		ChannelItemModel sessionChannel = videoPlayerModel.getSessionChannelInternal();
		// Offer answers: each offer gets the session channel in field 133 when one exists, and the
		// first offer becomes the CVM.
		if (response instanceof OfferList) {
			TrioObject offers = (OfferList) response;
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320), offers.mFields.exists(1320));
			Array offerArray = (Array) offers.mFields.get(1320);
			Logger.feedLogger(LogLevel.INFO, logTag, "Retrieved " + offerArray.length);
			if (sessionChannel != null && sessionChannel.getChannel() != null) {
				offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320), offers.mFields.exists(1320));
				Array channelOffers = (Array) offers.mFields.get(1320);
				int i = 0;
				while (i < channelOffers.length) {
					TrioObject offerItem = (Offer) channelOffers.__get(i);
					i++;
					Channel channel = sessionChannel.getChannel();
					offerItem.mDescriptor.auditSetValue(133, channel);
					offerItem.mFields.set(133, channel);
				}
			}
			offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320), offers.mFields.exists(1320));
			if (((Array) offers.mFields.get(1320)).length > 0) {
				offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320), offers.mFields.exists(1320));
				Offer offer = (Offer) ((Array) offers.mFields.get(1320)).__get(0);
				this.createVideoContentViewModel(offer);
				this.mContentViewModel.populateWithOffer(offer);
				// In a streaming session the offer is validated; with a session channel the CVM
				// and the offers after it are chained into the window.
				if (videoPlayerModel.isStreamingSession()) {
					this.mContentViewModel.setValidateModel(this.mParentalControl);
					this.mParentalControl.validateOffer(offer);
					if (sessionChannel != null) {
						this.mPgdWindow.add(this.mContentViewModel);
						offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320),
								offers.mFields.exists(1320));
						if (((Array) offers.mFields.get(1320)).length > 1) {
							VideoContentViewModel cvm = this.mContentViewModel;
							offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320),
									offers.mFields.exists(1320));
							int length = ((Array) offers.mFields.get(1320)).length;
							int next;
							// Each offer after the first becomes the up-next data of the entry
							// before it, and all but the last get their own entry. With offers A,
							// B, C: A's up-next is B, B gets an entry whose up-next is C, and C
							// starts the next search instead of getting an entry.
							for (int i = 1; i < length; i = next) {
								next = i + 1;
								offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320),
										offers.mFields.exists(1320));
								Offer nextOffer = (Offer) ((Array) offers.mFields.get(1320)).__get(i);
								cvm.setUpNextData(nextOffer);
								offers.mDescriptor.auditGetValue(1320, offers.mHasCalled.exists(1320),
										offers.mFields.exists(1320));
								if (i == ((Array) offers.mFields.get(1320)).length - 1) {
									// Kick off next search for the last in the list
									this.scheduleNextOnNowSearch(nextOffer);
								} else {
									cvm = this.createNextVideoContentViewModel(nextOffer);
									cvm.populate(nextOffer);
									this.mPgdWindow.add(cvm);
								}
							}
						} else {
							String className1 = Type.getClassName(Type.getClass(this));
							String logTag1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1,
									null);
							Logger.feedLogger(LogLevel.ERROR, logTag1, "Next unavailable");
						}
					}
				}
				this.monitorCvmRefresh();
				// View start unless a streaming client is in IDLE mode.
				if (!videoPlayerModel.isStreamingClient() || this.mTrickPlayModel.getMode() != TrickplayBarMode.IDLE) {
					this.mLiveLogManager.possiblySendViewStartEvent();
				}
			}
		} else if (response instanceof WatchLiveShowList) {
			TrioObject shows = (WatchLiveShowList) response;
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			shows.mDescriptor.auditGetValue(2481, shows.mHasCalled.exists(2481), shows.mFields.exists(2481));
			Array showArray = (Array) shows.mFields.get(2481);
			Logger.feedLogger(LogLevel.INFO, logTag, "Retrieved " + showArray.length);
			shows.mDescriptor.auditGetValue(2481, shows.mHasCalled.exists(2481), shows.mFields.exists(2481));
			// Watch-live answers use the first two shows. The CVM is created for the first show
			// but populated, added to the window and validated only with a session channel; the
			// second show becomes up-next data and starts the next search.
			if (((Array) shows.mFields.get(2481)).length > 0) {
				shows.mDescriptor.auditGetValue(2481, shows.mHasCalled.exists(2481), shows.mFields.exists(2481));
				WatchLiveShow show = (WatchLiveShow) ((Array) shows.mFields.get(2481)).__get(0);
				this.createVideoContentViewModel(show);
				if (sessionChannel != null) {
					this.mPgdWindow.add(this.mContentViewModel);
					this.mContentViewModel.populateWithWatchLiveShow(show);
					this.mContentViewModel.setValidateModel(this.mParentalControl);
					this.mParentalControl.validateWatchLiveShow(show);
					shows.mDescriptor.auditGetValue(2481, shows.mHasCalled.exists(2481),
							shows.mFields.exists(2481));
					if (((Array) shows.mFields.get(2481)).length > 1) {
						shows.mDescriptor.auditGetValue(2481, shows.mHasCalled.exists(2481),
								shows.mFields.exists(2481));
						WatchLiveShow nextShow = (WatchLiveShow) ((Array) shows.mFields.get(2481)).__get(1);
						this.mContentViewModel.setUpNextData(nextShow);
						this.scheduleNextOnNowSearch(nextShow);
					} else {
						String className1 = Type.getClassName(Type.getClass(this));
						String logTag1 = StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null);
						Logger.feedLogger(LogLevel.ERROR, logTag1, "Next unavailable");
					}
				}
				this.monitorCvmRefresh();
				// Unlike the offer case, the view start here depends only on the mode not being
				// IDLE.
				if (this.mTrickPlayModel.getMode() != TrickplayBarMode.IDLE) {
					this.mLiveLogManager.possiblySendViewStartEvent();
				}
			}
		} else if (!(response instanceof RecordingList)) {
			if (response instanceof CloudRecordingList) {
				TrioObject cloudRecordings = (CloudRecordingList) response;
				String className = Type.getClassName(Type.getClass(this));
				String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				cloudRecordings.mDescriptor.auditGetValue(1024, cloudRecordings.mHasCalled.exists(1024), cloudRecordings.mFields.exists(1024));
				Array recordingArray = (Array) cloudRecordings.mFields.get(1024);
				LogLevel level = LogLevel.INFO;
				Logger.feedLogger(level, logTag, "Retrieved " + recordingArray.length);
				cloudRecordings.mDescriptor.auditGetValue(1024, cloudRecordings.mHasCalled.exists(1024), cloudRecordings.mFields.exists(1024));
				// Cloud recording answers: the first recording triggers a local,
				// five-minute-cacheable content search at HIGH detail for its field 25; the CVM is
				// built in handleCloudContentSearchResponse, so this branch returns before the
				// common ending. An empty list falls through to the placeholder step.
				if (((Array) cloudRecordings.mFields.get(1024)).length > 0) {
					Query onNowQuery = this.mOnNowQuery;
					if (onNowQuery != null) {
						onNowQuery.destroy();
						this.mOnNowQuery = null;
					}
					cloudRecordings.mDescriptor.auditGetValue(1024, cloudRecordings.mHasCalled.exists(1024),
							cloudRecordings.mFields.exists(1024));
					CloudRecording recording = (CloudRecording) ((Array) cloudRecordings.mFields.get(1024)).__get(0);
					TrioObject contentSearch = ContentSearch.create();
					Id bodyId = this.getBodyId();
					contentSearch.mDescriptor.auditSetValue(80, bodyId);
					contentSearch.mFields.set(80, bodyId);
					recording.mDescriptor.auditGetValue(25, recording.mHasCalled.exists(25),
							recording.mFields.exists(25));
					Id contentId = (Id) recording.mFields.get(25);
					contentSearch.mDescriptor.auditGetValue(25, contentSearch.mHasCalled.exists(25), contentSearch.mFields.exists(25));
					((Array) contentSearch.mFields.get(25)).push(contentId);
					LevelOfDetail detail = LevelOfDetail.HIGH;
					contentSearch.mDescriptor.auditSetValue(432, detail);
					contentSearch.mFields.set(432, detail);
					CloudContentSearchHandler handler = new CloudContentSearchHandler(recording, this);
					(this.mOnNowQuery = QueryFactory2.get_factory()
							.createQuestionAnswer(contentSearch, "VideoPlaybackModel", QuiesceActivityLevel.BACKGROUND,
							QueryOptions.STANDARD_LOCAL_FIVE_MINUTE_CACHEABLE_QUERY)).get_responseSignal().add(handler);
					this.mOnNowQuery.get_errorSignal().add(handler);
					this.mOnNowQuery.start(null, null);
					// Field 244 only controls a log line here.
					recording.mHasCalled.set(244, Boolean.TRUE);
					if (recording.mFields.get(244) == null) {
						String className1 = Type.getClassName(Type.getClass(this));
						Logger.feedLogger(level,
								StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null),
								"No max rating");
					}
					VideoParentalControl parentalControl = this.mParentalControl;
					if (parentalControl != null) {
						parentalControl.validateCloudRecording(recording);
					}
					return;
				}
			} else {
				// Errors and unknown answers are logged, then handled by the placeholder step
				// below.
				String logTag;
				LogLevel level;
				StringBuilder builder;
				String prefix;
				if (response instanceof TrioError) {
					String className = Type.getClassName(Type.getClass(this));
					logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					level = LogLevel.ERROR;
					builder = new StringBuilder();
					prefix = "OnNow failed: ";
				} else {
					String className = Type.getClassName(Type.getClass(this));
					logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
					level = LogLevel.ERROR;
					builder = new StringBuilder();
					prefix = "Bad response: ";
				}
				Logger.feedLogger(level, logTag, builder.append(prefix).append(Std.string(response)).toString());
			}
		} else {
			// Recording came back - destroy the ContentViewModel
			this.destroyContentViewModel(null);
			// Recording answers replace the CVM. A recording lacking any of fields 629, 651, 650
			// or 248 is looked up again by its field 218 with a local search after 1000 ms.
			TrioObject recordings = (RecordingList) response;
			String className = Type.getClassName(Type.getClass(this));
			String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			recordings.mDescriptor.auditGetValue(143, recordings.mHasCalled.exists(143), recordings.mFields.exists(143));
			Array recordingArray = (Array) recordings.mFields.get(143);
			Logger.feedLogger(LogLevel.INFO, logTag, "Retrieved " + recordingArray.length);
			recordings.mDescriptor.auditGetValue(143, recordings.mHasCalled.exists(143), recordings.mFields.exists(143));
			if (((Array) recordings.mFields.get(143)).length > 0) {
				recordings.mDescriptor.auditGetValue(143, recordings.mHasCalled.exists(143), recordings.mFields.exists(143));
				Recording recording = (Recording) ((Array) recordings.mFields.get(143)).__get(0);
				// Each field is marked read before being checked, and checking stops at the first
				// missing one.
				IntMap<Object> hasCalled = recording.mHasCalled;
				Boolean called = Boolean.TRUE;
				hasCalled.set(629, called);
				boolean hasField629 = recording.mFields.get(629) != null;
				boolean hasField651;
				boolean hasField650;
				boolean hasField248;
				if (hasField629) {
					recording.mHasCalled.set(651, called);
					hasField651 = recording.mFields.get(651) != null;
					if (hasField651) {
						recording.mHasCalled.set(650, called);
						hasField650 = recording.mFields.get(650) != null;
						if (hasField650) {
							recording.mHasCalled.set(248, called);
							hasField248 = recording.mFields.get(248) != null;
						} else {
							hasField248 = false;
						}
					} else {
						hasField248 = false;
						hasField650 = false;
					}
				} else {
					hasField248 = false;
					hasField651 = false;
					hasField650 = false;
				}
				if (!(hasField629 && hasField651 && hasField650 && hasField248)) {
					// Insufficient recording data to build the CVM
					recording.mDescriptor.auditGetValue(218, recording.mHasCalled.exists(218),
							recording.mFields.exists(218));
					this.updateRecordingData((Id) recording.mFields.get(218), Boolean.FALSE, 1000.0);
					return;
				}
				(this.mContentViewModel = new VideoContentViewModel(recording)).populateWithRecording(recording);
				// An in-progress recording sets LIVE_RECORDING and attaches a
				// RecordingInProgressListener to its CVM.
				if (this.mContentViewModel.isRecordingInProgress()) {
					// Watch for the live recording stopping
					this.mTrickPlayModel.setMode(TrickplayBarMode.LIVE_RECORDING);
					this.mContentViewModel.addListener(new Listener(null, new RecordingInProgressListener(this), null));
				}
				this.mLiveLogManager.possiblySendViewStartEvent();
			}
		}
		// Be sure we have a CVM
		boolean noContent = this.mContentViewModel == null;
		// Placeholder step: with still no CVM, the virtual-position listener is removed and a bare
		// offer holding only the channel becomes the CVM when a channel can be found.
		if (noContent) {
			this.mPlayer.get_trickplay().get_trickplayChangeListener()
					.remove(new Closure(this, "handleVirtualPlayPositionChange"));
			Channel channel;
			// Without a session channel the channel comes from the foreground tuner of playback
			// index 1 or 2; an id missing from the channel list is turned into a channel by the
			// selector.
			if (sessionChannel == null) {
				PlaybackState playback = this.mPlayer.get_state().get_playback();
				int index = playback.index;
				VideoInput fgTuner;
				if (index != 1) {
					if (index == 2) {
						PlaybackSource source = (PlaybackSource) playback.params[0];
						if (source.index == 0) {
							fgTuner = (VideoInput) source.params[0];
						} else {
							fgTuner = null;
						}
					} else {
						fgTuner = null;
					}
				} else {
					PlaybackSource source = (PlaybackSource) playback.params[0];
					if (source.index == 0) {
						fgTuner = (VideoInput) source.params[0];
					} else {
						fgTuner = null;
					}
				}
				if (fgTuner == null || fgTuner.get_channelId() == null) {
					channel = null;
				} else {
					ChannelSelector channelSelector = new ChannelSelector(fgTuner.get_channelId());
					sessionChannel = this.findChannel(channelSelector);
					if (sessionChannel == null) {
						channel = channelSelector.toChannel();
					} else {
						channel = sessionChannel.getChannel();
					}
				}
			} else {
				channel = sessionChannel.getChannel();
			}
			if (channel != null) {
				Offer offer = Offer.create();
				offer.mDescriptor.auditSetValue(133, channel);
				offer.mFields.set(133, channel);
				this.createVideoContentViewModel(offer);
				this.mContentViewModel.populateWithOffer(offer);
				VideoParentalControl parentalControl = this.mParentalControl;
				if (parentalControl != null) {
					this.mContentViewModel.setValidateModel(parentalControl);
				}
				if (!videoPlayerModel.isStreamingClient() || this.mTrickPlayModel.getMode() != TrickplayBarMode.IDLE) {
					this.mLiveLogManager.possiblySendViewStartEvent();
				}
			}
		}
		// Common ending for each branch that did not return: query destroyed, listeners told about
		// the content, and the pending channel change closed.
		Query onNowQuery = this.mOnNowQuery;
		if (onNowQuery != null) {
			onNowQuery.destroy();
			this.mOnNowQuery = null;
		}
		this.handleContentChange();
		this.notifyPostChannelChange();
		// After the placeholder step parental control is reset, even when no channel was found.
		if (noContent) {
			VideoParentalControl parentalControl = this.mParentalControl;
			if (parentalControl != null) {
				parentalControl.resetAndNotify();
			}
		}
	}

	public void purgeOnNowData() {
		// Besides removing the data, blanks the trick play details and resets parental control.
		this.removeOnNowData();
		this.mTrickPlayModel.updateContentDetails(null);
		VideoParentalControl parentalControl = this.mParentalControl;
		if (parentalControl != null) {
			parentalControl.reset();
		}
	}

	public void refreshStaleLiveRecCvm() {
		// Refreshes only an in-progress recording CVM whose range no longer covers the live point.
		if (!this.isLivePointInCurrentContent()) {
			VideoContentViewModel contentViewModel = this.mContentViewModel;
			if (contentViewModel != null && contentViewModel.isRecording()
					&& this.mContentViewModel.isRecordingInProgress()) {
				this.mContentViewModel.refresh();
			}
		}
	}

	@Override
	public void removeListener(VideoPlaybackListener listener) {
		this.mListeners.remove(listener);
	}

	public void removeOnNowData() {
		// Full reset of OnNow state: the CVM first, while its logging can still read it, then
		// timer, query, pending search and data, id and window.
		this.destroyContentViewModel(null);
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		Query onNowQuery = this.mOnNowQuery;
		if (onNowQuery != null) {
			onNowQuery.destroy();
			this.mOnNowQuery = null;
		}
		this.mPendingOnNowSearch = null;
		this.mPendingOnNowData = null;
		this.mOnNowId = null;
		this.mPgdWindow.clear();
	}

	/**
	 * Schedules the search for the content following the given up-next item.
	 */
	public void scheduleNextOnNowSearch(ITrioObject upNext) {
		// The next search runs on the shared timer, so any running damp or refresh timer is
		// cancelled first.
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		// Nothing is scheduled without a device.
		if (this.getDevice() == null) {
			return;
		}
		Date startTime;
		boolean ppv;
		TrioObject search;
		if (upNext instanceof Offer) {
			Offer offer = (Offer) upNext;
			IntMap<Object> hasCalled = offer.mHasCalled;
			Boolean called = Boolean.TRUE;
			hasCalled.set(248, called);
			// An Offer must hold fields 248, 28 and 133; each is marked read only when the one
			// before was present. A missing one logs an error and schedules nothing.
			boolean missingStartTime = offer.mFields.get(248) == null;
			boolean missingDuration;
			if (!missingStartTime) {
				offer.mHasCalled.set(28, called);
				missingDuration = offer.mFields.get(28) == null;
			} else {
				missingDuration = false;
			}
			boolean missingTime = missingStartTime || missingDuration;
			boolean missingChannel;
			if (!missingTime) {
				offer.mHasCalled.set(133, called);
				missingChannel = offer.mFields.get(133) == null;
			} else {
				missingChannel = false;
			}
			if (missingTime || missingChannel) {
				String className = Type.getClassName(Type.getClass(this));
				String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.ERROR, logTag, "Can't search next OnNow");
				return;
			}
			offer.mDescriptor.auditGetValue(248, offer.mHasCalled.exists(248), offer.mFields.exists(248));
			startTime = (Date) offer.mFields.get(248);
			ppv = AssetUtils.isPpv(offer);
			Id bodyId = this.getBodyId();
			offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
			Channel channel = (Channel) offer.mFields.get(133);
			Date offerEndTime = AssetUtils.getOfferEndTime(offer);
			if (offerEndTime.calendar == null) {
				(offerEndTime.calendar = new GregorianCalendar())
						.setTimeInMillis(offerEndTime.utcCalendar.getTimeInMillis());
			}
			// Searches for the program airing one second after the offer ends, on the offer's
			// channel.
			search = OfferSearchFactory.createOnNowOfferSearch(bodyId, channel,
					Date.fromTime(haxe.lang.Runtime.toDouble(offerEndTime.calendar.getTimeInMillis()) + 1000.0));
		} else {
			// Anything other than an Offer or a WatchLiveShow is ignored.
			if (!(upNext instanceof WatchLiveShow)) {
				return;
			}
			TrioObject show = (WatchLiveShow) upNext;
			show.mDescriptor.auditGetValue(248, show.mHasCalled.exists(248), show.mFields.exists(248));
			// For a show, field 248 gives the start time, field 1324 the value used as the PPV
			// flag, and field 206 the id for a NEXT_AFTER_NEXT search.
			startTime = (Date) show.mFields.get(248);
			show.mDescriptor.auditGetValue(1324, show.mHasCalled.exists(1324), show.mFields.exists(1324));
			ppv = haxe.lang.Runtime.toBool(show.mFields.get(1324));
			Id bodyId = this.getBodyId();
			show.mDescriptor.auditGetValue(206, show.mHasCalled.exists(206), show.mFields.exists(206));
			search = OfferSearchFactory.createWatchLiveShowSearch(bodyId, (Id) show.mFields.get(206),
					WatchLiveShowMode.NEXT_AFTER_NEXT);
		}
		if (startTime.calendar == null) {
			(startTime.calendar = new GregorianCalendar()).setTimeInMillis(startTime.utcCalendar.getTimeInMillis());
		}
		double startTimeMS = haxe.lang.Runtime.toDouble(startTime.calendar.getTimeInMillis());
		Date nowTime = TimeUtil.getNowTime();
		if (nowTime.calendar == null) {
			(nowTime.calendar = new GregorianCalendar()).setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
		}
		// The delay is the time until the item starts, less 10 s, never below 0: a start in 15
		// minutes gives 890,000 ms, a start in 5 s gives 0.
		double delayMs = Math.max(startTimeMS - haxe.lang.Runtime.toDouble(Long.valueOf(nowTime.calendar.getTimeInMillis())),
				10000.0) - 10000.0;
		// PPV items keep the full delay; one over 24 hours (8.64E07 ms) is flagged and logged in
		// hours.
		if (ppv) {
			if (delayMs > 8.64E07) {
				Asserts.INTERNAL_log(0,
						new DynamicObject(new String[]{"className", "fileName", "methodName"},
						new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoPlaybackModelImpl",
						"VideoPlaybackModelImpl.hx", "scheduleNextOnNowSearch"}, new String[]{"lineNumber"},
						new double[]{1487.0}));
				String className = Type.getClassName(Type.getClass(this));
				String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.ERROR, logTag,
						"upNext is over 24 from now. Delay in hours is "
						+ haxe.lang.Runtime.toString(Double.valueOf(delayMs / 3.6E06)));
			}
		} else {
			// spread the searches of non-PPV content over the remaining time
			delayMs *= Math.random();
		}
		// One-shot timer in APP scope running NextOnNowSearchTask with the item and the search.
		this.mDampTimer = TimerManager.get()
				.createRunningTimer(TimerScopeEnum.APP, new NextOnNowSearchTask(upNext, search, this), false,
				"VideoPlaybackModel::scheduleNextOnNowSearch()", delayMs, 1);
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		// The logged delay is truncated to whole seconds.
		Logger.feedLogger(LogLevel.INFO, logTag, "Next OnNow query in " + (int) (delayMs / 1000.0) + "s");
	}

	/**
	 * Sets the live log event data
	 */
	@Override
	public void setLiveLogEventData(LiveLogEventData liveLogEventData) {
		// Other event data types are ignored.
		if (liveLogEventData instanceof LiveLogModel) {
			haxe.lang.Runtime.setField(this.mLiveLogManager, "queryId", ((LiveLogModel) liveLogEventData).getLiveLogQueryId());
		}
	}

	public void setPendingOnNowData(ITrioObject mPendingOnNowData) {
		// Used by the next lookup it matches; see mPendingOnNowData.
		this.mPendingOnNowData = mPendingOnNowData;
	}

	public void setRecordingBookmark(String recordingIdValue, double position) {
		// A null id saves nothing.
		if (recordingIdValue == null) {
			return;
		}
		Id id = new Id(haxe.lang.Runtime.toString(recordingIdValue));
		TrioObject request;
		FireAndForgetRequest requestOptions;
		// Cloud recordings get a saved-position request with the position as an NPT string in
		// field 247 and no extra request options.
		if (AssetUtils.isCloudRecordingId(id)) {
			request = CloudRecordingSavedPositionSet.create(this.getBodyId(), id);
			String npt = AssetUtils.makeNpt(position, null);
			request.mDescriptor.auditSetValue(247, npt);
			request.mFields.set(247, npt);
			requestOptions = null;
		} else {
			// Other ids must be recording ids, and a device is needed.
			if (!AssetUtils.isRecordingId(id)) {
				return;
			}
			Device device = this.getDevice();
			if (device == null) {
				return;
			}
			VideoContentViewModel contentViewModel = this.mContentViewModel;
			String recordingBodyId;
			if (contentViewModel != null) {
				recordingBodyId = contentViewModel.getRecordingBodyId();
			} else {
				recordingBodyId = null;
			}
			// When the CVM's recording lives on another body, the request carries a
			// destination-body header naming it.
			if (!StringUtil.isEmpty(recordingBodyId) && !haxe.lang.Runtime.valEq(recordingBodyId, device.getBodyId())) {
				// the recording lives on another body
				requestOptions = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
				requestOptions.get_queryHeadersDict().set(HttpHeaders.X_DESTINATION_BODY_ID, recordingBodyId);
			} else {
				requestOptions = null;
			}
			// The position is cut to an int, so 12345.9 is sent as 12345.
			request = BookmarkRequestFactory.createUpdateBookmarkPositionRequest(id, this.getBodyId(), (int) position);
		}
		// Sent as a remote fire-and-forget request; no answer is handled.
		this.createFireAndForget(request, QueryOptions.STANDARD_REMOTE_QUERY).start(requestOptions, null);
	}

	public boolean shouldLogAnalyticsEvent() {
		// True during a channel change and for any playback other than a foreground tuner; false
		// only while the foreground tuner's action index is 2, the case examineLivePlayback treats
		// as live recording.
		if (this.mChannelChanged) {
			return true;
		}
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		if (playback.index != 1) {
			return true;
		}
		PlaybackSource source = (PlaybackSource) playback.params[0];
		if (source.index != 0) {
			return true;
		}
		haxe.lang.Enum action = ((VideoInput) source.params[0]).get_action();
		return !(action != null ? haxe.lang.Runtime.toBool(action.index != 2 ? Boolean.FALSE : Boolean.TRUE) : false);
	}

	public void startCvmRefreshTimer() {
		// Shares mDampTimer, so a pending damp search or next-program search is cancelled.
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		this.mDampTimer = TimerManager.get()
				.createRunningTimer(TimerScopeEnum.APP, new Closure(this, "handleCvmRefreshTimeout"), false,
				"VideoPlaybackModel::startCvmRefreshTimer()", 1000.0, 1);
	}

	public void startDampTimer(Object timeoutMSValue) {
		// Null selects 100 ms. The old timer is replaced, so calls 60 ms apart keep pushing the
		// search back until 100 ms pass with no new call.
		double timeoutMS = haxe.lang.Runtime.eq(timeoutMSValue, null) ? 100.0 : haxe.lang.Runtime.toDouble(timeoutMSValue);
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		this.mDampTimer = TimerManager.get()
				.createRunningTimer(TimerScopeEnum.APP, new Closure(this, "handleDampTimeout"), false,
				"VideoPlaybackModel::startDampTimer(...)", timeoutMS, 1);
	}

	public void updateOnNowData() {
		String className = Type.getClassName(Type.getClass(this));
		VideoInput fgTuner = null;
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		// The log shows the playback constructor name, or "null".
		PlaybackState currentPlayback = this.mPlayer.get_state().get_playback();
		String playbackName = currentPlayback == null ? "null" : Type.enumConstructor(this.mPlayer.get_state().get_playback());
		LogLevel level = LogLevel.INFO;
		Logger.feedLogger(level, logTag, "updateOnNowData: " + playbackName);
		// Removed up front; examineLivePlayback adds it back when the tuned channel needs it.
		this.mPlayer.get_trickplay().get_trickplayChangeListener()
				.remove(new Closure(this, "handleVirtualPlayPositionChange"));
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		// Playback indexes 1 and 2 carry a source; index 0 and any other leave it null, meaning
		// nothing plays.
		int index = playback.index;
		PlaybackSource source;
		if (index != 0) {
			if (index != 1) {
				if (index != 2) {
					source = null;
				} else {
					source = (PlaybackSource) playback.params[0];
				}
			} else {
				source = (PlaybackSource) playback.params[0];
			}
		} else {
			source = null;
		}
		TrickplayBarMode mode;
		if (source == null) {
			// A streaming client keeps its CVM and searches while idle; elsewhere they are all
			// dropped.
			if (!this.getPlayerModel().isStreamingClient()) {
				this.destroyContentViewModel(null);
				RunningTimer dampTimer = this.mDampTimer;
				if (dampTimer != null) {
					dampTimer.stop();
					TimerManager.get().destroyTimer(this.mDampTimer);
					this.mDampTimer = null;
				}
				Query onNowQuery = this.mOnNowQuery;
				if (onNowQuery != null) {
					onNowQuery.destroy();
					this.mOnNowQuery = null;
				}
				this.mPendingOnNowSearch = null;
				this.mCachedScreenArgumentModel = null;
			}
			this.mOnNowId = null;
			this.mLiveLogManager.possiblySendViewStopEvent();
			mode = TrickplayBarMode.IDLE;
		} else {
			int sourceIndex = source.index;
			// Source 0 is a tuner, 1 a recording, 2 a URI, 3 a VOD asset whose id, type and
			// transport sit in parameters 0, 3 and 4; any other index gives no mode.
			if (sourceIndex != 0) {
				if (sourceIndex != 1) {
					if (sourceIndex != 2) {
						if (sourceIndex != 3) {
							mode = null;
						} else {
							Object[] params = source.params;
							VodAssetInfo transport = (VodAssetInfo) params[4];
							VodAssetType type = (VodAssetType) params[3];
							mode = this.examineVodPlayback(haxe.lang.Runtime.toString(params[0]), type, transport);
						}
					} else {
						mode = this.examineUriPlayback(haxe.lang.Runtime.toString(source.params[0]));
					}
				} else {
					mode = this.examineRecordingPlayback((RecordingAction) source.params[0]);
				}
			} else {
				fgTuner = (VideoInput) source.params[0];
				String className1 = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(level,
						StringExt.substr(className1, StringExt.lastIndexOf(className1, ".", null) + 1, null),
						new StringBuilder().append("updateOnNowData: ").append("").append(Std.string(fgTuner.get_action()))
						.append(" ").append(fgTuner.get_channelId() == null ? "null" : "<?>").append(" ")
						.append(fgTuner.get_contentId() != null ? "<?>" : "null").toString());
				mode = this.examineLivePlayback(fgTuner.get_action(), fgTuner.get_channelId(), fgTuner.get_contentId());
			}
		}
		// The listener follows the foreground tuner, so at most one input reports to
		// handleVideoInputStateChange.
		VideoInput previousFgTuner = this.mFgTuner;
		if (previousFgTuner != fgTuner) {
			if (previousFgTuner != null) {
				previousFgTuner.get_changeListener().remove(new Closure(this, "handleVideoInputStateChange"));
			}
			this.mFgTuner = fgTuner;
			if (fgTuner != null) {
				fgTuner.get_changeListener().add(new Closure(this, "handleVideoInputStateChange"));
			}
		}
		// Null means the examine step chose to leave the trickplay alone.
		if (mode != null) {
			this.mTrickPlayModel.setMode(mode);
			this.mTrickPlayModel.updateContentDetails(this.mContentViewModel);
		}
	}

	@Override
	public void updatePlaybackBookmark() {
		// No bookmark while the video is blanked.
		if (this.mPlayer.get_state().get_blanking() != VideoBlankingState.NOT_BLANKED) {
			return;
		}
		VideoPlayerModelImpl videoPlayerModel = this.getPlayerModel();
		// VOD sessions keep their bookmark in the player model.
		if (videoPlayerModel.getSessionVodAssetId() != null) {
			videoPlayerModel.updateStreamBookmark();
			return;
		}
		PlaybackState playback = this.mPlayer.get_state().get_playback();
		if (playback.index == 1 ? haxe.lang.Runtime.toBool(((PlaybackSource) playback.params[0]).index != 0 ? Boolean.FALSE : Boolean.TRUE)
				: false) {
			// no bookmark for live playback
			return;
		}
		// Other playback saves the play position if it passes isValidBookmarkPosition, for the
		// session recording or else mOnNowId.
		double playPosition = this.mTrickPlayModel.getPlayPosition();
		if (this.isValidBookmarkPosition(playPosition)) {
			String sessionRecordingId = videoPlayerModel.getSessionRecordingId();
			this.setRecordingBookmark(sessionRecordingId == null ? this.mOnNowId : sessionRecordingId, playPosition);
		}
	}

	/**
	 * Fetches recording data for recId. isRemote (default false) and timeoutMs (default 0) are
	 * boxed values where null means the default.
	 */
	public void updateRecordingData(Id recId, Object isRemote, Object timeoutMs) {
		double timeout;
		if (haxe.lang.Runtime.eq(timeoutMs, null)) {
			timeout = 0.0;
		} else {
			timeout = haxe.lang.Runtime.toDouble(timeoutMs);
		}
		boolean remote;
		if (haxe.lang.Runtime.eq(isRemote, null)) {
			remote = false;
		} else {
			remote = haxe.lang.Runtime.toBool(isRemote);
		}
		String className = Type.getClassName(Type.getClass(this));
		String logTag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, logTag,
				new StringBuilder().append("updateRecordingData: recId = ").append(recId == null ? "null" : "<?>")
				.append(", isRemote = ").append(Std.string(Boolean.valueOf(remote))).append(", timeout = ")
				.append(haxe.lang.Runtime.toString(Double.valueOf(timeout))).toString());
		// The old timer, query and CVM go first, so nothing stale answers after the new search.
		RunningTimer dampTimer = this.mDampTimer;
		if (dampTimer != null) {
			dampTimer.stop();
			TimerManager.get().destroyTimer(this.mDampTimer);
			this.mDampTimer = null;
		}
		Query onNowQuery = this.mOnNowQuery;
		if (onNowQuery != null) {
			onNowQuery.destroy();
			this.mOnNowQuery = null;
		}
		this.destroyContentViewModel(null);
		// Cached data is used up here; a cloud id matches a CloudRecordingList by field 236 of its
		// first recording, other ids match a RecordingList by field 218.
		ITrioObject item = this.mPendingOnNowData;
		this.mPendingOnNowData = null;
		TrioObject search;
		if (AssetUtils.isCloudRecordingId(recId)) {
			TrioObject cloudRecordings;
			if (item instanceof CloudRecordingList) {
				cloudRecordings = (CloudRecordingList) item;
			} else {
				cloudRecordings = null;
			}
			boolean hasRecordings;
			boolean sameRecording;
			if (cloudRecordings != null) {
				cloudRecordings.mDescriptor.auditGetValue(1024, cloudRecordings.mHasCalled.exists(1024), cloudRecordings.mFields.exists(1024));
				hasRecordings = ((Array) cloudRecordings.mFields.get(1024)).length > 0;
				if (hasRecordings) {
					cloudRecordings.mDescriptor.auditGetValue(1024, cloudRecordings.mHasCalled.exists(1024),
							cloudRecordings.mFields.exists(1024));
					TrioObject firstRecording = (CloudRecording) ((Array) cloudRecordings.mFields.get(1024)).__get(0);
					firstRecording.mDescriptor.auditGetValue(236, firstRecording.mHasCalled.exists(236), firstRecording.mFields.exists(236));
					sameRecording = recId.isEqual((Id) firstRecording.mFields.get(236));
				} else {
					sameRecording = false;
				}
			} else {
				sameRecording = false;
				hasRecordings = false;
			}
			if (cloudRecordings != null && hasRecordings && sameRecording) {
				this.applyCachedOnNowData(cloudRecordings);
				return;
			}
			search = OfferSearchFactory.createCloudRecordingSearch(this.getBodyId(), recId);
		} else {
			TrioObject recordingList;
			if (item instanceof RecordingList) {
				recordingList = (RecordingList) item;
			} else {
				recordingList = null;
			}
			boolean hasRecordings;
			boolean sameRecording;
			if (recordingList != null) {
				recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
				hasRecordings = ((Array) recordingList.mFields.get(143)).length > 0;
				if (hasRecordings) {
					recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
					Object recordingId = ((Recording) ((Array) recordingList.mFields.get(143)).__get(0)).mFields.get(218);
					sameRecording = recId.isEqual(recordingId == null ? null : (Id) recordingId);
				} else {
					sameRecording = false;
				}
			} else {
				hasRecordings = false;
				sameRecording = false;
			}
			if (recordingList != null && hasRecordings && sameRecording) {
				this.applyCachedOnNowData(recordingList);
				return;
			}
			search = OfferSearchFactory.buildRecordingSearchByRecordingId(recId, this.getBodyId());
		}
		// A zero timeout sends at once; the retry in processOnNowSearchResponse passes false and
		// 1000, so a local search follows one second later.
		this.mPendingOnNowSearch = new RequestQueue<>(search, Boolean.valueOf(remote));
		if (timeout == 0.0) {
			this.handleDampTimeout(null);
		} else {
			this.startDampTimer(timeout);
		}
	}
}
