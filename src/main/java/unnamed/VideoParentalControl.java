/*
 * Decides whether the video being played breaks parental-control rules, and blanks or unblanks the
 * picture to match. A played object (offer, cloud recording or live show) enters through
 * validateObject. A type-specific method then fills mStatus with title, adult flags, duration and
 * channel details, builds a lock-check request and starts a background query. That query's
 * response or error lands in onPcCheckResponse, which stores the result in mStatus and calls
 * applyValidation to mute through BlankingController and notify mListener. Whether control is on
 * comes from the parental-controls settings model or from the device's PIN monitoring query,
 * chosen by a runtime flag; changes from either source re-run validation through
 * restartValidation.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ChannelServiceTheme;
import com.torvatro.core.trio.CheckParentalControlsLockRequest;
import com.torvatro.core.trio.CheckParentalControlsLockRequestType;
import com.torvatro.core.trio.CheckParentalControlsLockResponse;
import com.torvatro.core.trio.CheckParentalControlsPinResponse;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.InternalRating;
import com.torvatro.core.trio.LocksLimitsRating;
import com.torvatro.core.trio.MpaaRating;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.ParentalControlsState;
import com.torvatro.core.trio.ParentalControlsStateUtils;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.TvRating;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.VideoBlankingReason;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Acts as a settings-model listener, a monitoring-query listener and a validation model at once,
 * so every trigger funnels into the same validate/apply cycle on one instance.
 */
public class VideoParentalControl extends BaseModel2 implements ParentalControlListener2, MonitorQueryListener, ValidateModel
{
    /**
     * Runs the shared static initializer; the EmptyObject constructor below skips it and leaves
     * every field unset.
     */
    public VideoParentalControl() {
        __hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoParentalControl(this);
    }

