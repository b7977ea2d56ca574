/*
 * Loads video-partner data for a VideoPartnersModel through a QueryBag and reports when that data
 * is ready or has failed. Construction calls start, which builds a fresh PartnersDataModel and
 * fires a partner info search and a partner exclusion search. Each response handler fills maps in
 * that data model and may fire follow-up searches for UI destinations, applied exclusions and UI
 * elements. mOutstandingQueries holds one re-issue closure per pending query, and only when it
 * empties does dispatchAndMaybeCleanup mark the updater READY or, if a query failed, move it to
 * ERROR_RETRY. Failed queries are re-fired by a backoff model whose delay comes from getNextDelay,
 * and while the service is disconnected retries wait until onServiceStateChanged calls start
 * again.
 */
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ErrorCodeUtils;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LinearClient;
import com.torvatro.core.trio.OnDemandClient;
import com.torvatro.core.trio.PartnerExclusionList;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.PartnerInfoList;
import com.torvatro.core.trio.PartnerInfoMsoData;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiAppliedExclusion;
import com.torvatro.core.trio.UiAppliedExclusionList;
import com.torvatro.core.trio.UiAppliedExclusionSearch;
import com.torvatro.core.trio.UiAppliedExclusionSource;
import com.torvatro.core.trio.UiDestinationInstance;
import com.torvatro.core.trio.UiDestinationInstanceList;
import com.torvatro.core.trio.UiElement;
import com.torvatro.core.trio.UiElementList;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.common.BackoffState;
import com.torvatro.uimodels.model.partners.UpdaterStatus;

import haxe.ds.IntMap;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;

/**
 * Holds the lifecycle state, the pending-query bookkeeping and the retry machinery for one
 * VideoPartnersModel. The model passed in must also be a ModelListener3, because every
 * notification casts it to that type.
 */
public class VideoPartnersModelUpdater extends HxObject
{
	/**
	 * Target of every response handler. startAllQueries replaces it with a new instance and
	 * destroy destroys it, so it is null before the first start and after destroy.
	 */
	public PartnersDataModel mPartnersData;
	
	/**
	 * Maps each pending query id to a Closure that re-issues the same search. The doXxxSearch
	 * methods add entries, and a response or an error removes them. A count of zero is what marks
	 * a round of queries as finished in doResponse and dispatchAndMaybeCleanup.
	 */
	public IntMap<Function> mOutstandingQueries;
	
	@SuppressWarnings("unused")
	public boolean mErrorOccurred;
	
	/**
	 * True while onServiceStateChanged is registered on the feature-availability signal. It stops
	 * repeated errors from adding the listener twice, and it lets destroy and
	 * onServiceStateChanged remove the listener only when it was added.
	 */
	public boolean mServiceStateChangeListenerAdded;
	
	/**
	 * Created in startAllQueries with its update and error signals wired to onQueryBagUpdated and
	 * onQueryBagError. destroyQueryBag unhooks and nulls it, and addQuery requires it to be
	 * non-null.
	 */
	public QueryBag mQueryBag;
	
	/**
	 * When true, handlePartnerInfos skips partners that have entries in field 1803 but whose id
	 * the VideoPartnersModel reports through isPartnerHostsMsoProvider as not hosting one.
	 */
	public boolean mIsDiskless;
	
	/**
	 * Read only by createDataModel, which passes it into the PartnersDataModel constructor.
	 */
	public boolean mIsClientVodEnabled;
	
	/**
	 * Ids collected while handling the partner list: UI destination ids, linear-client ids from
	 * field 1442 and service group ids. doUiDestinationSearch sends them. Each partner list
	 * rebuilds the array, and a retry of that search reuses it as it stands.
	 */
	public Array<Id> mUiIdsVector;
	
	/**
	 * Exists only while a retry cycle runs: scheduleFailedQueries creates it and
	 * cleanupFailedQueriesRetryModel clears it. reportModelReadyOrError uses its presence to
	 * choose between the retry listener and the VideoPartnersModel. startFailedQueries and
	 * getNextDelay read its iteration count.
	 */
	public SlsBackoffModel mVideoPartnersBackOffModel;
	
	/**
	 * start moves NOT_STARTED to STARTED. dispatchAndMaybeCleanup moves the status to READY or
	 * ERROR_RETRY. startFailedQueries sets ERROR once too many retries have run.
	 */
	public UpdaterStatus mStatus;
	
	/**
	 * Listener that the backoff operation passes in through startFailedQueries.
	 * reportModelReadyOrError tells it whether the current retry round succeeded or failed.
	 */
	@SuppressWarnings("unused")
	public ModelListener3 mFailedQueriesRetryOperationListener;
	
	/**
	 * Receives onModelStarted, onModelReady and onModelError through a ModelListener3 cast.
	 * handlePartnerInfos also calls its isPartnerHostsMsoProvider while filtering partners.
	 */
	public VideoPartnersModel mVideoPartnersModel;
	
	/**
	 * Re-issue closures of failed queries. onQueryBagError moves them here from
	 * mOutstandingQueries. startFailedQueries swaps this array for an empty one and invokes each
	 * entry.
	 */
	public Array<Function> mErrorRetryFunctions;
	
	/**
	 * Passed to every query factory. The constructor substitutes a new Id when null is given, so
	 * this field is never null after construction.
	 */
	@SuppressWarnings("unused")
	public Id mBodyId;
	
	/**
	 * Asked isDisconnected before retries are scheduled or run, and supplies the signal that
	 * onServiceStateChanged listens on.
	 */
	@SuppressWarnings("unused")
	public FeatureAvailabilityModel mServiceStateModel;
	
	@SuppressWarnings("unused")
	public PartnersDataModel partnersDataModel;
	
	/**
	 * Passed to the partner info and UI destination search factories.
	 */
	public StreamingDeviceType mStreamingDeviceType;
	
	public static Object __meta__;
	
	public static int LOWEST_DISPLAY_ORDER;
	
	public static String TAG;
	
	public static DebugEnvironment gDebugEnv;
	
	/**
	 * Requirement that onServiceStateChanged checks against each FeatureAvailability event. The
	 * static block sets it to REQUIRE_ONLY_CONNECTION.
	 */
	public static RequirementMapper mServiceStateRequirements;
	
	/**
	 * In getNextDelay, backoff iterations up to and including this value get the short fixed
	 * delay, and later iterations get the long randomized one.
	 */
	public static int FAST_ITERATION_LIMIT;
	
	/**
	 * startFailedQueries gives up once the backoff iteration exceeds this value. With 12, the
	 * attempt that reads iteration 13 sets ERROR.
	 */
	public static int GIVE_UP_AFTER_TOO_MANY_ERRORS;
	
