/*
 * Works out, at startup, whether the cloud mind and the local mind are reachable and what the
 * service state is, then tells a listener once the answers are settled or it has stopped waiting.
 * start subscribes a listen query for service state and runs a wait loop: pollMindQueries issues
 * question-and-answer queries for each mind not yet settled and (re)starts a one-shot wait timer.
 * Every response or error funnels into maybeWaitForMoreResponses, which either keeps waiting or
 * calls onModelReady. Per-mind counters in mResponseSettled and mLastResponse track how many
 * identical useful answers arrived in a row. destroy (also reached through stop) tears down the
 * queries, the timer and the listener.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.querypatterns.QueryStatus;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.MiddlemindAvailabilityState;
import com.torvatro.core.trio.MindAvailability;
import com.torvatro.core.trio.NetworkedResourceState;
import com.torvatro.core.trio.NetworkedResourceStateEvent;
import com.torvatro.core.trio.NetworkedResourceStateEventRegister;
import com.torvatro.core.trio.ServiceState;
import com.torvatro.core.trio.ServiceStateEvent;
import com.torvatro.core.trio.ServiceStateEventRegister;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

/**
 * Besides the model methods, the class answers the Haxe runtime's reflective field reads, writes
 * and calls by name, so dynamic callers and Closure objects can reach its members.
 */
public class StartupServiceStateModelImpl extends HxObject implements ImpulsePpvInfoModelInterface
{
	/**
	 * Reflection metadata marking createListen with the "test_overridable" tag; read by the Haxe
	 * runtime, not by this class.
	 */
	public static Object __meta__;
	public static String TAG;
	public static String LOCALMIND_AVAILABILITY;
	public static String MIDDLEMIND_AVAILABILITY;
	/**
	 * Named slots matching the indices used as literals in updateResponseCounts calls and
	 * mResponseSettled reads: 0 is the cloud mind, 1 the local mind.
	 */
	public static int MIND_INDEX;
	public static int LOCAL_MIND_INDEX;
	public static DebugEnvironment gDebugEnv;

	/**
	 * Number of consecutive identical useful answers a mind needs; the settled test compares each
	 * counter with ACCEPTANCE_COUNT - 1, so with 2 a counter of 1 (two matching answers) is
	 * enough.
	 */
	public int ACCEPTANCE_COUNT;
	/**
	 * Upper bound checked against mWaitCount before another wait cycle is allowed.
	 */
	public int MAX_NUMBER_OF_WAITS;
	/**
	 * Wait timer duration in milliseconds, read only once when the constructor creates the timer,
	 * so changing it later has no effect on that timer.
	 */
	public int WAIT_TIME_MS;
	/**
	 * Latest availability of the local mind; starts as NETWORK_DISCONNECTED and is forced back to
	 * it by onContextTimeOut.
	 */
	public MindAvailability mDefaultHostAvailability;
	/**
	 * Last availability seen per mind index, used to tell a repeated answer from a changed one.
	 */
	public Array<MindAvailability> mLastResponse;
	public Query mLmNetworkedResourceStateQuery;
	/**
	 * Latest availability of the cloud mind; stays UNINITIALIZED, which usefulResponse rejects,
	 * until a cloud answer arrives.
	 */
	public MindAvailability mMindAvailability;
	public ModelListener3 mModelListener;
	/**
	 * True only when both minds' counters have reached the acceptance threshold; recomputed on
	 * every networked-resource event.
	 */
	public boolean mNetworkResourceStateSettled;
	public Query mNetworkedResourceStateQuery;
	/**
	 * Counts every response and error from all three queries; only shown in the "SSM go" log line.
	 */
	public int mResponseCount;
	/**
	 * Per-mind run length of matching useful answers: -1 means no useful answer yet or the last
	 * one was not useful, 0 the first of a new value, n the n-th repeat.
	 */
	public Array<Object> mResponseSettled;
	public ServiceState mServiceState;
	public Query mServiceStateQuery;
	public boolean mServiceStateSettled;
	/**
	 * Number of wait cycles begun; raised only by pollMindQueries(true), that is on start and on
	 * each timer expiry.
	 */
	public int mWaitCount;
	/**
	 * Timer whose expiry calls onWaitTimeout; null after destroy, which makes
	 * maybeWaitForMoreResponses do nothing.
	 */
	public RunningTimer mWaitTimer;

