/*
 * Content view model for a program reached from a channel, layering channel-specific behaviour on
 * the offer view model it extends. start registers a listener on the channel's bound app model and
 * defers the parent start until that model is ready. At that point the watch-on-app action is
 * added and the listener is dropped; destroy also removes the listener if it is still attached.
 * addActionItems and addWatchAction extend the parent's action list with app, device-streaming,
 * subscribe and all-episodes entries, depending on runtime flags, device capabilities and the
 * offer's channel. The __hx_ methods expose fields and methods by name for the runtime's dynamic
 * access.
 */
package unnamed;

import com.torvatro.core.trio.BodyHlsServingCapabilities;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiAction;
import com.torvatro.core.trio.UiDeviceTypeUtils;
import com.torvatro.core.trio.UiLaunchPointUtils;
import com.torvatro.core.trio.UiLaunchTypeUtils;
import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.core.util.Asserts;
import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Type;

public class GuideContentViewModel extends OfferContentViewModel {
    /**
     * Listener that start registers on the channel's bound app model; it is null when not
     * registered, and is cleared once the model is ready or on destroy.
     */
    public ModelListener3 mBoundAppModelListener;

    /**
     * Channel this view model was built for; may be null. Most uses check for null, but
     * addWatchOnAppAction and onBoundAppModelReady assume it is set.
     */
    public Channel2 mChannelItemModel;

    /**
     * Builds the empty base object, then runs the shared initialiser, so both this constructor and
     * __hx_create end up with the same state.
     */
    public GuideContentViewModel(ITrioObject seed, Channel2 channelItemModel, ContentViewModelContext context) {
        super(EmptyObject.EMPTY);
        GuideContentViewModel.__hx_ctor_com_torvatro_uimodels_model_contentmodel_GuideContentViewModelImpl(this, seed,
                channelItemModel, context);
    }

