/*
 * Collects device, parental-control, recording, audio, caption, display, feature and Wi-Fi
 * settings into one string map and sends it as a single "deviceSettings" analytics event once
 * every awaited source has reported. startSettingsLogging resets state through stop, writes the
 * synchronous entries at once, then starts one query or model listener for each remaining source.
 * Each response or error handler writes its keys, sets its ready flag, calls logIfReady and
 * releases its query. logIfReady sends the event only when areAllSettingsReady holds, then
 * registers this object as REFRESH listener with the device's callback policy manager, and
 * periodicRefresh with REFRESH runs the whole cycle again. Parental data comes either from a
 * shared settings model or from two remote queries, chosen by a runtime value, and the two paths
 * write overlapping keys.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.AlternateAudioSettings;
import com.torvatro.core.trio.AlternateAudioSettingsGet;
import com.torvatro.core.trio.AudioOutputSettings;
import com.torvatro.core.trio.AudioOutputSettingsGet;
import com.torvatro.core.trio.CheckParentalControlsPinRequest;
import com.torvatro.core.trio.CheckParentalControlsPinResponse;
import com.torvatro.core.trio.CheckPurchaseControlPinRequest;
import com.torvatro.core.trio.CheckPurchaseControlPinResponse;
import com.torvatro.core.trio.ClosedCaptionSettings;
import com.torvatro.core.trio.ClosedCaptionSettingsGet;
import com.torvatro.core.trio.CostFilter;
import com.torvatro.core.trio.DisplaySettings;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.InternalRating;
import com.torvatro.core.trio.LocksLimitsRating;
import com.torvatro.core.trio.ParentalControlsState;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.ParentalSettingsGet;
import com.torvatro.core.trio.RatingSystemData;
import com.torvatro.core.trio.RatingSystemDataGet;
import com.torvatro.core.trio.RatingType;
import com.torvatro.core.trio.RatingTypeData;
import com.torvatro.core.trio.RatingValue;
import com.torvatro.core.trio.ScaledVideoType;
import com.torvatro.core.trio.SettingGroup;
import com.torvatro.core.trio.SettingsGet;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.Volume;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.GlobalRecordingSettingsStartFrom;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.ModelRunningState;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;
import com.torvatro.uimodels.model.parentalcontrol.RatingTypeEnum;
import com.torvatro.uimodels.model.parentalcontrol.RatingValueLabelType;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.StringBuf;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class DeviceSettingsAnalyticsLogger extends HxObject implements ImpulsePpvInfoModelInterface, PeriodicRefreshable, ParentalControlListener2
{
	public static Object __meta__;

	/**
	 * Used as the tag of every log line written here and also passed to each query factory call
	 * below.
	 */
	public static String TAG = "DeviceSettingsAnalyticsLogger";

	/**
	 * Compared by value in getPropertyNameFromRatingTypeId, against the string form of an Id, to
	 * select the movie property key.
	 */
	public static String MOVIE_RATING_TYPE_ID = "tivo:rt.1";

	/**
	 * The TV counterpart of MOVIE_RATING_TYPE_ID, selecting the highestAllowedTvRating key.
	 */
	public static String TV_RATING_TYPE_ID = "tivo:rt.2";

	/**
	 * Base delay of the refresh timer in seconds. startCallBackTimer adds a random 0 to
	 * RANDOMIZED_CALLBACK_SECONDS - 1 to it, so the delay lies between 75600 and 86199 seconds,
	 * about 21 to 24 hours.
	 */
	public static int FIXED_CALLBACK_SECONDS = 75600;

	/**
	 * Width of the random part of the delay: Std.random(10600) yields an int from 0 to 10599, so
	 * the delay varies by up to about 2.9 hours from one registration to the next.
	 */
	public static int RANDOMIZED_CALLBACK_SECONDS = 10600;

	static
	{
		// Marks the factory and model getters as overridable in tests
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{new DynamicObject(new String[]{"createAlternateAudioSettingsGetQuery",
				"createAudioOutputSettingsGetQuery", "createClosedCaptionSettingsQuery",
				"createDisplaySettingsGetQuery", "createFeatureStatusModelListenerDelegate", "createPCSettingsGetQuery",
				"createParentalStateQuery", "createPurchaseStateQuery", "createRatingInstructionsQuery",
				"getCallbackPolicyModel", "getFeatureStatusModel", "getGlobalRecordingSettingsModel",
				"getParentalSettingsModel"},
				new Object[]{
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]),
					new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0])},
				new String[0], new double[0])}, new String[0], new double[0]);
	}

	/**
	 * Delegates to the static constructor helper, which only allocates mSettingsMap; every flag
	 * starts false and every query and model reference null.
	 */
	public DeviceSettingsAnalyticsLogger()
	{
		DeviceSettingsAnalyticsLogger.__hx_ctor_com_torvatro_uimodels_logger_DeviceSettingsAnalyticsLogger(this);
	}

	/**
	 * Leaves every field unset, mSettingsMap included; the map must be assigned, by the static
	 * helper or by stop, before any handler writes to it.
	 */
	public DeviceSettingsAnalyticsLogger(EmptyObject empty)
	{
	}

	/**
	 * Reflective factory: ignores args and builds a fully initialised instance.
	 */
	public static Object __hx_create(Array args)
	{
		return new DeviceSettingsAnalyticsLogger();
	}

	/**
	 * Reflective factory for an instance whose fields are all left unset.
	 */
	public static Object __hx_createEmpty()
	{
		return new DeviceSettingsAnalyticsLogger(EmptyObject.EMPTY);
	}

	/**
	 * Only the settings map is allocated here; the first startSettingsLogging call goes through
	 * stop, which replaces this map again.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_logger_DeviceSettingsAnalyticsLogger(DeviceSettingsAnalyticsLogger self)
	{
		self.mSettingsMap = new StringMap<>();
	}


	/**
	 * Ready flags, one per source awaited in a cycle: handlers set them, stop clears them, and
	 * areAllSettingsReady combines them.
	 */
	public boolean mRecordingSettingsReady;

	public boolean mPCSettingsReady;

	/**
	 * Model path only: set once a highest-allowed label has been written or the fallback labels
	 * were used.
	 */
	public boolean mPCHighestAllowedRatingsReady;

	public boolean mDisplaySettingsReady;

	public boolean mCCSettingsReady;

	public boolean mAlternateAudioSettingsReady;

	public boolean mPurchaseStateReady;

	public boolean mAudioOutputSettingsReady;

	/**
	 * Query path: set once the parental settings response or error has been handled, which may
	 * come before the rating labels are known.
	 */
	public boolean mPCGetReady;

	/**
	 * Query path only; set by the parental state response and error handlers.
	 */
	public boolean mPCStateReady;

	/**
	 * Set by fillHighestAllowedRating and fallbackHighestAllowedRating; both paths can set it, but
	 * areAllSettingsReady reads it only in the query group.
	 */
	public boolean mRatingInsructionsReady;

	/**
	 * Set by handleFeatureStatusModel, by onModelError, or at once when no feature status model
	 * exists.
	 */
	public boolean mFeatureStatusSettingsReady;

	/**
	 * Event payload: keys are analytics property names, values are display strings or Std.string
	 * forms of booleans and numbers. stop assigns a fresh map each cycle, so no value survives
	 * into the next cycle.
	 */
	public StringMap<String> mSettingsMap;

	/**
	 * Held only for the current cycle so that its listener can be removed; stop clears it.
	 */
	public FeatureStatusModel mFeatureStatusModel;

	/**
	 * Held only until handleRecordingModel has run or stop is called, so the ready handler can be
	 * detached.
	 */
	public RecordingSettings mGlobalRecordingModel;

	/**
	 * Started only on the query path, when the parental settings list ratings and
	 * mRatingSystemData is still null.
	 */
	public Query mRatingInstructionsQuery;

	public Query mPCSettingsGetQuery;

	public Query mParentalStateQuery;

	public Query mPurchaseStateQuery;

	public Query mClosedCaptionSettingsQuery;

	public Query mAlternateAudioSettingsGetQuery;

	public Query mDisplaySettingsGetQuery;

	public Query mAudioOutputSettingsGetQuery;

	/**
	 * Set after a REFRESH callback has been registered. stop leaves it set, so later cycles do not
	 * register again until clearCallbackPolicyModel clears it.
	 */
	public boolean mIsCallbackPolicyInProgress;

	/**
	 * Fetched lazily by startCallBackTimer and kept across cycles until clearCallbackPolicyModel
	 * drops it.
	 */
	public CallbackPolicyManager mCallbackPolicyModel;

	/**
	 * Created by start and removed again by destroy or by the next start.
	 */
	public SignInListenerDelegate mSignInListenerDelegate;

	/**
	 * Rating system response kept for the object's lifetime: stop does not clear it, so after the
	 * first success fillHighestAllowedRating reuses it without sending a new query.
	 */
	public RatingSystemData mRatingSystemData;

	/**
	 * Query path: one InternalRating per rating type, keyed by the string form of its Id; rebuilt
	 * from each parental settings response, and null after stop or when the response lists no
	 * ratings.
	 */
	public StringMap<InternalRating> mInternalRatingsMap;

	/**
	 * Adult-content setting of the current cycle; it chooses the default labels written by
	 * fillHighestAllowedRating and fallbackHighestAllowedRating.
	 */
	public boolean mHideAdult;

	/**
	 * Kept so removeFeatureStatusModelListener can pass the very same object to removeListener.
	 */
	public Listener mFeatureStatusListenerDelegate;


	/**
	 * Seven common flags must be set, plus one of two parental groups: the model group (settings
	 * and highest-allowed ratings) or the query group (settings get, rating instructions and
	 * parental state). Example: on the query path with all else ready, mPCGetReady and
	 * mPCStateReady true but mRatingInsructionsReady false gives false until the rating query
	 * answers or fails.
	 */
	public boolean areAllSettingsReady()
	{
		return this.mRecordingSettingsReady && this.mCCSettingsReady && this.mAlternateAudioSettingsReady && this.mPurchaseStateReady
				&& this.mAudioOutputSettingsReady && this.mDisplaySettingsReady && this.mFeatureStatusSettingsReady
				&& ((this.mPCSettingsReady && this.mPCHighestAllowedRatingsReady)
				|| (this.mPCGetReady && this.mRatingInsructionsReady && this.mPCStateReady));
	}


	/**
	 * Undoes what startCallBackTimer registered: removes the customized REFRESH callback and this
	 * listener, drops the cached manager and clears the in-progress flag, so the next logIfReady
	 * can register a fresh timer. Does nothing when no manager is cached.
	 */
	public void clearCallbackPolicyModel()
	{
		if (this.mCallbackPolicyModel != null)
		{
			CallbackPolicyEvent type = CallbackPolicyEvent.REFRESH;
			this.mCallbackPolicyModel.removeCustomizedCallback(type);
			this.mCallbackPolicyModel.removeCallbackPolicyListener(this, type);
			this.mCallbackPolicyModel = null;
			this.mIsCallbackPolicyInProgress = false;
		}
	}


	/**
	 * Every query factory here builds a question-answer query at BACKGROUND quiesce level;
	 * alternate audio and closed captions use the local query option, the other six the long
	 * remote option. Callers attach response and error handlers before calling start.
	 */
	public Query createAlternateAudioSettingsGetQuery()
	{
		return QueryFactory2.get_factory().createQuestionAnswer(AlternateAudioSettingsGet.create(), TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LOCAL_QUERY);
	}


	public Query createAudioOutputSettingsGetQuery()
	{
		return QueryFactory2.get_factory().createQuestionAnswer(AudioOutputSettingsGet.create(), TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LONG_REMOTE_QUERY);
	}


	public Query createClosedCaptionSettingsQuery()
	{
		return QueryFactory2.get_factory().createQuestionAnswer(ClosedCaptionSettingsGet.create(), TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LOCAL_QUERY);
	}


	/**
	 * The request carries the current device's body id, or "-" when no device is set. The value is
	 * recorded through auditSetValue and stored in mFields, the same pair of steps used wherever
	 * this class writes a request field.
	 */
	public Query createDisplaySettingsGetQuery()
	{
		TrioObject req = SettingsGet.create(SettingGroup.DISPLAY);
		Id bodyId = new Id(haxe.lang.Runtime.toString(DeviceManager.hasCurrentDevice() ? DeviceManager.get().getBodyId() : "-"));
		req.mDescriptor.auditSetValue(80, bodyId);
		req.mFields.set(80, bodyId);
		return QueryFactory2.get_factory().createQuestionAnswer(req, TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LONG_REMOTE_QUERY);
	}


	/**
	 * Stores the delegate before returning it, because removeFeatureStatusModelListener needs that
	 * reference. startSettingsLogging passes null for the change callback, so only the ready and
	 * error callbacks are wired there.
	 */
	public ModelListener3 createFeatureStatusModelListenerDelegate(Function featureStatusModelChanged, Function modelReady, Function modelError)
	{
		this.mFeatureStatusListenerDelegate = new Listener(featureStatusModelChanged, modelReady, modelError);
		return this.mFeatureStatusListenerDelegate;
	}


	public Query createPCSettingsGetQuery()
	{
		return QueryFactory2.get_factory().createQuestionAnswer(ParentalSettingsGet.create(), TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LONG_REMOTE_QUERY);
	}


	public Query createParentalStateQuery()
	{
		return QueryFactory2.get_factory().createQuestionAnswer(CheckParentalControlsPinRequest.create(), TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LONG_REMOTE_QUERY);
	}


	public Query createPurchaseStateQuery()
	{
		return QueryFactory2.get_factory().createQuestionAnswer(CheckPurchaseControlPinRequest.create(), TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LONG_REMOTE_QUERY);
	}


	/**
	 * Uses the same body id rule as the display query: the current device's id, or "-" without a
	 * device.
	 */
	public Query createRatingInstructionsQuery()
	{
		RatingSystemDataGet req = BookmarkRequests.createRatingSystemRequest(DeviceManager.hasCurrentDevice() ? DeviceManager.get().getBodyId() : "-");
		return QueryFactory2.get_factory().createQuestionAnswer(req, TAG, QuiesceActivityLevel.BACKGROUND, QueryOptions.STANDARD_LONG_REMOTE_QUERY);
	}


	/**
	 * Order of teardown: stop releases queries and model listeners and resets the flags,
	 * clearCallbackPolicyModel removes this object's REFRESH registration, and the sign-in
	 * delegate installed by start is removed last.
	 */
	@Override
	public void destroy()
	{
		this.stop();
		this.clearCallbackPolicyModel();
		AppPreferences.getSignInManager().removeSignInListener(this.mSignInListenerDelegate);
		this.mSignInListenerDelegate = null;
	}


	/**
	 * Each destroy helper is idempotent: it destroys the query only when present and nulls the
	 * field, so a handler and a later stop can both call it without harm.
	 */
	public void destroyAlternateAudioSettingsQuery()
	{
		if (this.mAlternateAudioSettingsGetQuery != null)
		{
			this.mAlternateAudioSettingsGetQuery.destroy();
			this.mAlternateAudioSettingsGetQuery = null;
		}
	}


	public void destroyAudioOutputSettingsQuery()
	{
		if (this.mAudioOutputSettingsGetQuery != null)
		{
			this.mAudioOutputSettingsGetQuery.destroy();
			this.mAudioOutputSettingsGetQuery = null;
		}
	}


	public void destroyCCSettingsQuery()
	{
		if (this.mClosedCaptionSettingsQuery != null)
		{
			this.mClosedCaptionSettingsQuery.destroy();
			this.mClosedCaptionSettingsQuery = null;
		}
	}


	public void destroyDisplaySettingsQuery()
	{
		if (this.mDisplaySettingsGetQuery != null)
		{
			this.mDisplaySettingsGetQuery.destroy();
			this.mDisplaySettingsGetQuery = null;
		}
	}


	public void destroyPCSettingsQuery()
	{
		if (this.mPCSettingsGetQuery != null)
		{
			this.mPCSettingsGetQuery.destroy();
			this.mPCSettingsGetQuery = null;
		}
	}


	public void destroyParentalStateQuery()
	{
		if (this.mParentalStateQuery != null)
		{
			this.mParentalStateQuery.destroy();
			this.mParentalStateQuery = null;
		}
	}


	public void destroyPurchaseStateQuery()
	{
		if (this.mPurchaseStateQuery != null)
		{
			this.mPurchaseStateQuery.destroy();
			this.mPurchaseStateQuery = null;
		}
	}


	public void destroyRatingInstructionsQuery()
	{
		if (this.mRatingInstructionsQuery != null)
		{
			this.mRatingInstructionsQuery.destroy();
			this.mRatingInstructionsQuery = null;
		}
	}


	/**
	 * Writes the default labels chosen by mHideAdult for both the movie and TV keys, marks ratings
	 * ready, tries to log and releases the rating query. It also serves as the rating query's
	 * error handler. Example: with hide-adult on, both keys read "Allow all except Adult"; with it
	 * off, both read "Allow All".
	 */
	public void fallbackHighestAllowedRating()
	{
		haxe.lang.Runtime.callField(Logger.get(), "log",
				new Array(new Object[]{LogLevel.INFO, TAG, "fallbackHighestAllowedRating is called"}));
		this.mSettingsMap.set("highestAllowedMovieRating", this.mHideAdult ? "Allow all except Adult" : "Allow All");
		this.mSettingsMap.set("highestAllowedTvRating", !this.mHideAdult ? "Allow All" : "Allow all except Adult");
		this.mRatingInsructionsReady = true;
		this.logIfReady();
		this.destroyRatingInstructionsQuery();
	}


	/**
	 * Starts from the same defaults as the fallback, then overwrites a key for each rating type
	 * that has an InternalRating and a movie or TV type id. Expects mRatingSystemData to be set
	 * whenever mInternalRatingsMap is non-null. It does not call logIfReady; its callers do.
	 */
	public void fillHighestAllowedRating()
	{
		this.mSettingsMap.set("highestAllowedMovieRating", this.mHideAdult ? "Allow all except Adult" : "Allow All");
		this.mSettingsMap.set("highestAllowedTvRating", !this.mHideAdult ? "Allow All" : "Allow all except Adult");
		if (this.mInternalRatingsMap != null)
		{
			TrioObject ratingSystemData = this.mRatingSystemData;
			ratingSystemData.mDescriptor.auditGetValue(1897, ratingSystemData.mHasCalled.exists(1897),
					ratingSystemData.mFields.exists(1897));
			// Iterates the rating types of the cached rating system data; the index is advanced at
			// the top of the body, so the continue below still moves on to the next type.
			Array ratingTypes = (Array) ratingSystemData.mFields.get(1897);
			int current = 0;
			while (current < ratingTypes.length)
			{
				RatingTypeData ratingType = (RatingTypeData) ratingTypes.__get(current);
				current++;
				ratingType.mDescriptor.auditGetValue(1901, ratingType.mHasCalled.exists(1901), ratingType.mFields.exists(1901));
				TrioObject ratingTypeInfo = (RatingType) ratingType.mFields.get(1901);
				ratingTypeInfo.mDescriptor.auditGetValue(1386, ratingTypeInfo.mHasCalled.exists(1386),
						ratingTypeInfo.mFields.exists(1386));
				String type = ((Id) ratingTypeInfo.mFields.get(1386)).toString();
				// Looks up this type's allowed level from the parental settings; a type with no
				// entry keeps its default label.
				TrioObject internalRating = (InternalRating) this.mInternalRatingsMap.get(type);
				if (internalRating != null)
				{
					internalRating.mDescriptor.auditGetValue(1386, internalRating.mHasCalled.exists(1386),
							internalRating.mFields.exists(1386));
					// Only the movie and TV type ids map to a key; any other type is skipped.
					String propertyName = this.getPropertyNameFromRatingTypeId(((Id) internalRating.mFields.get(1386)).toString());
					if (propertyName == null)
					{
						continue;
					}

					// Searches the visible values in order for the one whose Id equals the allowed
					// Id. Example: visible values v0, v1, v2 with the allowed Id on v2 store the
					// text read from v1; a match on v0 stores "Block All"; no match leaves the
					// default label.
					Array<RatingValue> ratingValues = this.getNonHiddenRatingValues(ratingType);
					int count = ratingValues.length;
					for (int i = 0; i < count; i++)
					{
						Object allowedValue = internalRating.mFields.get(1387);
						// A missing allowed Id is passed to isEqual as null.
						Id allowedId = allowedValue == null ? null : (Id) allowedValue;
						TrioObject ratingValue = (RatingValue) ratingValues.__get(i);
						ratingValue.mDescriptor.auditGetValue(1387, ratingValue.mHasCalled.exists(1387),
								ratingValue.mFields.exists(1387));
						if (((Id) ratingValue.mFields.get(1387)).isEqual(allowedId))
						{
							String label;
							if (i == 0)
							{
								label = "Block All";
							}
							else
							{
								TrioObject previous = (RatingValue) ratingValues.__get(i - 1);
								previous.mDescriptor.auditGetValue(196, previous.mHasCalled.exists(196),
										previous.mFields.exists(196));
								label = haxe.lang.Runtime.toString(previous.mFields.get(196));
							}

							this.mSettingsMap.set(propertyName, label);
							break;
						}
					}
				}
			}
		}

		// Set even when nothing matched, because the defaults written at the top already fill both
		// keys.
		this.mRatingInsructionsReady = true;
	}


	/**
	 * Each model getter below logs an error and returns null when no current device is set;
	 * callers treat null as nothing to wait for or, for the callback manager, as no timer this
	 * time.
	 */
	public CallbackPolicyManager getCallbackPolicyModel()
	{
		CallbackPolicyManager tmp;
		if (AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice())
		{
			tmp = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getCallbackPolicyModel();
		}
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log",
					new Array(new Object[]{LogLevel.ERROR, TAG, "Callback policy will not be set as Current Device is not set."}));
			tmp = null;
		}

		return tmp;
	}


	public FeatureStatusModel getFeatureStatusModel()
	{
		FeatureStatusModel tmp;
		if (AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice())
		{
			tmp = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getDeviceGlobalData().getFeatureStatusModel();
		}
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log",
					new Array(new Object[]{LogLevel.ERROR, TAG, "FeatureStatus settings will not be logged as Current Device is not set."}));
			tmp = null;
		}

		return tmp;
	}


	public RecordingSettings getGlobalRecordingSettingsModel()
	{
		RecordingSettings tmp;
		if (AppContext.getInstanceInternal().getDeviceManagerInternal().hasCurrentDevice())
		{
			tmp = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getGlobalRecordingSettingsModel();
		}
		else
		{
			haxe.lang.Runtime.callField(Logger.get(), "log",
					new Array(new Object[]{LogLevel.ERROR, TAG, "Recording settings will not be logged as Current Device is not set."}));
			tmp = null;
		}

		return tmp;
	}


	/**
	 * Returns clones of the values not flagged as user-blocked, in their original order. A hidden
	 * value's Id moves to the next visible clone, replacing its own; in a run of hidden values
	 * only the first Id is kept. Example: A(a), B(b, blocked), C(c, blocked), D(d) gives A(a),
	 * D(b); hidden values at the end are dropped together with their Ids.
	 */
	public Array<RatingValue> getNonHiddenRatingValues(RatingTypeData rtd)
	{
		Array<RatingValue> ratingValues = new Array<>(new RatingValue[0]);
		rtd.mDescriptor.auditGetValue(1902, rtd.mHasCalled.exists(1902), rtd.mFields.exists(1902));
		Array allValues = (Array) rtd.mFields.get(1902);
		int length = allValues.length;
		// Id of the first hidden value since the last visible one; it is handed on to the next visible value
		Id hiddenIdGoneSince = null;
		for (int i = 0; i < length; i++)
		{
			TrioObject ratingValue = (RatingValue) allValues.__get(i);
			// Marks the optional flag as requested before testing it, the same step used for
			// optional fields in handleAudioOutputSettingsResponse and
			// handleParentalSettingsResponse.
			ratingValue.mHasCalled.set(188, Boolean.TRUE);
			boolean hasUserBlocked = ratingValue.mFields.get(188) != null;
			boolean userBlocked;
			if (hasUserBlocked)
			{
				ratingValue.mDescriptor.auditGetValue(188, ratingValue.mHasCalled.exists(188), ratingValue.mFields.exists(188));
				userBlocked = haxe.lang.Runtime.toBool(ratingValue.mFields.get(188));
			}
			else
			{
				userBlocked = false;
			}

			// An absent flag counts as visible.
			if (hasUserBlocked && userBlocked)
			{
				if (hiddenIdGoneSince == null)
				{
					ratingValue.mDescriptor.auditGetValue(1387, ratingValue.mHasCalled.exists(1387),
							ratingValue.mFields.exists(1387));
					hiddenIdGoneSince = (Id) ratingValue.mFields.get(1387);
				}
			}
			else
			{
				// Cloning keeps the shared mRatingSystemData unchanged, which matters because that
				// data is reused across calls and cycles.
				TrioObject copy = (RatingValue) ((RatingValue) allValues.__get(i)).clone();
				if (hiddenIdGoneSince != null)
				{
					copy.mDescriptor.auditSetValue(1387, hiddenIdGoneSince);
					copy.mFields.set(1387, hiddenIdGoneSince);
					hiddenIdGoneSince = null;
				}
				ratingValues.push((RatingValue) copy);
			}
		}

		return ratingValues;
	}


	/**
	 * Fetches the shared model instance on every call; this class keeps no reference to it.
	 */
	public ParentalControlSettingsModel getParentalSettingsModel()
	{
		return ParentalControlSettingsModel2.getInstance(null, null);
	}


	/**
	 * Maps a rating type id to an event key, e.g. "tivo:rt.1" to highestAllowedMovieRating and
	 * "tivo:rt.2" to highestAllowedTvRating; any other id yields null.
	 */
	public String getPropertyNameFromRatingTypeId(String ratingTypeId)
	{
		String tmp;
		if (haxe.lang.Runtime.valEq(ratingTypeId, MOVIE_RATING_TYPE_ID))
		{
			tmp = "highestAllowedMovieRating";
		}
		else if (haxe.lang.Runtime.valEq(ratingTypeId, TV_RATING_TYPE_ID))
		{
			tmp = "highestAllowedTvRating";
		}
		else
		{
			tmp = null;
		}

		return tmp;
	}


	/**
	 * With the unique-id runtime value off, or when the chosen partner value is null, the result
	 * is the empty string. Otherwise a second runtime value picks the partner body id over the
	 * partner customer id.
	 */
	public String getUniqueId()
	{
		String parentalControlId = null;
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_UNIQUE_ID_BASED_PARENTAL_CONTROL_SETTINGS, null, null))
		{
			if (RuntimeValues.getBool(RuntimeValueEnum.PARTNER_APP_SUPPORTS_UNIQUE_BODY_ID_REMOVE_WHEN_JIRA_MOBILE_6496_RESOLVED, null, null))
			{
				parentalControlId = PartnerInfo2.getInstance().getPartnerBodyInfoBodyId();
			}
			else
			{
				parentalControlId = PartnerInfo2.getInstance().getPartnerCustomerId();
			}
		}

		String tmp;
		if (parentalControlId != null)
		{
			tmp = parentalControlId;
		}
		else
		{
			tmp = "";
		}

		return tmp;
	}


	/**
	 * Failed queries and responses of the wrong type both land in these error handlers: runtime
	 * defaults are stored where one exists and the source still counts as ready, so a failure
	 * never holds back the event.
	 */
	public void handleAlternateAudioSettingsError()
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"handleAlternateAudioSettingsError"}, new String[]{"lineNumber"}, new double[]{1031.0}));
		String val = RuntimeValues.getString(RuntimeValueEnum.PREFERRED_PRIMARY_AUDIO_LANGUAGE_DEFAULT, null, null);
		this.mSettingsMap.set("defaultAudioLanguage", val);
		this.mAlternateAudioSettingsReady = true;
		this.logIfReady();
		this.destroyAlternateAudioSettingsQuery();
	}


	/**
	 * Only an AlternateAudioSettings response is read; anything else goes to the error handler. A
	 * response with no language falls back to the same runtime default.
	 */
	public void handleAlternateAudioSettingsResponse()
	{
		if (this.mAlternateAudioSettingsGetQuery.get_response() instanceof AlternateAudioSettings)
		{
			TrioObject msg = (AlternateAudioSettings) this.mAlternateAudioSettingsGetQuery.get_response();
			String defVal = RuntimeValues.getString(RuntimeValueEnum.PREFERRED_PRIMARY_AUDIO_LANGUAGE_DEFAULT, null, null);
			Object language = msg.mFields.get(790);
			String val = language != null ? haxe.lang.Runtime.toString(language) : defVal;
			this.mSettingsMap.set("defaultAudioLanguage", val);
			this.mAlternateAudioSettingsReady = true;
			this.logIfReady();
			this.destroyAlternateAudioSettingsQuery();
		}
		else
		{
			this.handleAlternateAudioSettingsError();
		}
	}


	/**
	 * No key is written on this path, so the event then has no soundEffectsVolume entry.
	 */
	public void handleAudioOutputSettingsError()
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"handleAudioOutputSettingsError"}, new String[]{"lineNumber"}, new double[]{968.0}));
		this.mAudioOutputSettingsReady = true;
		this.logIfReady();
		this.destroyAudioOutputSettingsQuery();
	}


	/**
	 * The volume field is optional: when it is absent, or holds a value outside the four cases, no
	 * key is written but the source is still marked ready.
	 */
	public void handleAudioOutputSettingsResponse()
	{
		if (this.mAudioOutputSettingsGetQuery.get_response() instanceof AudioOutputSettings)
		{
			TrioObject msg = (AudioOutputSettings) this.mAudioOutputSettingsGetQuery.get_response();
			msg.mHasCalled.set(822, Boolean.TRUE);
			if (msg.mFields.get(822) != null)
			{
				msg.mDescriptor.auditGetValue(822, msg.mHasCalled.exists(822), msg.mFields.exists(822));
				Volume volume = (Volume) msg.mFields.get(822);
				switch (volume)
				{
					case OFF:
						this.mSettingsMap.set("soundEffectsVolume", "Off");
						break;
					case HIGH:
						this.mSettingsMap.set("soundEffectsVolume", "High");
						break;
					case LOW:
						this.mSettingsMap.set("soundEffectsVolume", "Low");
						break;
					case MEDIUM:
						this.mSettingsMap.set("soundEffectsVolume", "Medium");
						break;
					default:
						break;
				}
			}

			this.mAudioOutputSettingsReady = true;
			this.logIfReady();
			this.destroyAudioOutputSettingsQuery();
		}
		else
		{
			this.handleAudioOutputSettingsError();
		}
	}


	/**
	 * Writes runtime defaults for both caption keys; the enabled default is stored as the
	 * Std.string form of the boolean.
	 */
	public void handleClosedCaptionSettingsError()
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"handleClosedCaptionSettingsError"}, new String[]{"lineNumber"}, new double[]{1043.0}));
		String val = RuntimeValues.getString(RuntimeValueEnum.CLOSED_CAPTION_PREFERRED_CAPTION_PRIMARY_LANGUAGE_DEFAULT, null, null);
		this.mSettingsMap.set("defaultSubtitleLanguage", val);
		String isEnabled = Std.string(RuntimeValues.getBool(RuntimeValueEnum.CLOSED_CAPTION_ENABLED_DEFAULT, null, null));
		this.mSettingsMap.set("subtitlesAndCC", isEnabled);
		this.mCCSettingsReady = true;
		this.logIfReady();
		this.destroyCCSettingsQuery();
	}


	/**
	 * The language is optional and falls back to the same default as the error path; the enabled
	 * field is read as required and converted with Runtime.toBool.
	 */
	public void handleClosedCaptionSettingsResponse()
	{
		if (this.mClosedCaptionSettingsQuery.get_response() instanceof ClosedCaptionSettings)
		{
			TrioObject msg = (ClosedCaptionSettings) this.mClosedCaptionSettingsQuery.get_response();
			String defVal = RuntimeValues.getString(RuntimeValueEnum.CLOSED_CAPTION_PREFERRED_CAPTION_PRIMARY_LANGUAGE_DEFAULT, null, null);
			Object language = msg.mFields.get(1072);
			String val = language != null ? haxe.lang.Runtime.toString(language) : defVal;
			this.mSettingsMap.set("defaultSubtitleLanguage", val);
			msg.mDescriptor.auditGetValue(678, msg.mHasCalled.exists(678), msg.mFields.exists(678));
			String isEnabled = Std.string(haxe.lang.Runtime.toBool(msg.mFields.get(678)));
			this.mSettingsMap.set("subtitlesAndCC", isEnabled);
			this.mCCSettingsReady = true;
			this.logIfReady();
			this.destroyCCSettingsQuery();
		}
		else
		{
			this.handleClosedCaptionSettingsError();
		}
	}


	/**
	 * Falls back to the VIDEO_PIG_ENABLED runtime value and a "Full Screen" window size.
	 */
	public void handleDisplaySettingsError()
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"handleDisplaySettingsError"}, new String[]{"lineNumber"}, new double[]{1017.0}));
		String isEnabled = Std.string(RuntimeValues.getBool(RuntimeValueEnum.VIDEO_PIG_ENABLED, null, null));
		this.mSettingsMap.set("videoWindowEnabled", isEnabled);
		this.mSettingsMap.set("videoWindowSize", "Full Screen");
		this.mDisplaySettingsReady = true;
		this.logIfReady();
		this.destroyDisplaySettingsQuery();
	}


	/**
	 * The cast sits in a try block, so a response of another type leaves msg null and takes the
	 * error path, just as a null response does.
	 */
	public void handleDisplaySettingsResponse()
	{
		TrioObject msg;
		try
		{
			msg = (DisplaySettings) this.mDisplaySettingsGetQuery.get_response();
		}
		catch (Throwable e)
		{
			Exceptions.setException(e);
			msg = null;
		}

		if (msg != null)
		{
			Object defaultEnabled = RuntimeValues.getBool(RuntimeValueEnum.VIDEO_PIG_ENABLED, null, null);
			Object enabled = msg.mFields.get(1196);
			String isEnabled = Std.string(enabled != null ? enabled : defaultEnabled);
			this.mSettingsMap.set("videoWindowEnabled", isEnabled);
			Object size = msg.mFields.get(1197);
			// A missing size counts as full screen; a value outside the three cases stores null
			// under videoWindowSize.
			ScaledVideoType videoSize = size == null ? ScaledVideoType.FULL_SCREEN : (ScaledVideoType) size;
			String tmp = null;
			switch (videoSize)
			{
				case FULL_SCREEN:
					tmp = "Full Screen";
					break;
				case UPPER_RIGHT_SMALL:
					tmp = "Top Right";
					break;
				case NONE:
					tmp = "none";
					break;
				default:
					break;
			}

			this.mSettingsMap.set("videoWindowSize", tmp);
			this.mDisplaySettingsReady = true;
			this.logIfReady();
		}
		else
		{
			this.handleDisplaySettingsError();
		}

		// On the error path handleDisplaySettingsError has already destroyed the query, so this
		// second call finds the field null and does nothing.
		this.destroyDisplaySettingsQuery();
	}


	/**
	 * Runs at once when the model is already ready and again through onModelReady; both booleans
	 * are stored as strings.
	 */
	public void handleFeatureStatusModel()
	{
		String isCloudRecording = Std.string(this.mFeatureStatusModel.isCloudRecordingSupported());
		this.mSettingsMap.set("cloudRecording", isCloudRecording);
		String isSocu = Std.string(this.mFeatureStatusModel.isClientSocuSupported());
		this.mSettingsMap.set("socu", isSocu);
		this.mFeatureStatusSettingsReady = true;
		this.logIfReady();
	}


	/**
	 * Model path: copies state, hide-adult and the unrated flags from the shared parental settings
	 * model. A state outside the three cases leaves pcState unset. ppsPcSettings is "true" only
	 * when the per-id preference (default true) holds and partner info has parental-control
	 * settings.
	 */
	public void handleParentalControlSettings()
	{
		ParentalControlState pcState = this.getParentalSettingsModel().getState();
		switch (pcState)
		{
			case ON:
				this.mSettingsMap.set("pcState", "On");
				break;
			case TEMP_OFF:
				this.mSettingsMap.set("pcState", "Temp Off");
				break;
			case OFF:
				this.mSettingsMap.set("pcState", "Off");
				break;
			default:
				break;
		}

		// mHideAdult must be set here, before the rating list step, because its fallback reads
		// this value.
		this.mHideAdult = this.getParentalSettingsModel().getHideAdult();
		this.mSettingsMap.set("hideAdultContent", this.mHideAdult ? "On" : "Off");
		String unratedTv;
		if (this.getParentalSettingsModel().isUnratedTvBlocked())
		{
			unratedTv = "Block All";
		}
		else
		{
			unratedTv = "Allow All";
		}

		this.mSettingsMap.set("unratedTvShows", unratedTv);
		String unratedMovies;
		if (!this.getParentalSettingsModel().isUnratedMovieBlocked())
		{
			unratedMovies = "Allow All";
		}
		else
		{
			unratedMovies = "Block All";
		}

		this.mSettingsMap.set("unratedMovies", unratedMovies);
		// The preference key ends with getUniqueId, so each id keeps its own stored flag.
		boolean serviceConfigured = AppPreferences.getSharedPreferences().getBool("ServiceConfiguredPcSettingsReceived" + this.getUniqueId(), true);
		boolean hasPartnerSettings = PartnerInfo2.getInstance().getParentalControlSettings() != null;
		boolean ppsPcSettingsFound = serviceConfigured && hasPartnerSettings;
		this.mSettingsMap.set("ppsPcSettings", Std.string(Boolean.valueOf(ppsPcSettingsFound)));
		this.mPCSettingsReady = true;
		this.logIfReady();
	}


	/**
	 * Model path: turns each service-driven rating type of the model's list into a highestAllowed
	 * key, e.g. a type named Tv gives highestAllowedTv. While the list is not ready, this object
	 * registers for model responses and onParentalControlResponse calls back here.
	 */
	public void handleParentalControlsRatingTypeListModel()
	{
		RatingTypeModelList ratingTypeModelList = this.getParentalSettingsModel().getRatingTypeModelList();
		if (ratingTypeModelList.getRunningState() == ModelRunningState.READY)
		{
			int len = ratingTypeModelList.getCount();
			for (int i = 0; i < len; i++)
			{
				RatingTypeListItem ratingTypeListItem = ratingTypeModelList.getRatingTypeListItem(i, false);
				// Rating types of other kinds and types without a name are skipped.
				if (ratingTypeListItem.getRatingTypeEnum() == RatingTypeEnum.SERVICE_DRIVEN)
				{
					String ratingTypeName = ratingTypeListItem.getRatingTypeName();
					if (ratingTypeName != null)
					{
						String propertyName = "highestAllowed" + ratingTypeName;
						HighestAllowedRating highestAllowedRating = ratingTypeListItem.getHighestAllowedRating();
						RatingValueLabelType labelType = highestAllowedRating.getRatingValueLabelType();
						String ratingLabel;
						switch (labelType)
						{
							case SERVICE_DRIVEN:
								ratingLabel = highestAllowedRating.getRatingLabel();
								break;
							case ALLOW_ALL:
								ratingLabel = "Allow All";
								break;
							case ALLOW_ALL_EXCEPT_ADULT:
								ratingLabel = "Allow all except Adult";
								break;
							case BLOCK_ALL:
								ratingLabel = "Block All";
								break;
							default:
								haxe.lang.Runtime.callField(Logger.get(), "log",
										new Array(new Object[]{LogLevel.INFO, TAG, "Unexpected RatingValueLabelType : "
										+ Std.string(highestAllowedRating.getRatingValueLabelType())}));
								ratingLabel = null;
								break;
						}

						// One label is enough to count the ratings as ready; a null label from an
						// unexpected label type writes nothing.
						if (ratingLabel != null)
						{
							this.mPCHighestAllowedRatingsReady = true;
							this.mSettingsMap.set(propertyName, ratingLabel);
						}
					}
				}
			}

			// No usable label: the fallback defaults are written. The fallback's own logIfReady
			// cannot complete the model group because this flag is still false then, so the flag
			// is set afterwards and the logIfReady below does that work.
			if (!this.mPCHighestAllowedRatingsReady)
			{
				this.fallbackHighestAllowedRating();
				this.mPCHighestAllowedRatingsReady = true;
			}
		}
		else
		{
			this.getParentalSettingsModel().addResponseListener(this);
		}

		// Also runs when the listener was just added; in that case the model group is incomplete,
		// so nothing is sent.
		this.logIfReady();
	}


	/**
	 * An unreadable state is reported as Off.
	 */
	public void handleParentalControlsStateError()
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"handleParentalControlsStateError"}, new String[]{"lineNumber"}, new double[]{747.0}));
		this.mSettingsMap.set("pcState", "Off");
		this.mPCStateReady = true;
		this.logIfReady();
		this.destroyParentalStateQuery();
	}


	/**
	 * The state field is read as required; "Not set" can only be reported on this query path.
	 */
	public void handleParentalControlsStateResponse()
	{
		if (this.mParentalStateQuery.get_response() instanceof CheckParentalControlsPinResponse)
		{
			TrioObject msg = (CheckParentalControlsPinResponse) this.mParentalStateQuery.get_response();
			msg.mDescriptor.auditGetValue(5, msg.mHasCalled.exists(5), msg.mFields.exists(5));
			ParentalControlsState state = (ParentalControlsState) msg.mFields.get(5);
			switch (state)
			{
				case ON:
					this.mSettingsMap.set("pcState", "On");
					break;
				case TEMPORARILY_OFF:
					this.mSettingsMap.set("pcState", "Temp Off");
					break;
				case OFF:
					this.mSettingsMap.set("pcState", "Off");
					break;
				case NOT_SET:
					this.mSettingsMap.set("pcState", "Not set");
					break;
				default:
					break;
			}

			this.mPCStateReady = true;
			this.logIfReady();
			this.destroyParentalStateQuery();
		}
		else
		{
			this.handleParentalControlsStateError();
		}
	}


	/**
	 * Query path defaults: hide-adult from a runtime value, both unrated kinds allowed, and the
	 * fallback rating labels. mHideAdult is not changed here, so the fallback uses its current
	 * value. The fallback's logIfReady runs before mPCGetReady is set, so the later logIfReady is
	 * the one that can complete the query group.
	 */
	public void handleParentalSettingsError()
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"handleParentalSettingsError"}, new String[]{"lineNumber"}, new double[]{950.0}));
		String isOff = RuntimeValues.getBool(RuntimeValueEnum.PARENTAL_CONTROLS_SETTINGS_HIDE_ADULT_DPC_DEFAULT, null, null) ? "On" : "Off";
		this.mSettingsMap.set("hideAdultContent", isOff);
		this.mSettingsMap.set("unratedTvShows", "Allow All");
		this.mSettingsMap.set("unratedMovies", "Allow All");
		this.fallbackHighestAllowedRating();
		this.mPCGetReady = true;
		this.logIfReady();
		this.destroyPCSettingsQuery();
	}


	/**
	 * Query path: absent booleans count as false. An empty locks list takes the fallback labels;
	 * otherwise internal ratings are indexed and labels come from fillHighestAllowedRating, at
	 * once with cached data or after the rating query. mPCGetReady is set in every branch, after
	 * the rating step has started.
	 */
	public void handleParentalSettingsResponse()
	{
		if (this.mPCSettingsGetQuery.get_response() instanceof ParentalSettings)
		{
			TrioObject msg = (ParentalSettings) this.mPCSettingsGetQuery.get_response();
			Object hideAdult = msg.mFields.get(394);
			this.mHideAdult = haxe.lang.Runtime.toBool(hideAdult == null ? Boolean.FALSE : hideAdult);
			this.mSettingsMap.set("hideAdultContent", this.mHideAdult ? "On" : "Off");
			Object blockUnrated = msg.mFields.get(1749);
			String unratedTv = haxe.lang.Runtime.toBool(blockUnrated == null ? Boolean.FALSE : blockUnrated) ? "Block All" : "Allow All";
			this.mSettingsMap.set("unratedTvShows", unratedTv);
			Object blockUnratedMovie = msg.mFields.get(1748);
			String unratedMovies = !haxe.lang.Runtime.toBool(blockUnratedMovie == null ? Boolean.FALSE : blockUnratedMovie) ? "Allow All" : "Block All";
			this.mSettingsMap.set("unratedMovies", unratedMovies);
			msg.mDescriptor.auditGetValue(1761, msg.mHasCalled.exists(1761), msg.mFields.exists(1761));
			if (((Array) msg.mFields.get(1761)).length > 0)
			{
				// A fresh map per response; entries without an InternalRating are skipped, and a
				// later entry with the same key replaces an earlier one.
				this.mInternalRatingsMap = new StringMap<>();
				msg.mDescriptor.auditGetValue(1761, msg.mHasCalled.exists(1761), msg.mFields.exists(1761));
				Array locksLimits = (Array) msg.mFields.get(1761);
				int current = 0;
				while (current < locksLimits.length)
				{
					TrioObject locksLimitsRating = (LocksLimitsRating) locksLimits.__get(current);
					current++;
					locksLimitsRating.mHasCalled.set(272, Boolean.TRUE);
					if (locksLimitsRating.mFields.get(272) != null)
					{
						locksLimitsRating.mDescriptor.auditGetValue(272, locksLimitsRating.mHasCalled.exists(272),
								locksLimitsRating.mFields.exists(272));
						TrioObject internalRating = (InternalRating) locksLimitsRating.mFields.get(272);
						internalRating.mDescriptor.auditGetValue(1386, internalRating.mHasCalled.exists(1386),
								internalRating.mFields.exists(1386));
						String key = ((Id) internalRating.mFields.get(1386)).toString();
						locksLimitsRating.mDescriptor.auditGetValue(272, locksLimitsRating.mHasCalled.exists(272),
								locksLimitsRating.mFields.exists(272));
						InternalRating value = (InternalRating) locksLimitsRating.mFields.get(272);
						this.mInternalRatingsMap.set(key, value);
					}
				}

				// The rating system data is fetched at most once per success; responses go to
				// onRatingInstructionsResponse and errors to fallbackHighestAllowedRating, and
				// either sets mRatingInsructionsReady. Handlers are added before start is called.
				if (this.mRatingSystemData == null)
				{
					this.mRatingInstructionsQuery = this.createRatingInstructionsQuery();
					this.mRatingInstructionsQuery.get_responseSignal().add(new Closure(this, "onRatingInstructionsResponse"));
					this.mRatingInstructionsQuery.get_errorSignal().add(new Closure(this, "fallbackHighestAllowedRating"));
					this.mRatingInstructionsQuery.start(null, null);
				}
				else
				{
					// With cached data the labels are filled synchronously, so the logIfReady
					// below already sees mRatingInsructionsReady set.
					this.fillHighestAllowedRating();
				}
			}
			else
			{
				this.fallbackHighestAllowedRating();
			}

			this.mPCGetReady = true;
			this.logIfReady();
			this.destroyPCSettingsQuery();
		}
		else
		{
			this.handleParentalSettingsError();
		}
	}


	/**
	 * An unreadable purchase state is reported as Off.
	 */
	public void handlePurchaseControlsStateError()
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"handlePurchaseControlsStateError"}, new String[]{"lineNumber"}, new double[]{937.0}));
		this.mSettingsMap.set("purchaseControl", "Off");
		this.mPurchaseStateReady = true;
		this.logIfReady();
		this.destroyPurchaseStateQuery();
	}


	/**
	 * Only a CheckPurchaseControlPinResponse is read; its required flag becomes "On" or "Off".
	 */
	public void handlePurchaseControlsStateResponse()
	{
		if (this.mPurchaseStateQuery.get_response() instanceof CheckPurchaseControlPinResponse)
		{
			TrioObject msg = (CheckPurchaseControlPinResponse) this.mPurchaseStateQuery.get_response();
			msg.mDescriptor.auditGetValue(678, msg.mHasCalled.exists(678), msg.mFields.exists(678));
			String isEnabled = haxe.lang.Runtime.toBool(msg.mFields.get(678)) ? "On" : "Off";
			this.mSettingsMap.set("purchaseControl", isEnabled);
			this.mPurchaseStateReady = true;
			this.logIfReady();
			this.destroyPurchaseStateQuery();
		}
		else
		{
			this.handlePurchaseControlsStateError();
		}
	}


	/**
	 * Maps the global recording model into three keys; an unexpected season option stores null,
	 * and any cost filter other than FREE is stored as "include". At the end it detaches its ready
	 * handler and drops the model reference.
	 */
	public void handleRecordingModel()
	{
		String alwaysDisplayOptions = Std.string(this.mGlobalRecordingModel.get_alwaysDisplayOptions());
		this.mSettingsMap.set("onepassDisplayOptions", alwaysDisplayOptions);
		String startFrom;
		GlobalRecordingSettingsStartFrom startFromSeason = this.mGlobalRecordingModel.get_startFromSeason();
		switch (startFromSeason)
		{
			case CURRENT_SEASON:
				startFrom = "Current season";
				break;
			case FIRST_SEASON:
				startFrom = "Season 1";
				break;
			case NEW_ONLY:
				startFrom = "New only";
				break;
			default:
				startFrom = null;
				break;
		}

		this.mSettingsMap.set("onepassStartFrom", startFrom);
		String rentOrBuy;
		if (this.mGlobalRecordingModel.get_costFilter() == CostFilter.FREE)
		{
			rentOrBuy = "Dont include";
		}
		else
		{
			rentOrBuy = "include";
		}

		this.mSettingsMap.set("onepassRentOrBuy", rentOrBuy);
		this.mRecordingSettingsReady = true;
		this.logIfReady();
		this.removeRecordingModelSignal();
	}


	/**
	 * Synchronous and not tied to a ready flag: values come straight from shared preferences, with
	 * true as default for the booleans. MyShowsSort gives sortByName only when it equals "title";
	 * the default "startTime" or any other value gives sortByDate.
	 */
	public void handleSharedPreferenceData()
	{
		String autoPlayNext = Std.string(AppPreferences.getSharedPreferences().getBool("enableAutoPlayNext", true));
		this.mSettingsMap.set("autoPlayNextEpisode", autoPlayNext);
		String thuzzSportsRating = Std.string(AppPreferences.getSharedPreferences().getBool("enableThuuzRating", true));
		this.mSettingsMap.set("thuzzSportsRating", thuzzSportsRating);
		String myShowSort = haxe.lang.Runtime.valEq(AppPreferences.getSharedPreferences().getString("MyShowsSort", "startTime"), "title")
				? "sortByName" : "sortByDate";
		this.mSettingsMap.set("myShowsOptions", myShowSort);
		String displayBackgroundImage = Std.string(AppPreferences.getSharedPreferences().getBool("MyShowsBackgroundImage", true));
		this.mSettingsMap.set("displayBackgroundImage", displayBackgroundImage);
	}


	/**
	 * Adds Wi-Fi keys only while connected, and frequency, channel and speed each only when known.
	 * Not tied to a ready flag, so the values are those present when the cycle starts.
	 */
	public void handleWifiStatisticsData()
	{
		StartupTaskRunner startupTaskRunner = StartupTaskRunner.getInstance();
		if (startupTaskRunner.get_isWifiConnected())
		{
			if (!haxe.lang.Runtime.eq(startupTaskRunner.get_lastFrequency(), null))
			{
				// Rounded to three decimals
				String lastFreq = Std.string((int) Math.round(haxe.lang.Runtime.toDouble(startupTaskRunner.get_lastFrequency())
						* Math.pow(10.0, 3.0)) / Math.pow(10.0, 3.0));
				// Example of the rounding: 2.41234 times 1000 is 2412.34, which rounds to 2412,
				// and dividing by 1000 gives 2.412.
				this.mSettingsMap.set("wifiFreq", lastFreq);
			}

			if (!haxe.lang.Runtime.eq(startupTaskRunner.get_lastChannel(), null))
			{
				String lastChannel = Std.string(startupTaskRunner.get_lastChannel());
				this.mSettingsMap.set("wifiChan", lastChannel);
			}

			if (!haxe.lang.Runtime.eq(startupTaskRunner.get_lastSpeed(), null))
			{
				String speed = Std.string(startupTaskRunner.get_lastSpeed());
				this.mSettingsMap.set("wifiSpeed", speed);
			}

			// Percentiles are joined with commas and no spaces, e.g. values a, b, c give "a,b,c";
			// an empty array writes no key.
			double[] percentiles = startupTaskRunner.get_rssiPercentiles();
			if (percentiles.length != 0)
			{
				StringBuf percentilesBuf = new StringBuf();
				int count = percentiles.length;
				for (int i = 0; i < count; i++)
				{
					percentilesBuf.add(Std.string(percentiles[i]));
					if (i < count - 1)
					{
						percentilesBuf.add(",");
					}
				}

				String percentilesStr = percentilesBuf.toString();
				this.mSettingsMap.set("wifiRssiDbm", percentilesStr);
			}

			// Written whenever connected, even when the other Wi-Fi values were missing.
			String numConnects = Std.string(startupTaskRunner.get_wifiChanChanges());
			this.mSettingsMap.set("wifiChanChanges", numConnects);
		}
	}


	/**
	 * Every call made while all required flags are set sends the current map; flags stay set until
	 * stop, so a later call in the same cycle sends again. The timer start is guarded by
	 * mIsCallbackPolicyInProgress.
	 */
	public void logIfReady()
	{
		if (this.areAllSettingsReady())
		{
			// The map is passed by reference; stop later assigns a new map rather than clearing
			// this one.
			Analytics.logEvent("deviceSettings", this.mSettingsMap);
			this.startCallBackTimer();
		}
	}


	/**
	 * A feature status error still marks the source ready, leaving the cloudRecording and socu
	 * keys out of the event.
	 */
	public void onModelError(ModelError modelId)
	{
		Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"onModelError"}, new String[]{"lineNumber"}, new double[]{236.0}));
		this.mFeatureStatusSettingsReady = true;
		this.logIfReady();
	}


	/**
	 * Reached through the delegate added in startSettingsLogging; if the model was already ready
	 * there, handleFeatureStatusModel may run a second time here, writing the same two keys again.
	 */
	public void onModelReady()
	{
		this.handleFeatureStatusModel();
	}


	/**
	 * Only PC_DATA_CHANGED is handled. The basic settings are read once per cycle, but the rating
	 * list is re-read on every call. The listener is removed before the rating list is read, so a
	 * further change only counts if handleParentalControlsRatingTypeListModel registers again.
	 */
	@Override
	public void onParentalControlResponse(ParentalControlsSettingsResponse response)
	{
		if (response == ParentalControlsSettingsResponse.PC_DATA_CHANGED)
		{
			if (!this.mPCSettingsReady)
			{
				this.handleParentalControlSettings();
			}

			this.removeParentalSettingsModelListener();
			this.handleParentalControlsRatingTypeListModel();
		}
	}


	/**
	 * Caches the response in mRatingSystemData for later cycles before filling the labels, and
	 * destroys the query before logging. Any other response type is logged and handled like an
	 * error.
	 */
	public void onRatingInstructionsResponse()
	{
		if (this.mRatingInstructionsQuery.get_response() instanceof RatingSystemData)
		{
			this.mRatingSystemData = (RatingSystemData) this.mRatingInstructionsQuery.get_response();
			this.fillHighestAllowedRating();
			this.destroyRatingInstructionsQuery();
			this.logIfReady();
		}
		else
		{
			Asserts.INTERNAL_log(0, new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
					"onRatingInstructionsResponse"}, new String[]{"lineNumber"}, new double[]{366.0}));
			this.fallbackHighestAllowedRating();
		}
	}


	/**
	 * REFRESH restarts a full cycle and reports true; any other event is logged through Asserts
	 * and reports false. The restart begins with stop, which leaves mIsCallbackPolicyInProgress
	 * set, so the earlier registration stays in place.
	 */
	@Override
	public boolean periodicRefresh(CallbackPolicyEvent eventType)
	{
		boolean tmp;
		if (haxe.lang.Runtime.toBool(Type.enumEq(eventType, CallbackPolicyEvent.REFRESH)))
		{
			haxe.lang.Runtime.callField(Logger.get(), "log",
					new Array(new Object[]{LogLevel.INFO, TAG, TimeUtil.getNowTime().toString() + " - Refreshing on callback policy..."}));
			this.startSettingsLogging();
			tmp = true;
		}
		else
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
					"periodicRefresh"}, new String[]{"lineNumber"}, new double[]{190.0}));
			tmp = false;
		}

		return tmp;
	}


	/**
	 * Removes the delegate from the model only when both are present, then drops both references
	 * so a new cycle starts clean.
	 */
	public void removeFeatureStatusModelListener()
	{
		if (this.mFeatureStatusModel != null)
		{
			if (this.mFeatureStatusListenerDelegate != null)
			{
				this.mFeatureStatusModel.removeListener(this.mFeatureStatusListenerDelegate);
				this.mFeatureStatusListenerDelegate = null;
			}

			this.mFeatureStatusModel = null;
		}
	}


	/**
	 * Called at every stop and before the rating list is read again, so a response listener added
	 * earlier is not left behind.
	 */
	public void removeParentalSettingsModelListener()
	{
		if (this.getParentalSettingsModel() != null)
		{
			this.getParentalSettingsModel().removeResponseListener(this);
		}
	}


	/**
	 * Removes the handler through a Closure naming handleRecordingModel on this object, the same
	 * pairing used when startSettingsLogging added it.
	 */
	public void removeRecordingModelSignal()
	{
		if (this.mGlobalRecordingModel != null)
		{
			this.mGlobalRecordingModel.get_readySignal().remove(new Closure(this, "handleRecordingModel"));
			this.mGlobalRecordingModel = null;
		}
	}


	/**
	 * Listeners are not supported: the call is only logged through Asserts at level 2 and the
	 * argument is ignored.
	 */
	@Override
	public void setListener(ModelListener3 listener)
	{
		Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.logger.DeviceSettingsAnalyticsLogger", "DeviceSettingsAnalyticsLogger.hx",
				"setListener"}, new String[]{"lineNumber"}, new double[]{162.0}));
	}


	/**
	 * Installs the sign-in delegate and nothing else; no settings query starts here.
	 */
	@Override
	public void start()
	{
		// A new delegate is created on each call, in place of the earlier one. Its callbacks take
		// this logger.
		AppPreferences.getSignInManager().removeSignInListener(this.mSignInListenerDelegate);
		this.mSignInListenerDelegate = new SignInListenerDelegate();
		this.mSignInListenerDelegate.signInLanSuccessfulFunc = new SignInLanSuccessCallback(this);
		this.mSignInListenerDelegate.signInWanSuccessfulFunc = new SignInWanSuccessCallback(this);
		this.mSignInListenerDelegate.onReconnectingSuccessfulFunc = new ReconnectSuccessCallback(this);
		AppPreferences.getSignInManager().addSignInListener(this.mSignInListenerDelegate);
	}


	/**
	 * Registers one REFRESH callback at a randomized delay, e.g. a draw of 5000 gives 75600 + 5000
	 * = 80600 seconds. Returns early while a registration is in progress or when no manager is
	 * found; in the second case the flag stays false, so a later logIfReady tries again.
	 */
	public void startCallBackTimer()
	{
		if (this.mIsCallbackPolicyInProgress)
		{
			return;
		}

		int timeIntervalSecs = FIXED_CALLBACK_SECONDS + Std.random(RANDOMIZED_CALLBACK_SECONDS);
		if (this.mCallbackPolicyModel == null)
		{
			this.mCallbackPolicyModel = this.getCallbackPolicyModel();
			if (this.mCallbackPolicyModel == null)
			{
				return;
			}
		}

		this.mCallbackPolicyModel.addCustomizedCallback(CallbackPolicyEvent.REFRESH, null, timeIntervalSecs);
		this.mCallbackPolicyModel.addCallbackPolicyListener(this, CallbackPolicyEvent.REFRESH);
		Logger logger = Logger.get();
		Date now = TimeUtil.getNowTime();
		// Builds the local calendar from the UTC one when the Date lacks it, so the end time can
		// be derived from its milliseconds.
		if (now.calendar == null)
		{
			now.calendar = new GregorianCalendar();
			now.calendar.setTimeInMillis(now.utcCalendar.getTimeInMillis());
		}

		// Used only for the log line: now plus the delay in milliseconds, e.g. 80600 seconds adds
		// 80,600,000 ms; the product fits in an int because the delay stays below 86200 seconds.
		String timerEnd = Date.fromTime(haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis()) + timeIntervalSecs * 1000).toString();
		haxe.lang.Runtime.callField(logger, "log",
				new Array(new Object[]{LogLevel.INFO, TAG, "SUCCESS: Will callback in " + timeIntervalSecs + " seconds (" + timerEnd + ")..."}));
		// Set last, once the registration has been made.
		this.mIsCallbackPolicyInProgress = true;
	}


	/**
	 * Runs one collection cycle. stop comes first so no query, listener, flag or map entry from an
	 * earlier cycle carries over; the synchronous sources then write their keys, and each
	 * asynchronous source gets its handlers attached before its query starts.
	 */
	public void startSettingsLogging()
	{
		this.stop();
		this.handleSharedPreferenceData();
		this.handleWifiStatisticsData();
		this.mFeatureStatusModel = this.getFeatureStatusModel();
		if (this.mFeatureStatusModel != null)
		{
			// An already ready model is read at once, and the listener is still added so that
			// later ready or error reports reach this object.
			if (this.mFeatureStatusModel.isReady())
			{
				this.handleFeatureStatusModel();
			}

			this.mFeatureStatusModel.addListener(this.createFeatureStatusModelListenerDelegate(null, new Closure(this, "onModelReady"), new Closure(this, "onModelError")));
		}
		else
		{
			// Without a feature status model there is nothing to wait for.
			this.mFeatureStatusSettingsReady = true;
		}

		// A runtime value picks the parental data path: the shared model, which fills the model
		// group of areAllSettingsReady, or two remote queries, which fill the query group.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CLIENTCORE_PC_MODEL_REMOVE_IN_JIRA_IPTV_13330, null, null))
		{
			if (this.getParentalSettingsModel().isReady())
			{
				this.handleParentalControlSettings();
				this.handleParentalControlsRatingTypeListModel();
			}
			else
			{
				this.getParentalSettingsModel().addResponseListener(this);
			}
		}
		else
		{
			// Query path: parental settings and parental state run as separate queries; the rating
			// labels follow from the settings response.
			this.mPCSettingsGetQuery = this.createPCSettingsGetQuery();
			this.mPCSettingsGetQuery.get_errorSignal().add(new Closure(this, "handleParentalSettingsError"));
			this.mPCSettingsGetQuery.get_responseSignal().add(new Closure(this, "handleParentalSettingsResponse"));
			this.mPCSettingsGetQuery.start(null, null);
			this.mParentalStateQuery = this.createParentalStateQuery();
			this.mParentalStateQuery.get_responseSignal().add(new Closure(this, "handleParentalControlsStateResponse"));
			this.mParentalStateQuery.get_errorSignal().add(new Closure(this, "handleParentalControlsStateError"));
			this.mParentalStateQuery.start(null, null);
		}

		this.mGlobalRecordingModel = this.getGlobalRecordingSettingsModel();
		// Without a recording model there is nothing to wait for.
		if (this.mGlobalRecordingModel == null)
		{
			this.mRecordingSettingsReady = true;
		}
		else if (this.mGlobalRecordingModel.isReady())
		{
			this.handleRecordingModel();
		}
		else
		{
			this.mGlobalRecordingModel.get_readySignal().add(new Closure(this, "handleRecordingModel"));
		}

		// The remaining five queries run on both paths; each handler pair marks its own flag.
		this.mDisplaySettingsGetQuery = this.createDisplaySettingsGetQuery();
		this.mDisplaySettingsGetQuery.get_responseSignal().add(new Closure(this, "handleDisplaySettingsResponse"));
		this.mDisplaySettingsGetQuery.get_errorSignal().add(new Closure(this, "handleDisplaySettingsError"));
		this.mDisplaySettingsGetQuery.start(null, null);
		this.mPurchaseStateQuery = this.createPurchaseStateQuery();
		this.mPurchaseStateQuery.get_responseSignal().add(new Closure(this, "handlePurchaseControlsStateResponse"));
		this.mPurchaseStateQuery.get_errorSignal().add(new Closure(this, "handlePurchaseControlsStateError"));
		this.mPurchaseStateQuery.start(null, null);
		this.mAudioOutputSettingsGetQuery = this.createAudioOutputSettingsGetQuery();
		this.mAudioOutputSettingsGetQuery.get_errorSignal().add(new Closure(this, "handleAudioOutputSettingsError"));
		this.mAudioOutputSettingsGetQuery.get_responseSignal().add(new Closure(this, "handleAudioOutputSettingsResponse"));
		this.mAudioOutputSettingsGetQuery.start(null, null);
		this.mAlternateAudioSettingsGetQuery = this.createAlternateAudioSettingsGetQuery();
		this.mAlternateAudioSettingsGetQuery.get_responseSignal().add(new Closure(this, "handleAlternateAudioSettingsResponse"));
		this.mAlternateAudioSettingsGetQuery.get_errorSignal().add(new Closure(this, "handleAlternateAudioSettingsError"));
		this.mAlternateAudioSettingsGetQuery.start(null, null);
		this.mClosedCaptionSettingsQuery = this.createClosedCaptionSettingsQuery();
		this.mClosedCaptionSettingsQuery.get_responseSignal().add(new Closure(this, "handleClosedCaptionSettingsResponse"));
		this.mClosedCaptionSettingsQuery.get_errorSignal().add(new Closure(this, "handleClosedCaptionSettingsError"));
		this.mClosedCaptionSettingsQuery.start(null, null);
	}


	/**
	 * Resets the cycle: every ready flag and mHideAdult, every query, the parental, feature status
	 * and recording listeners, the settings map and the internal ratings. mRatingSystemData, the
	 * callback registration and the sign-in delegate survive; destroy handles the last two.
	 */
	@Override
	public void stop()
	{
		this.mRecordingSettingsReady = false;
		this.mPCSettingsReady = false;
		this.mPCHighestAllowedRatingsReady = false;
		this.mDisplaySettingsReady = false;
		this.mCCSettingsReady = false;
		this.mAlternateAudioSettingsReady = false;
		this.mPurchaseStateReady = false;
		this.mAudioOutputSettingsReady = false;
		this.mPCGetReady = false;
		this.mPCStateReady = false;
		this.mRatingInsructionsReady = false;
		this.mFeatureStatusSettingsReady = false;
		this.mHideAdult = false;
		this.destroyDisplaySettingsQuery();
		this.destroyAlternateAudioSettingsQuery();
		this.destroyCCSettingsQuery();
		this.destroyPurchaseStateQuery();
		this.destroyParentalStateQuery();
		this.destroyAudioOutputSettingsQuery();
		this.destroyRatingInstructionsQuery();
		this.destroyPCSettingsQuery();
		this.removeParentalSettingsModelListener();
		this.removeFeatureStatusModelListener();
		this.removeRecordingModelSignal();
		this.mSettingsMap = new StringMap<>();
		this.mInternalRatingsMap = null;
	}


	/**
	 * Reflective write by field name: booleans go through Runtime.toBool, objects are cast to the
	 * field's type, and unknown names are passed to the superclass. The value passed in is
	 * returned.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mAlternateAudioSettingsGetQuery":
				this.mAlternateAudioSettingsGetQuery = (Query) value;
				return value;
			case "mGlobalRecordingModel":
				this.mGlobalRecordingModel = (RecordingSettings) value;
				return value;
			case "mPCSettingsGetQuery":
				this.mPCSettingsGetQuery = (Query) value;
				return value;
			case "mAlternateAudioSettingsReady":
				this.mAlternateAudioSettingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mSettingsMap":
				this.mSettingsMap = (StringMap) value;
				return value;
			case "mSignInListenerDelegate":
				this.mSignInListenerDelegate = (SignInListenerDelegate) value;
				return value;
			case "mRatingSystemData":
				this.mRatingSystemData = (RatingSystemData) value;
				return value;
			case "mHideAdult":
				this.mHideAdult = haxe.lang.Runtime.toBool(value);
				return value;
			case "mInternalRatingsMap":
				this.mInternalRatingsMap = (StringMap) value;
				return value;
			case "mCCSettingsReady":
				this.mCCSettingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mParentalStateQuery":
				this.mParentalStateQuery = (Query) value;
				return value;
			case "mFeatureStatusSettingsReady":
				this.mFeatureStatusSettingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mPurchaseStateQuery":
				this.mPurchaseStateQuery = (Query) value;
				return value;
			case "mPurchaseStateReady":
				this.mPurchaseStateReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mIsCallbackPolicyInProgress":
				this.mIsCallbackPolicyInProgress = haxe.lang.Runtime.toBool(value);
				return value;
			case "mDisplaySettingsReady":
				this.mDisplaySettingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mClosedCaptionSettingsQuery":
				this.mClosedCaptionSettingsQuery = (Query) value;
				return value;
			case "mPCHighestAllowedRatingsReady":
				this.mPCHighestAllowedRatingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mFeatureStatusModel":
				this.mFeatureStatusModel = (FeatureStatusModel) value;
				return value;
			case "mPCGetReady":
				this.mPCGetReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mDisplaySettingsGetQuery":
				this.mDisplaySettingsGetQuery = (Query) value;
				return value;
			case "mAudioOutputSettingsGetQuery":
				this.mAudioOutputSettingsGetQuery = (Query) value;
				return value;
			case "mRatingInstructionsQuery":
				this.mRatingInstructionsQuery = (Query) value;
				return value;
			case "mPCSettingsReady":
				this.mPCSettingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mAudioOutputSettingsReady":
				this.mAudioOutputSettingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mPCStateReady":
				this.mPCStateReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mFeatureStatusListenerDelegate":
				this.mFeatureStatusListenerDelegate = (Listener) value;
				return value;
			case "mCallbackPolicyModel":
				this.mCallbackPolicyModel = (CallbackPolicyManager) value;
				return value;
			case "mRatingInsructionsReady":
				this.mRatingInsructionsReady = haxe.lang.Runtime.toBool(value);
				return value;
			case "mRecordingSettingsReady":
				this.mRecordingSettingsReady = haxe.lang.Runtime.toBool(value);
				return value;
			default:
				return super.__hx_setField(field, value, handleProperties);
		}
	}


	/**
	 * Reflective read: a field name returns the field's current value, a method name returns a
	 * Closure bound to this object, and unknown names are passed to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "handleAlternateAudioSettingsError":
				return new Closure(this, "handleAlternateAudioSettingsError");
			case "removeFeatureStatusModelListener":
				return new Closure(this, "removeFeatureStatusModelListener");
			case "mAlternateAudioSettingsGetQuery":
				return this.mAlternateAudioSettingsGetQuery;
			case "handleAudioOutputSettingsResponse":
				return new Closure(this, "handleAudioOutputSettingsResponse");
			case "destroyCCSettingsQuery":
				return new Closure(this, "destroyCCSettingsQuery");
			case "removeParentalSettingsModelListener":
				return new Closure(this, "removeParentalSettingsModelListener");
			case "clearCallbackPolicyModel":
				return new Closure(this, "clearCallbackPolicyModel");
			case "mGlobalRecordingModel":
				return this.mGlobalRecordingModel;
			case "createParentalStateQuery":
				return new Closure(this, "createParentalStateQuery");
			case "createDisplaySettingsGetQuery":
				return new Closure(this, "createDisplaySettingsGetQuery");
			case "mPCSettingsGetQuery":
				return this.mPCSettingsGetQuery;
			case "createFeatureStatusModelListenerDelegate":
				return new Closure(this, "createFeatureStatusModelListenerDelegate");
			case "mAlternateAudioSettingsReady":
				return this.mAlternateAudioSettingsReady;
			case "handleWifiStatisticsData":
				return new Closure(this, "handleWifiStatisticsData");
			case "mSettingsMap":
				return this.mSettingsMap;
			case "mSignInListenerDelegate":
				return this.mSignInListenerDelegate;
			case "mRatingSystemData":
				return this.mRatingSystemData;
			case "fillHighestAllowedRating":
				return new Closure(this, "fillHighestAllowedRating");
			case "onRatingInstructionsResponse":
				return new Closure(this, "onRatingInstructionsResponse");
			case "handleParentalSettingsResponse":
				return new Closure(this, "handleParentalSettingsResponse");
			case "startCallBackTimer":
				return new Closure(this, "startCallBackTimer");
			case "mHideAdult":
				return this.mHideAdult;
			case "createPurchaseStateQuery":
				return new Closure(this, "createPurchaseStateQuery");
			case "handleParentalControlsStateError":
				return new Closure(this, "handleParentalControlsStateError");
			case "handleParentalSettingsError":
				return new Closure(this, "handleParentalSettingsError");
			case "mInternalRatingsMap":
				return this.mInternalRatingsMap;
			case "getParentalSettingsModel":
				return new Closure(this, "getParentalSettingsModel");
			case "mCCSettingsReady":
				return this.mCCSettingsReady;
			case "mParentalStateQuery":
				return this.mParentalStateQuery;
			case "handlePurchaseControlsStateResponse":
				return new Closure(this, "handlePurchaseControlsStateResponse");
			case "mFeatureStatusSettingsReady":
				return this.mFeatureStatusSettingsReady;
			case "destroyParentalStateQuery":
				return new Closure(this, "destroyParentalStateQuery");
			case "handleAudioOutputSettingsError":
				return new Closure(this, "handleAudioOutputSettingsError");
			case "createRatingInstructionsQuery":
				return new Closure(this, "createRatingInstructionsQuery");
			case "setListener":
				return new Closure(this, "setListener");
			case "handleDisplaySettingsResponse":
				return new Closure(this, "handleDisplaySettingsResponse");
			case "areAllSettingsReady":
				return new Closure(this, "areAllSettingsReady");
			case "mPurchaseStateQuery":
				return this.mPurchaseStateQuery;
			case "mPurchaseStateReady":
				return this.mPurchaseStateReady;
			case "fallbackHighestAllowedRating":
				return new Closure(this, "fallbackHighestAllowedRating");
			case "destroyPurchaseStateQuery":
				return new Closure(this, "destroyPurchaseStateQuery");
			case "mIsCallbackPolicyInProgress":
				return this.mIsCallbackPolicyInProgress;
			case "mDisplaySettingsReady":
				return this.mDisplaySettingsReady;
			case "getCallbackPolicyModel":
				return new Closure(this, "getCallbackPolicyModel");
			case "destroyRatingInstructionsQuery":
				return new Closure(this, "destroyRatingInstructionsQuery");
			case "mClosedCaptionSettingsQuery":
				return this.mClosedCaptionSettingsQuery;
			case "logIfReady":
				return new Closure(this, "logIfReady");
			case "handleSharedPreferenceData":
				return new Closure(this, "handleSharedPreferenceData");
			case "mPCHighestAllowedRatingsReady":
				return this.mPCHighestAllowedRatingsReady;
			case "destroyAudioOutputSettingsQuery":
				return new Closure(this, "destroyAudioOutputSettingsQuery");
			case "mFeatureStatusModel":
				return this.mFeatureStatusModel;
			case "stop":
				return new Closure(this, "stop");
			case "handlePurchaseControlsStateError":
				return new Closure(this, "handlePurchaseControlsStateError");
			case "mPCGetReady":
				return this.mPCGetReady;
			case "removeRecordingModelSignal":
				return new Closure(this, "removeRecordingModelSignal");
			case "start":
				return new Closure(this, "start");
			case "handleClosedCaptionSettingsResponse":
				return new Closure(this, "handleClosedCaptionSettingsResponse");
			case "onParentalControlResponse":
				return new Closure(this, "onParentalControlResponse");
			case "mDisplaySettingsGetQuery":
				return this.mDisplaySettingsGetQuery;
			case "getFeatureStatusModel":
				return new Closure(this, "getFeatureStatusModel");
			case "destroyPCSettingsQuery":
				return new Closure(this, "destroyPCSettingsQuery");
			case "createClosedCaptionSettingsQuery":
				return new Closure(this, "createClosedCaptionSettingsQuery");
			case "createAlternateAudioSettingsGetQuery":
				return new Closure(this, "createAlternateAudioSettingsGetQuery");
			case "handleParentalControlsStateResponse":
				return new Closure(this, "handleParentalControlsStateResponse");
			case "mAudioOutputSettingsGetQuery":
				return this.mAudioOutputSettingsGetQuery;
			case "createAudioOutputSettingsGetQuery":
				return new Closure(this, "createAudioOutputSettingsGetQuery");
			case "mRatingInstructionsQuery":
				return this.mRatingInstructionsQuery;
			case "onModelError":
				return new Closure(this, "onModelError");
			case "onModelReady":
				return new Closure(this, "onModelReady");
			case "mPCSettingsReady":
				return this.mPCSettingsReady;
			case "getPropertyNameFromRatingTypeId":
				return new Closure(this, "getPropertyNameFromRatingTypeId");
			case "destroyAlternateAudioSettingsQuery":
				return new Closure(this, "destroyAlternateAudioSettingsQuery");
			case "handleDisplaySettingsError":
				return new Closure(this, "handleDisplaySettingsError");
			case "handleParentalControlsRatingTypeListModel":
				return new Closure(this, "handleParentalControlsRatingTypeListModel");
			case "mAudioOutputSettingsReady":
				return this.mAudioOutputSettingsReady;
			case "mPCStateReady":
				return this.mPCStateReady;
			case "handleRecordingModel":
				return new Closure(this, "handleRecordingModel");
			case "getNonHiddenRatingValues":
				return new Closure(this, "getNonHiddenRatingValues");
			case "destroy":
				return new Closure(this, "destroy");
			case "mFeatureStatusListenerDelegate":
				return this.mFeatureStatusListenerDelegate;
			case "handleClosedCaptionSettingsError":
				return new Closure(this, "handleClosedCaptionSettingsError");
			case "periodicRefresh":
				return new Closure(this, "periodicRefresh");
			case "getUniqueId":
				return new Closure(this, "getUniqueId");
			case "handleAlternateAudioSettingsResponse":
				return new Closure(this, "handleAlternateAudioSettingsResponse");
			case "handleParentalControlSettings":
				return new Closure(this, "handleParentalControlSettings");
			case "mCallbackPolicyModel":
				return this.mCallbackPolicyModel;
			case "mRatingInsructionsReady":
				return this.mRatingInsructionsReady;
			case "getGlobalRecordingSettingsModel":
				return new Closure(this, "getGlobalRecordingSettingsModel");
			case "createPCSettingsGetQuery":
				return new Closure(this, "createPCSettingsGetQuery");
			case "handleFeatureStatusModel":
				return new Closure(this, "handleFeatureStatusModel");
			case "startSettingsLogging":
				return new Closure(this, "startSettingsLogging");
			case "mRecordingSettingsReady":
				return this.mRecordingSettingsReady;
			case "destroyDisplaySettingsQuery":
				return new Closure(this, "destroyDisplaySettingsQuery");
			default:
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
	}


	/**
	 * Reflective call by method name: arguments are taken from args by position and cast to the
	 * parameter types. Methods with a result return it directly; void methods fall through to the
	 * null return after the switch.
	 */
	@Override
	public Object __hx_invokeField(String field, Array args)
	{
		switch (field)
		{
			case "handleAlternateAudioSettingsError":
				this.handleAlternateAudioSettingsError();
				break;
			case "removeFeatureStatusModelListener":
				this.removeFeatureStatusModelListener();
				break;
			case "handleAudioOutputSettingsResponse":
				this.handleAudioOutputSettingsResponse();
				break;
			case "destroyCCSettingsQuery":
				this.destroyCCSettingsQuery();
				break;
			case "removeParentalSettingsModelListener":
				this.removeParentalSettingsModelListener();
				break;
			case "clearCallbackPolicyModel":
				this.clearCallbackPolicyModel();
				break;
			case "createParentalStateQuery":
				return this.createParentalStateQuery();
			case "createDisplaySettingsGetQuery":
				return this.createDisplaySettingsGetQuery();
			case "createFeatureStatusModelListenerDelegate":
				return this.createFeatureStatusModelListenerDelegate((Function) args.__get(0), (Function) args.__get(1), (Function) args.__get(2));
			case "handleWifiStatisticsData":
				this.handleWifiStatisticsData();
				break;
			case "fillHighestAllowedRating":
				this.fillHighestAllowedRating();
				break;
			case "onRatingInstructionsResponse":
				this.onRatingInstructionsResponse();
				break;
			case "handleParentalSettingsResponse":
				this.handleParentalSettingsResponse();
				break;
			case "startCallBackTimer":
				this.startCallBackTimer();
				break;
			case "createPurchaseStateQuery":
				return this.createPurchaseStateQuery();
			case "handleParentalControlsStateError":
				this.handleParentalControlsStateError();
				break;
			case "handleParentalSettingsError":
				this.handleParentalSettingsError();
				break;
			case "getParentalSettingsModel":
				return this.getParentalSettingsModel();
			case "handlePurchaseControlsStateResponse":
				this.handlePurchaseControlsStateResponse();
				break;
			case "destroyParentalStateQuery":
				this.destroyParentalStateQuery();
				break;
			case "handleAudioOutputSettingsError":
				this.handleAudioOutputSettingsError();
				break;
			case "createRatingInstructionsQuery":
				return this.createRatingInstructionsQuery();
			case "setListener":
				this.setListener((ModelListener3) args.__get(0));
				break;
			case "handleDisplaySettingsResponse":
				this.handleDisplaySettingsResponse();
				break;
			case "areAllSettingsReady":
				return this.areAllSettingsReady();
			case "fallbackHighestAllowedRating":
				this.fallbackHighestAllowedRating();
				break;
			case "destroyPurchaseStateQuery":
				this.destroyPurchaseStateQuery();
				break;
			case "getCallbackPolicyModel":
				return this.getCallbackPolicyModel();
			case "destroyRatingInstructionsQuery":
				this.destroyRatingInstructionsQuery();
				break;
			case "logIfReady":
				this.logIfReady();
				break;
			case "handleSharedPreferenceData":
				this.handleSharedPreferenceData();
				break;
			case "destroyAudioOutputSettingsQuery":
				this.destroyAudioOutputSettingsQuery();
				break;
			case "stop":
				this.stop();
				break;
			case "handlePurchaseControlsStateError":
				this.handlePurchaseControlsStateError();
				break;
			case "removeRecordingModelSignal":
				this.removeRecordingModelSignal();
				break;
			case "start":
				this.start();
				break;
			case "handleClosedCaptionSettingsResponse":
				this.handleClosedCaptionSettingsResponse();
				break;
			case "onParentalControlResponse":
				this.onParentalControlResponse((ParentalControlsSettingsResponse) args.__get(0));
				break;
			case "getFeatureStatusModel":
				return this.getFeatureStatusModel();
			case "destroyPCSettingsQuery":
				this.destroyPCSettingsQuery();
				break;
			case "createClosedCaptionSettingsQuery":
				return this.createClosedCaptionSettingsQuery();
			case "createAlternateAudioSettingsGetQuery":
				return this.createAlternateAudioSettingsGetQuery();
			case "handleParentalControlsStateResponse":
				this.handleParentalControlsStateResponse();
				break;
			case "createAudioOutputSettingsGetQuery":
				return this.createAudioOutputSettingsGetQuery();
			case "onModelError":
				this.onModelError((ModelError) args.__get(0));
				break;
			case "onModelReady":
				this.onModelReady();
				break;
			case "getPropertyNameFromRatingTypeId":
				return this.getPropertyNameFromRatingTypeId(haxe.lang.Runtime.toString(args.__get(0)));
			case "destroyAlternateAudioSettingsQuery":
				this.destroyAlternateAudioSettingsQuery();
				break;
			case "handleDisplaySettingsError":
				this.handleDisplaySettingsError();
				break;
			case "handleParentalControlsRatingTypeListModel":
				this.handleParentalControlsRatingTypeListModel();
				break;
			case "handleRecordingModel":
				this.handleRecordingModel();
				break;
			case "getNonHiddenRatingValues":
				return this.getNonHiddenRatingValues((RatingTypeData) args.__get(0));
			case "destroy":
				this.destroy();
				break;
			case "handleClosedCaptionSettingsError":
				this.handleClosedCaptionSettingsError();
				break;
			case "periodicRefresh":
				return this.periodicRefresh((CallbackPolicyEvent) args.__get(0));
			case "getUniqueId":
				return this.getUniqueId();
			case "handleAlternateAudioSettingsResponse":
				this.handleAlternateAudioSettingsResponse();
				break;
			case "handleParentalControlSettings":
				this.handleParentalControlSettings();
				break;
			case "getGlobalRecordingSettingsModel":
				return this.getGlobalRecordingSettingsModel();
			case "createPCSettingsGetQuery":
				return this.createPCSettingsGetQuery();
			case "handleFeatureStatusModel":
				this.handleFeatureStatusModel();
				break;
			case "startSettingsLogging":
				this.startSettingsLogging();
				break;
			case "destroyDisplaySettingsQuery":
				this.destroyDisplaySettingsQuery();
				break;
			default:
				return super.__hx_invokeField(field, args);
		}

		return null;
	}


	/**
	 * Adds the names of this class's instance fields for reflection, then lets the superclass add
	 * its own.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mFeatureStatusListenerDelegate");
		baseArr.push("mIsCallbackPolicyInProgress");
		baseArr.push("mCallbackPolicyModel");
		baseArr.push("mSignInListenerDelegate");
		baseArr.push("mInternalRatingsMap");
		baseArr.push("mHideAdult");
		baseArr.push("mFeatureStatusSettingsReady");
		baseArr.push("mRatingInsructionsReady");
		baseArr.push("mPCGetReady");
		baseArr.push("mPCStateReady");
		baseArr.push("mPCHighestAllowedRatingsReady");
		baseArr.push("mPCSettingsReady");
		baseArr.push("mAudioOutputSettingsReady");
		baseArr.push("mPurchaseStateReady");
		baseArr.push("mAlternateAudioSettingsReady");
		baseArr.push("mCCSettingsReady");
		baseArr.push("mDisplaySettingsReady");
		baseArr.push("mRecordingSettingsReady");
		baseArr.push("mRatingSystemData");
		baseArr.push("mSettingsMap");
		baseArr.push("mFeatureStatusModel");
		baseArr.push("mGlobalRecordingModel");
		baseArr.push("mRatingInstructionsQuery");
		baseArr.push("mPCSettingsGetQuery");
		baseArr.push("mParentalStateQuery");
		baseArr.push("mPurchaseStateQuery");
		baseArr.push("mClosedCaptionSettingsQuery");
		baseArr.push("mAlternateAudioSettingsGetQuery");
		baseArr.push("mDisplaySettingsGetQuery");
		baseArr.push("mAudioOutputSettingsGetQuery");
		super.__hx_getFields(baseArr);
	}
}
