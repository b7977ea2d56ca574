/*
 * Keeps one shared parental control model for the current device and runs a fixed order of
 * queries. start sends the settings get, its answer triggers the state check, and only the state
 * answer makes the model ready; a failure at either step reports PC_QUERY_FAILED and a model error
 * instead. Response listeners hear data, state and PIN outcomes through notifyListeners, while
 * mListener hears only ready or error. Stores and PIN challenges run on their own queries, which
 * destroyQueries leaves alone, and a backup copy of the settings lets a failed store roll them
 * back.
 */
package unnamed;

import com.torvatro.core.trio.CheckParentalControlsPinRequest;
import com.torvatro.core.trio.CheckParentalControlsPinResponse;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.InternalRating;
import com.torvatro.core.trio.ParentalControlsState;
import com.torvatro.core.trio.ParentalSettings;
import com.torvatro.core.trio.ParentalSettingsGet;
import com.torvatro.core.trio.ParentalSettingsStore;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.ModelRunningState;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;
import com.torvatro.uimodels.model.parentalcontrol.RatingTypeEnum;
import com.torvatro.uimodels.model.parentalcontrol.RatingValueLabelType;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * The current device's parental control, one instance. start asks for the ParentalSettings
 * (ParentalSettingsGet, 80 body id: 394 hide adult, 1749 block unrated TV, 1748 block unrated
 * movies, 1761 the rating limits, each a LocksLimitsRating whose 272 InternalRating holds 1386 the
 * rating type and 1387 the highest allowed value), then for the state (CheckParentalControlsPinRequest,
 * answered by 5 the ParentalControlsState); ready once both answered. Stores go out as
 * ParentalSettingsStore (80, 2526 PIN, 2527 the settings, whose 5 is then the state); a failed
 * store restores the last settings. A PIN challenge stores the settings unchanged with the PIN.
 */
public class ParentalControlSettingsModel2 extends HxObject implements ParentalControlSettingsModel {
	public static ParentalControlSettingsModel2 sInstance;

	public static final String DEFAULT_PIN_KEY = "parentalControlDefaultPin";

	/**
	 * Creates the single instance lazily; once it exists, the arguments of later calls are ignored
	 * and the same object comes back until destroy clears it.
	 */
	public static ParentalControlSettingsModel2 getInstance(Bindable<Object> offer, Bindable<Object> successfulPurchaseDs) {
		if (sInstance == null) {
			sInstance = new ParentalControlSettingsModel2(offer, successfulPurchaseDs);
		}
		return sInstance;
	}

	public Bindable<Object> mOffer;
	public Bindable<Object> mSuccessfulPurchaseDs;
	public ModelListener3 mListener;
	public Array<ParentalControlListener2> mResponseListeners = new Array<ParentalControlListener2>();
	public Query mPcSettingsGetQuery;
	public Query mPcStateQuery;
	public Query mPcSettingsStoreQuery;
	public Query mPinChallengeQuery;
	public ParentalSettings mPcSettingsData;
	/**
	 * Copy of the settings as last confirmed, refreshed after each successful store and put back
	 * when a store fails.
	 */
	public ParentalSettings mPcSettingsDataBackup;
	public Array<InternalRating> mInternalRatings = new Array<InternalRating>();
	public ParentalControlsState mPcState;
	public boolean mIsReady;
	public boolean mIsDPCAppliedByUser;
	/**
	 * Set by a failed store; only onErrorWhileStoringSettings sets it back.
	 */
	public boolean mErrorWhileStoringSettings;

	public ParentalControlSettingsModel2(Bindable<Object> offer, Bindable<Object> successfulPurchaseDs) {
		this.mOffer = offer;
		this.mSuccessfulPurchaseDs = successfulPurchaseDs;
	}

	public Id bodyId() {
		Device device = DeviceManager.get();
		// Without a device this is null, so requests then carry a null body id.
		return device == null ? null : new Id(device.getBodyId());
	}