	/**
	 * Builds an uninitialized instance: it sets no fields and does not call start.
	 * __hx_createEmpty uses it.
	 */
	public VideoPartnersModelUpdater(EmptyObject empty) { }
	
	
	/**
	 * Delegates to the static constructor body, which ends by calling start, so queries are
	 * already in flight when the constructor returns.
	 */
	public VideoPartnersModelUpdater(VideoPartnersModel pVpm, Id pBodyId, FeatureAvailabilityModel pServiceStateModel, boolean pIsDiskless, boolean pIsClientVodEnabled, StreamingDeviceType streamingDeviceType)
	{
		__hx_ctor_com_torvatro_uimodels_model_partners_VideoPartnersModelUpdater(this, pVpm, pBodyId, pServiceStateModel, pIsDiskless, pIsClientVodEnabled, streamingDeviceType);
	}
	
	
	/**
	 * Reflective factory. The array must hold the six constructor arguments in declaration order,
	 * with the booleans at indexes 3 and 4 converted by Runtime.toBool.
	 */
	public static Object __hx_create(Array array)
	{
		return new VideoPartnersModelUpdater(((VideoPartnersModel) (array.__get(0)) ), ((Id) (array.__get(1)) ), ((FeatureAvailabilityModel) (array.__get(2)) ), haxe.lang.Runtime.toBool(array.__get(3)), haxe.lang.Runtime.toBool(array.__get(4)), ((StreamingDeviceType) (array.__get(5)) ));
	}
	
	
	/**
	 * Reflective factory for an instance that skips all initialization and never calls start.
	 */
	public static Object __hx_createEmpty()
	{
		return new VideoPartnersModelUpdater(EmptyObject.EMPTY);
	}
	
	
	@SuppressWarnings("hiding")
    public static void __hx_ctor_com_torvatro_uimodels_model_partners_VideoPartnersModelUpdater(VideoPartnersModelUpdater updater, VideoPartnersModel pVpm, Id pBodyId, FeatureAvailabilityModel pServiceStateModel, boolean pIsDiskless, boolean pIsClientVodEnabled, StreamingDeviceType streamingDeviceType)
	{
		updater.mServiceStateChangeListenerAdded = false;
		updater.mFailedQueriesRetryOperationListener = null;
		// If the model is not a ModelListener3, this only logs an internal assertion. Construction
		// continues, and the later casts to ModelListener3 would then throw ClassCastException.
		if ( ! (pVpm instanceof ModelListener3) )
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.partners.VideoPartnersModelUpdater", "VideoPartnersModelUpdater.hx", "new"}, new String[]{"lineNumber"}, new double[]{116.0}));
		}
		updater.mVideoPartnersModel = pVpm;
		// A null body id is replaced with a new Id, so the query factories always receive a
		// non-null value.
		if (pBodyId != null)
		{
			updater.mBodyId = pBodyId;
		}
		else
		{
			updater.mBodyId = new Id(haxe.lang.Runtime.toString(""));
		}
		updater.mServiceStateModel = pServiceStateModel;
		updater.mIsDiskless = pIsDiskless;
		updater.mIsClientVodEnabled = pIsClientVodEnabled;
		updater.mStreamingDeviceType = streamingDeviceType;
		// The retry list must exist before start, because an error on the first round pushes into
		// it.
		updater.mErrorRetryFunctions = new Array<Function>();
		// The status must be NOT_STARTED when start runs. Otherwise start would only log and fire
		// no queries.
		updater.mStatus = UpdaterStatus.NOT_STARTED;
		updater.start();
	}
	
	
	/**
	 * Releases the data model, the service-state listener and the query bag before the references
	 * are nulled, and ends any retry cycle last.
	 */
	public void destroy()
	{
		if (this.mPartnersData != null)
		{
			this.mPartnersData.destroy();
			this.mPartnersData = null;
		}
		if (this.mServiceStateChangeListenerAdded)
		{
			// Removal passes a fresh Closure over the same method name, the same form
			// onQueryBagError used to add the listener.
			this.mServiceStateModel.get_featureAvailabilityChangeSignal().remove(new Closure(this, "onServiceStateChanged"));
			this.mServiceStateChangeListenerAdded = false;
		}
		this.destroyQueryBag();
		this.mVideoPartnersModel = null;
		this.mUiIdsVector = null;
		this.mErrorRetryFunctions = null;
		this.mOutstandingQueries = null;
		this.cleanupFailedQueriesRetryModel();
	}
	
	
	/**
	 * Only when the UI destination VOD entry point runtime flag is off, this replaces
	 * mIsBreakawayAvailable with the isBreakawayVod value of the destination mapped to the VOD
	 * button partner's id. If the flag is on, or there is no VOD button partner or no destination
	 * for it, the value set by handleUiDestinationInstances stays.
	 */
	public void updateIsBreakawayAvailable()
	{
		if (! this.isUiDestinationVodEntryPointEnabled())
		{
			PartnerInfoModel vodButtonPartnerInfo;
			if (this.mPartnersData.mVodButtonPartnerInfo != null)
			{
				vodButtonPartnerInfo = this.mPartnersData.mVodButtonPartnerInfo;
			}
			else
			{
				vodButtonPartnerInfo = null;
			}
			if (vodButtonPartnerInfo != null)
			{
				String vodButtonUiDestinationInstanceId = vodButtonPartnerInfo.get_id();
				DestinationInstanceModel vodUiDestinationInstance = (DestinationInstanceModel) this.mPartnersData.mDestinationByPartnerIdMap.get(vodButtonUiDestinationInstanceId);
				if (vodUiDestinationInstance != null)
				{
					this.mPartnersData.mIsBreakawayAvailable = vodUiDestinationInstance.get_isBreakawayVod();
				}
			}
		}
	}
	
	
	public boolean isUiDestinationVodEntryPointEnabled()
	{
		return RuntimeValues.getBool(RuntimeValueEnum.UI_DESTINATION_VOD_ENTRY_POINT_ENABLED, null, null);
	}
	
	
	/**
	 * Ends the current retry cycle by destroying the backoff model and dropping the retry
	 * listener. Because it checks for null, start, startFailedQueries, onRetryOperationCompleted
	 * and destroy can all call it.
	 */
	public void cleanupFailedQueriesRetryModel()
	{
		if (this.mVideoPartnersBackOffModel != null)
		{
			this.mVideoPartnersBackOffModel.destroy();
			this.mVideoPartnersBackOffModel = null;
		}
		this.mFailedQueriesRetryOperationListener = null;
	}
	
	
	/**
	 * From NOT_STARTED it announces the start and fires all queries. From ERROR_RETRY, for example
	 * when onServiceStateChanged reports the connection back, it discards any backoff model and
	 * schedules the failed queries again. Every status other than NOT_STARTED also writes the log
	 * line below.
	 */
	public void start()
	{
		UpdaterStatus status = this.mStatus;
		if (status == UpdaterStatus.NOT_STARTED)
		{
			this.mStatus = UpdaterStatus.STARTED;
			((ModelListener3) (this.mVideoPartnersModel) ).onModelStarted(false);
			this.startAllQueries();
		}
		else
		{
			if (status == UpdaterStatus.ERROR_RETRY)
			{
				// The old backoff model is destroyed first, because scheduleFailedQueries
				// overwrites the field without destroying what was there.
				this.cleanupFailedQueriesRetryModel();
				this.scheduleFailedQueries();
			}
			// The log tag is the class name after the last dot: a.b.VideoPartnersModelUpdater
			// gives VideoPartnersModelUpdater, and a name with no dot stays whole because -1 + 1
			// is 0.
			String fullName = Type.getClassName(Type.getClass(this));
			String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, className, "start :  called on in-progress updater: " + Std.string(this.mStatus));
		}
	}
	
	
	/**
	 * The backoff model runs this as its retry operation, wired in
	 * createVideoPartnersBackOffBackoffOperationModel. It ends the cycle when the updater is
	 * already READY or while the service is disconnected. Otherwise it resets the pending map,
	 * keeps the listener for reportModelReadyOrError, and either gives up after too many
	 * iterations or re-fires every failed query.
	 */
	public void startFailedQueries(ModelListener3 listener)
	{
		String fullName = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, className, "startFailedQueries : Is Mind Disconnected " + Std.string(this.mServiceStateModel.get_isDisconnected()));
		
		// While disconnected, the backoff cycle is discarded. A later call to start with status
		// ERROR_RETRY schedules a new one.
		if ((this.mStatus == UpdaterStatus.READY) || this.mServiceStateModel.get_isDisconnected())
		{
			this.cleanupFailedQueriesRetryModel();
		}
		else
		{
			// A fresh map, because the re-fired searches register their new query ids here.
			this.mOutstandingQueries = new IntMap<Function>();
			int retries = this.mVideoPartnersBackOffModel.getIteration();
			this.mFailedQueriesRetryOperationListener = listener;
			// With the limit at 12, iteration 13 leads here. reportModelReadyOrError runs before
			// cleanup because it needs the backoff model still present to send onModelError to the
			// retry listener.
			if (retries > VideoPartnersModelUpdater.GIVE_UP_AFTER_TOO_MANY_ERRORS)
			{
				this.mStatus = UpdaterStatus.ERROR;
				this.reportModelReadyOrError();
				this.cleanupFailedQueriesRetryModel();
				// Destroying the query bag unhooks its signals, so no further replies reach this
				// updater.
				this.destroyQueryBag();
				String fullName1 = Type.getClassName(Type.getClass(this));
				String className1 = StringExt.substr(fullName1, StringExt.lastIndexOf(fullName1, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, className1, "startFailedQueries : GIVEN UP as MODEL ERROR");
				
			}
			else
			{
				// The list is swapped out before the loop, so queries that fail again collect in
				// the new array rather than in the one being walked. The loop length is taken from
				// the old array.
				Array<Function> localCopy = this.mErrorRetryFunctions;
				this.mErrorRetryFunctions = new Array<Function>(new Function[0]);
				int index = 0;
				int length = localCopy.length;
				while (index < length)
				{
					localCopy.__get(index).__hx_invoke0_o();
					index++;
				}
				
			}
		}
	}
	
	
	/**
	 * Builds the operation the backoff model runs: startFailedQueries on each attempt and
	 * getNextDelay for the wait, both as Closures over this updater.
	 */
	public RetryableOperation createVideoPartnersBackOffBackoffOperationModel()
	{
		return ((RetryableOperation) (new BackoffOperationModelImpl(new Closure(this, "startFailedQueries"), new Closure(this, "getNextDelay"), "VPM - Re-firing failed queries.", null) ) );
	}
	
	
	/**
	 * Chooses the wait before the next retry from the backoff model's current iteration. Each
	 * interval comes from the property store, falling back to a time constant when the property is
	 * not set.
	 */
	public int getNextDelay(int currentDelay)
	{
		PropertyStore propertyStore = AppContext.getInstance().getApplicationModel().getProperties();
		
		int currentIteration = this.mVideoPartnersBackOffModel.getIteration();
		
		int nextDelay;
		if (currentIteration <= VideoPartnersModelUpdater.FAST_ITERATION_LIMIT)
		{
			nextDelay = propertyStore.getInt("VPM_RETRY_QUERIES_GENERAL_BACKOFF_INTERVAL_1", TimeConstants.TEN_SECONDS_IN_MILLISECONDS);
		}
		else
		{
			int longRetry = propertyStore.getInt("VPM_RETRY_QUERIES_GENERAL_BACKOFF_INTERVAL_3", TimeConstants.TEN_MINUTES_IN_MILLISECONDS);
			int longRetrySpread = propertyStore.getInt("VPM_RETRY_QUERIES_GENERAL_BACKOFF_INTERVAL_3_SPREADING", TimeConstants.FIVE_MINUTES_IN_MILLISECONDS);
			
			// For example, with a long interval of 600000 and a spread of 300000, Math.random()
			// returning 0.25 gives floor(75000) + 600000 = 675000 ms. For a positive spread the
			// result lies in [long, long + spread).
			int longRandomRetry = ((int) (Math.floor(longRetrySpread * Math.random())) ) + longRetry;

			nextDelay = longRandomRetry;
		}
		
		String fullName = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, className, "getNextDelay : nextDelay is " + nextDelay + " currentIteration " + currentIteration + " ");
		return nextDelay;
	}
	
	
	/**
	 * Factory for the backoff model. The static metadata marks it test_overridable, like the other
	 * factory and search methods.
	 */
	public SlsBackoffModel createVideoPartnersBackOffBackoffModel()
	{
		return ((SlsBackoffModel) (new BackoffModelImpl() ) );
	}
	
	
	/**
	 * Issues the partner info search with the STANDARD_LONG timeout and records itself as the
	 * re-issue closure for the returned query id. handlePartnerInfos handles the reply and fires
	 * the follow-up destination and applied-exclusion searches.
	 */
	public void doPartnerInfoSearch()
	{
		TrioObject partnerInfoSearch = PartnerQueryFactory.createPartnerInfoSearch(this.mBodyId, this.mStreamingDeviceType);
		// Under this runtime flag, the string is appended to the array held in field 522 of the
		// request before the request is added to the bag.
		if (RuntimeValues.getBool(RuntimeValueEnum.V1_CHANNELS_SUPPORT_REMOVE_IN_IPTV_20767_OR_MAYBE_NOT, null, null))
		{
			partnerInfoSearch.mDescriptor.auditGetValue(522, partnerInfoSearch.mHasCalled.exists(522), partnerInfoSearch.mFields.exists(522));
			((Array) partnerInfoSearch.mFields.get(522)).push("uiDestinationInstanceForUiDestinationId");
		}
		QueryOptions options = new QueryOptions(Boolean.valueOf(QueryOptions.defaultQueryProperty.get_canBeRemote()), Integer.valueOf(0), QueryTimeoutValue.STANDARD_LONG);
		int queryId = this.addQuery(partnerInfoSearch, options);
		// If the id is already pending, this only logs an internal assertion, and the set below
		// overwrites the earlier closure. The other search methods follow the same pattern.
		if (this.mOutstandingQueries.exists(queryId))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.partners.VideoPartnersModelUpdater", "VideoPartnersModelUpdater.hx", "doPartnerInfoSearch"}, new String[]{"lineNumber"}, new double[]{381.0}));
		}
		this.mOutstandingQueries.set(queryId, new Closure(this, "doPartnerInfoSearch"));
	}
	
	
	/**
	 * Requests the FTUX video URL UI elements. doResponse fires it once nothing else is pending
	 * and ENABLE_FTUX is on, and handleUiElements handles its UiElementList reply.
	 */
	public void doFtuxVideoUrlSearch()
	{
		int queryId = this.addQuery(AppLinkSearchFactory.createFtuxVideoUrlSearch(this.mBodyId), null);
		if (this.mOutstandingQueries.exists(queryId))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.partners.VideoPartnersModelUpdater", "VideoPartnersModelUpdater.hx", "doFtuxVideoUrlSearch"}, new String[]{"lineNumber"}, new double[]{417.0}));
		}
		this.mOutstandingQueries.set(queryId, new Closure(this, "doFtuxVideoUrlSearch"));
	}
	
	
	/**
	 * Requests the My Shows optional folder UI elements. doResponse fires it only when breakaway
	 * is available, and its UiElementList reply fills mVideoProviderFolders.
	 */
	public void doMyShowsOptionalFoldersSearch()
	{
		int queryId = this.addQuery(AppLinkSearchFactory.createMyShowsOptionalFoldersSearch(this.mBodyId), null);
		if (this.mOutstandingQueries.exists(queryId))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.partners.VideoPartnersModelUpdater", "VideoPartnersModelUpdater.hx", "doMyShowsOptionalFoldersSearch"}, new String[]{"lineNumber"}, new double[]{407.0}));
		}
		this.mOutstandingQueries.set(queryId, new Closure(this, "doMyShowsOptionalFoldersSearch"));
	}
	
	
	/**
	 * During a retry cycle (backoff model present), a non-READY status becomes onModelError on the
	 * retry listener and READY becomes onModelReady on it. With no retry cycle, the
	 * VideoPartnersModel gets onModelReady.
	 */
	public void reportModelReadyOrError()
	{
		ModelListener3 listener;
		if (this.mVideoPartnersBackOffModel != null)
		{
			if (this.mStatus != UpdaterStatus.READY)
			{
				// The retry listener must already have been set by startFailedQueries when this
				// branch is reached.
				this.mFailedQueriesRetryOperationListener.onModelError(null);
				return;
			}
			else
			{
				listener = this.mFailedQueriesRetryOperationListener;
			}
		}
		else
		{
			String fullName = Type.getClassName(Type.getClass(this));
			String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, className, "reportModelReadyOrError : notifying VideoPartnersModel as model ready");
			
			listener = ((ModelListener3) (this.mVideoPartnersModel) );
		}
		listener.onModelReady();
	}
	
	
	/**
	 * Resolves two partners that claim the same UI destination id. A new partner that compares
	 * greater takes over the mapping. A tie, meaning neither greater nor less, puts the new
	 * partner's id into mDroppedPartners with a warning. A lesser partner is ignored and the
	 * existing mapping stays.
	 */
	public void pickPartnerWithHigherMsoPriority(Id uiDestinationInstanceId, PartnerInfo newInfo)
	{
		Id existingPartnerId = (Id) this.mPartnersData.mPartnerIdByUidIdMap.get(Std.string(uiDestinationInstanceId));
		PartnerInfoModel existingPartnerInfoModel = (PartnerInfoModel) this.mPartnersData.mPartnerInfoByIdMap.get(Std.string(existingPartnerId));
		PartnerInfoModel newPartnerInfoModel = new PartnerInfoModelImpl(newInfo);
		if (newPartnerInfoModel.isGreaterThan(existingPartnerInfoModel))
		{
			newInfo.mDescriptor.auditGetValue(39, newInfo.mHasCalled.exists(39), newInfo.mFields.exists(39));
			Id newPartnerId = (Id) newInfo.mFields.get(39);
			this.mPartnersData.mPartnerIdByUidIdMap.set(Std.string(uiDestinationInstanceId), newPartnerId);
		}
		else if (! newPartnerInfoModel.isLessThan(existingPartnerInfoModel))
		{
			newInfo.mDescriptor.auditGetValue(39, newInfo.mHasCalled.exists(39), newInfo.mFields.exists(39));
			Id newPartnerId = (Id) newInfo.mFields.get(39);
			this.mPartnersData.mDroppedPartners.push(newPartnerId);
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel.WARNING, "VideoPartnersModelUpdater", "Ambiguous selection of partner since partners have same msoData priority for same uiDestination"}));
		}
	}
	
	
	/**
	 * startAllQueries fires this together with the partner info search. The whole reply goes to
	 * PartnersDataModel.handleExclusionListUpdate.
	 */
	public void doPartnerExclusionSearch()
	{
		ITrioObject partnerExclusionSearch = PartnerQueryFactory.createPartnerExclusionSearch(this.mBodyId);
		QueryOptions options = new QueryOptions(Boolean.valueOf(QueryOptions.defaultQueryProperty.get_canBeRemote()), Integer.valueOf(0), QueryTimeoutValue.STANDARD_LONG);
		int queryId = this.addQuery(partnerExclusionSearch, options);
		if (this.mOutstandingQueries.exists(queryId))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.partners.VideoPartnersModelUpdater", "VideoPartnersModelUpdater.hx", "doPartnerExclusionSearch"}, new String[]{"lineNumber"}, new double[]{396.0}));
		}
		this.mOutstandingQueries.set(queryId, new Closure(this, "doPartnerExclusionSearch"));
	}
	
	
	/**
	 * Searches UI destination instances for the ids in mUiIdsVector, so handlePartnerInfos must
	 * fill that array first. handlePartnerInfos calls this only when the array is non-empty.
	 */
	public void doUiDestinationSearch()
	{
		ITrioObject uiDestinationSearch = PartnerQueryFactory.createUiDestinationSearch(this.mUiIdsVector, this.mBodyId, this.mStreamingDeviceType);
		QueryOptions options = new QueryOptions(Boolean.valueOf(QueryOptions.defaultQueryProperty.get_canBeRemote()), Integer.valueOf(0), QueryTimeoutValue.STANDARD_LONG);
		int queryId = this.addQuery(uiDestinationSearch, options);
		if (this.mOutstandingQueries.exists(queryId))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.partners.VideoPartnersModelUpdater", "VideoPartnersModelUpdater.hx", "doUiDestinationSearch"}, new String[]{"lineNumber"}, new double[]{431.0}));
		}
		this.mOutstandingQueries.set(queryId, new Closure(this, "doUiDestinationSearch"));
	}
	
	
	/**
	 * Fires only when the current device is non-null and both isDigitalApparatus and hasLocalmind
	 * are true. Otherwise no query is added, and completion does not wait for one.
	 */
	public void doUiAppliedExclusionSearch()
	{
		Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
		if ((device != null) && device.isDigitalApparatus() && device.hasLocalmind())
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel.INFO, VideoPartnersModelUpdater.TAG, "firing UiAppliedExclusionSearch"}));
			UiAppliedExclusionSearch uiAppliedExclusionSearch = UiAppliedExclusionSearch.create();
			int queryId = this.addQuery(uiAppliedExclusionSearch, null);
			if (this.mOutstandingQueries.exists(queryId))
			{
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.partners.VideoPartnersModelUpdater", "VideoPartnersModelUpdater.hx", "doUiAppliedExclusionSearch"}, new String[]{"lineNumber"}, new double[]{450.0}));
			}
			this.mOutstandingQueries.set(queryId, new Closure(this, "doUiAppliedExclusionSearch"));
		}
	}
	
	
	/**
	 * If the id is still pending, any entry equal to its re-issue closure is removed from
	 * mErrorRetryFunctions, so a query that got a reply is not retried. The reply is then applied
	 * and completion is checked.
	 */
	public void onQueryBagUpdated(int queryId)
	{
		if (this.mOutstandingQueries.exists(queryId))
		{
			this.mErrorRetryFunctions.remove((Function) this.mOutstandingQueries.get(queryId));
		}
		this.doResponse(queryId);
		this.dispatchAndMaybeCleanup();
	}
	
	
	/**
	 * Applies one reply by its runtime type. The id is removed from mOutstandingQueries first, so
	 * the count below includes this reply. A reply of any other type, or null, is only removed.
	 */
	public void doResponse(int usedReqId)
	{
		ITrioObject result = this.mQueryBag.getResult(usedReqId);
		this.mOutstandingQueries.remove(usedReqId);
		if (result instanceof PartnerInfoList)
		{
			this.handlePartnerInfos((PartnerInfoList) result);
		}
		else if (result instanceof PartnerExclusionList)
		{
			PartnerExclusionList list1 = (PartnerExclusionList) result;
			this.mPartnersData.handleExclusionListUpdate(list1);
		}
		else if (result instanceof UiDestinationInstanceList)
		{
			UiDestinationInstanceList list2 = (UiDestinationInstanceList) result;
			this.handleUiDestinationInstances(list2);
		}
		else if (result instanceof UiAppliedExclusionList)
		{
			UiAppliedExclusionList list3 = (UiAppliedExclusionList) result;
			list3.mDescriptor.auditGetValue(2397, list3.mHasCalled.exists(2397), list3.mFields.exists(2397));
			// Applied exclusions arrive as the array held in field 2397 of the reply.
			this.handleUiAppliedExclusion((Array) list3.mFields.get(2397));
		}
		else if (result instanceof UiElementList)
		{
			UiElementList list4 = (UiElementList) result;
			this.handleUiElements(list4);
		}
		
		// When nothing is pending, the derived flags are computed. Follow-up searches fire only if
		// this last reply was not a UiElementList, so the UI element searches cannot trigger
		// themselves. For example, after the destination reply both UI element searches go out;
		// the first reply leaves one pending, and the second is a UiElementList with zero pending,
		// so nothing new fires.
		if (0 == Lambda.count(this.mOutstandingQueries, null))
		{
			this.mPartnersData.updateUsersExcludedFlag();
			this.updateIsBreakawayAvailable();
			if ( ! (result instanceof UiElementList) )
			{
				if (this.mPartnersData.mIsBreakawayAvailable)
				{
					this.doMyShowsOptionalFoldersSearch();
					new DynamicObject(new String[]{}, new Object[]{  }, new String[]{}, new double[]{});
				}
				if (this.isFtuxEnabled())
				{
					this.doFtuxVideoUrlSearch();
				}
			}
		}
	}
	
	
	/**
	 * doResponse consults this runtime value before firing the FTUX search.
	 */
	public boolean isFtuxEnabled()
	{
		return RuntimeValues.getBool(RuntimeValueEnum.ENABLE_FTUX, null, null);
	}
	
	
	/**
	 * Sorts the UI elements in field 2416 into the tutorial-video list and the video provider
	 * folder list. An element matching both checks lands in both, and one matching neither is
	 * dropped. Both lists are appended to, not replaced.
	 */
	@SuppressWarnings("unchecked")
	public void handleUiElements(UiElementList pUiElementList)
	{
		pUiElementList.mDescriptor.auditGetValue(2416, pUiElementList.mHasCalled.exists(2416), pUiElementList.mFields.exists(2416));
		Array<UiElement> ary = (Array<UiElement>) pUiElementList.mFields.get(2416);
		int index = 0;
		while (index < ary.length)
		{
			UiElement uiElement = ary.__get(index);
			index = index + 1;
			if (AssetUtils.isFirstTimeUserTutorialVideo(uiElement))
			{
				this.mPartnersData.mFirstTimeUserTutorialVideoElements.push(uiElement);
			}
			if (AssetUtils.isMyShowsOptionalVideoProviderFolder(uiElement))
			{
				this.mPartnersData.mVideoProviderFolders.push(new VideoProviderFolderModel(uiElement));
			}
		}
		
	}
	
	
	/**
	 * Keeps only exclusions whose source is SERVICE and whose field 481 id names a partner already
	 * in mPartnerInfoByIdMap, storing that id under its own string form. Null entries and other
	 * sources are skipped. This search is fired from handlePartnerInfos after the partner map is
	 * filled, so known partners are present by then.
	 */
	public void handleUiAppliedExclusion(Array<UiAppliedExclusion> pUiAppliedExclusionList)
	{
		int index = 0;
		while (index < pUiAppliedExclusionList.length)
		{
			UiAppliedExclusion uiAppliedExclusion = pUiAppliedExclusionList.__get(index);
			index = index + 1;
			boolean fromService;
			if (uiAppliedExclusion != null)
			{
				uiAppliedExclusion.mDescriptor.auditGetValue(2396, uiAppliedExclusion.mHasCalled.exists(2396), uiAppliedExclusion.mFields.exists(2396));
				fromService = ((UiAppliedExclusionSource) uiAppliedExclusion.mFields.get(2396)) == UiAppliedExclusionSource.SERVICE;
			}
			else
			{
				fromService = false;
			}
			if ((uiAppliedExclusion != null) && fromService)
			{
				uiAppliedExclusion.mDescriptor.auditGetValue(481, uiAppliedExclusion.mHasCalled.exists(481), uiAppliedExclusion.mFields.exists(481));
				String partnerKey = ((Id) uiAppliedExclusion.mFields.get(481)).toString();
				if (this.mPartnersData.mPartnerInfoByIdMap.get(partnerKey) != null)
				{
					uiAppliedExclusion.mDescriptor.auditGetValue(481, uiAppliedExclusion.mHasCalled.exists(481), uiAppliedExclusion.mFields.exists(481));
					String key = Std.string((Id) uiAppliedExclusion.mFields.get(481));
					uiAppliedExclusion.mDescriptor.auditGetValue(481, uiAppliedExclusion.mHasCalled.exists(481), uiAppliedExclusion.mFields.exists(481));
					Id partnerId = (Id) uiAppliedExclusion.mFields.get(481);
					this.mPartnersData.mAppliedExclusionPartnerMap.set(key, partnerId);
				}
			}
		}
		
	}
	
	
	/**
	 * Logs the error, moves the query's re-issue closure from the pending map to the retry list,
	 * starts listening for reconnection when disconnected, and then runs the same completion check
	 * as a successful reply.
	 */
	public void onQueryBagError(int queryId)
	{
		TrioError error;
		try
		{
			// A reply that is not a TrioError makes this cast throw. The exception is recorded and
			// the message falls back to the generic text below.
			error = ((TrioError) (this.mQueryBag.getResult(queryId)) );
		}
		catch (Throwable ex)
		{
			Exceptions.setException(ex);
			error = null;
		}
		
		String errorStr;
		if (error == null)
		{
			errorStr = "Query " + queryId + " signaled error but its response was not a TrioError";
		}
		else
		{
			error.mDescriptor.auditGetValue(1003, error.mHasCalled.exists(1003), error.mFields.exists(1003));
			// The error code enum becomes a name by going from its enum index to its number and
			// then to its name, through the ErrorCodeUtils tables.
			String name = TrioHelpers.enumNameFromNumber(TrioHelpers.enumNumberFromIndex(Type.enumIndex((ErrorCode) error.mFields.get(1003)), ErrorCodeUtils.gNumbers), ErrorCodeUtils.gNumberToName);
			error.mDescriptor.auditGetValue(1004, error.mHasCalled.exists(1004), error.mFields.exists(1004));
			String text = haxe.lang.Runtime.toString(error.mFields.get(1004));
			Object debugInfo = error.mFields.get(1255);
			// The message has the form name - text / debug info, with <no debug> when field 1255
			// is absent.
			errorStr = name + " - " + text + " / " + (debugInfo == null ? "<no debug>" : haxe.lang.Runtime.toString(debugInfo));
		}
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel.ERROR, VideoPartnersModelUpdater.TAG, " - Trio Error from Query: " + errorStr}));
		this.mErrorOccurred = true;
		// Only a still-pending id has a closure to move. A second error for the same id finds
		// nothing.
		if (this.mOutstandingQueries.exists(queryId))
		{
			this.mErrorRetryFunctions.push((Function) this.mOutstandingQueries.get(queryId));
			this.mOutstandingQueries.remove(queryId);
		}
		if (this.mServiceStateModel.get_isDisconnected())
		{
			String fullName = Type.getClassName(Type.getClass(this));
			String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, className, "Query error occurred due to disconnected state. Listening to service state change.");
			// Repeated errors while disconnected register the listener only once because of this
			// flag.
			if (! this.mServiceStateChangeListenerAdded)
			{
				this.mServiceStateModel.get_featureAvailabilityChangeSignal().add(new Closure(this, "onServiceStateChanged"));
				this.mServiceStateChangeListenerAdded = true;
			}
		}
		this.dispatchAndMaybeCleanup();
	}
	
	
	/**
	 * Called after every reply and every error. It recomputes the MSO and VOD button partner info
	 * from the data gathered so far. Once nothing is pending, it decides the outcome: no failures
	 * means READY; failures on the first round switch to ERROR_RETRY and schedule retries;
	 * failures during a retry round are reported to the retry listener.
	 */
	public void dispatchAndMaybeCleanup()
	{
		this.mPartnersData.setMsoPartnerInfo();
		this.mPartnersData.setVodButtonPartnerInfo();
		if (0 == Lambda.count(this.mOutstandingQueries, null))
		{
			if (this.mErrorRetryFunctions.length > 0)
			{
				UpdaterStatus status = this.mStatus;
				switch (status)
				{
					// First failed round: the VideoPartnersModel hears the error at once and the
					// backoff cycle begins. The return skips reportModelReadyOrError.
					case STARTED:
					{
						this.mStatus = UpdaterStatus.ERROR_RETRY;
						((ModelListener3) (this.mVideoPartnersModel) ).onModelError(null);
						String fullName = Type.getClassName(Type.getClass(this));
						String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
						Logger.feedLogger(LogLevel.INFO, className, " dispatchAndMaybeCleanup : No of queries " + this.mErrorRetryFunctions.length + " failing, so go for retry");
						this.scheduleFailedQueries();
						return;
					}
					
					// The break leads to reportModelReadyOrError, which, with a backoff model
					// present, calls onModelError on the retry listener for this attempt.
					case ERROR_RETRY:
					{
						String fullName1 = Type.getClassName(Type.getClass(this));
						String className1 = StringExt.substr(fullName1, StringExt.lastIndexOf(fullName1, ".", null) + 1, null);
						Logger.feedLogger(LogLevel.INFO, className1, " dispatchAndMaybeCleanup : Still failing even after retry, go for next iteration.");
						
					}
					break;
					
					// With failures left and any other status, nothing is reported.
					default:
					{
						return;
					}
				}
			}
			else
			{
				String fullName2 = Type.getClassName(Type.getClass(this));
				String className2 = StringExt.substr(fullName2, StringExt.lastIndexOf(fullName2, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, className2, " dispatchAndMaybeCleanup : All queries successfully responded, notify READY");
				// READY is also what makes startFailedQueries end a retry cycle on its next call.
				this.mStatus = UpdaterStatus.READY;
			}
			this.reportModelReadyOrError();
		}
	}
	
	
	/**
	 * Wraps a listener Closure in a BackoffListenerDelegate. scheduleFailedQueries uses it with
	 * onRetryOperationCompleted.
	 */
	public BackoffListenerDelegate createBackoffListenerDelegate(Function listener)
	{
		return new BackoffListenerDelegate(listener);
	}
	
	
	/**
	 * Starts a new backoff cycle for the failed queries, but only while connected. When
	 * disconnected it does nothing, and retries resume only when start runs again with status
	 * ERROR_RETRY. The operation and the listener are attached before start is called on the
	 * model.
	 */
	public void scheduleFailedQueries()
	{
		String fullName = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, className, "scheduleFailedQueries : is Mind disonnected ? " + Std.string(this.mServiceStateModel.get_isDisconnected()));
		
		if (! this.mServiceStateModel.get_isDisconnected())
		{
			this.mVideoPartnersBackOffModel = this.createVideoPartnersBackOffBackoffModel();
			RetryableOperation operation = this.createVideoPartnersBackOffBackoffOperationModel();
			this.mVideoPartnersBackOffModel.setOperationModel(operation);
			this.mVideoPartnersBackOffModel.addBackoffListener(this.createBackoffListenerDelegate(new Closure(this, "onRetryOperationCompleted")));
			this.mVideoPartnersBackOffModel.start();
		}
	}
	
	
	/**
	 * Outcome of a whole backoff cycle. SUCCESS ends the cycle and tells the VideoPartnersModel it
	 * is ready only if nothing is pending or waiting for a retry. FAIL drops the retry listener
	 * and reports an error. Other states are ignored.
	 */
	public void onRetryOperationCompleted(BackoffState state)
	{
		switch (state)
		{
			case SUCCESS:
			{
				String fullName = Type.getClassName(Type.getClass(this));
				String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, className, "after retries, Got the response of failed queries");
				this.cleanupFailedQueriesRetryModel();
				if (haxe.lang.Runtime.toBool(Lambda.empty(this.mOutstandingQueries)) && haxe.lang.Runtime.toBool(Lambda.empty(this.mErrorRetryFunctions)))
				{
					((ModelListener3) (this.mVideoPartnersModel) ).onModelReady();
				}
			}
			break;
			
			
			case FAIL:
			{
				String fullName1 = Type.getClassName(Type.getClass(this));
				String className1 = StringExt.substr(fullName1, StringExt.lastIndexOf(fullName1, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, className1, "even after retries did not get the response of failed queries");
				this.mFailedQueriesRetryOperationListener = null;
				((ModelListener3) (this.mVideoPartnersModel) ).onModelError(null);
			}
			break;
			
			default:
			break;
		}
		
	}
	
	
	/**
	 * Records each UI destination instance by its destination id and links it to the partner that
	 * claimed that id in handlePartnerInfos. It sets mIsBreakawayAvailable from the instance's
	 * field 1431 value. For a partner that already has a destination, it keeps the existing one
	 * unless the newcomer passes the service group and priority checks.
	 */
	@SuppressWarnings("unchecked")
	public void handleUiDestinationInstances(UiDestinationInstanceList pUiDestinationInstances)
	{
		Array<Id> uiDestAry = new Array<Id>(new Id[]{});
		pUiDestinationInstances.mDescriptor.auditGetValue(2411, pUiDestinationInstances.mHasCalled.exists(2411), pUiDestinationInstances.mFields.exists(2411));
		boolean isEmpty;
		// A missing or empty list is only logged. Processing continues, and the loop condition
		// treats a null array as empty.
		if (pUiDestinationInstances.mFields.get(2411) == null)
		{
			isEmpty = true;
		}
		else
		{
			pUiDestinationInstances.mDescriptor.auditGetValue(2411, pUiDestinationInstances.mHasCalled.exists(2411), pUiDestinationInstances.mFields.exists(2411));
			isEmpty = ((Array) pUiDestinationInstances.mFields.get(2411)).length == 0;
		}
		if (isEmpty)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel.ERROR, VideoPartnersModelUpdater.TAG, " Empty UiDestinationInstanceList received from service."}));
		}
		pUiDestinationInstances.mDescriptor.auditGetValue(2411, pUiDestinationInstances.mHasCalled.exists(2411), pUiDestinationInstances.mFields.exists(2411));
		Array<UiDestinationInstance> ary = (Array<UiDestinationInstance>) pUiDestinationInstances.mFields.get(2411);
		int index = 0;
		while ((ary != null) && (index < ary.length))
		{
			UiDestinationInstance uiDestinationInstance = ary.__get(index);
			index = index + 1;
			// Field 1010 is marked as read before it is tested. An instance without it is logged
			// by its field 196 value and skipped entirely.
			uiDestinationInstance.mHasCalled.set(1010, Boolean.TRUE);
			if (uiDestinationInstance.mFields.get(1010) == null)
			{
				String fullName = Type.getClassName(Type.getClass(this));
				String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
				uiDestinationInstance.mDescriptor.auditGetValue(196, uiDestinationInstance.mHasCalled.exists(196), uiDestinationInstance.mFields.exists(196));
				String instanceName = haxe.lang.Runtime.toString(uiDestinationInstance.mFields.get(196));
				Logger.feedLogger(LogLevel.INFO, className, "Filtering out UiDestinationInstance without uiDestinationId : " + instanceName);
				continue;
			}
			uiDestinationInstance.mDescriptor.auditGetValue(1010, uiDestinationInstance.mHasCalled.exists(1010), uiDestinationInstance.mFields.exists(1010));
			Id uiDestinationId = (Id) uiDestinationInstance.mFields.get(1010);
			uiDestAry.push(uiDestinationId);
			DestinationInstanceModel uiDestinationModel = new DestinationInstanceModel(uiDestinationInstance);
			// Stored by destination id even when no partner claims that id.
			this.mPartnersData.mDestinationByDestinationIdMap.set(uiDestinationId.toString(), uiDestinationModel);
			Id partnerIdOfUid = (Id) this.mPartnersData.mPartnerIdByUidIdMap.get(uiDestinationId.toString());
			if (partnerIdOfUid != null)
			{
				uiDestinationInstance.mDescriptor.auditGetValue(1431, uiDestinationInstance.mHasCalled.exists(1431), uiDestinationInstance.mFields.exists(1431));
				if (haxe.lang.Runtime.toString(uiDestinationInstance.mFields.get(1431)) != null)
				{
					uiDestinationInstance.mDescriptor.auditGetValue(1431, uiDestinationInstance.mHasCalled.exists(1431), uiDestinationInstance.mFields.exists(1431));
					// Only the part before the first '&' is compared, so 'X&y' compares 'X'. An
					// '&' at index 0 is not treated as a separator, and the whole string is
					// compared.
					int breakawayIndex = StringExt.indexOf(haxe.lang.Runtime.toString(uiDestinationInstance.mFields.get(1431)), "&", null);
					String plainBreakawayValue;
					if (breakawayIndex > 0)
					{
						uiDestinationInstance.mDescriptor.auditGetValue(1431, uiDestinationInstance.mHasCalled.exists(1431), uiDestinationInstance.mFields.exists(1431));
						plainBreakawayValue = StringExt.substring(haxe.lang.Runtime.toString(uiDestinationInstance.mFields.get(1431)), 0, breakawayIndex);
					}
					else
					{
						uiDestinationInstance.mDescriptor.auditGetValue(1431, uiDestinationInstance.mHasCalled.exists(1431), uiDestinationInstance.mFields.exists(1431));
						plainBreakawayValue = haxe.lang.Runtime.toString(uiDestinationInstance.mFields.get(1431));
					}
					if (haxe.lang.Runtime.valEq(plainBreakawayValue, BreakawayConstants.BREAKAWAY_VOD))
					{
						this.mPartnersData.mIsBreakawayAvailable = true;
					}
				}
				// If the partner already has a destination, the new instance must list the
				// partner's service group in field 753 and, with both having a priority, compare
				// greater; otherwise the existing destination is kept. Without an existing
				// destination, none of these checks apply.
				if (this.mPartnersData.mDestinationByPartnerIdMap.get(partnerIdOfUid.toString()) != null)
				{
					PartnerInfoModel partnerInfo = (PartnerInfoModel) this.mPartnersData.mPartnerInfoByIdMap.get(partnerIdOfUid.toString());
					uiDestinationInstance.mDescriptor.auditGetValue(753, uiDestinationInstance.mHasCalled.exists(753), uiDestinationInstance.mFields.exists(753));
					Array serviceGroupIdsOfUid = (Array) uiDestinationInstance.mFields.get(753);
					if ((partnerInfo == null) || (partnerInfo.get_serviceGroup() == null) || (Lambda.indexOf(serviceGroupIdsOfUid, partnerInfo.get_serviceGroup()) < 0))
					{
						continue;
					}
					DestinationInstanceModel existingDestinationbyPartnerId = (DestinationInstanceModel) this.mPartnersData.mDestinationByPartnerIdMap.get(partnerIdOfUid.toString());
					if (! uiDestinationModel.hasPriority() || ! existingDestinationbyPartnerId.hasPriority() || ! uiDestinationModel.isGreaterThan(existingDestinationbyPartnerId))
					{
						continue;
					}
				}
				this.mPartnersData.mDestinationByPartnerIdMap.set(partnerIdOfUid.toString(), uiDestinationModel);
			}
		}
		// Runs after the loop, so when the entry point flag is off the VOD button's destination
		// can override the flag derived from the strings.
		this.updateIsBreakawayAvailable();
		new DynamicObject(new String[]{}, new Object[]{  }, new String[]{}, new double[]{});
	}
	
	
	/**
	 * Builds the partner tables from the list in field 40 and collects the ids for the follow-up
	 * destination search. Each kept partner goes into mAllPartnersList, mPartnerInfoByIdMap and
	 * mPartnerIdByBrandingPartnerMap (mapped to itself) before the UI destination and service
	 * group checks. A later continue therefore only skips adding a service group id, not the
	 * partner.
	 */
	@SuppressWarnings("unchecked")
	public void handlePartnerInfos(PartnerInfoList pPartnerList)
	{
		pPartnerList.mDescriptor.auditGetValue(40, pPartnerList.mHasCalled.exists(40), pPartnerList.mFields.exists(40));
		boolean isEmpty;
		// A missing or empty list is only logged. The updater still proceeds, and the loop treats
		// null as empty.
		if (pPartnerList.mFields.get(40) == null)
		{
			isEmpty = true;
		}
		else
		{
			pPartnerList.mDescriptor.auditGetValue(40, pPartnerList.mHasCalled.exists(40), pPartnerList.mFields.exists(40));
			isEmpty = ((Array) pPartnerList.mFields.get(40)).length == 0;
		}
		if (isEmpty)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel.ERROR, VideoPartnersModelUpdater.TAG, " Empty PartnerInfoList received from service."}));
		}
		// Rebuilt for each partner list, so ids from an earlier list are not sent again.
		this.mUiIdsVector = new Array<Id>();
		Array<Id> pidAry = new Array<Id>(new Id[]{});
		
		pPartnerList.mDescriptor.auditGetValue(40, pPartnerList.mHasCalled.exists(40), pPartnerList.mFields.exists(40));
		Array<PartnerInfo> partners = (Array<PartnerInfo>) pPartnerList.mFields.get(40);
		int partnerIndex = 0;
		while ((partners != null) && (partnerIndex < partners.length))
		{
			PartnerInfo info = partners.__get(partnerIndex);
			partnerIndex = partnerIndex + 1;
			
			info.mDescriptor.auditGetValue(1794, info.mHasCalled.exists(1794), info.mFields.exists(1794));
			Array<PartnerInfoMsoData> msoDataAry = (Array<PartnerInfoMsoData>) info.mFields.get(1794);
			int msoIndex = 0;
			while (msoIndex < msoDataAry.length)
			{
				PartnerInfoMsoData msoData = msoDataAry.__get(msoIndex);
				msoIndex = msoIndex + 1;
				msoData.mDescriptor.auditGetValue(1812, msoData.mHasCalled.exists(1812), msoData.mFields.exists(1812));
				Array<String> tags = (Array<String>) msoData.mFields.get(1812);
				int tagIndex = 0;
				while (tagIndex < tags.length)
				{
					String tag = tags.__get(tagIndex);
					tagIndex = tagIndex + 1;
					new DynamicObject(new String[]{}, new Object[]{  }, new String[]{}, new double[]{});
				}
				
			}

			int hasVid;
			boolean lacksMsoProvider;
			// Diskless filter: a partner with a non-empty field 1803 array whose id fails
			// isPartnerHostsMsoProvider is skipped before anything about it is recorded. On hosts
			// that are not diskless, every partner passes this point.
			if (this.mIsDiskless)
			{
				info.mDescriptor.auditGetValue(1803, info.mHasCalled.exists(1803), info.mFields.exists(1803));
				if (((Array) info.mFields.get(1803)).length > 0)
				{
					hasVid = 1;
				}
				else
				{
					hasVid = 0;
				}
				if (hasVid != 0)
				{
					info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
					lacksMsoProvider = ! this.mVideoPartnersModel.isPartnerHostsMsoProvider((Id) info.mFields.get(39));
				}
				else
				{
					lacksMsoProvider = false;
				}
			}
			else
			{
				hasVid = 0;
				lacksMsoProvider = false;
			}
			if (this.mIsDiskless && (hasVid != 0) && lacksMsoProvider)
			{
				String fullName = Type.getClassName(Type.getClass(this));
				String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
				info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
				String partnerIdStr = Std.string((Id) info.mFields.get(39));
				Logger.feedLogger(LogLevel.INFO, className, "Host has no MSO video provider with partnerId: " + partnerIdStr + ". Filtering out.");
				continue;
			}
			
			PartnerInfoModel partnerInfoModel = new PartnerInfoModelImpl(info);
			this.mPartnersData.mAllPartnersList.push(partnerInfoModel);
			info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
			pidAry.push((Id) info.mFields.get(39));
			info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
			String key = ((Id) info.mFields.get(39)).toString();
			this.mPartnersData.mPartnerInfoByIdMap.set(key, partnerInfoModel);
			info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
			String key1 = ((Id) info.mFields.get(39)).toString();
			info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
			Id val = (Id) info.mFields.get(39);
			this.mPartnersData.mPartnerIdByBrandingPartnerMap.set(key1, val);
			info.mHasCalled.set(1010, Boolean.TRUE);
			LinearClient linearClient;
			// A partner with a UI destination id contributes that id. The first partner for an id
			// owns it in mPartnerIdByUidIdMap, and later ones go through
			// pickPartnerWithHigherMsoPriority.
			if (info.mFields.get(1010) != null)
			{
				info.mDescriptor.auditGetValue(1010, info.mHasCalled.exists(1010), info.mFields.exists(1010));
				Id uiDestinationId = (Id) info.mFields.get(1010);
				this.mUiIdsVector.push(uiDestinationId);
				if (this.mPartnersData.mPartnerIdByUidIdMap.get(uiDestinationId.toString()) == null)
				{
					String key2 = uiDestinationId.toString();
					info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
					Id val1 = (Id) info.mFields.get(39);
					this.mPartnersData.mPartnerIdByUidIdMap.set(key2, val1);
				}
				else
				{
					this.pickPartnerWithHigherMsoPriority(uiDestinationId, info);
				}
				linearClient = null;
			}
			else
			{
				// Without a UI destination id, a linear client in field 1792 is stored by partner
				// id, and its field 1442 id is collected when set.
				info.mHasCalled.set(1792, Boolean.TRUE);
				if (info.mFields.get(1792) != null)
				{
					info.mDescriptor.auditGetValue(1792, info.mHasCalled.exists(1792), info.mFields.exists(1792));
					linearClient = (LinearClient) info.mFields.get(1792);
					info.mDescriptor.auditGetValue(39, info.mHasCalled.exists(39), info.mFields.exists(39));
					String partnerKey = ((Id) info.mFields.get(39)).toString();
					((StringMap) (this.mPartnersData.mLinearClientAndPartnerIdsMap) ).set(partnerKey, (Object) linearClient);
					linearClient.mHasCalled.set(1442, Boolean.TRUE);
					if (linearClient.mFields.get(1442) != null)
					{
						linearClient.mDescriptor.auditGetValue(1442, linearClient.mHasCalled.exists(1442), linearClient.mFields.exists(1442));
						Id uiDestinationId1 = (Id) linearClient.mFields.get(1442);
						this.mUiIdsVector.push(uiDestinationId1);
					}
				}
				else
				{
					linearClient = null;
				}
			}

			// Source of the service group id: with on-demand deep linking supported and field 1796
			// set, it must come from the on-demand client's field 1443; otherwise it comes from
			// the linear client's field 1443. If the chosen source lacks it, the partner adds no
			// service group id.
			boolean deepLinkingSupported = RuntimeValues.getBool(RuntimeValueEnum.PLATFORM_SUPPORTS_ON_DEMAND_CONTENT_DEEPLINKING, null, null);
			int hasId;
			if (deepLinkingSupported)
			{
				info.mHasCalled.set(1796, Boolean.TRUE);
				if (info.mFields.get(1796) != null)
				{
					hasId = 1;
				}
				else
				{
					hasId = 0;
				}
			}
			else
			{
				hasId = 0;
			}
			Id serviceGroupId;
			if (deepLinkingSupported && (hasId != 0))
			{
				info.mDescriptor.auditGetValue(1796, info.mHasCalled.exists(1796), info.mFields.exists(1796));
				OnDemandClient onDemandClient = (OnDemandClient) info.mFields.get(1796);
				int hasClient;
				if (onDemandClient != null)
				{
					hasClient = 1;
				}
				else
				{
					hasClient = 0;
				}
				int hasServiceGroupId;
				if (hasClient != 0)
				{
					onDemandClient.mHasCalled.set(1443, Boolean.TRUE);
					if (onDemandClient.mFields.get(1443) != null)
					{
						hasServiceGroupId = 1;
					}
					else
					{
						hasServiceGroupId = 0;
					}
				}
				else
				{
					hasServiceGroupId = 0;
				}
				if (! ((hasClient != 0) && (hasServiceGroupId != 0)))
				{
					continue;
				}
				onDemandClient.mDescriptor.auditGetValue(1443, onDemandClient.mHasCalled.exists(1443), onDemandClient.mFields.exists(1443));
				serviceGroupId = (Id) onDemandClient.mFields.get(1443);
				if (serviceGroupId == null)
				{
					continue;
				}
			}
			else
			{
				info.mHasCalled.set(1792, Boolean.TRUE);
				if (info.mFields.get(1792) == null)
				{
					continue;
				}
				// The linear client is only read above when the partner has no uiDestinationId
				if (linearClient == null)
				{
					info.mDescriptor.auditGetValue(1792, info.mHasCalled.exists(1792), info.mFields.exists(1792));
					linearClient = (LinearClient) info.mFields.get(1792);
				}
				linearClient.mHasCalled.set(1443, Boolean.TRUE);
				if (linearClient.mFields.get(1443) == null)
				{
					continue;
				}
				linearClient.mDescriptor.auditGetValue(1443, linearClient.mHasCalled.exists(1443), linearClient.mFields.exists(1443));
				serviceGroupId = (Id) linearClient.mFields.get(1443);
			}
			this.mUiIdsVector.push(serviceGroupId);
		}
		
		// After the loop, two fixed branding keys are mapped to one fixed partner id, overriding
		// any entries the loop made for those keys.
		Id pid1 = new Id(haxe.lang.Runtime.toString("tivo:pt.4547"));
		this.mPartnersData.mPartnerIdByBrandingPartnerMap.set("tivo:pt.1006011", pid1);
		Id pid2 = new Id(haxe.lang.Runtime.toString("tivo:pt.4547"));
		this.mPartnersData.mPartnerIdByBrandingPartnerMap.set("tivo:pt.1006010", pid2);
		// Sorted with compareVideoPartnerInfoModels, which places null entries first.
		this.mPartnersData.mAllPartnersList.sort(new Closure(this, "compareVideoPartnerInfoModels"));
		// The destination search is skipped when no ids were collected, and the applied-exclusion
		// search is attempted either way. Both are registered as pending before doResponse counts
		// what is left for this reply.
		if (this.mUiIdsVector.length > 0)
		{
			this.doUiDestinationSearch();
		}
		this.doUiAppliedExclusionSearch();
	}
	
	
	/**
	 * Comparator for the partner list. Two nulls are equal and a null sorts first, so (null, m)
	 * gives -1 and (m, null) gives 1. Two models are ordered by AssetUtils.comparePartners on
	 * their PartnerInfo.
	 */
	public int compareVideoPartnerInfoModels(PartnerInfoModel lModel, PartnerInfoModel rModel)
	{
		int result = 0;
		if ((lModel == null) && (rModel == null))
		{
			result = 0;
		}
		else if (lModel == null)
		{
			result = -1;
		}
		else if (rModel == null)
		{
			result = 1;
		}
		else
		{
			result = AssetUtils.comparePartners(lModel.getPartnerInfo(), rModel.getPartnerInfo());
		}
		return result;
	}
	
	
	/**
	 * Property getter. Reflective reads of partnersDataModel with handleProperties true land here
	 * and get mPartnersData.
	 */
	public PartnersDataModel get_partnersDataModel()
	{
		return this.mPartnersData;
	}
	
	
	/**
	 * Empties the current data model, which must be non-null, and drops the pending map. A caller
	 * must create a new map before adding queries, as startAllQueries does right after this call.
	 */
	public void clear()
	{
		String fullName = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, className, "clearing");
		this.mPartnersData.clear();
		this.mOutstandingQueries = null;
		this.mErrorOccurred = false;
	}
	
	
	/**
	 * Reconnection hook registered by onQueryBagError. Events that are not FeatureAvailability, or
	 * that fail the connection requirement, are ignored. A passing event unregisters the listener
	 * and calls start, which from ERROR_RETRY schedules the failed queries again.
	 */
	public void onServiceStateChanged(Object eventData)
	{
		if (eventData instanceof FeatureAvailability)
		{
			FeatureAvailability event = (FeatureAvailability) eventData;
			if (VideoPartnersModelUpdater.mServiceStateRequirements.checkFeatureRequirement(event))
			{
				String fullName = Type.getClassName(Type.getClass(this));
				String className = StringExt.substr(fullName, StringExt.lastIndexOf(fullName, ".", null) + 1, null);
				Logger.feedLogger(LogLevel.INFO, className, "Removing the listener and starting the model ...");
				
				if (this.mServiceStateChangeListenerAdded)
				{
					this.mServiceStateModel.get_featureAvailabilityChangeSignal().remove(new Closure(this, "onServiceStateChanged"));
					this.mServiceStateChangeListenerAdded = false;
				}
				this.start();
			}
		}
	}
	
	
	/**
	 * Adds a message to the query bag with null as its second argument. The returned id keys
	 * mOutstandingQueries and identifies the reply in the later signals.
	 */
	public int addQuery(ITrioObject msg, QueryOptions queryOptions)
	{
		return this.mQueryBag.addQuery(msg, null, queryOptions);
	}
	
	
	/**
	 * Both signal handlers are unhooked before the bag is destroyed, so a bag being torn down does
	 * not call back into this updater. Does nothing when no bag exists.
	 */
	public void destroyQueryBag()
	{
		if (this.mQueryBag != null)
		{
			this.mQueryBag.get_updateSignal().remove(new Closure(this, "onQueryBagUpdated"));
			this.mQueryBag.get_errorSignal().remove(new Closure(this, "onQueryBagError"));
			this.mQueryBag.destroy();
			this.mQueryBag = null;
		}
	}
	
	
	/**
	 * Data model factory, marked test_overridable in the static metadata.
	 */
	public PartnersDataModel createDataModel()
	{
		return new PartnersDataModel(haxe.lang.Runtime.toBool(Boolean.valueOf(this.mIsClientVodEnabled)));
	}
	
	
	/**
	 * Resets the updater and starts a full round, in an order that matters. The data model is
	 * created before clear, which calls its clear method. clear nulls mOutstandingQueries, so the
	 * new map is made after it. The old bag is destroyed before the new one is created, and the
	 * new bag's signals are connected before the two searches are added.
	 */
	public void startAllQueries()
	{
		this.mPartnersData = this.createDataModel();
		this.destroyQueryBag();
		this.clear();
		this.mOutstandingQueries = new IntMap<Function>();
		this.mQueryBag = QueryBagFactory.get().createQueryBag(VideoPartnersModelUpdater.TAG, null);
		this.mQueryBag.get_updateSignal().add(new Closure(this, "onQueryBagUpdated"));
		this.mQueryBag.get_errorSignal().add(new Closure(this, "onQueryBagError"));
		this.doPartnerInfoSearch();
		this.doPartnerExclusionSearch();
	}
	
	
	/**
	 * Reflective field writer. Each known field name is assigned with a cast, or with
	 * Runtime.toBool for booleans, and the value is returned. A value of the wrong type fails the
	 * cast, and unknown names go to HxObject.
	 */
	@Override
    public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mVideoPartnersBackOffModel":
			{
				this.mVideoPartnersBackOffModel = ((SlsBackoffModel) (value) );
				return value;
				
			}
			
			
			case "mStreamingDeviceType":
			{
				this.mStreamingDeviceType = ((StreamingDeviceType) (value) );
				return value;
				
			}
			
			
			case "mServiceStateChangeListenerAdded":
			{
				this.mServiceStateChangeListenerAdded = haxe.lang.Runtime.toBool(value);
				return value;
				
			}
			
			case "mUiIdsVector":
			{
				this.mUiIdsVector = ((Array) (value) );
				return value;
				
			}
			
			case "mStatus":
			{
				this.mStatus = ((UpdaterStatus) (value) );
				return value;
				
			}
			
			case "mServiceStateModel":
			{
				this.mServiceStateModel = ((FeatureAvailabilityModel) (value) );
				return value;
				
			}
			
			case "partnersDataModel":
			{
				this.partnersDataModel = ((PartnersDataModel) (value) );
				return value;
				
			}
			
			case "mQueryBag":
			{
				this.mQueryBag = ((QueryBag) (value) );
				return value;
				
			}
			
			
			case "mPartnersData":
			{
				this.mPartnersData = ((PartnersDataModel) (value) );
				return value;
				
			}
			
			case "mOutstandingQueries":
			{
				this.mOutstandingQueries = ((IntMap) (value) );
				return value;
				
			}
			
			case "mIsDiskless":
			{
				this.mIsDiskless = haxe.lang.Runtime.toBool(value);
				return value;
				
			}
			
			
			case "mIsClientVodEnabled":
			{
				this.mIsClientVodEnabled = haxe.lang.Runtime.toBool(value);
				return value;
				
			}
			
			case "mFailedQueriesRetryOperationListener":
			{
				this.mFailedQueriesRetryOperationListener = ((ModelListener3) (value) );
				return value;
				
			}
			
			
			case "mErrorOccurred":
			{
				this.mErrorOccurred = haxe.lang.Runtime.toBool(value);
				return value;
				
			}
			
			
			case "mErrorRetryFunctions":
			{
				this.mErrorRetryFunctions = ((Array) (value) );
				return value;
				
			}
			
			
			case "mBodyId":
			{
				this.mBodyId = ((Id) (value) );
				return value;
				
			}
			
			case "mVideoPartnersModel":
			{
				this.mVideoPartnersModel = ((VideoPartnersModel) (value) );
				return value;
				
			}
			
			
			default:
			{
                return super.__hx_setField(field, value, handleProperties);
            }
		}
	}
	
	
	/**
	 * Reflective reader. Field names return the current value, method names return a new Closure
	 * bound to this updater, and unknown names go to HxObject. partnersDataModel returns
	 * get_partnersDataModel when handleProperties is true and the raw field otherwise.
	 */
	@Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "doMyShowsOptionalFoldersSearch":
			{
				return new Closure(this, "doMyShowsOptionalFoldersSearch");
				
			}
			
			case "doFtuxVideoUrlSearch":
			{
				return new Closure(this, "doFtuxVideoUrlSearch");
				
			}
			
			case "mVideoPartnersBackOffModel":
			{
				return this.mVideoPartnersBackOffModel;
				
			}
			
			case "createVideoPartnersBackOffBackoffOperationModel":
			{
				return new Closure(this, "createVideoPartnersBackOffBackoffOperationModel");
				
			}
			
			case "getNextDelay":
			{
				return new Closure(this, "getNextDelay");
				
			}
			
			case "isFtuxEnabled":
			{
				return new Closure(this, "isFtuxEnabled");
				
			}
			
			case "createVideoPartnersBackOffBackoffModel":
			{
				return new Closure(this, "createVideoPartnersBackOffBackoffModel");
				
			}
			
			case "createBackoffListenerDelegate":
			{
				return new Closure(this, "createBackoffListenerDelegate");
				
			}
			
			case "destroyQueryBag":
			{
				return new Closure(this, "destroyQueryBag");
				
			}
			
			case "createDataModel":
			{
				return new Closure(this, "createDataModel");
				
			}
			
			case "cleanupFailedQueriesRetryModel":
			{
				return new Closure(this, "cleanupFailedQueriesRetryModel");
				
			}
			
			case "addQuery":
			{
				return new Closure(this, "addQuery");
				
			}
			
			case "handlePartnerInfos":
			{
				return new Closure(this, "handlePartnerInfos");
				
			}
			
			case "doUiDestinationSearch":
			{
				return new Closure(this, "doUiDestinationSearch");
				
			}
			
			case "updateIsBreakawayAvailable":
			{
				return new Closure(this, "updateIsBreakawayAvailable");
				
			}
			
			case "start":
			{
				return new Closure(this, "start");
				
			}
			
			case "startAllQueries":
			{
				return new Closure(this, "startAllQueries");
				
			}
			
			case "onQueryBagError":
			{
				return new Closure(this, "onQueryBagError");
				
			}
			
			case "onServiceStateChanged":
			{
				return new Closure(this, "onServiceStateChanged");
				
			}
			
			case "scheduleFailedQueries":
			{
				return new Closure(this, "scheduleFailedQueries");
				
			}
			
			case "pickPartnerWithHigherMsoPriority":
			{
				return new Closure(this, "pickPartnerWithHigherMsoPriority");
				
			}
			
			case "clear":
			{
				return new Closure(this, "clear");
				
			}
			
			case "doPartnerExclusionSearch":
			{
				return new Closure(this, "doPartnerExclusionSearch");
				
			}
			
			case "mErrorOccurred":
			{
				return this.mErrorOccurred;
				
			}
			
			
			case "mStreamingDeviceType":
			{
				return this.mStreamingDeviceType;
				
			}
			
			case "partnersDataModel":
			{
				if (handleProperties)
				{
					return this.get_partnersDataModel();
				}
				else
				{
					return this.partnersDataModel;
				}
				
			}
			
			case "mQueryBag":
			{
				return this.mQueryBag;
				
			}
			
			
			case "mServiceStateChangeListenerAdded":
			{
				return this.mServiceStateChangeListenerAdded;
				
			}
			
			case "mFailedQueriesRetryOperationListener":
			{
				return this.mFailedQueriesRetryOperationListener;
				
			}
			
			case "mErrorRetryFunctions":
			{
				return this.mErrorRetryFunctions;
				
			}
			
			case "mUiIdsVector":
			{
				return this.mUiIdsVector;
				
			}
			
			case "mServiceStateModel":
			{
				return this.mServiceStateModel;
				
			}
			
			case "mBodyId":
			{
				return this.mBodyId;
				
			}
			
			case "isUiDestinationVodEntryPointEnabled":
			{
				return new Closure(this, "isUiDestinationVodEntryPointEnabled");
				
			}
			
			case "mStatus":
			{
				return this.mStatus;
				
			}
			
			case "mPartnersData":
			{
				return this.mPartnersData;
				
			}
			
			case "mOutstandingQueries":
			{
				return this.mOutstandingQueries;
				
			}
			
			case "mIsDiskless":
			{
				return this.mIsDiskless;
				
			}
			
			
			case "mIsClientVodEnabled":
			{
				return this.mIsClientVodEnabled;
				
			}
			
			case "dispatchAndMaybeCleanup":
			{
				return new Closure(this, "dispatchAndMaybeCleanup");
				
			}
			
			case "reportModelReadyOrError":
			{
				return new Closure(this, "reportModelReadyOrError");
				
			}
			
			case "doResponse":
			{
				return new Closure(this, "doResponse");
				
			}
			
			case "mVideoPartnersModel":
			{
				return this.mVideoPartnersModel;
				
			}
			
			case "startFailedQueries":
			{
				return new Closure(this, "startFailedQueries");
				
			}
			
			case "handleUiAppliedExclusion":
			{
				return new Closure(this, "handleUiAppliedExclusion");
				
			}
			
			case "onQueryBagUpdated":
			{
				return new Closure(this, "onQueryBagUpdated");
				
			}
			
			case "handleUiElements":
			{
				return new Closure(this, "handleUiElements");
				
			}
			
			case "doPartnerInfoSearch":
			{
				return new Closure(this, "doPartnerInfoSearch");
				
			}
			
			case "get_partnersDataModel":
			{
				return new Closure(this, "get_partnersDataModel");
				
			}
			
			case "doUiAppliedExclusionSearch":
			{
				return new Closure(this, "doUiAppliedExclusionSearch");
				
			}
			
			case "handleUiDestinationInstances":
			{
				return new Closure(this, "handleUiDestinationInstances");
				
			}
			
			case "compareVideoPartnerInfoModels":
			{
				return new Closure(this, "compareVideoPartnerInfoModels");
				
			}
			
			case "onRetryOperationCompleted":
			{
				return new Closure(this, "onRetryOperationCompleted");
				
			}
			
			case "destroy":
			{
				return new Closure(this, "destroy");
				
			}
			
			
			default:
			{
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }
		}
	}
	
	
	/**
	 * Appends this class's instance field names before the superclass adds its own.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mServiceStateChangeListenerAdded");
		baseArr.push("mStatus");
		baseArr.push("mErrorOccurred");
		baseArr.push("mIsDiskless");
		baseArr.push("mIsClientVodEnabled");
		baseArr.push("mStreamingDeviceType");
		baseArr.push("mBodyId");
		baseArr.push("mPartnersData");
		baseArr.push("mServiceStateModel");
		baseArr.push("mVideoPartnersModel");
		baseArr.push("mFailedQueriesRetryOperationListener");
		baseArr.push("mVideoPartnersBackOffModel");
		baseArr.push("mQueryBag");
		baseArr.push("mErrorRetryFunctions");
		baseArr.push("mOutstandingQueries");
		baseArr.push("mUiIdsVector");
		baseArr.push("partnersDataModel");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Reflective method call. Arguments are read from dynargs by position and converted, with ints
	 * going through Runtime.toInt. Methods with a result return it directly; void methods break
	 * out and yield the null at the end; unknown names go to HxObject.
	 */
	@Override
    public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "doMyShowsOptionalFoldersSearch":
			{
				this.doMyShowsOptionalFoldersSearch();
				break;
				
			}
			
			case "doFtuxVideoUrlSearch":
			{
				this.doFtuxVideoUrlSearch();
				break;
				
			}
			
			case "createVideoPartnersBackOffBackoffOperationModel":
			{
				return this.createVideoPartnersBackOffBackoffOperationModel();
				
			}
			
			
			case "getNextDelay":
			{
				return this.getNextDelay(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				
			}
			
			
			case "isFtuxEnabled":
			{
				return this.isFtuxEnabled();
				
			}
			
			
			case "createVideoPartnersBackOffBackoffModel":
			{
				return this.createVideoPartnersBackOffBackoffModel();
				
			}
			
			
			case "createBackoffListenerDelegate":
			{
				return this.createBackoffListenerDelegate(((Function) (dynargs.__get(0)) ));
				
			}
			
			
			case "destroyQueryBag":
			{
				this.destroyQueryBag();
				break;
				
			}
			
			case "createDataModel":
			{
				return this.createDataModel();
				
			}
			
			case "cleanupFailedQueriesRetryModel":
			{
				this.cleanupFailedQueriesRetryModel();
				break;
				
			}
			
			case "addQuery":
			{
				return this.addQuery(((ITrioObject) (dynargs.__get(0)) ), ((QueryOptions) (dynargs.__get(1)) ));
				
			}
			
			case "handlePartnerInfos":
			{
				this.handlePartnerInfos(((PartnerInfoList) (dynargs.__get(0)) ));
				break;
				
			}
			
			case "doUiDestinationSearch":
			{
				this.doUiDestinationSearch();
				break;
				
			}
			
			case "updateIsBreakawayAvailable":
			{
				this.updateIsBreakawayAvailable();
				break;
				
			}
			
			case "start":
			{
				this.start();
				break;
				
			}
			
			case "startAllQueries":
			{
				this.startAllQueries();
				break;
				
			}
			
			case "onQueryBagError":
			{
				this.onQueryBagError(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
				
			}
			
			case "onServiceStateChanged":
			{
				this.onServiceStateChanged(dynargs.__get(0));
				break;
				
			}
			
			case "scheduleFailedQueries":
			{
				this.scheduleFailedQueries();
				break;
				
			}
			
			case "pickPartnerWithHigherMsoPriority":
			{
				this.pickPartnerWithHigherMsoPriority(((Id) (dynargs.__get(0)) ), ((PartnerInfo) (dynargs.__get(1)) ));
				break;
				
			}
			
			case "clear":
			{
				this.clear();
				break;
				
			}
			
			case "doPartnerExclusionSearch":
			{
				this.doPartnerExclusionSearch();
				break;
				
			}
			
			case "isUiDestinationVodEntryPointEnabled":
			{
				return this.isUiDestinationVodEntryPointEnabled();
				
			}
			
			case "dispatchAndMaybeCleanup":
			{
				this.dispatchAndMaybeCleanup();
				break;
				
			}
			
			case "reportModelReadyOrError":
			{
				this.reportModelReadyOrError();
				break;
				
			}
			
			case "doResponse":
			{
				this.doResponse(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
				
			}
			
			case "startFailedQueries":
			{
				this.startFailedQueries(((ModelListener3) (dynargs.__get(0)) ));
				break;
				
			}
			
			case "handleUiAppliedExclusion":
			{
				this.handleUiAppliedExclusion(((Array) (dynargs.__get(0)) ));
				break;
				
			}
			
			case "onQueryBagUpdated":
			{
				this.onQueryBagUpdated(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
				
			}
			
			case "handleUiElements":
			{
				this.handleUiElements(((UiElementList) (dynargs.__get(0)) ));
				break;
				
			}
			
			case "doPartnerInfoSearch":
			{
				this.doPartnerInfoSearch();
				break;
				
			}
			
			case "get_partnersDataModel":
			{
				return this.get_partnersDataModel();
				
			}
			
			case "doUiAppliedExclusionSearch":
			{
				this.doUiAppliedExclusionSearch();
				break;
				
			}
			
			case "handleUiDestinationInstances":
			{
				this.handleUiDestinationInstances(((UiDestinationInstanceList) (dynargs.__get(0)) ));
				break;
				
			}
			
			case "compareVideoPartnerInfoModels":
			{
				return this.compareVideoPartnerInfoModels(((PartnerInfoModel) (dynargs.__get(0)) ), ((PartnerInfoModel) (dynargs.__get(1)) ));
				
			}
			
			case "onRetryOperationCompleted":
			{
				this.onRetryOperationCompleted(((BackoffState) (dynargs.__get(0)) ));
				break;
				
			}
			
			case "destroy":
			{
				this.destroy();
				break;
				
			}
			
			
			default:
			{
                return super.__hx_invokeField(field, dynargs);
            }
		}
		
		return null;
	}
	
	
	static
	{
		// Haxe field metadata: the query and factory methods below are marked as overridable in tests
		DynamicObject createDataModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject createBackOffModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject createBackOffOperationModelMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject createBackoffListenerDelegateMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject doPartnerInfoSearchMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject doPartnerExclusionSearchMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject doMyShowsOptionalFoldersSearchMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject doFtuxVideoUrlSearchMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject doUiDestinationSearchMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject doUiAppliedExclusionSearchMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{ null }, new String[]{}, new double[]{});
		DynamicObject fieldsMeta = new DynamicObject(new String[]{"createBackoffListenerDelegate", "createDataModel", "createVideoPartnersBackOffBackoffModel", "createVideoPartnersBackOffBackoffOperationModel", "doFtuxVideoUrlSearch", "doMyShowsOptionalFoldersSearch", "doPartnerExclusionSearch", "doPartnerInfoSearch", "doUiAppliedExclusionSearch", "doUiDestinationSearch"}, new Object[]{ createBackoffListenerDelegateMeta, createDataModelMeta, createBackOffModelMeta, createBackOffOperationModelMeta, doFtuxVideoUrlSearchMeta, doMyShowsOptionalFoldersSearchMeta, doPartnerExclusionSearchMeta, doPartnerInfoSearchMeta, doUiAppliedExclusionSearchMeta, doUiDestinationSearchMeta}, new String[]{}, new double[]{});
		VideoPartnersModelUpdater.__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{ fieldsMeta }, new String[]{}, new double[]{});
		// onServiceStateChanged restarts the updater only for events that satisfy this
		// requirement.
		VideoPartnersModelUpdater.mServiceStateRequirements = RequirementMapper.REQUIRE_ONLY_CONNECTION;
		VideoPartnersModelUpdater.LOWEST_DISPLAY_ORDER = 0x7fffffff;
		VideoPartnersModelUpdater.TAG = "VideoPartnersModelUpdater";
		VideoPartnersModelUpdater.gDebugEnv = null;
		// With these values, getNextDelay gives the short delay for iterations up to 10 and the
		// long one above 10. startFailedQueries gives up for iterations above 12.
		VideoPartnersModelUpdater.FAST_ITERATION_LIMIT = 10;
		VideoPartnersModelUpdater.GIVE_UP_AFTER_TOO_MANY_ERRORS = 12;
	}
}
