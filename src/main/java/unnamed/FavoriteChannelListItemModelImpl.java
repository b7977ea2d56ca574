/*
 * Models one row of a favourite-channel list: it wraps a channel item, keeps a video content view
 * model for what is on that channel now, and tracks when that content ends. The constructor
 * registers the instance as the item's change listener and seeds the end time from the channel.
 * fetchData calls update only while no update has been requested. update either uses a placeholder
 * offer for jump items or starts a background on-now offer search. Both the response and the error
 * of that search go to handleOnNowSearchResponse, which rebuilds the view model, derives the end
 * time and notifies the owner through the update callback. destroy detaches the listener and
 * releases the query and the view model.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class FavoriteChannelListItemModelImpl extends BaseModel2 implements ContentViewModelContext, InfoCardViewModel {
    public static Object __meta__;
    /**
     * Set to true by update and checked by fetchData, so fetchData starts at most one round unless
     * the flag is reset through __hx_setField.
     */
    public boolean mWasUpdateRequested;
    public static DebugEnvironment gDebugEnv;

    /**
     * Supplies the channel, the jump check and the change notifications, and is handed to every
     * view model this class builds.
     */
    public ChannelItemModel mItem;
    /**
     * Called with -1.0 after a search result or jump update, and with getPosition() when the item
     * reports a change.
     */
    public Function mUpdateCallback;
    /**
     * Holds at most one view model; each replacement destroys the previous one first.
     */
    public VideoContentViewModel mViewModel;
    /**
     * Non-null only while an on-now search is outstanding; update and handleOnNowSearchResponse
     * both destroy it and set it to null.
     */
    public Query mWhatsOnQuery;

    public Channel mChannel;
    /**
     * Null until the channel or a search result supplies a time; the search handler may replace it
     * with the channel's time or with the current time.
     */
    public Date mEndTime;
    public int mPosition;

    public static String CN = "FavoriteChannelListItemModel";

    /**
     * Runtime-only constructor that skips the real initialisation, so every field keeps its Java
     * default until set reflectively.
     */
    public FavoriteChannelListItemModelImpl(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public FavoriteChannelListItemModelImpl(ChannelItemModel item, Function updateCallback) {
        FavoriteChannelListItemModelImpl.__hx_ctor_com_torvatro_uimodels_model_watchvideo_FavoriteChannelListItemModelImpl(this, item, updateCallback);
    }

    public static Object __hx_createEmpty() {
        return new FavoriteChannelListItemModelImpl(EmptyObject.EMPTY);
    }

    /**
     * Argument 0 must be the ChannelItemModel and argument 1 the callback; any other types fail
     * the casts with ClassCastException.
     */
    public static Object __hx_create(Array<java.lang.Object> args) {
        return new FavoriteChannelListItemModelImpl((ChannelItemModel) args.__get(0), (Function) args.__get(1));
    }

    /**
     * Shared constructor body. If the item has no channel, mChannel stays null and mEndTime is
     * never set.
     */
    public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_FavoriteChannelListItemModelImpl(FavoriteChannelListItemModelImpl __hx_this, ChannelItemModel item, Function updateCallback) {
        __hx_this.mUpdateCallback = updateCallback;
        __hx_this.mItem = item;
        // The listener is registered before any field is read, so onModelChanged can fire as soon
        // as construction ends.
        item.setModelChangeListener(__hx_this);
        __hx_this.mChannel = item.getChannel();
        boolean hasChannel = (__hx_this.mChannel != null);
        boolean hasEndTime = false;
        if (hasChannel) {
            Channel obj = __hx_this.mChannel;
            // The access is recorded before the presence check, just as the later reads do.
            obj.mHasCalled.set(179, (true));
            if ((obj.mFields.get(179) != null)) {
                hasEndTime = true;
            }
        }
        // Start with the channel's own end time when it has one
        if (hasChannel && hasEndTime) {
            Channel obj2 = __hx_this.mChannel;
            // The audit call precedes every read of a descriptor field in this class.
            obj2.mDescriptor.auditGetValue(179, obj2.mHasCalled.exists(179), obj2.mFields.exists(179));

            __hx_this.mEndTime = (Date) (obj2.mFields.get(179));
        }
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Reflective writer: each known field name is assigned and the value is returned as given,
        // and any other name is passed to the superclass. mWasUpdateRequested goes through
        // Runtime.toBool rather than a cast.
        switch (field) {
            case "mChannel":
                this.mChannel = (Channel) value;
                return value;
            case "mEndTime":
                this.mEndTime = (Date) value;
                return value;
            case "mItem":
                this.mItem = (ChannelItemModel) value;
                return value;
            case "mUpdateCallback":
                this.mUpdateCallback = (Function) value;
                return value;
            case "mViewModel":
                this.mViewModel = (VideoContentViewModel) value;
                return value;
            case "mWasUpdateRequested":
                this.mWasUpdateRequested = Runtime.toBool(value);
                return value;
            case "mWhatsOnQuery":
                this.mWhatsOnQuery = (Query) value;
                return value;
            default:
                return super.__hx_setField(field, value, handleProperties);
        }
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a Closure bound to this instance, field names return the current
        // value, and anything else goes to the superclass.
        switch (field) {
            case "createDummyCvm":
                return new Closure(this, "createDummyCvm");
            case "createQuestionAnswer":
                return new Closure(this, "createQuestionAnswer");
            case "destroy":
                return new Closure(this, "destroy");
            case "fetchData":
                return new Closure(this, "fetchData");
            case "getChannel":
                return new Closure(this, "getChannel");
            case "getContentEndTime":
                return new Closure(this, "getContentEndTime");
            case "getInfoCardModel":
                return new Closure(this, "getInfoCardModel");
            case "getVideoContentViewModelImpl":
                return new Closure(this, "getVideoContentViewModelImpl");
            case "getViewModel":
                return new Closure(this, "getViewModel");
            case "handleOnNowSearchResponse":
                return new Closure(this, "handleOnNowSearchResponse");
            case "isSameChannel":
                return new Closure(this, "isSameChannel");
            case "onModelChanged":
                return new Closure(this, "onModelChanged");
            case "toString":
                return new Closure(this, "toString");
            case "update":
                return new Closure(this, "update");
            case "mChannel":
                return this.mChannel;
            case "mEndTime":
                return this.mEndTime;
            case "mItem":
                return this.mItem;
            case "mUpdateCallback":
                return this.mUpdateCallback;
            case "mViewModel":
                return this.mViewModel;
            case "mWasUpdateRequested":
                return this.mWasUpdateRequested;
            case "mWhatsOnQuery":
                return this.mWhatsOnQuery;
            default:
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public Object __hx_invokeField(String field, Array<java.lang.Object> dynargs) {
        // Arguments are cast from dynargs by position, and void methods return null. destroy alone
        // is routed through Runtime.slowCallField instead of being called directly.
        switch (field) {
            case "createDummyCvm":
                this.createDummyCvm();
                return null;
            case "createQuestionAnswer":
                return this.createQuestionAnswer((ITrioObject) (dynargs.__get(0)),
                        (QuiesceActivityLevel) (dynargs.__get(1)));
            case "destroy":
                return Runtime.slowCallField(this, "destroy", dynargs);
            case "fetchData":
                this.fetchData();
                return null;
            case "getChannel":
                return this.getChannel();
            case "getContentEndTime":
                return this.getContentEndTime();
            case "getInfoCardModel":
                return this.getInfoCardModel();
            case "getVideoContentViewModelImpl":
                return this.getVideoContentViewModelImpl((ITrioObject) (dynargs.__get(0)));
            case "getViewModel":
                return this.getViewModel();
            case "handleOnNowSearchResponse":
                this.handleOnNowSearchResponse();
                return null;
            case "isSameChannel":
                return this.isSameChannel((Channel) (dynargs.__get(0)));
            case "onModelChanged":
                this.onModelChanged();
                return null;
            case "toString":
                return this.toString();
            case "update":
                this.update();
                return null;
            default:
                return super.__hx_invokeField(field, dynargs);
        }
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // This class's own field names are pushed before the superclass adds its names.
        baseArr.push("mWasUpdateRequested");
        baseArr.push("mItem");
        baseArr.push("mChannel");
        baseArr.push("mEndTime");
        baseArr.push("mUpdateCallback");
        baseArr.push("mWhatsOnQuery");
        baseArr.push("mViewModel");
        super.__hx_getFields(baseArr);
    }

    /**
     * Builds a placeholder offer that holds only this channel and swaps it into a fresh view
     * model. The old model is destroyed before it is replaced.
     */
    public void createDummyCvm() {
        TrioObject offer = Offer.create();
        Channel channel = this.mChannel;
        offer.mDescriptor.auditSetValue(133, channel);
        offer.mFields.set(133, channel);

        if (this.mViewModel != null) {
            this.mViewModel.destroy();

            this.mViewModel = null;
        }

        this.mViewModel = this.getVideoContentViewModelImpl(offer);
    }

    @Override
    public void destroy() {
        // The listener is detached first, then the query and the view model are destroyed and
        // cleared, so nothing is left referenced after teardown.
        this.mItem.setModelChangeListener(null);

        if (this.mWhatsOnQuery != null) {
            this.mWhatsOnQuery.destroy();

            this.mWhatsOnQuery = null;
        }

        if (this.mViewModel != null) {
            this.mViewModel.destroy();

            this.mViewModel = null;
        }
    }

    public void fetchData() {
        // A repeat call does nothing after update has set the flag, including the case where
        // update found no device.
        if (!this.mWasUpdateRequested) {
            if (this.mViewModel == null) {
                // A placeholder is created first, so the row has a view model while the search is
                // running.
                this.createDummyCvm();
            }

            this.update();
        }
    }

    public Channel getChannel() {
        return this.mChannel;
    }

    public Date getContentEndTime() {
        return this.mEndTime;
    }

    @Override
    public InfoCardModel getInfoCardModel() {
        // Returns null without a view model; otherwise it returns a new InfoCardModelImpl over a
        // freshly created program content view model on each call.
        return (this.mViewModel != null) ? (InfoCardModel) (new InfoCardModelImpl(this.mViewModel
                .createProgramContentViewModel(), true)) : null;
    }

    @Override
    public ContentItemModel2 getViewModel() {
        return this.mViewModel;
    }

    /**
     * Each call builds a new ChannelVideoContentViewModelImpl. The static metadata marks this
     * method as test_overridable.
     */
    public VideoContentViewModel getVideoContentViewModelImpl(ITrioObject offer) {
        return new ChannelVideoContentViewModelImpl(offer, this.mItem);
    }

    /**
     * Handles both the response and the error signal of the on-now search, so it must run only
     * while mWhatsOnQuery is set. The old view model and the end time are cleared first. An empty
     * offer list produces no model and no callback, and in that case the fallback at the end
     * installs a placeholder.
     */
    public void handleOnNowSearchResponse() {
        if (this.mViewModel != null) {
            this.mViewModel.destroy();

            this.mViewModel = null;
        }

        this.mEndTime = null;

        if (this.mWhatsOnQuery.get_response() instanceof OfferList) {
            OfferList offerList = (OfferList) this.mWhatsOnQuery.get_response();

            offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
            Array<Offer> offers = (Array<Offer>) (offerList.mFields.get(1320));

            // The offer array is read again here after the audit, and only the first offer is
            // used.
            if (offers.length > 0) {
                offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
                Offer offer = (Offer) (((Array<Offer>) (offerList.mFields.get(1320))).__get(0));
                Channel offerChannel = this.mChannel;
                // This row's channel is written onto the returned offer, just as createDummyCvm
                // writes it onto a placeholder.
                offer.mDescriptor.auditSetValue(133, offerChannel);
                offer.mFields.set(133, offerChannel);

                offer.mDescriptor.auditGetValue(561, offer.mHasCalled.exists(561), offer.mFields.exists(561));
                Array<Recording> offerRecordings = (Array<Recording>) (offer.mFields.get(561));
                Recording inProgressRecording = null;

                // A null recordings array skips the loop. The loop stops at the first recording
                // whose state is IN_PROGRESS.
                for (int i = 0; offerRecordings != null && i < offerRecordings.length; i++) {
                    Recording row = (Recording) offerRecordings.__get(i);
                    Object value = row.mFields.get(5);

                    if (((value == null) ? null : ((RecordingBodyState) (value))) == RecordingBodyState.IN_PROGRESS) {
                        inProgressRecording = row;
                        break;
                    }
                }

                // An in-progress recording takes priority over the offer itself for the view
                // model.
                ITrioObject contentToUse = (inProgressRecording != null) ? inProgressRecording : offer;

                this.mViewModel = this.getVideoContentViewModelImpl(contentToUse);
                // The offer's end time is taken even when a recording is shown, so the end-time
                // logic below always starts from the offer.
                this.mEndTime = AssetUtils.getOfferEndTime(offer);

                // Use the channel's end time when the offer ends later than it or has no end time
                Channel channel = this.mChannel;
                channel.mHasCalled.set(179, (true));
                boolean hasChannelEndTime = (channel.mFields.get(179) != null);
                boolean useChannelEndTime = false;
                if (hasChannelEndTime) {
                    Date offerEndTime = this.mEndTime;
                    if (offerEndTime == null) {
                        useChannelEndTime = true;
                    } else {
                        // A Date may lack its local calendar, so one is built from utcCalendar
                        // before the millis are read. The same lazy set-up is repeated for each
                        // date below.
                        if (offerEndTime.calendar == null) {
                            (offerEndTime.calendar = new GregorianCalendar())
                                    .setTimeInMillis(offerEndTime.utcCalendar.getTimeInMillis());
                        }
                        double offerEndMillis = Runtime.toDouble(offerEndTime.calendar.getTimeInMillis());
                        Channel channel2 = this.mChannel;
                        channel2.mDescriptor.auditGetValue(179, channel2.mHasCalled.exists(179), channel2.mFields.exists(179));
                        Date channelEndTime = (Date) (channel2.mFields.get(179));
                        if (channelEndTime.calendar == null) {
                            (channelEndTime.calendar = new GregorianCalendar())
                                    .setTimeInMillis(channelEndTime.utcCalendar.getTimeInMillis());
                        }
                        // Example: an offer ending at 10:30 on a channel whose end time is 10:00
                        // gives true, so mEndTime becomes 10:00. An offer ending at 9:45 keeps
                        // 9:45.
                        useChannelEndTime = offerEndMillis > Runtime.toDouble(channelEndTime.calendar.getTimeInMillis());
                    }
                }
                if (hasChannelEndTime && useChannelEndTime) {
                    Channel channel2 = this.mChannel;
                    channel2.mDescriptor.auditGetValue(179, channel2.mHasCalled.exists(179), channel2.mFields.exists(179));

                    this.mEndTime = (Date) (channel2.mFields.get(179));
                }

                // An end time already in the past is clamped to now
                Date now = TimeUtil.getNowTime();
                Date currentEndTime = this.mEndTime;
                boolean endsBeforeNow = false;
                if (currentEndTime != null) {
                    if (currentEndTime.calendar == null) {
                        (currentEndTime.calendar = new GregorianCalendar())
                                .setTimeInMillis(currentEndTime.utcCalendar.getTimeInMillis());
                    }
                    double currentEndMillis = Runtime.toDouble(currentEndTime.calendar.getTimeInMillis());
                    if (now.calendar == null) {
                        (now.calendar = new GregorianCalendar())
                                .setTimeInMillis(now.utcCalendar.getTimeInMillis());
                    }
                    endsBeforeNow = currentEndMillis < Runtime.toDouble(now.calendar.getTimeInMillis());
                }
                // Example: an end time of 9:50 when now is 10:05 becomes 10:05. A null end time is
                // left null.
                if ((currentEndTime != null) && endsBeforeNow) {
                    this.mEndTime = now;
                }
                // The -1.0 argument is passed only on this path, where a new model was built from
                // a search result.
                this.mUpdateCallback.__hx_invoke1_o((-1.0), (Runtime.undefined));
            }
        } else if (this.mWhatsOnQuery.get_isError()) {
            String className = Type.getClassName(Type.getClass(this));
            // Logs under the class's simple name: everything after the last dot, or the whole name
            // when there is no dot, because lastIndexOf then gives -1 and the substring starts at
            // 0.
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag,
                    "OfferSearch query failed: " + Std.string(this.mWhatsOnQuery.get_response()));
        }

        // The query is released after every result, whether it succeeded, failed or was empty, so
        // the next update starts a new query.
        if (this.mWhatsOnQuery != null) {
            this.mWhatsOnQuery.destroy();

            this.mWhatsOnQuery = null;
        }

        // Guarantees a view model after the handler, even when the response was empty, failed, or
        // was not an OfferList.
        if (this.mViewModel == null) {
            this.createDummyCvm();
        }
    }

    /** This item's place in its list, as the favourites list model numbers its items. */
    public double getPosition() {
        return this.mPosition;
    }

    /**
     * Channel equality is decided entirely by AssetUtils.areChannelsEqual.
     */
    public boolean isSameChannel(Channel channel) {
        return AssetUtils.areChannelsEqual(this.mChannel, channel);
    }

    @Override
    public void onModelChanged() {
        // Unlike the search path, this passes the row's position to the callback.
        this.mUpdateCallback.__hx_invoke1_o(this.getPosition(), (Runtime.undefined));
    }

    @Override
    public String toString() {
        // Example: at position 3 this produces "pos: 3.0, ch: " followed by the item's string
        // form, because getPosition returns a double.
        return "pos: " + this.getPosition() + ", ch: " + Std.string(this.mItem);
    }

    public void update() {
        // Any running query is destroyed first, so at most one search is outstanding per row.
        if (this.mWhatsOnQuery != null) {
            this.mWhatsOnQuery.destroy();

            this.mWhatsOnQuery = null;
        }

        // The flag is set before the branches, so it stays true even when no device is found and
        // no search starts.
        this.mWasUpdateRequested = true;

        // Jump items never search: they keep or create a placeholder model and notify at once with
        // -1.0.
        if (this.mItem.isJump()) {
            if (this.mViewModel == null) {
                this.createDummyCvm();
            }
            this.mUpdateCallback.__hx_invoke1_o((-1.0), (Runtime.undefined));
        } else {
            if (!DeviceManager.hasCurrentDevice()) {
                String className = Type.getClassName(Type.getClass(this));
                String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, tag, "NO DEVICE");
            } else {
                // The search is for the current device body, this channel, and the time at the
                // moment of the call.
                TrioObject offerSearch = OfferSearchFactory.createOnNowOfferSearch(new Id(Runtime
                        .toString(DeviceManager.get().getBodyId())), this.mChannel, TimeUtil.getNowTime());
                // When the remote-connection runtime value is false, "recordingForOfferId" is
                // appended to the search's string list field before the query is created.
                if (!RuntimeValues.getBool(RuntimeValueEnum.REMOTE_CONNECTION_TO_MIND_ENABLED, null, null)) {
                    offerSearch.mDescriptor.auditGetValue(522, offerSearch.mHasCalled.exists(522), offerSearch.mFields.exists(522));

                    ((Array<String>) (offerSearch.mFields.get(522))).push("recordingForOfferId");
                }

                // The query runs at BACKGROUND quiesce level through createQuestionAnswer.
                this.mWhatsOnQuery = this.createQuestionAnswer(offerSearch, QuiesceActivityLevel.BACKGROUND);

                // One handler serves both signals; it tells success from failure by the response
                // type and get_isError. Both listeners are attached before start is called.
                this.mWhatsOnQuery.get_responseSignal().add(new Closure(this, "handleOnNowSearchResponse"));
                this.mWhatsOnQuery.get_errorSignal().add(new Closure(this, "handleOnNowSearchResponse"));
                this.mWhatsOnQuery.start(null, null);
            }
        }
    }

    public Query createQuestionAnswer(ITrioObject object, QuiesceActivityLevel level) {
        // Every query comes from the shared factory with the fixed name
        // "FavoriteChannelListItemModel" and a null final argument.
        return QueryFactory2.get_factory().createQuestionAnswer(object, "FavoriteChannelListItemModel", level, null);
    }

    static {
        // Builds the reflection metadata: fields → getVideoContentViewModelImpl → test_overridable
        // with a null value. gDebugEnv starts as null.
        DynamicObject v = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[]{},
                new double[]{});

        DynamicObject v1 = new DynamicObject(new String[]{"getVideoContentViewModelImpl"},
                new Object[]{v}, new String[]{}, new double[]{});

        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{v1}, new String[]{}, new double[]{});
        gDebugEnv = null;
    }
}