	@Override
	public void start() {
		// Drops any get or state query still pending, so calling start again restarts the sequence
		// from the settings get.
		this.destroyQueries();
		ParentalSettingsGet request = ParentalSettingsGet.create();
		DeviceQueryModel.put(request, 80, this.bodyId());
		this.mPcSettingsGetQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "ParentalControlSettingsModelImpl", null, null);
		this.mPcSettingsGetQuery.get_responseSignal().add(new Closure(this, "onSettingsResponse"));
		this.mPcSettingsGetQuery.get_errorSignal().add(new Closure(this, "onQueryFailed"));
		this.mPcSettingsGetQuery.start(null, null);
	}

	public void onSettingsResponse() {
		QueryResponse response = this.mPcSettingsGetQuery.get_response();
		// Anything other than ParentalSettings, including an empty answer, is handled like a query
		// error.
		if (!(response instanceof ParentalSettings)) {
			this.onQueryFailed();
			return;
		}
		new ParentalControlsSettingsFunction((ParentalSettings) response, this).__hx_invoke0_o();
		// The state check goes out only after the settings answer was handled, so the two queries
		// never run side by side.
		CheckParentalControlsPinRequest request = CheckParentalControlsPinRequest.create();
		DeviceQueryModel.put(request, 80, this.bodyId());
		this.mPcStateQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "ParentalControlSettingsModelImpl", null, null);
		this.mPcStateQuery.get_responseSignal().add(new Closure(this, "onStateResponse"));
		this.mPcStateQuery.get_errorSignal().add(new Closure(this, "onQueryFailed"));
		this.mPcStateQuery.start(null, null);
	}

	public void onStateResponse() {
		QueryResponse response = this.mPcStateQuery.get_response();
		if (!(response instanceof CheckParentalControlsPinResponse)) {
			this.onQueryFailed();
			return;
		}
		this.mPcState = (ParentalControlsState) DeviceQueryModel.field((TrioObject) response, 5);
		// Both queries are released here; response listeners hear the state change before
		// mListener is told the model is ready.
		this.destroyQueries();
		this.mIsReady = true;
		this.notifyListeners(ParentalControlsSettingsResponse.PC_STATE_CHANGED);
		if (this.mListener != null) {
			this.mListener.onModelReady();
		}
	}

	public void onQueryFailed() {
		// The state query exists only after the settings answered, so when it is set it is the one
		// that failed; otherwise the failure came from the settings get. The response is read
		// before destroyQueries releases the query, and only a TrioError is passed on to the error
		// factory.
		Query failed = this.mPcStateQuery != null ? this.mPcStateQuery : this.mPcSettingsGetQuery;
		QueryResponse response = failed == null ? null : failed.get_response();
		this.destroyQueries();
		this.notifyListeners(ParentalControlsSettingsResponse.PC_QUERY_FAILED);
		if (this.mListener != null) {
			this.mListener.onModelError(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
		}
	}

	/** Keeps the rating limits of the settings (1761) by their internal ratings (272). */
	public void storeInternalRatings() {
		// Rebuilt from scratch each time: limits without an InternalRating at 272 are skipped, and
		// a missing or non-array 1761 leaves the list empty.
		this.mInternalRatings = new Array<InternalRating>();
		Object limits = DeviceQueryModel.field(this.mPcSettingsData, 1761);
		if (limits instanceof Array) {
			Array<?> array = (Array<?>) limits;
			for (int i = 0; i < array.length; i++) {
				Object rating = DeviceQueryModel.field((TrioObject) array.__get(i), 272);
				if (rating instanceof InternalRating) {
					this.mInternalRatings.push((InternalRating) rating);
				}
			}
		}
	}

	/** Keeps a copy of the settings as they stand, restored if a store fails. */
	public void clonePcSettingsData() {
		this.mPcSettingsDataBackup = this.mPcSettingsData == null ? null : (ParentalSettings) this.mPcSettingsData.clone();
	}

	/** After a get (isStore null or false) or a store: a failed store restores the last settings. */
	public void postParseResponse(Boolean isStore, TrioError error) {
		if (error != null) {
			Logger.feedLogger(LogLevel.ERROR, "ParentalControlSettingsModelImpl", "parental settings error: " + Runtime.toString(error.mFields.get(1004)));
		}
		// A get only logs its error; everything below applies to stores.
		if (isStore == null || !isStore.booleanValue()) {
			return;
		}
		if (this.mPcSettingsStoreQuery != null) {
			this.mPcSettingsStoreQuery.destroy();
			this.mPcSettingsStoreQuery = null;
		}
		// Example: turnOff put OFF into a copy; if the store fails, the backup with the old state
		// comes back and no state change is announced; if it succeeds, the backup becomes the new
		// settings.
		if (error != null) {
			this.mPcSettingsData = this.mPcSettingsDataBackup;
			this.mErrorWhileStoringSettings = true;
		} else {
			this.clonePcSettingsData();
		}
		// Ratings are rebuilt from whichever settings now stand, and PC_DATA_CHANGED goes out
		// whether the store succeeded or not.
		this.storeInternalRatings();
		this.notifyListeners(ParentalControlsSettingsResponse.PC_DATA_CHANGED);
		// The state the service now holds (a refused PIN leaves it as it was).
		Object state = DeviceQueryModel.field(this.mPcSettingsData, 5);
		// Only a successful store whose state differs from the held one announces
		// PC_STATE_CHANGED, and always after PC_DATA_CHANGED.
		if (error == null && state instanceof ParentalControlsState && state != this.mPcState) {
			this.mPcState = (ParentalControlsState) state;
			this.notifyListeners(ParentalControlsSettingsResponse.PC_STATE_CHANGED);
		}
	}

	public void onErrorWhileStoringSettings(boolean errorWhileStoring) {
		this.mErrorWhileStoringSettings = errorWhileStoring;
	}

	public String getDefaultPcPin() {
		// Falls back to 0000 when the preference was never written.
		return AppPreferences.getSharedPreferences().getString(DEFAULT_PIN_KEY, "0000");
	}

	/** Turns parental control off, allowed by the PIN: the settings are stored with state OFF. */
	public void turnOff(String pin) {
		// Nothing is sent before the settings have loaded.
		if (this.mPcSettingsData == null) {
			return;
		}
		// A copy is changed so the backup keeps the earlier state; mPcSettingsData shows OFF at
		// once, before the service answers.
		ParentalSettings settings = (ParentalSettings) this.mPcSettingsData.clone();
		DeviceQueryModel.put(settings, 5, ParentalControlsState.OFF);
		this.mPcSettingsData = settings;
		ParentalSettingsStore store = ParentalSettingsStore.create();
		DeviceQueryModel.put(store, 80, this.bodyId());
		DeviceQueryModel.put(store, 2526, pin);
		DeviceQueryModel.put(store, 2527, settings);
		this.mPcSettingsStoreQuery = QueryFactory2.get_factory().createQuestionAnswer(store, "ParentalControlSettingsModelImpl", null, null);
		// The response and the error both go to the same callback type.
		this.mPcSettingsStoreQuery.get_responseSignal().add(new SettingsStoreCallback(this));
		this.mPcSettingsStoreQuery.get_errorSignal().add(new SettingsStoreCallback(this));
		this.mPcSettingsStoreQuery.start(null, null);
	}

	/**
	 * The DVR checks the PIN as it checks a store: the settings go back unchanged with the PIN
	 * (2526). The listeners hear PIN_CHALLENGE_SUCCEEDED for the right PIN, PIN_CHALLENGE_FAILED
	 * for a PIN the DVR refuses (notAuthorized) and PC_QUERY_FAILED for any other failure.
	 */
	@Override
	public void challengePin(String pin) {
		// A challenge still pending is dropped, so only the latest PIN gets an answer.
		if (this.mPinChallengeQuery != null) {
			this.mPinChallengeQuery.destroy();
		}
		ParentalSettingsStore store = ParentalSettingsStore.create();
		DeviceQueryModel.put(store, 80, this.bodyId());
		DeviceQueryModel.put(store, 2526, pin);
		// The settings go back as they stand, so a right PIN changes nothing on the service.
		DeviceQueryModel.put(store, 2527, this.mPcSettingsData);
		this.mPinChallengeQuery = QueryFactory2.get_factory().createQuestionAnswer(store, "ParentalControlSettingsModelImpl", null, null);
		this.mPinChallengeQuery.get_responseSignal().add(new Closure(this, "onPinChallengeAnswer"));
		this.mPinChallengeQuery.get_errorSignal().add(new Closure(this, "onPinChallengeAnswer"));
		this.mPinChallengeQuery.start(null, null);
	}

	public void onPinChallengeAnswer() {
		// The answer and the error flag are read before destroy releases the query.
		QueryResponse response = this.mPinChallengeQuery.get_response();
		boolean failed = this.mPinChallengeQuery.get_isError();
		this.mPinChallengeQuery.destroy();
		this.mPinChallengeQuery = null;
		// Order matters: an error with no TrioError is a plain query failure; a TrioError never
		// counts as success, even when it came through the response signal, and is sorted by its
		// code 1003, where notAuthorized means a wrong PIN.
		if (failed && !(response instanceof TrioError)) {
			this.notifyListeners(ParentalControlsSettingsResponse.PC_QUERY_FAILED);
		} else if (!(response instanceof TrioError)) {
			this.notifyListeners(ParentalControlsSettingsResponse.PIN_CHALLENGE_SUCCEEDED);
		} else if (DeviceQueryModel.field((TrioError) response, 1003) == ErrorCode.NOT_AUTHORIZED) {
			this.notifyListeners(ParentalControlsSettingsResponse.PIN_CHALLENGE_FAILED);
		} else {
			this.notifyListeners(ParentalControlsSettingsResponse.PC_QUERY_FAILED);
		}
	}

	public void notifyListeners(ParentalControlsSettingsResponse response) {
		// Iterates a copy so a listener that adds or removes listeners while being called does not
		// shift the loop.
		Array<ParentalControlListener2> listeners = this.mResponseListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onParentalControlResponse(response);
		}
	}

	/**
	 * Releases only the get and state queries; store and PIN challenge queries keep running.
	 */
	public void destroyQueries() {
		if (this.mPcSettingsGetQuery != null) {
			this.mPcSettingsGetQuery.destroy();
			this.mPcSettingsGetQuery = null;
		}
		if (this.mPcStateQuery != null) {
			this.mPcStateQuery.destroy();
			this.mPcStateQuery = null;
		}
	}

	@Override
	public void destroy() {
		this.destroyQueries();
		this.mListener = null;
		// A new array rather than clearing the old one, so a notify loop already running finishes
		// on its own copy.
		this.mResponseListeners = new Array<ParentalControlListener2>();
		// Clears the shared instance only when it is this object, so destroying an older instance
		// leaves the current one in place.
		if (sInstance == this) {
			sInstance = null;
		}
	}

	@Override
	public boolean isReady() {
		return this.mIsReady;
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mListener = listener;
	}

	@Override
	public void addResponseListener(ParentalControlListener2 listener) {
		// A listener already present is not added twice, so each hears every response once.
		if (this.mResponseListeners.indexOf(listener, null) < 0) {
			this.mResponseListeners.push(listener);
		}
	}

	@Override
	public void removeResponseListener(ParentalControlListener2 listener) {
		this.mResponseListeners.remove(listener);
	}

	@Override
	public String getPinIdentifier() {
		Device device = DeviceManager.get();
		return device == null ? null : device.getBodyId();
	}

	@Override
	public ParentalControlState getState() {
		if (this.mPcState == ParentalControlsState.ON) {
			return ParentalControlState.ON;
		}
		// Any other state, including none received yet, reads as OFF.
		return this.mPcState == ParentalControlsState.TEMPORARILY_OFF ? ParentalControlState.TEMP_OFF : ParentalControlState.OFF;
	}

	@Override
	public boolean getHideAdult() {
		// Read from the current settings on each call, so the value follows stores and rollbacks.
		return Runtime.toBool(DeviceQueryModel.field(this.mPcSettingsData, 394));
	}

	@Override
	public boolean isUnratedTvBlocked() {
		return Runtime.toBool(DeviceQueryModel.field(this.mPcSettingsData, 1749));
	}

	@Override
	public boolean isUnratedMovieBlocked() {
		return Runtime.toBool(DeviceQueryModel.field(this.mPcSettingsData, 1748));
	}

	/** One item per rating limit: the rating type (1386) and its highest allowed value (1387). */
	@Override
	public RatingTypeModelList getRatingTypeModelList() {
		// The list captures the ratings array and readiness as they stand now;
		// storeInternalRatings replaces the array, so after PC_DATA_CHANGED a caller needs a fresh
		// list to see new limits.
		final Array<InternalRating> ratings = this.mInternalRatings;
		final boolean ready = this.mPcSettingsData != null;
		return new RatingTypeModelList() {
			@Override
			public ModelRunningState getRunningState() {
				// READY once any settings are held, STARTED before.
				return ready ? ModelRunningState.READY : ModelRunningState.STARTED;
			}

			@Override
			public int getCount() {
				return ratings.length;
			}

			@Override
			public RatingTypeListItem getRatingTypeListItem(int index, boolean now) {
				// The now flag does not change the item.
				final InternalRating rating = ratings.__get(index);
				return new RatingTypeListItem() {
					@Override
					public RatingTypeEnum getRatingTypeEnum() {
						return RatingTypeEnum.SERVICE_DRIVEN;
					}

					@Override
					public String getRatingTypeName() {
						Object type = DeviceQueryModel.field(rating, 1386);
						return type == null ? null : type.toString();
					}

					@Override
					public HighestAllowedRating getHighestAllowedRating() {
						// No highest value means the type has no limit, giving ALLOW_ALL with no
						// label; otherwise the value's text becomes a service-driven label.
						Object value = DeviceQueryModel.field(rating, 1387);
						return value == null ? new HighestAllowedRating(RatingValueLabelType.ALLOW_ALL, null) : new HighestAllowedRating(RatingValueLabelType.SERVICE_DRIVEN, value.toString());
					}
				};
			}
		};
	}

	/** The settings' always-require-PIN flag (9513, numbered for this app). */
	@Override
	public boolean getAlwaysRequirePin() {
		return Runtime.toBool(DeviceQueryModel.field(this.mPcSettingsData, 9513));
	}
}