    public VideoParentalControl(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    /**
     * The argument array is ignored; this always builds a fully initialized instance.
     */
    public static Object __hx_create(Array args) {
        return new VideoParentalControl();
    }

    /**
     * Yields an instance with no player, status or listener registration, since the initializer is
     * not run.
     */
    public static Object __hx_createEmpty() {
        return new VideoParentalControl(EmptyObject.EMPTY);
    }

    /**
     * Order matters: the player is created first, then reset builds the initial status and applies
     * the startup mute, and only then is the instance registered for change events. Under the
     * runtime flag it listens on the parental-controls settings model; otherwise it registers on
     * the device's global monitoring query for PIN events, asserting that a device exists.
     */
    public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_VideoParentalControl(VideoParentalControl self) {
        self.mPlayer = self.createVideoPlayer();
        self.reset();
        if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLIENTCORE_PC_MODEL_REMOVE_IN_JIRA_IPTV_13330, null, null)) {
            AppPreferences.createParentalControlsSettingsModel().addResponseListener(self);
        } else {
            Device device = self.getDevice();
            if (device == null) {
                Asserts.INTERNAL_fail(false, true, "device != null", null,
                        new DynamicObject(new String[]{"className", "fileName", "methodName"},
                        new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoParentalControl",
                        "VideoParentalControl.hx", "new"}, new String[]{"lineNumber"}, new double[]{73.0}));
            }
            device.getGlobalMonitoringQueryModel().addMonitorQueryListener(MonitorQueryEvents.PARENTAL_CONTROLS_PIN, self);
        }
    }

    /**
     * Kept as its own method so the player source can be swapped; the static metadata marks it
     * test_overridable.
     */
    public VideoPlayer createVideoPlayer() {

        return VideoPlatform.createVideoPlayer();

    }

    /**
     * The request type chooses the kind of check: SHOWING_VIOLATION for offers and live shows,
     * CLOUD_RECORDING_VIOLATION for recordings. Also marked test_overridable.
     */
    public CheckParentalControlsLockRequest createCheckParentalConrolsLockRequest(CheckParentalControlsLockRequestType ltype) {

        return CheckParentalControlsLockRequest.create(ltype);

    }

    /**
     * Returns the underlying Channel only when the player's session channel is a ChannelItemModel;
     * any other Channel2, or none, yields null, and validateWatchLiveShow then leaves channel
     * details out.
     */
    public Channel getSessionChannel() {

        Channel2 sessionChannel = SubtitleFactory.getVideoPlayerModel().getSessionChannel();
        ChannelItemModel channelItemModel = sessionChannel instanceof ChannelItemModel ? (ChannelItemModel) sessionChannel : null;
        if (channelItemModel != null) {
            return channelItemModel.getChannel();
        }
        return null;

    }

    /**
     * Builds a lock response from LONG_ZERO and true, then sets Boolean fields 1030 and 1029 to
     * true. reset installs it as the starting status, and onPcCheckResponse falls back to it when
     * a query yields no lock response, so the status carries this content until a real answer
     * arrives.
     */
    public CheckParentalControlsLockResponse getDefaultViolation() {

        CheckParentalControlsLockResponse response = CheckParentalControlsLockResponse.create(PlayerEventUtil.LONG_ZERO, true);
        Boolean enabled = Boolean.TRUE;
        // Each field write goes through the descriptor's auditSetValue before the value is stored
        // in mFields; every request built in this class follows the same pairing.
        response.mDescriptor.auditSetValue(1030, enabled);
        response.mFields.set(1030, enabled);
        response.mDescriptor.auditSetValue(1029, enabled);
        response.mFields.set(1029, enabled);
        return response;

    }

    /**
     * Returns false whenever there is no device, even under the settings-model flag. Under the
     * flag it logs the settings state and defers to isParentalControlOn. Otherwise it reads field
     * 5 of the PIN monitoring response and returns true only when that field is
     * ParentalControlsState.ON.
     */
    public boolean isControlOn() {

        Device device = getDevice();
        if (device == null) {
            return false;
        }
        if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLIENTCORE_PC_MODEL_REMOVE_IN_JIRA_IPTV_13330, null, null)) {
            String className = Type.getClassName(Type.getClass(this));
            // Derives a log tag from the class name after the last dot, e.g.
            // "a.b.VideoParentalControl" gives "VideoParentalControl"; with no dot, lastIndexOf
            // returns -1, so the whole name is kept. Every tag in this class is built this way.
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "PC state: " + Std.string(AppPreferences.createParentalControlsSettingsModel().getState()));
            return isParentalControlOn();
        }
        ITrioObject response = device.getGlobalMonitoringQueryModel().getResponse(MonitorQueryEvents.PARENTAL_CONTROLS_PIN);
        CheckParentalControlsPinResponse pinResponse = response instanceof CheckParentalControlsPinResponse ? (CheckParentalControlsPinResponse) response : null;
        // A missing response, or one of another type, counts as having no state, just like a
        // present response whose field 5 is null.
        boolean noState = pinResponse == null;
        if (!noState) {
            pinResponse.mDescriptor.auditGetValue(5, pinResponse.mHasCalled.exists(5), pinResponse.mFields.exists(5));
            noState = pinResponse.mFields.get(5) == null;
        }
        if (noState) {
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "null pin state");
            // Without a known PIN state, control is treated as off, so reset and applyValidation
            // will not mute.
            return false;
        }
        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        pinResponse.mDescriptor.auditGetValue(5, pinResponse.mHasCalled.exists(5), pinResponse.mFields.exists(5));
        // Converts the enum's index into its numeric value only for the log line; the decision
        // below compares the enum itself.
        int stateNumber = TrioHelpers.enumNumberFromIndex(Type.enumIndex((ParentalControlsState) pinResponse.mFields.get(5)),
                ParentalControlsStateUtils.gNumbers);
        Logger.feedLogger(LogLevel.INFO, tag, "PC state: " + stateNumber);
        pinResponse.mDescriptor.auditGetValue(5, pinResponse.mHasCalled.exists(5), pinResponse.mFields.exists(5));
        return (ParentalControlsState) pinResponse.mFields.get(5) == ParentalControlsState.ON;

    }

    /**
     * Wraps the request in a question-answer query named "VideoParentalControl" at the given
     * activity level; startValidationQuery always passes BACKGROUND.
     */
    public Query getPCViolationCheckQuery(ITrioObject channel,
        QuiesceActivityLevel level) {

        return QueryFactory2.get_factory().createQuestionAnswer(channel, "VideoParentalControl", 
        level, null);

    }

    /**
     * Clears mOnNow so restartValidation has nothing to re-check, and destroys any pending query
     * so a late answer cannot overwrite the fresh status. Because the mute here depends only on
     * isControlOn, the picture stays blanked while control is on until a check result is applied.
     */
    public void reset() {

        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "reset");
        mOnNow = null;
        if (mQuery != null) {
            mQuery.destroy();
            mQuery = null;
        }
        mStatus = new ParentalControlStatus();
        mStatus.setResponse(getDefaultViolation());
        BlankingController.get().mute(isControlOn(), VideoBlankingReason.PARENTAL_CONTROL, 
        "Parental control enablement check");

    }

    /**
     * True only when the settings model reports ON; any other state, including an unset one, gives
     * false.
     */
    public boolean isParentalControlOn() {

        return AppPreferences.createParentalControlsSettingsModel().getState() == ParentalControlState.ON;

    }

    /**
     * Both runtime flags must be on; if either is off this returns false whatever the stored
     * always-require-PIN setting is.
     */
    public boolean isAlwaysRequirePinEnabled() {

        if (!RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLIENTCORE_PC_MODEL_REMOVE_IN_JIRA_IPTV_13330, null, null) || !RuntimeValues.getBool(RuntimeValueEnum.ENABLE_PC_ALWAYS_REQUIRE_PIN_REMOVE_IN_JIRA_IPTV_16253, null, null)) {
            return false;
        }
        return AppPreferences.createParentalControlsSettingsModel().getAlwaysRequirePin();

    }

    /**
     * A state change always triggers re-validation; a data change does so only when
     * always-require-PIN is active. A successful PIN entry clears a current violation only in
     * always-require-PIN mode.
     */
    @Override
    public void onParentalControlResponse(ParentalControlsSettingsResponse response) {

        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "Response: " + PlayerEventUtil.toIndexString(response));
        // && binds tighter than ||, so the PC_DATA_CHANGED check applies only together with
        // isAlwaysRequirePinEnabled.
        if (response == ParentalControlsSettingsResponse.PC_STATE_CHANGED || isAlwaysRequirePinEnabled() && response == ParentalControlsSettingsResponse.PC_DATA_CHANGED) {
            restartValidation();
        } else if (response == ParentalControlsSettingsResponse.PIN_CHALLENGE_SUCCEEDED) {
            if (mStatus.violates() && isAlwaysRequirePinEnabled()) {
                // Replaces the status object rather than editing it, so the title, adult and
                // channel details set by the validate methods are not copied to it here.
                mStatus = new ParentalControlStatus();
                mStatus.setResponse(CheckParentalControlsLockResponse.create(PlayerEventUtil.LONG_ZERO, false));
                applyValidation();
            }
        }

    }

    /**
     * Mutes only when control is on and the status violates; otherwise the parental-control
     * blanking reason is released. The listener is then notified with the same status either way.
     */
    public void applyValidation() {

        String className = Type.getClassName(Type.getClass(this));
        String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, tag, "PC violation: " + Std.string(mStatus.violates()));
        BlankingController.get().mute(isControlOn() && mStatus.violates(), VideoBlankingReason.PARENTAL_CONTROL, 
        "Parental control violation check");
        monitorParentalControlViolation();

    }

    /**
     * When control is on and an object is current, validation restarts by re-validating that
     * object; the new query's answer later reaches applyValidation. If control is off, nothing is
     * current, or the object type is rejected, the existing status is applied at once, which
     * releases the mute when control is off.
     */
    public void restartValidation() {

        if (isControlOn()) {
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.INFO, tag, "re-validation");
            ITrioObject onNow = mOnNow;
            // Returns early only when validateObject accepted the object and so has already
            // started a fresh query.
            if (onNow != null && validateObject(onNow)) {
                return;
            }
        }
        applyValidation();

    }

    @Override
    public void performPinChallenge(String action, boolean pinSwitch) {
    }

    @Override
    public void setParentalControlListener(ParentalControlListener listener) {

        mListener = listener;

    }

    @Override
    public void monitorParentalControlViolation() {

        if (mListener != null) {
            mListener.onParentalControlViolation(
        mStatus
        );
        }

    }

    @Override
    public void destroy() {

        mListener = null;

    }

    @Override
    public void validateParentalControlViolation() {

        monitorParentalControlViolation();

    }

    @Override
    public void validateAdultViolation() {

        monitorParentalControlViolation();

    }

    /**
     * Dispatches on runtime type and returns true for offers, cloud recordings and live shows. For
     * null or any other type it logs a warning naming the type ("Invalid object null" for null)
     * and returns false, leaving mOnNow unchanged.
     */
    public boolean validateObject(ITrioObject object) {

        if (object instanceof Offer) {
            validateOffer(
        (Offer) object
        );
        } else if (object instanceof CloudRecording) {
            validateCloudRecording(
        (CloudRecording) object
        );
        } else if (object instanceof WatchLiveShow) {
            validateWatchLiveShow(
        (WatchLiveShow) object
        );
        } else {
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            String objectName;
            if (object == null) {
                objectName = "null";
            } else {
                String objectClassName = Type.getClassName(Type.getClass(object));
                objectName = StringExt.substr(objectClassName, StringExt.lastIndexOf(objectClassName, ".", null) + 1, null);
            }
            Logger.feedLogger(LogLevel.WARNING, tag, "Invalid object " + objectName);
            return false;
        }
        return true;

    }

    /**
     * Sets mOnNow before checking the ID, so restartValidation can retry this offer later. Without
     * field 153 it logs an error and returns before any query starts, leaving mStatus with its
     * previous response.
     */
    public void validateOffer(Offer offer) {

        mOnNow = offer;
        // Reads in this method use two styles: marking the field as called in mHasCalled before a
        // null test, or calling auditGetValue before a cast.
        offer.mHasCalled.set(153, Boolean.TRUE);
        if (offer.mFields.get(153) == null) {
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "No offer ID");
            return;
        }
        offer.mDescriptor.auditGetValue(153, offer.mHasCalled.exists(153), offer.mFields.exists(153));
        String offerId = ((Id) offer.mFields.get(153)).toString();
        Object titleValue = offer.mFields.get(161);
        // Falls back to the offer's ID string when field 161 holds no title.
        String title = titleValue != null ? haxe.lang.Runtime.toString(titleValue) : offerId;
        mStatus.setTitle(title);
        Object adultValue = offer.mFields.get(311);
        // A missing adult field counts as false and a missing duration as 0, so the status setters
        // never receive null here.
        mStatus.setIsAdult(haxe.lang.Runtime.toBool(adultValue == null ? Boolean.FALSE : adultValue));
        Object durationValue = offer.mFields.get(28);
        mStatus.setDuration(haxe.lang.Runtime.toInt(durationValue == null ? Integer.valueOf(0) : durationValue));
        offer.mHasCalled.set(133, Boolean.TRUE);
        // Channel details are filled only when the offer carries a channel. The call sign defaults
        // to an empty string, the adult-channel flag is true only for the ADULT theme, and the
        // number is set only if present.
        if (offer.mFields.get(133) != null) {
            offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
            Channel channel = (Channel) offer.mFields.get(133);
            Object callSign = channel.mFields.get(171);
            mStatus.setChannelCallSign(callSign == null ? "" : haxe.lang.Runtime.toString(callSign));
            Object themeValue = channel.mFields.get(176);
            ChannelServiceTheme theme = themeValue == null ? null : (ChannelServiceTheme) themeValue;
            mStatus.setIsAdultChannel(theme == ChannelServiceTheme.ADULT);
            channel.mHasCalled.set(203, Boolean.TRUE);
            if (channel.mFields.get(203) != null) {
                channel.mDescriptor.auditGetValue(203, channel.mHasCalled.exists(203), channel.mFields.exists(203));
                ChannelNumber number = (ChannelNumber) channel.mFields.get(203);
                mStatus.setChannelNumber(number.toString());
            }
        }
        TrioObject request;
        // VOD offers get a rating-based VOD violation request; everything else gets a
        // SHOWING_VIOLATION lock request.
        if (AssetUtils.isVod(offer)) {
            mStatus.setIsVod(true);
            LocksLimitsRating rating = LocksLimitsRating.create();
            Device device = getDevice();
            boolean internalRatingSupported = false;
            boolean hasDevice = device != null;
            boolean hasRatingValue = false;
            if (hasDevice) {
                internalRatingSupported = device.isInternalRatingSupported();
                if (internalRatingSupported) {
                    offer.mDescriptor.auditGetValue(272, offer.mHasCalled.exists(272), offer.mFields.exists(272));
                    hasRatingValue = ((Array) offer.mFields.get(272)).length > 0;
                }
            }
            // The internal rating is used only when a device exists, supports internal ratings and
            // field 272 has at least one entry; e.g. support with an empty array falls through to
            // the MPAA/TV path. On that path either rating may be null.
            if (hasDevice && internalRatingSupported && hasRatingValue) {
                offer.mDescriptor.auditGetValue(272, offer.mHasCalled.exists(272), offer.mFields.exists(272));
                InternalRating internalRating = device.getInternalRating((Array) offer.mFields.get(272));
                rating.mDescriptor.auditSetValue(272, internalRating);
                rating.mFields.set(272, internalRating);
            } else {
                Object mpaaValue = offer.mFields.get(328);
                MpaaRating mpaaRating = mpaaValue == null ? null : (MpaaRating) mpaaValue;
                rating.mDescriptor.auditSetValue(328, mpaaRating);
                rating.mFields.set(328, mpaaRating);
                Object tvValue = offer.mFields.get(162);
                TvRating tvRating = tvValue == null ? null : (TvRating) tvValue;
                rating.mDescriptor.auditSetValue(162, tvRating);
                rating.mFields.set(162, tvRating);
            }
            offer.mDescriptor.auditGetValue(153, offer.mHasCalled.exists(153), offer.mFields.exists(153));
            String idString = ((Id) offer.mFields.get(153)).toString();
            Object dateValue = offer.mFields.get(248);
            Date date = dateValue != null ? (Date) dateValue : null;
            Object isAdult = offer.mFields.get(311);
            // The adult value is passed through unconverted, defaulting to Boolean.FALSE when
            // absent.
            request = ParentalControlsRequestFactory.getParentalControlsVodOfferViolationRequest(idString, rating, date, isAdult == null ? Boolean.FALSE : isAdult);
        } else {
            request = createCheckParentalConrolsLockRequest(CheckParentalControlsLockRequestType.SHOWING_VIOLATION);
            offer.mDescriptor.auditGetValue(153, offer.mHasCalled.exists(153), offer.mFields.exists(153));
            Id id = (Id) offer.mFields.get(153);
            request.mDescriptor.auditSetValue(153, id);
            request.mFields.set(153, id);
            offer.mDescriptor.auditGetValue(272, offer.mHasCalled.exists(272), offer.mFields.exists(272));
            Array ratings = (Array) offer.mFields.get(272);
            request.mDescriptor.auditSetValue(272, ratings);
            request.mFields.set(272, ratings);
            offer.mHasCalled.set(133, Boolean.TRUE);
            // Channel, adult flag and collection type are copied onto the request only when the
            // offer has them; the ID and ratings array are always copied.
            if (offer.mFields.get(133) != null) {
                offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
                Channel channel = (Channel) offer.mFields.get(133);
                request.mDescriptor.auditSetValue(1023, channel);
                request.mFields.set(1023, channel);
            }
            offer.mHasCalled.set(311, Boolean.TRUE);
            if (offer.mFields.get(311) != null) {
                offer.mDescriptor.auditGetValue(311, offer.mHasCalled.exists(311), offer.mFields.exists(311));
                Boolean adult = haxe.lang.Runtime.toBool(offer.mFields.get(311));
                request.mDescriptor.auditSetValue(311, adult);
                request.mFields.set(311, adult);
            }
            offer.mHasCalled.set(239, Boolean.TRUE);
            if (offer.mFields.get(239) != null) {
                offer.mDescriptor.auditGetValue(239, offer.mHasCalled.exists(239), offer.mFields.exists(239));
                CollectionType type = (CollectionType) offer.mFields.get(239);
                request.mDescriptor.auditSetValue(239, type);
                request.mFields.set(239, type);
            }
        }
        // Every path that gets this far replaces any query still running with one for this offer.
        startValidationQuery(request);

    }

    /**
     * The channel comes from the player session, not from the show, and is kept in
     * mChannelForWatchLiveShow. Unlike validateOffer, the ID is read without a null check, and
     * adult and duration are converted without defaults.
     */
    public void validateWatchLiveShow(WatchLiveShow objectToWatch) {

        mOnNow = objectToWatch;
        mChannelForWatchLiveShow = getSessionChannel();
        objectToWatch.mDescriptor.auditGetValue(153, objectToWatch.mHasCalled.exists(153), objectToWatch.mFields.exists(153));
        String offer_id = ((Id) objectToWatch.mFields.get(153)).toString();
        Object titleValue = objectToWatch.mFields.get(161);
        String title = titleValue != null ? haxe.lang.Runtime.toString(titleValue) : offer_id;
        mStatus.setTitle(title);
        objectToWatch.mDescriptor.auditGetValue(311, objectToWatch.mHasCalled.exists(311), objectToWatch.mFields.exists(311));
        mStatus.setIsAdult(haxe.lang.Runtime.toBool(objectToWatch.mFields.get(311)));
        objectToWatch.mDescriptor.auditGetValue(28, objectToWatch.mHasCalled.exists(28), objectToWatch.mFields.exists(28));
        mStatus.setDuration(haxe.lang.Runtime.toInt(objectToWatch.mFields.get(28)));
        CheckParentalControlsLockRequest request = createCheckParentalConrolsLockRequest(CheckParentalControlsLockRequestType.SHOWING_VIOLATION);
        // With no session channel, the status keeps its previous channel details and the request
        // goes out without a channel.
        if (mChannelForWatchLiveShow != null) {
            Object callSign = mChannelForWatchLiveShow.mFields.get(171);
            mStatus.setChannelCallSign(callSign == null ? "" : haxe.lang.Runtime.toString(callSign));
            Object themeValue = mChannelForWatchLiveShow.mFields.get(176);
            ChannelServiceTheme theme = themeValue == null ? null : (ChannelServiceTheme) themeValue;
            mStatus.setIsAdultChannel(theme == ChannelServiceTheme.ADULT);
            mChannelForWatchLiveShow.mHasCalled.set(203, Boolean.TRUE);
            if (mChannelForWatchLiveShow.mFields.get(203) != null) {
                Channel channelWithNumber = mChannelForWatchLiveShow;
                channelWithNumber.mDescriptor.auditGetValue(203,
                        channelWithNumber.mHasCalled.exists(203), channelWithNumber.mFields.exists(203));
                ChannelNumber number = (ChannelNumber) channelWithNumber.mFields.get(203);
                mStatus.setChannelNumber(number.toString());
            }
            request.mDescriptor.auditSetValue(1023, mChannelForWatchLiveShow);
            request.mFields.set(1023, mChannelForWatchLiveShow);
        }
        objectToWatch.mDescriptor.auditGetValue(153, objectToWatch.mHasCalled.exists(153), objectToWatch.mFields.exists(153));
        Id id = (Id) objectToWatch.mFields.get(153);
        request.mDescriptor.auditSetValue(153, id);
        request.mFields.set(153, id);
        objectToWatch.mDescriptor.auditGetValue(272, objectToWatch.mHasCalled.exists(272), objectToWatch.mFields.exists(272));
        Array ratings = (Array) objectToWatch.mFields.get(272);
        request.mDescriptor.auditSetValue(272, ratings);
        request.mFields.set(272, ratings);
        objectToWatch.mDescriptor.auditGetValue(311, objectToWatch.mHasCalled.exists(311), objectToWatch.mFields.exists(311));
        Boolean adult = haxe.lang.Runtime.toBool(objectToWatch.mFields.get(311));
        request.mDescriptor.auditSetValue(311, adult);
        request.mFields.set(311, adult);
        objectToWatch.mDescriptor.auditGetValue(239, objectToWatch.mHasCalled.exists(239), objectToWatch.mFields.exists(239));
        CollectionType type = (CollectionType) objectToWatch.mFields.get(239);
        request.mDescriptor.auditSetValue(239, type);
        request.mFields.set(239, type);
        startValidationQuery(request);

    }

    /**
     * Only mOnNow and the request change; the recording object itself goes into field 1024. Title,
     * adult and channel details in mStatus stay as earlier calls left them.
     */
    public void validateCloudRecording(CloudRecording recording) {

        mOnNow = recording;
        CheckParentalControlsLockRequest request = createCheckParentalConrolsLockRequest(CheckParentalControlsLockRequestType.CLOUD_RECORDING_VIOLATION);
        request.mDescriptor.auditSetValue(1024, recording);
        request.mFields.set(1024, recording);
        startValidationQuery(request);

    }

    /**
     * Destroying the previous query first ensures only the newest request can deliver a result.
     * Both the error and response signals route to onPcCheckResponse, so a failed query also ends
     * the validation cycle.
     */
    public void startValidationQuery(ITrioObject request) {

        if (mQuery != null) {
            mQuery.destroy();
            mQuery = null;
        }
        mQuery = getPCViolationCheckQuery(request, QuiesceActivityLevel.BACKGROUND);
        mQuery.get_errorSignal().add(new Closure(this, "onPcCheckResponse"));
        mQuery.get_responseSignal().add(new Closure(this, "onPcCheckResponse"));
        mQuery.start(null, null);

    }

    /**
     * A response that is not a lock response, including the result of an error, is logged and
     * replaced by getDefaultViolation. The query is destroyed before the result is stored, and
     * applyValidation then mutes and notifies.
     */
    public void onPcCheckResponse() {

        QueryResponse queryResponse = mQuery.get_response();
        CheckParentalControlsLockResponse response = queryResponse instanceof CheckParentalControlsLockResponse ? (CheckParentalControlsLockResponse) queryResponse : null;
        if (response == null) {
            String className = Type.getClassName(Type.getClass(this));
            String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, tag, "Query failed: " + Std.string(mQuery.get_response()));
            response = getDefaultViolation();
        }
        // Clears mQuery before applyValidation runs, so a listener that starts a new validation
        // during notification is not affected by this query's cleanup.
        if (mQuery != null) {
            mQuery.destroy();
            mQuery = null;
        }
        mStatus.setResponse(response);
        applyValidation();

    }

    /**
     * Unregisters from whichever source the runtime flag selects, so the flag must have the same
     * value as at construction for the removal to match. It then stops any running query and drops
     * the listener through destroy.
     */
    public void terminate() {

        if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLIENTCORE_PC_MODEL_REMOVE_IN_JIRA_IPTV_13330, null, null)) {
            AppPreferences.createParentalControlsSettingsModel().removeResponseListener(this);
        } else {
            Device device = getDevice();
            if (device != null) {
                device.getGlobalMonitoringQueryModel().removeMonitorQueryListener(MonitorQueryEvents.PARENTAL_CONTROLS_PIN, this);
            }
        }
        if (mQuery != null) {
            mQuery.destroy();
            mQuery = null;
        }
        destroy();

    }

    /**
     * Any event other than the PIN event is logged through the assertion helper, but validation is
     * restarted regardless.
     */
    @Override
    public void updateWithMonitoringQueryResponse(MonitorQueryEvents which) {

        if (which != MonitorQueryEvents.PARENTAL_CONTROLS_PIN) {
            Asserts.INTERNAL_log(2,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoParentalControl", "VideoParentalControl.hx",
                    "updateWithMonitoringQueryResponse"}, new String[]{"lineNumber"}, new double[]{319.0}));
        }
        restartValidation();

    }

    /**
     * Name-based read access: method names return a Closure bound to this instance, field names
     * return the current value, and unknown names go to the superclass.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "validateAdultViolation":
                return new Closure(this, "validateAdultViolation");
            case "getSessionChannel":
                return new Closure(this, "getSessionChannel");
            case "monitorParentalControlViolation":
                return new Closure(this, "monitorParentalControlViolation");
            case "startValidationQuery":
                return new Closure(this, "startValidationQuery");
            case "performPinChallenge":
                return new Closure(this, "performPinChallenge");
            case "isAlwaysRequirePinEnabled":
                return new Closure(this, "isAlwaysRequirePinEnabled");
            case "updateWithMonitoringQueryResponse":
                return new Closure(this, "updateWithMonitoringQueryResponse");
            case "getDefaultViolation":
                return new Closure(this, "getDefaultViolation");
            case "mOnNow":
                return mOnNow;
            case "mQuery":
                return mQuery;
            case "validateOffer":
                return new Closure(this, "validateOffer");
            case "validateObject":
                return new Closure(this, "validateObject");
            case "getPCViolationCheckQuery":
                return new Closure(this, "getPCViolationCheckQuery");
            case "validateParentalControlViolation":
                return new Closure(this, "validateParentalControlViolation");
            case "onPcCheckResponse":
                return new Closure(this, "onPcCheckResponse");
            case "setParentalControlListener":
                return new Closure(this, "setParentalControlListener");
            case "reset":
                return new Closure(this, "reset");
            case "onParentalControlResponse":
                return new Closure(this, "onParentalControlResponse");
            case "resetAndNotify":
                return new Closure(this, "resetAndNotify");
            case "mPlayer":
                return mPlayer;
            case "createCheckParentalConrolsLockRequest":
                return new Closure(this, "createCheckParentalConrolsLockRequest");
            case "mStatus":
                return mStatus;
            case "validateCloudRecording":
                return new Closure(this, "validateCloudRecording");
            case "isControlOn":
                return new Closure(this, "isControlOn");
            case "validateWatchLiveShow":
                return new Closure(this, "validateWatchLiveShow");
            case "isParentalControlOn":
                return new Closure(this, "isParentalControlOn");
            case "applyValidation":
                return new Closure(this, "applyValidation");
            case "mChannelForWatchLiveShow":
                return mChannelForWatchLiveShow;
            case "restartValidation":
                return new Closure(this, "restartValidation");
            case "destroy":
                return new Closure(this, "destroy");
            case "createVideoPlayer":
                return new Closure(this, "createVideoPlayer");
            case "mListener":
                return mListener;
            case "terminate":
                return new Closure(this, "terminate");
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mChannelForWatchLiveShow");
        fields.push("mListener");
        fields.push("mQuery");
        fields.push("mStatus");
        fields.push("mOnNow");
        fields.push("mPlayer");
        super.__hx_getFields(fields);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        switch (field) {
            case "validateAdultViolation":
                validateAdultViolation();
                break;
            case "getSessionChannel":
                return getSessionChannel();
            case "monitorParentalControlViolation":
                monitorParentalControlViolation();
                break;
            case "startValidationQuery":
                startValidationQuery((ITrioObject) args.__get(0));
                break;
            case "performPinChallenge":
                performPinChallenge(haxe.lang.Runtime.toString(args.__get(0)),
                        haxe.lang.Runtime.toBool(args.__get(1)));
                break;
            case "isAlwaysRequirePinEnabled":
                return isAlwaysRequirePinEnabled();
            case "updateWithMonitoringQueryResponse":
                updateWithMonitoringQueryResponse((MonitorQueryEvents) args.__get(0));
                break;
            case "getDefaultViolation":
                return getDefaultViolation();
            case "validateOffer":
                validateOffer((Offer) args.__get(0));
                break;
            case "validateObject":
                return validateObject((ITrioObject) args.__get(0));
            case "getPCViolationCheckQuery":
                return getPCViolationCheckQuery((ITrioObject) args.__get(0), (QuiesceActivityLevel) args.__get(1));
            case "validateParentalControlViolation":
                validateParentalControlViolation();
                break;
            case "onPcCheckResponse":
                onPcCheckResponse();
                break;
            case "setParentalControlListener":
                setParentalControlListener((ParentalControlListener) args.__get(0));
                break;
            case "reset":
                reset();
                break;
            case "onParentalControlResponse":
                onParentalControlResponse((ParentalControlsSettingsResponse) args.__get(0));
                break;
            case "resetAndNotify":
                resetAndNotify();
                break;
            case "createCheckParentalConrolsLockRequest":
                return createCheckParentalConrolsLockRequest((CheckParentalControlsLockRequestType) args.__get(0));
            case "validateCloudRecording":
                validateCloudRecording((CloudRecording) args.__get(0));
                break;
            case "isControlOn":
                return isControlOn();
            case "validateWatchLiveShow":
                validateWatchLiveShow((WatchLiveShow) args.__get(0));
                break;
            case "isParentalControlOn":
                return isParentalControlOn();
            case "applyValidation":
                applyValidation();
                break;
            case "restartValidation":
                restartValidation();
                break;
            case "destroy":
                destroy();
                break;
            case "createVideoPlayer":
                return createVideoPlayer();
            case "terminate":
                terminate();
                break;
            default:
                return super.__hx_invokeField(field, args);
        }
        return null;
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mOnNow":
                mOnNow = (ITrioObject) value;
                return value;
            case "mQuery":
                mQuery = (Query) value;
                return value;
            case "mPlayer":
                mPlayer = (VideoPlayer) value;
                return value;
            case "mStatus":
                mStatus = (ParentalControlStatus) value;
                return value;
            case "mChannelForWatchLiveShow":
                mChannelForWatchLiveShow = (Channel) value;
                return value;
            case "mListener":
                mListener = (ParentalControlListener) value;
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    /**
     * Starts over with a fresh status and then immediately tells the listener, instead of waiting
     * for a check result.
     */
    public void resetAndNotify() {

        reset();
        monitorParentalControlViolation();

    }

    /**
     * Session channel captured by the last validateWatchLiveShow call; used only to fill that
     * call's status and request.
     */
    public Channel mChannelForWatchLiveShow;

    /**
     * Receives every status notification; null until set and after destroy.
     */
    public ParentalControlListener mListener;

    /**
     * The one outstanding parental-control check query, or null when none is running.
     */
    public Query mQuery;

    /**
     * Current validation result and display details; replaced by reset and on a successful PIN
     * entry in always-require-PIN mode.
     */
    public ParentalControlStatus mStatus;

    /**
     * Last object passed to a validate method; restartValidation re-checks it, and reset clears
     * it.
     */
    public ITrioObject mOnNow;

    /**
     * Player created by createVideoPlayer during initialization.
     */
    public VideoPlayer mPlayer;

    /**
     * Metadata table built in the static block below.
     */
    public static Object __meta__;

    /**
     * Short class name.
     */
    public static String CN;

    static {
        // Haxe metadata: methods marked @:test_overridable
        DynamicObject createVideoPlayerMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject isParentalControlOnMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject getPCViolationCheckQueryMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        DynamicObject createLockRequestMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
                new double[0]);
        // Maps each of the four overridable method names to its test_overridable entry, and
        // __meta__ wraps that map under "fields".
        DynamicObject fieldsMeta = new DynamicObject(new String[]{"createCheckParentalConrolsLockRequest",
                "createVideoPlayer", "getPCViolationCheckQuery", "isParentalControlOn"},
                new Object[]{createLockRequestMeta, createVideoPlayerMeta, getPCViolationCheckQueryMeta, isParentalControlOnMeta},
                new String[0], new double[0]);
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0], new double[0]);
        CN = "VideoParentalControl";
    }

}