	/**
	 * Fills the static metadata and constants once, when the class is loaded.
	 */
	static
	{
		DynamicObject overridableMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject createListenMeta = new DynamicObject(new String[]{"createListen"}, new Object[]{overridableMeta}, new String[0],
				new double[0]);
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{createListenMeta}, new String[0], new double[0]);
		TAG = "StartupServiceStateModel";
		LOCALMIND_AVAILABILITY = "com.torvatro.trio.mind.local.default";
		MIDDLEMIND_AVAILABILITY = "com.torvatro.trio.mind.cloud";
		MIND_INDEX = 0;
		LOCAL_MIND_INDEX = 1;
		gDebugEnv = null;
	}

	/**
	 * Normal construction runs the shared Haxe-style constructor body below.
	 */
	public StartupServiceStateModelImpl()
	{
		__hx_ctor_com_torvatro_uimodels_common_StartupServiceStateModelImpl(this);
	}

	/**
	 * Leaves every field at the Java default and creates no timer; used by __hx_createEmpty when
	 * the runtime fills the fields itself.
	 */
	public StartupServiceStateModelImpl(EmptyObject empty)
	{
	}

	/**
	 * The argument array is ignored; the model takes no constructor arguments.
	 */
	public static Object __hx_create(Array array)
	{
		return new StartupServiceStateModelImpl();
	}

	public static Object __hx_createEmpty()
	{
		return new StartupServiceStateModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Initialises counters, limits and availability defaults, then builds the stopped wait timer;
	 * the timer must come last because it reads WAIT_TIME_MS set just above.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_common_StartupServiceStateModelImpl(StartupServiceStateModelImpl model)
	{
		model.mResponseCount = 0;
		model.mWaitTimer = null;
		model.mWaitCount = 0;
		model.ACCEPTANCE_COUNT = 2;
		model.WAIT_TIME_MS = 2500;
		model.MAX_NUMBER_OF_WAITS = 12;
		model.mNetworkResourceStateSettled = false;
		model.mServiceStateSettled = false;
		model.mServiceState = null;
		model.mMindAvailability = MindAvailability.UNINITIALIZED;
		model.mDefaultHostAvailability = MindAvailability.NETWORK_DISCONNECTED;
		// index 0: cloud mind, index 1: local mind
		model.mResponseSettled = new Array<>(new Object[]{-1, -1});
		// No answer seen yet, so the first useful answer from either mind always differs from this
		// and starts its counter at 0.
		model.mLastResponse = new Array<>(new MindAvailability[]{null, null});
		// Created stopped; it starts only when pollMindQueries runs, and fires onWaitTimeout after
		// WAIT_TIME_MS, 2500 ms by default.
		model.mWaitTimer = TimerManager.get()
				.createStoppedTimer(TimerScopeEnum.APP, new Closure(model, "onWaitTimeout"), false,
				"wait for LM/MM connect", model.WAIT_TIME_MS, 1);
	}

	/**
	 * Reflective read by name: method names return a Closure bound to this instance, field names
	 * return the current value, and unknown names fall through to HxObject.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "updateFeatureAvailability":
				return new Closure(this, "updateFeatureAvailability");
			case "updateResponseCounts":
				return new Closure(this, "updateResponseCounts");
			case "mServiceStateSettled":
				return mServiceStateSettled;
			case "mModelListener":
				return mModelListener;
			case "mServiceState":
				return mServiceState;
			case "mResponseCount":
				return mResponseCount;
			case "ACCEPTANCE_COUNT":
				return ACCEPTANCE_COUNT;
			case "onContextTimeOut":
				return new Closure(this, "onContextTimeOut");
			case "mMindAvailability":
				return mMindAvailability;
			case "setListener":
				return new Closure(this, "setListener");
			case "mDefaultHostAvailability":
				return mDefaultHostAvailability;
			case "mNetworkResourceStateSettled":
				return mNetworkResourceStateSettled;
			case "onWaitTimeout":
				return new Closure(this, "onWaitTimeout");
			case "usefulResponse":
				return new Closure(this, "usefulResponse");
			case "MAX_NUMBER_OF_WAITS":
				return MAX_NUMBER_OF_WAITS;
			case "createQandA":
				return new Closure(this, "createQandA");
			case "mServiceStateQuery":
				return mServiceStateQuery;
			case "pollMindQueries":
				return new Closure(this, "pollMindQueries");
			case "stop":
				return new Closure(this, "stop");
			case "start":
				return new Closure(this, "start");
			case "mLmNetworkedResourceStateQuery":
				return mLmNetworkedResourceStateQuery;
			case "mLastResponse":
				return mLastResponse;
			case "maybeWaitForMoreResponses":
				return new Closure(this, "maybeWaitForMoreResponses");
			case "onReceivedNetworkResourceError":
				return new Closure(this, "onReceivedNetworkResourceError");
			case "onReceivedNetworkResourceEvent":
				return new Closure(this, "onReceivedNetworkResourceEvent");
			case "startMindQueries":
				return new Closure(this, "startMindQueries");
			case "WAIT_TIME_MS":
				return WAIT_TIME_MS;
			case "mWaitCount":
				return mWaitCount;
			case "mWaitTimer":
				return mWaitTimer;
			case "onReceivedServiceStateError":
				return new Closure(this, "onReceivedServiceStateError");
			case "onReceivedServiceStateEvent":
				return new Closure(this, "onReceivedServiceStateEvent");
			case "createListen":
				return new Closure(this, "createListen");
			case "destroy":
				return new Closure(this, "destroy");
			case "mResponseSettled":
				return mResponseSettled;
			case "mNetworkedResourceStateQuery":
				return mNetworkedResourceStateQuery;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Numeric read for the int fields, widened to double; other names go to HxObject.
	 */
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mResponseCount":
				return mResponseCount;
			case "ACCEPTANCE_COUNT":
				return ACCEPTANCE_COUNT;
			case "MAX_NUMBER_OF_WAITS":
				return MAX_NUMBER_OF_WAITS;
			case "WAIT_TIME_MS":
				return WAIT_TIME_MS;
			case "mWaitCount":
				return mWaitCount;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * Appends the instance field names for reflection, then lets HxObject add its own.
	 */
	@Override
	public void __hx_getFields(Array<String> fields)
	{
		fields.push("mLastResponse");
		fields.push("mResponseSettled");
		fields.push("mResponseCount");
		fields.push("mWaitTimer");
		fields.push("mWaitCount");
		fields.push("ACCEPTANCE_COUNT");
		fields.push("WAIT_TIME_MS");
		fields.push("MAX_NUMBER_OF_WAITS");
		fields.push("mNetworkResourceStateSettled");
		fields.push("mServiceStateSettled");
		fields.push("mDefaultHostAvailability");
		fields.push("mMindAvailability");
		fields.push("mServiceState");
		fields.push("mModelListener");
		fields.push("mLmNetworkedResourceStateQuery");
		fields.push("mNetworkedResourceStateQuery");
		fields.push("mServiceStateQuery");
		super.__hx_getFields(fields);
	}

	/**
	 * Reflective call by name, unpacking arguments from dynargs with runtime conversions; methods
	 * with a result return it, void methods return null, and unknown names go to HxObject.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		boolean callSuper = false;
		switch (field)
		{
			case "updateFeatureAvailability":
				updateFeatureAvailability();
				break;
			case "updateResponseCounts":
				updateResponseCounts(haxe.lang.Runtime.toInt(dynargs.__get(0)), (MindAvailability) dynargs.__get(1));
				break;
			case "onContextTimeOut":
				onContextTimeOut();
				break;
			case "setListener":
				setListener((ModelListener3) dynargs.__get(0));
				break;
			case "onWaitTimeout":
				onWaitTimeout((RunningTimer) dynargs.__get(0));
				break;
			case "usefulResponse":
				return usefulResponse((MindAvailability) dynargs.__get(0));
			case "createQandA":
				return createQandA((ITrioObject) dynargs.__get(0), (QuiesceActivityLevel) dynargs.__get(1));
			case "pollMindQueries":
				pollMindQueries(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "stop":
				stop();
				break;
			case "start":
				start();
				break;
			case "maybeWaitForMoreResponses":
				maybeWaitForMoreResponses(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onReceivedNetworkResourceError":
				onReceivedNetworkResourceError();
				break;
			case "onReceivedNetworkResourceEvent":
				onReceivedNetworkResourceEvent(dynargs.__get(0));
				break;
			case "startMindQueries":
				startMindQueries();
				break;
			case "onReceivedServiceStateError":
				onReceivedServiceStateError();
				break;
			case "onReceivedServiceStateEvent":
				onReceivedServiceStateEvent(dynargs.__get(0));
				break;
			case "createListen":
				return createListen((ITrioObject) dynargs.__get(0), (QuiesceActivityLevel) dynargs.__get(1));
			case "destroy":
				destroy();
				break;
			default:
				callSuper = true;
				break;
		}
		if (callSuper)
		{
			return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}

	/**
	 * Reflective write by name with Haxe runtime conversion for booleans and ints; the value
	 * passed in is returned unchanged, and unknown names go to HxObject.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mServiceStateSettled":
				mServiceStateSettled = haxe.lang.Runtime.toBool(value);
				return value;
			case "mModelListener":
				mModelListener = (ModelListener3) value;
				return value;
			case "mServiceState":
				mServiceState = (ServiceState) value;
				return value;
			case "mResponseCount":
				mResponseCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "ACCEPTANCE_COUNT":
				ACCEPTANCE_COUNT = haxe.lang.Runtime.toInt(value);
				return value;
			case "mMindAvailability":
				mMindAvailability = (MindAvailability) value;
				return value;
			case "mDefaultHostAvailability":
				mDefaultHostAvailability = (MindAvailability) value;
				return value;
			case "mNetworkResourceStateSettled":
				mNetworkResourceStateSettled = haxe.lang.Runtime.toBool(value);
				return value;
			case "MAX_NUMBER_OF_WAITS":
				MAX_NUMBER_OF_WAITS = haxe.lang.Runtime.toInt(value);
				return value;
			case "mServiceStateQuery":
				mServiceStateQuery = (Query) value;
				return value;
			case "mLmNetworkedResourceStateQuery":
				mLmNetworkedResourceStateQuery = (Query) value;
				return value;
			case "mLastResponse":
				mLastResponse = (Array) value;
				return value;
			case "WAIT_TIME_MS":
				WAIT_TIME_MS = haxe.lang.Runtime.toInt(value);
				return value;
			case "mWaitCount":
				mWaitCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "mWaitTimer":
				mWaitTimer = (RunningTimer) value;
				return value;
			case "mResponseSettled":
				mResponseSettled = (Array) value;
				return value;
			case "mNetworkedResourceStateQuery":
				mNetworkedResourceStateQuery = (Query) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Numeric write; doubles are truncated to int by the cast, so 2.9 becomes 2.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mResponseCount":
				mResponseCount = (int) value;
				return value;
			case "ACCEPTANCE_COUNT":
				ACCEPTANCE_COUNT = (int) value;
				return value;
			case "MAX_NUMBER_OF_WAITS":
				MAX_NUMBER_OF_WAITS = (int) value;
				return value;
			case "WAIT_TIME_MS":
				WAIT_TIME_MS = (int) value;
				return value;
			case "mWaitCount":
				mWaitCount = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Builds a listen query tagged with TAG, used for the ongoing service-state subscription.
	 */
	public Query createListen(ITrioObject obj, QuiesceActivityLevel level)
	{
		return QueryFactory2.get_factory().createListen(obj, StartupServiceStateModelImpl.TAG, level, null);
	}

	/**
	 * Builds a question-and-answer query tagged with TAG, used for the one-off per-mind
	 * availability questions.
	 */
	public Query createQandA(ITrioObject obj, QuiesceActivityLevel level)
	{
		return QueryFactory2.get_factory().createQuestionAnswer(obj, StartupServiceStateModelImpl.TAG, level, null);
	}

	/**
	 * Undoes what start and startMindQueries set up; each query is destroyed and nulled only if
	 * present, so calling it twice, or before start, does nothing more.
	 */
	@Override
	public void destroy()
	{
		// Mirrors the subscription in start, which is made under the same runtime flag.
		if (RuntimeValues.getBool(RuntimeValueEnum.FIRES_MIND_OFFLINE_ON_QUERY_TIMEOUT, -1, null))
		{
			ContextManager.getInstance().getCurrentContextTimeoutErrorSignal().remove(new Closure(this, "onContextTimeOut"));
		}

		if (this.mServiceStateQuery != null)
		{
			this.mServiceStateQuery.destroy();
			this.mServiceStateQuery = null;
		}

		if (this.mNetworkedResourceStateQuery != null)
		{
			this.mNetworkedResourceStateQuery.destroy();
			this.mNetworkedResourceStateQuery = null;
		}

		if (this.mLmNetworkedResourceStateQuery != null)
		{
			this.mLmNetworkedResourceStateQuery.destroy();
			this.mLmNetworkedResourceStateQuery = null;
		}

		// The timer is handed back to TimerManager, and mWaitTimer is nulled further down so later
		// callbacks find no timer.
		if (this.mWaitTimer != null)
		{
			TimerManager.get().destroyTimer(this.mWaitTimer);
		}

		this.mModelListener = null;
		this.mWaitTimer = null;
	}

	/**
	 * Central decision after every response, error or timeout: keep waiting or report readiness;
	 * pollmind is true only from onWaitTimeout, so only a timeout begins a new counted cycle and
	 * re-issues queries.
	 */
	public void maybeWaitForMoreResponses(boolean pollmind)
	{
		// A null timer means destroy already ran, so late responses are ignored.
		if (this.mWaitTimer != null)
		{
			this.mWaitTimer.reset();
			// Keeps waiting while the wait limit is not exceeded and the cloud answer is not
			// useful, or service state or mind answers are unsettled. Trace with defaults and no
			// answers: start sets mWaitCount to 1, each timeout passes 1..12 and raises it,
			// reaching 13; the next timeout fails 13 <= 12 and reports ready.
			if (this.mWaitCount <= this.MAX_NUMBER_OF_WAITS
					&& (!this.usefulResponse(this.mMindAvailability) || !this.mServiceStateSettled || !this.mNetworkResourceStateSettled))
			{
				this.pollMindQueries(pollmind);
			}
			else
			{
				// Reached when everything is settled or the limit is exceeded; logs wait count,
				// response count and both settled flags before notifying.
				haxe.lang.Runtime.callField(Logger.get(), "log",
						new Array<Object>(new Object[]{LogLevel.INFO, "StartupServiceStateModel",
						"SSM go " + this.mWaitCount + "," + this.mResponseCount + " m:"
						+ Std.string(Boolean.valueOf(this.mNetworkResourceStateSettled)) + " s:"
						+ Std.string(Boolean.valueOf(this.mServiceStateSettled))}));
				this.updateFeatureAvailability();
			}
		}
		else
		{
			new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
		}
	}

	/**
	 * Marks the local mind unreachable when the current context reports a timeout; its counters
	 * are left as they are.
	 */
	public void onContextTimeOut()
	{
		this.mDefaultHostAvailability = MindAvailability.NETWORK_DISCONNECTED;
	}

	/**
	 * A failed mind query still counts as a response and re-runs the decision, only restarting the
	 * timer.
	 */
	public void onReceivedNetworkResourceError()
	{
		this.mResponseCount++;
		haxe.lang.Runtime.callField(Logger.get(), "log",
				new Array<Object>(new Object[]{LogLevel.ERROR, "StartupServiceStateModel", "Failed SSM network resource query"}));
		this.maybeWaitForMoreResponses(false);
	}

	/**
	 * Handles an answer from either mind query: the resource name in the event decides which mind
	 * it describes, its availability is derived and recorded, the settled flag is recomputed, and
	 * the wait decision runs again.
	 */
	public void onReceivedNetworkResourceEvent(Object resp)
	{
		this.mResponseCount++;
		if (resp != null && resp instanceof NetworkedResourceStateEvent)
		{
			TrioObject re = (NetworkedResourceStateEvent) resp;
			// Each field read goes through the descriptor's auditGetValue with whether the field
			// was already read and whether it exists, before the raw value is taken from mFields.
			re.mDescriptor.auditGetValue(1664, re.mHasCalled.exists(1664), re.mFields.exists(1664));
			String resourceName = haxe.lang.Runtime.toString(re.mFields.get(1664));
			boolean unknownResource;
			switch (resourceName)
			{
				// Cloud mind answer; feeds mMindAvailability and counter index 0.
				case "com.torvatro.trio.mind.cloud":
				{
					re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
					TrioObject networkv = (NetworkedResourceState) re.mFields.get(5);
					networkv.mHasCalled.set(1273, Boolean.TRUE);
					// Checks whether the resource state carries a nested availability object; its
					// type is tested next.
					boolean hasAvailabilityState = networkv.mFields.get(1273) != null;
					boolean isMiddlemindState;
					if (hasAvailabilityState)
					{
						re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
						TrioObject resourceState = (NetworkedResourceState) re.mFields.get(5);
						resourceState.mDescriptor.auditGetValue(1273, resourceState.mHasCalled.exists(1273),
								resourceState.mFields.exists(1273));
						isMiddlemindState = resourceState.mFields.get(1273) instanceof MiddlemindAvailabilityState;
					}
					else
					{
						isMiddlemindState = false;
					}
					MindAvailability availability;
					// A MiddlemindAvailabilityState supplies a full MindAvailability value;
					// otherwise a boolean field is mapped to AVAILABLE when true and
					// NETWORK_DISCONNECTED when false.
					if (hasAvailabilityState && isMiddlemindState)
					{
						re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
						TrioObject resourceState = (NetworkedResourceState) re.mFields.get(5);
						resourceState.mDescriptor.auditGetValue(1273, resourceState.mHasCalled.exists(1273),
								resourceState.mFields.exists(1273));
						TrioObject midv = (MiddlemindAvailabilityState) resourceState.mFields.get(1273);
						midv.mDescriptor.auditGetValue(1519, midv.mHasCalled.exists(1519), midv.mFields.exists(1519));
						availability = (MindAvailability) midv.mFields.get(1519);
					}
					else
					{
						re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
						TrioObject resourceState = (NetworkedResourceState) re.mFields.get(5);
						resourceState.mDescriptor.auditGetValue(1663, resourceState.mHasCalled.exists(1663),
								resourceState.mFields.exists(1663));
						availability = haxe.lang.Runtime.toBool(resourceState.mFields.get(1663)) ? MindAvailability.AVAILABLE
								: MindAvailability.NETWORK_DISCONNECTED;
					}
					this.mMindAvailability = availability;
					Std.string(this.mMindAvailability);
					// Updates the cloud counter; for example AVAILABLE twice in a row moves index
					// 0 from 0 to 1, meeting the threshold.
					this.updateResponseCounts(0, this.mMindAvailability);
					unknownResource = false;
					break;
				}
				// Local mind answer; derived the same way as the cloud one, but stored in
				// mDefaultHostAvailability and counted at index 1.
				case "com.torvatro.trio.mind.local.default":
				{
					re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
					TrioObject networkv = (NetworkedResourceState) re.mFields.get(5);
					networkv.mHasCalled.set(1273, Boolean.TRUE);
					boolean hasAvailabilityState = networkv.mFields.get(1273) != null;
					boolean isMiddlemindState;
					if (hasAvailabilityState)
					{
						re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
						TrioObject resourceState = (NetworkedResourceState) re.mFields.get(5);
						resourceState.mDescriptor.auditGetValue(1273, resourceState.mHasCalled.exists(1273),
								resourceState.mFields.exists(1273));
						isMiddlemindState = resourceState.mFields.get(1273) instanceof MiddlemindAvailabilityState;
					}
					else
					{
						isMiddlemindState = false;
					}
					MindAvailability availability;
					if (hasAvailabilityState && isMiddlemindState)
					{
						re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
						TrioObject resourceState = (NetworkedResourceState) re.mFields.get(5);
						resourceState.mDescriptor.auditGetValue(1273, resourceState.mHasCalled.exists(1273),
								resourceState.mFields.exists(1273));
						TrioObject midv = (MiddlemindAvailabilityState) resourceState.mFields.get(1273);
						midv.mDescriptor.auditGetValue(1519, midv.mHasCalled.exists(1519), midv.mFields.exists(1519));
						availability = (MindAvailability) midv.mFields.get(1519);
					}
					else
					{
						re.mDescriptor.auditGetValue(5, re.mHasCalled.exists(5), re.mFields.exists(5));
						TrioObject resourceState = (NetworkedResourceState) re.mFields.get(5);
						resourceState.mDescriptor.auditGetValue(1663, resourceState.mHasCalled.exists(1663),
								resourceState.mFields.exists(1663));
						availability = haxe.lang.Runtime.toBool(resourceState.mFields.get(1663)) ? MindAvailability.AVAILABLE
								: MindAvailability.NETWORK_DISCONNECTED;
					}
					this.mDefaultHostAvailability = availability;
					Std.string(this.mDefaultHostAvailability);
					this.updateResponseCounts(1, this.mDefaultHostAvailability);
					unknownResource = false;
					break;
				}
				default:
					unknownResource = true;
					break;
			}
			if (unknownResource && !(resp instanceof ServiceStateEvent))
			{
				Asserts.INTERNAL_log(0,
						new DynamicObject(new String[]{"className", "fileName", "methodName"},
						new Object[]{"com.torvatro.uimodels.common.StartupServiceStateModelImpl",
						"StartupServiceStateModelImpl.hx", "onReceivedNetworkResourceEvent"},
						new String[]{"lineNumber"}, new double[]{209.0}));
			}
			// both minds must have reported the same useful state often enough
			this.mNetworkResourceStateSettled = haxe.lang.Runtime.toInt(this.mResponseSettled.__get(0)) >= this.ACCEPTANCE_COUNT - 1
					&& haxe.lang.Runtime.toInt(this.mResponseSettled.__get(1)) >= this.ACCEPTANCE_COUNT - 1;
			this.maybeWaitForMoreResponses(false);
			return;
		}
		// Reached only when resp is null or not a NetworkedResourceStateEvent; these cases are
		// reported through Asserts and nothing is updated or re-polled.
		if (resp == null)
		{
			Asserts.INTERNAL_log(0,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.common.StartupServiceStateModelImpl",
					"StartupServiceStateModelImpl.hx", "onReceivedNetworkResourceEvent"}, new String[]{"lineNumber"},
					new double[]{150.0}));
		}
		if (!(resp instanceof NetworkedResourceStateEvent))
		{
			Asserts.INTERNAL_log(0,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.common.StartupServiceStateModelImpl",
					"StartupServiceStateModelImpl.hx", "onReceivedNetworkResourceEvent"}, new String[]{"lineNumber"},
					new double[]{151.0}));
		}
	}

	/**
	 * Same handling as a mind query error: counted, logged, and the wait decision re-run without a
	 * new cycle.
	 */
	public void onReceivedServiceStateError()
	{
		this.mResponseCount++;
		haxe.lang.Runtime.callField(Logger.get(), "log",
				new Array<Object>(new Object[]{LogLevel.ERROR, "StartupServiceStateModel", "Failed SSM service state query"}));
		this.maybeWaitForMoreResponses(false);
	}

	/**
	 * Handles a service-state answer; any ServiceStateEvent marks service state settled, whether
	 * or not it carries a state value.
	 */
	public void onReceivedServiceStateEvent(Object resp)
	{
		this.mResponseCount++;
		if (!(resp instanceof ServiceStateEvent))
		{
			Asserts.INTERNAL_log(0,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.common.StartupServiceStateModelImpl",
					"StartupServiceStateModelImpl.hx", "onReceivedServiceStateEvent"}, new String[]{"lineNumber"},
					new double[]{258.0}));
		}
		TrioObject se;
		// The cast fails for any other type, leaving se null; a null resp casts to null, with the
		// same result.
		try
		{
			se = (ServiceStateEvent) resp;
		}
		catch (Throwable e)
		{
			Exceptions.setException(e);
			if (e instanceof HaxeException)
			{
				HaxeException haxeException = (HaxeException) e;
			}
			se = null;
		}
		// Without a usable event neither the state nor the settled flag changes, but the wait
		// decision still runs.
		if (se != null)
		{
			se.mHasCalled.set(1769, Boolean.TRUE);
			if (se.mFields.get(1769) != null)
			{
				se.mDescriptor.auditGetValue(1769, se.mHasCalled.exists(1769), se.mFields.exists(1769));
				this.mServiceState = (ServiceState) se.mFields.get(1769);
			}
			// Set even when the state field is absent, so mServiceState can stay null after
			// settling.
			this.mServiceStateSettled = true;
		}
		this.maybeWaitForMoreResponses(false);
	}

	/**
	 * Timer expiry starts a new counted cycle through maybeWaitForMoreResponses(true).
	 */
	public void onWaitTimeout(RunningTimer timer)
	{
		this.maybeWaitForMoreResponses(true);
	}

	/**
	 * With countWaitCycle true the wait count rises and queries are re-issued; with false the
	 * timer is only restarted, so responses postpone the next timeout.
	 */
	public void pollMindQueries(boolean countWaitCycle)
	{
		if (countWaitCycle)
		{
			this.mWaitCount++;
			this.startMindQueries();
		}
		// mWaitTimer must not be null here; callers reach this only through start or through
		// maybeWaitForMoreResponses after its null check.
		this.mWaitTimer.start();
	}

	@Override
	public void setListener(ModelListener3 modellistener)
	{
		this.mModelListener = modellistener;
	}

	/**
	 * Must follow setListener if the caller wants onModelReady; it starts the first wait cycle and
	 * then subscribes to service state.
	 */
	@Override
	public void start()
	{
		// Only logged through Asserts; execution continues, and the add below would then operate
		// on a null signal if the flag is set.
		if (ContextManager.getInstance().getCurrentContextTimeoutErrorSignal() == null)
		{
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.common.StartupServiceStateModelImpl",
					"StartupServiceStateModelImpl.hx", "start"}, new String[]{"lineNumber"}, new double[]{460.0}));
		}

		// Optional subscription so a context timeout marks the local mind disconnected; destroy
		// removes it under the same flag.
		if (RuntimeValues.getBool(RuntimeValueEnum.FIRES_MIND_OFFLINE_ON_QUERY_TIMEOUT, -1, null))
		{
			ContextManager.getInstance().getCurrentContextTimeoutErrorSignal().add(new Closure(this, "onContextTimeOut"));
		}

		// Counts the first wait cycle (mWaitCount becomes 1), issues both mind queries and starts
		// the timer before the service-state query exists.
		this.pollMindQueries(true);
		// Service-state answers go through ServiceStateResponseListener, and errors go straight to
		// onReceivedServiceStateError.
		this.mServiceStateQuery = this.createListen(ServiceStateEventRegister.create(), QuiesceActivityLevel.BACKGROUND);
		this.mServiceStateQuery.get_responseSignal().add(new ServiceStateResponseListener(this));
		this.mServiceStateQuery.get_errorSignal().add(new Closure(this, "onReceivedServiceStateError"));
		this.mServiceStateQuery.start(null, QueryOptions.STANDARD_LOCAL_QUERY);
	}

	public void startMindQueries()
	{
		// Asks the local mind again only while its counter is below 1, that is until two matching
		// useful answers arrived; a query still in progress is left running.
		if (haxe.lang.Runtime.toInt(this.mResponseSettled.__get(1)) < 1)
		{
			// A finished or failed previous query is destroyed before its replacement is built, so
			// at most one query per mind is held.
			if (this.mLmNetworkedResourceStateQuery == null || this.mLmNetworkedResourceStateQuery.get_status() != QueryStatus.IN_PROGRESS)
			{
				if (this.mLmNetworkedResourceStateQuery != null)
				{
					this.mLmNetworkedResourceStateQuery.destroy();
				}

				TrioObject lqrqquery = NetworkedResourceStateEventRegister.create();
				// The question names only the local mind resource so the answer carries that name
				// back to onReceivedNetworkResourceEvent.
				Array<String> localName = new Array<>(new String[]{StartupServiceStateModelImpl.LOCALMIND_AVAILABILITY});
				lqrqquery.mDescriptor.auditSetValue(1664, localName);
				lqrqquery.mFields.set(1664, localName);
				this.mLmNetworkedResourceStateQuery = this.createQandA(lqrqquery, QuiesceActivityLevel.BACKGROUND);
				this.mLmNetworkedResourceStateQuery.get_responseSignal().add(new NetworkResourceRefreshFunction(this));
				this.mLmNetworkedResourceStateQuery.get_errorSignal().add(new Closure(this, "onReceivedNetworkResourceError"));
				this.mLmNetworkedResourceStateQuery.start(null, QueryOptions.STANDARD_LOCAL_QUERY);
			}
		}

		// Same re-query rule for the cloud mind at index 0, with its own response listener.
		if (haxe.lang.Runtime.toInt(this.mResponseSettled.__get(0)) < 1)
		{
			if (this.mNetworkedResourceStateQuery == null || this.mNetworkedResourceStateQuery.get_status() != QueryStatus.IN_PROGRESS)
			{
				if (this.mNetworkedResourceStateQuery != null)
				{
					this.mNetworkedResourceStateQuery.destroy();
				}

				TrioObject midquery = NetworkedResourceStateEventRegister.create();
				Array<String> cloudName = new Array<>(new String[]{StartupServiceStateModelImpl.MIDDLEMIND_AVAILABILITY});
				midquery.mDescriptor.auditSetValue(1664, cloudName);
				midquery.mFields.set(1664, cloudName);
				this.mNetworkedResourceStateQuery = this.createQandA(midquery, QuiesceActivityLevel.BACKGROUND);
				this.mNetworkedResourceStateQuery.get_responseSignal().add(new CloudMindResponseListener(this));
				this.mNetworkedResourceStateQuery.get_errorSignal().add(new Closure(this, "onReceivedNetworkResourceError"));
				this.mNetworkedResourceStateQuery.start(null, QueryOptions.STANDARD_LOCAL_QUERY);
			}
		}
	}

	/**
	 * Stopping is the same as full teardown; the model cannot be restarted without a new timer.
	 */
	@Override
	public void stop()
	{
		this.destroy();
	}

	/**
	 * Readiness is reported only if a listener was set; with none, the result is kept only in the
	 * fields.
	 */
	public void updateFeatureAvailability()
	{
		if (this.mModelListener != null)
		{
			this.mModelListener.onModelReady();
		}
	}

	/**
	 * Derives the run length for one mind from the new state and the previous one. Example:
	 * HOST_UNREACHABLE gives -1; then AVAILABLE differs from the stored value, giving 0; AVAILABLE
	 * again gives 1.
	 */
	public void updateResponseCounts(int hostIndex, MindAvailability state)
	{
		int settledCount;
		if (!this.usefulResponse(state))
		{
			settledCount = -1;
		}
		else if (state != this.mLastResponse.__get(hostIndex))
		{
			settledCount = 0;
		}
		else
		{
			settledCount = haxe.lang.Runtime.toInt(this.mResponseSettled.__get(hostIndex)) + 1;
		}
		// The state is stored even when not useful, so a later useful answer always counts as a
		// change and restarts at 0.
		this.mResponseSettled.__set(hostIndex, settledCount);
		this.mLastResponse.__set(hostIndex, state);
	}

	/**
	 * An answer is useful unless it is UNINITIALIZED or HOST_UNREACHABLE; null also passes, since
	 * it equals neither.
	 */
	public boolean usefulResponse(MindAvailability obj)
	{
		return obj != MindAvailability.UNINITIALIZED && obj != MindAvailability.HOST_UNREACHABLE;
	}
}