    /**
     * Creates an uninitialised instance, as returned by __hx_createEmpty.
     */
    public GuideContentViewModel(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    /**
     * Dynamic constructor: args must hold the seed, channel model and context at indexes 0 to 2,
     * cast without checks, so a wrong type throws ClassCastException.
     */
    public static Object __hx_create(Array args) {
        return new GuideContentViewModel((ITrioObject) args.__get(0), (Channel2) args.__get(1),
                (ContentViewModelContext) args.__get(2));
    }

    public static Object __hx_createEmpty() {
        return new GuideContentViewModel(EmptyObject.EMPTY);
    }

    /**
     * Runs the parent program initialiser with the seed and context and null for its four other
     * options, then stores the channel and sets the play-next arguments to the AVAILABLE view
     * type.
     */
    public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_GuideContentViewModelImpl(
            GuideContentViewModel self, ITrioObject seed, Channel2 channelItemModel, ContentViewModelContext context) {
        OfferContentViewModel.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ProgramContentViewModelImpl(self, seed,
                context, null, null, null, null);
        self.mChannelItemModel = channelItemModel;
        self.mPlayNextArguments.viewType = OnePassViewType.AVAILABLE;
    }

    /**
     * Returns the two own fields directly and a bound Closure for each own method name; any other
     * name falls through to the parent lookup.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "addActionItems":
                return new haxe.lang.Closure(this, "addActionItems");

            case "getPartnerInfoModel":
                return new haxe.lang.Closure(this, "getPartnerInfoModel");

            case "hideGetActionsDueToUnsubcribedChannel":
                return new haxe.lang.Closure(this, "hideGetActionsDueToUnsubcribedChannel");

            case "createContentViewModel":
                return new haxe.lang.Closure(this, "createContentViewModel");

            case "onBoundAppModelStarted":
                return new haxe.lang.Closure(this, "onBoundAppModelStarted");

            case "mBoundAppModelListener":
                return this.mBoundAppModelListener;

            case "createContentSequencer":
                return new haxe.lang.Closure(this, "createContentSequencer");

            case "addWatchOnDeviceAction":
                return new haxe.lang.Closure(this, "addWatchOnDeviceAction");

            case "mChannelItemModel":
                return this.mChannelItemModel;

            case "start":
                return new haxe.lang.Closure(this, "start");

            case "hasBoundApp":
                return new haxe.lang.Closure(this, "hasBoundApp");

            case "addWatchAction":
                return new haxe.lang.Closure(this, "addWatchAction");

            case "addWatchOnAppAction":
                return new haxe.lang.Closure(this, "addWatchOnAppAction");

            case "actionPassed":
                return new haxe.lang.Closure(this, "actionPassed");

            case "destroy":
                return new haxe.lang.Closure(this, "destroy");

            case "onBoundAppModelReady":
                return new haxe.lang.Closure(this, "onBoundAppModelReady");

            case "isChannelUnSubscribed":
                return new haxe.lang.Closure(this, "isChannelUnSubscribed");

            case "isReady":
                return new haxe.lang.Closure(this, "isReady");

        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        // Own field names are pushed before the parent's when the runtime enumerates fields.
        fields.push("mBoundAppModelListener");
        fields.push("mChannelItemModel");
        super.__hx_getFields(fields);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        switch (field) {
            // Overridden methods are dispatched dynamically
            case "actionPassed":
            case "hasBoundApp":
            case "hideGetActionsDueToUnsubcribedChannel":
            case "addWatchAction":
            case "destroy":
            case "isReady":
            case "getPartnerInfoModel":
            case "createContentViewModel":
            case "addActionItems":
            case "createContentSequencer":
            case "start":
                return haxe.lang.Runtime.slowCallField(this, field, args);

            // The sole argument goes through the runtime's boolean conversion; void methods break
            // out of the switch and return null.
            case "onBoundAppModelStarted":
                this.onBoundAppModelStarted(haxe.lang.Runtime.toBool(args.__get(0)));
                break;

            case "addWatchOnDeviceAction":
                return this.addWatchOnDeviceAction();

            case "addWatchOnAppAction":
                this.addWatchOnAppAction();
                break;

            case "onBoundAppModelReady":
                this.onBoundAppModelReady();
                break;

            case "isChannelUnSubscribed":
                return this.isChannelUnSubscribed();

            default:
                return super.__hx_invokeField(field, args);

        }
        return null;
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Both own fields are assigned with an unchecked cast and the value is returned; other
        // names go to the parent.
        switch (field) {
            case "mBoundAppModelListener":
                this.mBoundAppModelListener = ((ModelListener3) value);
                return value;

            case "mChannelItemModel":
                this.mChannelItemModel = ((Channel2) value);
                return value;

        }
        return super.__hx_setField(field, value, handleProperties);
    }

    @Override
    public void actionPassed(ActionType type) {
        super.actionPassed(type);
        // After the parent handles the action, every watch or resume variant from My Shows, cloud,
        // catch-up, start-over, pause point or a provider makes the channel persist its number;
        // other types get only the parent handling.
        switch (type) {
            case WATCH_FROM_MYSHOWS:
            case RESUME_FROM_MYSHOWS:
            case WATCH_FROM_CLOUD_ON_TV:
            case RESUME_FROM_CLOUD_ON_TV:
            case WATCH_FROM_CATCHUP:
            case WATCH_FROM_BEGINNING:
            case WATCH_FROM_PAUSE_POINT:
            case WATCH_FROM_PROVIDER:
            case WATCH_FROM_PROVIDER_ON_DEVICE: {
                if (this.mChannelItemModel != null) {
                    this.mChannelItemModel.persistChannelNumber();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void addActionItems(ICollectionFields fields) {
        // After the parent's items, this adds watch-on-app when the channel's bound app model
        // exists and is ready. It adds subscribe when both subscription flags are on and the
        // offer's channel is unsubscribed, and all-episodes when the fields carry an episode
        // guide.
        super.addActionItems(fields);
        boolean appReady;
        if (this.mChannelItemModel != null) {
            BoundAppModel boundAppModel = this.mChannelItemModel.getBoundAppModel();
            // A missing bound app model counts as not ready, so no watch-on-app action is added.
            if (!(boundAppModel != null)) {
                appReady = false;
            } else {
                appReady = boundAppModel.isReady();
            }
            if (appReady) {
                this.addWatchOnAppAction();
            }
        }
        // Short-circuit evaluation means isChannelUnSubscribed runs only when the subscription
        // check flag is on.
        if (RuntimeValues.getBool(RuntimeValueEnum.GUIDE_CHECK_CHANNEL_SUBSCRIPTION, null, null)
                && this.isChannelUnSubscribed() && RuntimeValues.getBool(RuntimeValueEnum.GUIDE_SUBSCRIBE_ACTION_ENABLED,
                        null, null)) {
            // The subscribe action receives the channel only when it is a ChannelItemModel;
            // otherwise it receives null, which includes the case of no channel.
            this.mActionListModel.addAction(ActionType.SUBSCRIBE, new SubscribeToChannelActionImpl(true, this,
                    this.mChannelItemModel instanceof ChannelItemModel ? (ChannelItemModel) this.mChannelItemModel : null));
        }
        if (AssetUtils.hasEpisodeGuide(fields)) {
            ActionListModel2 actionListModel = this.mActionListModel;
            ActionType allEpisodesType = ActionType.ALL_EPISODES;
            actionListModel.addAction(allEpisodesType, new ActionImpl(allEpisodesType, true, null, null));
        }
    }

    @Override
    public void addWatchAction() {
        // After the parent's watch action, this adds a streaming sub-action under watch-on-device.
        // That needs a station id, a live offer and a current device. A CDN linear sub-action is
        // added when the device knows the station and the partner CDN flag is on. Otherwise, a
        // linear-on-device sub-action is added when the device serves HLS live TV in or out of
        // home, a streaming listener exists and local streaming is enabled.
        super.addWatchAction();
        if ((this.mStationId != null) && (this.getLiveOffer() != null)) {
            Device device = null;
            if (AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice()) {
                device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
            }
            // Without a current device, nothing beyond the parent's watch action is added.
            if (!(device != null)) {
                return;
            }
            Station station = device.getStation(this.mStationId);
            if (station != null) {
                if (RuntimeValues.getBool(RuntimeValueEnum.PARTNER_CDN_LINEAR_STREAMING, null, null)) {
                    ActionType type = ActionType.WATCH_CDN_LINEAR_ON_DEVICE;
                    Channel channel = this.mChannel;
                    StreamingEventListener streamingListener = this.mStreamingFlowListener;
                    CdnLinearWatchAction cdnAction = new CdnLinearWatchAction(type, this, this, station, channel,
                            streamingListener);
                    this.addWatchOnDeviceAction().addSubAction(type, cdnAction);
                    // The content view is flagged streamable only when the CDN action qualifies
                    // for the stream icon.
                    if (AppPackageUtils.showStreamIconOnContentView(cdnAction)) {
                        this.mIsStreamable = true;
                    }
                }
            } else if ((device.isBodyHlsCapabilitiesSupported(
                    BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_IN_HOME_LIVE_TV_STREAMS, null)
                    || device.isBodyHlsCapabilitiesSupported(
                            BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_OUT_OF_HOME_LIVE_TV_STREAMS, null))
                    && (this.mStreamingFlowListener != null)
                    && RuntimeValues.getBool(RuntimeValueEnum.LOCAL_MIND_STREAMING_ENABLED, null, null)) {
                ActionImpl watchOnDeviceAction = this.addWatchOnDeviceAction();
                ActionType type = ActionType.WATCH_LINEAR_ON_DEVICE;
                Channel channel = this.mChannel;
                StreamingEventListener streamingListener = this.mStreamingFlowListener;
                watchOnDeviceAction.addSubAction(type,
                        new WatchLinearOnDeviceAction(type, this, this, channel, streamingListener));
            }
        }
    }

    /**
     * Adds watch-on-app when the channel's bound app model has an app. It takes the model's
     * navigate UI action and attaches a dictionary with the UI device type, launch point and
     * launch type, each converted from an enum index through its number table. The result is
     * wrapped in a WatchOnAppAction. Requires mChannelItemModel and its bound app model to be
     * non-null.
     */
    public void addWatchOnAppAction() {
        BoundAppModel boundAppModel = this.mChannelItemModel.getBoundAppModel();
        if (boundAppModel.hasBoundApp()) {
            if (!(boundAppModel instanceof NavigableBoundAppModel)) {
                Asserts.INTERNAL_log(2, new DynamicObject(new String[] { "className", "fileName", "methodName" },
                        new Object[] { "com.torvatro.uimodels.model.contentmodel.GuideContentViewModelImpl",
                                "GuideContentViewModelImpl.hx", "addWatchOnAppAction" },
                        new String[] { "lineNumber" }, new double[] { 153 }));
            }
            NavigableBoundAppModel navigableModel = ((NavigableBoundAppModel) boundAppModel);
            UiAction uiAction = navigableModel.getUiAction();
            if (!(uiAction instanceof UiNavigateAction)) {
                Asserts.INTERNAL_log(2, new DynamicObject(new String[] { "className", "fileName", "methodName" },
                        new Object[] { "com.torvatro.uimodels.model.contentmodel.GuideContentViewModelImpl",
                                "GuideContentViewModelImpl.hx", "addWatchOnAppAction" },
                        new String[] { "lineNumber" }, new double[] { 155 }));
            }
            UiNavigateAction navigateAction = (UiNavigateAction) uiAction;
            Dict dict = new Dict(haxe.lang.Runtime.toString(null));
            dict.addString("deviceType", "" + TrioHelpers.enumNumberFromIndex(
                    Type.enumIndex(DeviceTypeUi.getUiDeviceType()), UiDeviceTypeUtils.gNumbers));
            dict.addString("launchPoint", "" + TrioHelpers.enumNumberFromIndex(4, UiLaunchPointUtils.gNumbers));
            dict.addString("launchType", "" + TrioHelpers.enumNumberFromIndex(1, UiLaunchTypeUtils.gNumbers));
            // Attach the launch details to the navigate action
            navigateAction.mDescriptor.auditSetValue(786, dict);
            navigateAction.mFields.set(786, dict);
            this.mActionListModel.addAction(ActionType.WATCH_ON_APP, new WatchOnAppAction(navigateAction));
        }
    }

    /**
     * Ensures a plain WATCH action exists, then returns the registered WATCH_ON_DEVICE action or
     * creates and registers one, so repeated calls share one parent for sub-actions.
     * createWatchAction runs even when WATCH already exists, because Java builds the argument
     * before addActionIfNotExists decides.
     */
    public WatchOnDeviceAction addWatchOnDeviceAction() {
        ActionType watchType = ActionType.WATCH;
        this.mActionListModel.addActionIfNotExists(watchType,
                this.createWatchAction(watchType, true, null, null, this));
        ActionListModel2 actionListModel = this.mActionListModel;
        ActionType watchOnDeviceType = ActionType.WATCH_ON_DEVICE;
        WatchOnDeviceAction action;
        if (actionListModel.existsAction(watchOnDeviceType)) {
            // The cast assumes that whatever is registered under WATCH_ON_DEVICE is a
            // WatchOnDeviceAction.
            action = (WatchOnDeviceAction) this.mActionListModel.getAction(watchOnDeviceType);
        } else {
            action = new WatchOnDeviceAction(watchOnDeviceType, this, this.mStreamingFlowListener);
            this.mActionListModel.addAction(watchOnDeviceType, action);
        }
        return action;
    }

    @Override
    public ContentSequencer createContentSequencer(ITrioObject seed) {
        boolean allowOtherSources = false;
        // Other sources are allowed only when the device can record, the channel exists and is
        // recordable, and the device settings allow other sources with start-over catch-up.
        if (this.mDevice.canRecord() && this.mChannelItemModel != null && this.mChannelItemModel.isRecordable()
                && this.mDevice.getSettingsModel().allowOtherSourcesWithStartoverCatchup()) {
            allowOtherSources = true;
        }
        // The negated platform deep-linking flag is passed as the first option; the sequencer is
        // kept in mProgramContentSequencer as well as returned.
        this.mProgramContentSequencer = this.createProgramContentSequencer(seed, !RuntimeValues
                .getBool(RuntimeValueEnum.PLATFORM_SUPPORTS_CONTENT_DEEPLINKING, null, null), false, false,
                allowOtherSources, true, null);
        return this.mProgramContentSequencer;
    }

    @Override
    public ContentViewModel createContentViewModel(ContentDetailLevel level) {
        // HIGHLIGHT gets a limited view model; any other level gets a plain offer view model. Both
        // are built from the same seed with every other option null.
        if (level == ContentDetailLevel.HIGHLIGHT) {
            return new LimitedContentViewModelImpl(this.mSeed, null, null, null, null, null, null, null, null, null);
        }
        return new OfferContentViewModel(this.mSeed, null, null, null, null, null);
    }

    @Override
    public void destroy() {
        // Unregisters the bound app listener before the parent teardown; the field is cleared even
        // when there is no channel to unregister from.
        if (this.mBoundAppModelListener != null) {
            if (this.mChannelItemModel != null) {
                this.mChannelItemModel.getBoundAppModel().removeListener(this.mBoundAppModelListener);
            }
            this.mBoundAppModelListener = null;
        }
        super.destroy();
    }

    @Override
    public PartnerInfoModel2 getPartnerInfoModel() {
        // When the guide shows only the channel provider's offers, the partner info model is built
        // once from broadcast offers, device and VOD offer, with a null first argument, and then
        // cached. Otherwise the parent supplies it.
        if (RuntimeValues.getBool(RuntimeValueEnum.GUIDE_SHOW_ONLY_OFFERS_FROM_CHANNEL_PROVIDER, null, null)) {
            if (this.mPartnerInfoModel == null) {
                this.mPartnerInfoModel = this.createPartnerInfoModel(null, this.mAvailableBroadcastOffers,
                        this.mDevice, this.mVodSocuOffer);
            }
            return this.mPartnerInfoModel;
        }
        return super.getPartnerInfoModel();
    }

    @Override
    public boolean hasBoundApp() {
        // False without a channel; otherwise the channel's bound app model answers, and that model
        // must be non-null here.
        if (this.mChannelItemModel != null) {
            return this.mChannelItemModel.getBoundAppModel().hasBoundApp();
        }
        return false;
    }

    @Override
    public boolean hideGetActionsDueToUnsubcribedChannel() {
        // Get actions are hidden only when subscription checking is enabled and the offer's
        // channel is unsubscribed.
        return (RuntimeValues.getBool(RuntimeValueEnum.GUIDE_CHECK_CHANNEL_SUBSCRIPTION, null, null))
                && (this.isChannelUnSubscribed());
    }

    public boolean isChannelUnSubscribed() {
        // Takes the first offer from the specific-offer response, so mContentSequencer must be a
        // SpecificOfferContentSequencer. The result is true only when that offer has a channel
        // whose field 185 is missing or false; no offer or no channel yields false.
        TrioObject offer = AssetUtils
                .getfirstOfferFromOfferSearchResponse(((SpecificOfferContentSequencer) this.mContentSequencer)
                        .get_specificOfferResponse(), null);
        boolean hasOffer = offer != null;
        boolean hasChannel = false;
        if (hasOffer) {
            // Field 133 is marked as read before its value is checked.
            offer.mHasCalled.set(133, true);
            hasChannel = (offer.mFields.get(133)) != null;
        }
        if ((hasOffer) && (hasChannel)) {
            // Field 133 of the offer holds its channel
            offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
            Object subscribed = ((Channel) (offer.mFields.get(133))).mFields.get(185);
            if (haxe.lang.Runtime.toBool((subscribed == null ? false : subscribed))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isReady() {
        // Ready only when the parent is ready and, if there is a channel, its bound app model is
        // ready too; that model is assumed non-null.
        boolean ready = super.isReady();
        if (ready) {
            if (this.mChannelItemModel != null) {
                ready = this.mChannelItemModel.getBoundAppModel().isReady();
            }
        }
        return ready;
    }

    /**
     * Runs once the bound app model is ready: adds watch-on-app, unregisters and clears the
     * listener, then performs the parent start that start deferred. Requires a channel.
     */
    public void onBoundAppModelReady() {
        this.addWatchOnAppAction();
        this.mChannelItemModel.getBoundAppModel().removeListener(this.mBoundAppModelListener);
        this.mBoundAppModelListener = null;
        super.start();
    }

    public void onBoundAppModelStarted(boolean ready) {
        // Only a ready report at start continues; otherwise the listener stays registered for a
        // later ready callback.
        if (ready) {
            this.onBoundAppModelReady();
        }
    }

    @Override
    public void start() {
        // With a bound app model, starting is deferred until that model is ready
        boolean waitingForBoundApp = false;
        if (this.mChannelItemModel != null) {
            BoundAppModel boundAppModel = this.mChannelItemModel.getBoundAppModel();
            if (boundAppModel != null) {
                waitingForBoundApp = true;
                // The listener is created and added only once, so repeated start calls reuse it,
                // but the bound model is started on every call.
                if (this.mBoundAppModelListener == null) {
                    // The listener is built from closures over onBoundAppModelStarted and
                    // onBoundAppModelReady.
                    this.mBoundAppModelListener = ((ModelListener3) (new Listener(
                            (new haxe.lang.Closure(this, "onBoundAppModelStarted")),
                            (new haxe.lang.Closure(this, "onBoundAppModelReady")), null)));
                    boundAppModel.addListener(this.mBoundAppModelListener);
                }
                boundAppModel.start();
            }
        }
        // With no channel or no bound app model, the parent starts at once.
        if (!waitingForBoundApp) {
            super.start();
        }
    }
}
