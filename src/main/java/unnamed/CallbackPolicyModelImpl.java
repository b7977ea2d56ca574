/*
 * Keeps one refresh schedule per callback-policy event and calls registered listeners when that
 * schedule fires. start sends a search for the supported policies; the response handler (or the
 * error handler, which uses random daily times) fills mIntervals with entries of myTimer,
 * operation, when and interval in seconds, then setupStartTimes drops the query, builds a timer
 * per entry and calls the ready listeners. notifyListeners restarts an entry's timer with its
 * interval and calls periodicRefresh on that event's listeners. The model counts as ready only
 * when started and no query is pending, and reflective name-based access lets callbacks reach
 * methods by their string names.
 */
package unnamed;

import com.torvatro.core.ds.DatesPrecision;
import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.CallbackPolicy;
import com.torvatro.core.trio.CallbackPolicyList;
import com.torvatro.core.trio.CallbackPolicySearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;

import haxe.ds.EnumValueMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;

import java.util.GregorianCalendar;

public class CallbackPolicyModelImpl extends HxObject implements CallbackPolicyManager, ImpulsePpvInfoModelInterface {
	/**
	 * Reflection metadata that tags createQuery with a test_overridable entry whose value is null.
	 */
	public static Object __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{new DynamicObject(new String[]{"createQuery"}, new Object[]{new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0])}, new String[0], new double[0])}, new String[0], new double[0]);
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, added in calculateDelayFromDate to move a target time
	 * to the next day.
	 */
	public static double MS_PER_DAY = 24 * 60 * 60 * 1000;
	public static String TAG = "CallbackPolicyModel";
	/**
	 * Set by start and cleared by stop; together with a null mQuery it makes isReady true.
	 */
	public boolean mIsStarted;
	/**
	 * Per-event listener lists, called in insertion order by notifyListeners; set to null by
	 * destroy.
	 */
	public EnumValueMap<CallbackPolicyEvent, Array<PeriodicRefreshable>> mListeners;
	/**
	 * Single listener from setListener; it gets onModelStarted on every start and onModelReady
	 * once, after which it is cleared.
	 */
	public ModelListener3 mModelListener;
	/**
	 * Listeners queued by signalWhenReady while not ready; notifyReadyListeners calls them and
	 * replaces the array with an empty one.
	 */
	public Array<ModelListener3> mReadyListeners;
	/**
	 * Pending policy search; while non-null the model is not ready, and setupStartTimes, stop and
	 * destroy destroy it and null it.
	 */
	public Query mQuery;
	/**
	 * Event to schedule entry, a dynamic object with fields myTimer, operation, when (a Date or
	 * null) and interval in seconds.
	 */
	public EnumValueMap<CallbackPolicyEvent, Object> mIntervals;
	/**
	 * Fixed in the constructor to COMMON, STREAMING and STREAMING_EXTRA; it decides which names
	 * are searched for and which response policies are kept.
	 */
	public Array<CallbackPolicyEvent> mSupportedPolices;
	/**
	 * Sent as field 80 of the policy search in queryForPolicies.
	 */
	public Id mBodyId;
	public StreamingDeviceType mDeviceType;
	/**
	 * When non-null, it is handed each valid CallbackPolicyList response before the entries are
	 * built.
	 */
	public PersistentQueryCacheManager mPersistentQueryCacheManager;
	public DebugEnvironment gDebugEnv;

	/**
	 * Initializes the state shared by the constructor path; mIsStarted keeps its default false and
	 * mModelListener stays null until setListener. The supported list is fixed here, apart from
	 * the device-type check made in isCallbackPolicyTypeSupported.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_CallbackPolicyModelImpl(CallbackPolicyModelImpl instance, Id inBodyId, StreamingDeviceType deviceType, PersistentQueryCacheManager inPersistentQueryCacheManager) {
		instance.gDebugEnv = null;
		instance.mQuery = null;
		instance.mBodyId = inBodyId;
		instance.mDeviceType = deviceType;
		instance.mPersistentQueryCacheManager = inPersistentQueryCacheManager;
		instance.mListeners = new EnumValueMap<CallbackPolicyEvent, Array<PeriodicRefreshable>>();
		instance.mIntervals = new EnumValueMap<CallbackPolicyEvent, Object>();
		Array<CallbackPolicyEvent> supportedPolicies = new Array<CallbackPolicyEvent>();
		supportedPolicies.push(CallbackPolicyEvent.COMMON);
		supportedPolicies.push(CallbackPolicyEvent.STREAMING);
		supportedPolicies.push(CallbackPolicyEvent.STREAMING_EXTRA);
		instance.mSupportedPolices = supportedPolicies;
		instance.mReadyListeners = new Array<ModelListener3>();
	}

	/**
	 * Registers a listener for one event, at most once per event. Types rejected by
	 * isCallbackPolicyTypeSupported are dropped after its warning, and the per-event list is made
	 * on first use.
	 */
	@Override
	public void addCallbackPolicyListener(PeriodicRefreshable listener, CallbackPolicyEvent callbackPolicyDataEvent) {
		if (!this.isCallbackPolicyTypeSupported(callbackPolicyDataEvent)) {
			return;
		}
		Array holder = (Array<PeriodicRefreshable>)this.mListeners.get(callbackPolicyDataEvent);
		if (holder != null) {
			// Lambda.has checks membership so repeated adds do not lead to repeated
			// periodicRefresh calls.
			if (Runtime.toBool(Lambda.has(holder, listener))) {
				return;
			}
		} else {
			holder = new Array<PeriodicRefreshable>();
			this.mListeners.set(callbackPolicyDataEvent, holder);
		}

		holder.push(listener);
	}

	/**
	 * Installs or replaces the schedule for one event and starts its timer at once, whether or not
	 * the policy query has finished. With a when date the first fire is at that time of day; with
	 * a null when it is after interval seconds.
	 */
	@Override
	public void addCustomizedCallback(CallbackPolicyEvent operation, Date when, int interval) {
		if (!this.isCallbackPolicyTypeSupported(operation)) {
			return;
		}
		Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, ((StringBuilder)(new StringBuilder(" addCustomizedCallback: callback policy ")).append(Std.string(operation)).append(", intervalSecond: ").append(interval)).toString()}));
		// A null operation only logs an internal assertion; execution goes on with the null key.
		if (operation == null) {
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CallbackPolicyModelImpl", "CallbackPolicyModelImpl.hx", "addCustomizedCallback"}, new String[]{"lineNumber"}, new double[]{345.0}));
		}

		// mIntervals is null after destroy, so it is rebuilt here; otherwise an existing entry's
		// timer is stopped and destroyed before it is replaced.
		if (this.mIntervals == null) {
			this.mIntervals = new EnumValueMap<CallbackPolicyEvent, Object>();
		} else if (this.mIntervals.exists(operation)) {
			this.removeCustomizedCallback(operation);
		}

		Object entry = this.createCallbackData(operation, when, interval);
		this.mIntervals.set(operation, entry);
		this.createCallbackTimer(entry);
	}

	/**
	 * Returns the seconds from now to the next time the clock shows when's hour, minute and
	 * second; when's date part is ignored. Calendar fields 1, 2, 5, 11, 12 and 13 are year, month,
	 * day of month, hour of day, minute and second, and each calendar is built lazily from
	 * utcCalendar when missing. Example: now 14:30:00, when 09:00:00 gives tomorrow 09:00, 66,600
	 * seconds.
	 */
	public double calculateDelayFromDate(Date when) {
		Date now = TimeUtil.getNowTime();
		if (now.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(now.utcCalendar.getTimeInMillis())));
			now.calendar = ((GregorianCalendar)(calendar));
		}
		int now_year = now.calendar.get(1);
		if (now.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(now.utcCalendar.getTimeInMillis())));
			now.calendar = ((GregorianCalendar)(calendar));
		}
		int now_month = now.calendar.get(2);
		if (now.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(now.utcCalendar.getTimeInMillis())));
			now.calendar = ((GregorianCalendar)(calendar));
		}
		int now_day = now.calendar.get(5);
		if (when.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(when.utcCalendar.getTimeInMillis())));
			when.calendar = ((GregorianCalendar)(calendar));
		}
		int when_hour = when.calendar.get(11);
		if (when.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(when.utcCalendar.getTimeInMillis())));
			when.calendar = ((GregorianCalendar)(calendar));
		}
		int when_min = when.calendar.get(12);
		if (when.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(when.utcCalendar.getTimeInMillis())));
			when.calendar = ((GregorianCalendar)(calendar));
		}
		int when_sec = when.calendar.get(13);
		// Today at the time of day given by when
		Date next = new Date(now_year, now_month, now_day, when_hour, when_min, when_sec, null);

		if (now.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(now.utcCalendar.getTimeInMillis())));
			now.calendar = ((GregorianCalendar)(calendar));
		}
		int now_hour = now.calendar.get(11);
		boolean now_is_after_when;
		if (when.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(when.utcCalendar.getTimeInMillis())));
			when.calendar = ((GregorianCalendar)(calendar));
		}
		// First check: a later hour than the target, for example 10:00 against 09:59, means
		// today's time is gone.
		now_is_after_when = now_hour > when.calendar.get(11);
		if (!now_is_after_when) {
			if (now.calendar == null) {
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.setTimeInMillis(((long)(now.utcCalendar.getTimeInMillis())));
				now.calendar = ((GregorianCalendar)(calendar));
			}
			int now_min1 = now.calendar.get(12);
			if (when.calendar == null) {
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.setTimeInMillis(((long)(when.utcCalendar.getTimeInMillis())));
				when.calendar = ((GregorianCalendar)(calendar));
			}
			// Second check: same hour but a later minute; a later second in the same minute is
			// caught by the next test instead.
			now_is_after_when = now_hour == when_hour && now_min1 > when.calendar.get(12);
		}
		boolean now_is_within_5secs_of_when;
		if (now_is_after_when) {
			now_is_within_5secs_of_when = false;
		} else {
			if (now.calendar == null) {
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.setTimeInMillis(((long)(now.utcCalendar.getTimeInMillis())));
				now.calendar = ((GregorianCalendar)(calendar));
			}
			int now_sec = now.calendar.get(13);
			if (when.calendar == null) {
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.setTimeInMillis(((long)(when.utcCalendar.getTimeInMillis())));
				when.calendar = ((GregorianCalendar)(calendar));
			}
			int when_sec1 = when.calendar.get(13);
			// Same hour and minute, and now is at most five seconds before the target or past it:
			// for when 09:00:10, now 09:00:05 or 09:00:30 both move to tomorrow, while 09:00:04
			// gives a 6-second delay.
			now_is_within_5secs_of_when = now_hour == when_hour && now.calendar.get(12) == when_min && now_sec >= when_sec1 - 5;
		}
		// The time of day has already passed (or is about to), so move to the same time tomorrow
		if (now_is_after_when || now_is_within_5secs_of_when) {
			if (next.calendar == null) {
				GregorianCalendar calendar = new GregorianCalendar();
				calendar.setTimeInMillis(((long)(next.utcCalendar.getTimeInMillis())));
				next.calendar = ((GregorianCalendar)(calendar));
			}
			next = Date.fromTime(Runtime.toDouble(((long)(next.calendar.getTimeInMillis()))) + MS_PER_DAY);
		}
		// The difference is taken in seconds; callers multiply it by 1000 for timers or cast it to
		// int for getNextRefreshTime.
		double diff = TimeUtil.diffInTwoDates(now, next, DatesPrecision.SECS);
		return diff;
	}

	/**
	 * Builds a schedule entry with no timer yet; interval is stored as a number field, so readers
	 * cast it back to int.
	 */
	public Object createCallbackData(CallbackPolicyEvent operation, Date when, int interval) {
		return new DynamicObject(new String[]{"myTimer", "operation", "when"}, new Object[]{null, operation, when}, new String[]{"interval"}, new double[]{((double)(interval))});
	}

	/**
	 * Starts the timer for one entry, with a delay from the when time of day or, if when is null,
	 * from the interval. The entry itself and this model go to CallbackTimerHandler, and the entry
	 * keeps the new timer in myTimer.
	 */
	public void createCallbackTimer(Object callbackData) {
		// A timer already made for this entry (an earlier start) is let go before the new one.
		if (Runtime.getField(callbackData, "myTimer", true) != null) {
			TimerManager.get().destroyTimer((RunningTimer)(Runtime.getField(callbackData, "myTimer", true)));
		}
		double delay;
		if ((Date)(Runtime.getField(callbackData, "when", true)) != null) {
			delay = this.calculateDelayFromDate((Date)(Runtime.getField(callbackData, "when", true)));
		} else {
			// A missing when is replaced by the current time, so later calls to
			// calculateDelayFromDate and getNextRefreshTime have a date to work from.
			Runtime.setField(callbackData, "when", TimeUtil.getNowTime());
			delay = ((double)(((int)(Runtime.getField_f(callbackData, "interval", true)))));
		}
		// The delay in seconds is turned into milliseconds, for example an interval of 3600
		// becomes 3,600,000 ms; the timer is named after the event's string form.
		Runtime.setField(callbackData, "myTimer", TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new CallbackTimerHandler(callbackData, this), false, Std.string((CallbackPolicyEvent)(Runtime.getField(callbackData, "operation", true))), ((double)(1000)) * delay, 1));
	}

	/**
	 * Makes the question-answer query that sends the search model; the __meta__ entry marks this
	 * method as overridable.
	 */
	public Query createQuery(ITrioObject model, String tag) {
		return QueryFactory2.get_factory().createQuestionAnswer(model, tag, null, null);
	}

	/**
	 * Releases the pending query, both listener collections and every entry's timer. Timers are
	 * destroyed while mIntervals is still set, because the entries are where the timer references
	 * live.
	 */
	@Override
	public void destroy() {
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
		this.mReadyListeners = null;
		this.mListeners = null;
		if (this.mIntervals != null) {
			// The map iterator yields entry values, not event keys.
			Object iterator = this.mIntervals.iterator();
			while (Runtime.toBool(Runtime.callField(iterator, "hasNext", null))) {
				Object data = Runtime.callField(iterator, "next", null);
				TimerManager.get().destroyTimer((RunningTimer)(Runtime.getField(data, "myTimer", true)));
			}
			this.mIntervals = null;
		}
	}

	/**
	 * Returns -1 until ready; for a scheduled event it returns the seconds until the entry's when
	 * time of day, otherwise 86,400. After notifyListeners sets when to now plus interval, the
	 * result is the seconds until that clock time comes round again.
	 */
	@Override
	public int getNextRefreshTime(CallbackPolicyEvent forType) {
		if (!this.isReady()) {
			return -1;
		}
		Object trigger = this.mIntervals.get(forType);
		if (trigger != null) {
			return (int)(this.calculateDelayFromDate((Date)(Runtime.getField(trigger, "when", true))));
		}
		return 24 * 60 * 60;
	}

	/**
	 * Fallback when no usable policy response exists: every supported event gets a daily entry
	 * whose first fire is at a random moment, replacing any earlier entry and its timer.
	 * setupStartTimes then builds the timers and marks the model ready.
	 */
	public void handleCallbackPolicyError() {
		Date nowTime = TimeUtil.getNowTime();
		if (nowTime.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(nowTime.utcCalendar.getTimeInMillis())));
			nowTime.calendar = ((GregorianCalendar)(calendar));
		}
		double todayInMillis = Runtime.toDouble(((long)(nowTime.calendar.getTimeInMillis())));
		Array<CallbackPolicyEvent> supportedPolicies = this.mSupportedPolices;
		int index = 0;
		while (index < supportedPolicies.length) {
			CallbackPolicyEvent type = supportedPolicies.__get(index);
			++index;
			// Daily refresh, first one at a random time between 5 and 65 minutes from now
			double when = (Math.random() * 3600.0 + 300.0) * 1000.0 + todayInMillis;
			Date whenDate = Date.fromTime(when);
			Object previous = this.mIntervals.get(type);
			if (previous != null) {
				TimerManager.get().destroyTimer((RunningTimer)(Runtime.getField(previous, "myTimer", true)));
			}
			// The interval of 86,400 seconds makes later fires daily once notifyListeners has
			// restarted the timer.
			Object data = new DynamicObject(new String[]{"myTimer", "operation", "when"}, new Object[]{null, type, whenDate}, new String[]{"interval"}, new double[]{24 * 60 * 60});
			this.mIntervals.set(type, data);
		}

		this.setupStartTimes();
	}

	/**
	 * Turns the query response into schedule entries. Anything other than a CallbackPolicyList
	 * goes to the random daily fallback, and entries for events missing from the response are kept
	 * and rescheduled.
	 */
	public void handleCallbackPolicyResponse() {
		if (this.mQuery.get_response() == null || !(this.mQuery.get_response() instanceof CallbackPolicyList)) {
			this.handleCallbackPolicyError();
			return;
		}
		CallbackPolicyList callbackPolicyList = (CallbackPolicyList) this.mQuery.get_response();
		if (this.mPersistentQueryCacheManager != null) {
			this.mPersistentQueryCacheManager.setCallbackPolicyResponse_REMOVE_WITH_IPTV_20994(callbackPolicyList);
		}
		// Field 969 holds the list of policies; each field read is first reported through
		// auditGetValue with its id, whether it was read before and whether it is set.
		callbackPolicyList.mDescriptor.auditGetValue(969, callbackPolicyList.mHasCalled.exists(969), callbackPolicyList.mFields.exists(969));
		Array callbackPolicies = (Array)(callbackPolicyList.mFields.get(969));
		int index = 0;
		while (index < callbackPolicies.length) {
			TrioObject payload = (CallbackPolicy) callbackPolicies.__get(index);
			++index;
			payload.mDescriptor.auditGetValue(967, payload.mHasCalled.exists(967), payload.mFields.exists(967));
			// Field 967 names the event; names that parse to an event outside mSupportedPolices
			// are skipped.
			CallbackPolicyEvent ipOrigin = SearchTypeMapper.parse(Runtime.toString(payload.mFields.get(967)));
			if (this.mSupportedPolices.indexOf(ipOrigin, null) < 0) {
				continue;
			}
			// Field 964 is the optional first-fire date; a null date makes createCallbackTimer
			// start from the interval.
			Object value = payload.mFields.get(964);
			Date when = value == null ? null : (Date)(value);
			payload.mDescriptor.auditGetValue(963, payload.mHasCalled.exists(963), payload.mFields.exists(963));
			int intervalSeconds;
			// Field 963 is the interval in seconds; a value of zero or below falls back to 86,400,
			// so a policy with interval 0 refreshes daily.
			if (Runtime.toInt(payload.mFields.get(963)) > 0) {
				payload.mDescriptor.auditGetValue(963, payload.mHasCalled.exists(963), payload.mFields.exists(963));
				intervalSeconds = Runtime.toInt(payload.mFields.get(963));
			} else {
				intervalSeconds = 24 * 60 * 60;
			}
			// The old entry's timer is destroyed before the entry is replaced, so that no timer is
			// left with an entry that is no longer in the map.
			Object previous = this.mIntervals.get(ipOrigin);
			if (previous != null) {
				TimerManager.get().destroyTimer((RunningTimer)(Runtime.getField(previous, "myTimer", true)));
			}
			Object data = new DynamicObject(new String[]{"myTimer", "operation", "when"}, new Object[]{null, ipOrigin, when}, new String[]{"interval"}, new double[]{((double)(intervalSeconds))});
			this.mIntervals.set(ipOrigin, data);
		}

		// Timers are built only after every policy has been read, and the query is dropped at the
		// same step.
		this.setupStartTimes();
	}

	/**
	 * Every event is accepted for devices other than STB; STB accepts only COMMON and STB_EXTRA.
	 * Each rejection logs a warning naming the type and the device type.
	 */
	@Override
	public boolean isCallbackPolicyTypeSupported(CallbackPolicyEvent type) {
		boolean supported;
		if (this.mDeviceType != StreamingDeviceType.STB) {
			supported = true;
		} else {
			if (type == CallbackPolicyEvent.STB_EXTRA) {
				supported = true;
			} else {
				supported = type == CallbackPolicyEvent.COMMON;
			}
		}
		if (!supported) {
			Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.WARNING, TAG, ((StringBuilder)(new StringBuilder(Std.string(type)))).append(" policy type is not supported for ").append(Std.string(this.mDeviceType)).toString()}));
		}
		return supported;
	}

	/**
	 * Ready means started and no search pending, so it turns true when setupStartTimes clears
	 * mQuery after a start.
	 */
	public boolean isReady() {
		return this.mIsStarted && this.mQuery == null;
	}

	/**
	 * Tells whether a timestamp is still within one interval of now. Unsupported types always
	 * count as valid, and a missing entry or a model that is not ready counts as invalid. Example:
	 * with interval 3600, a time 30 minutes ago is valid and one 2 hours ago is not.
	 */
	@Override
	public boolean isThisTimeValid(CallbackPolicyEvent type, double whenMillis) {
		if (!this.isCallbackPolicyTypeSupported(type)) {
			return true;
		}
		Object data = this.mIntervals.get(type);
		if (data == null || !this.isReady()) {
			return false;
		}
		Date nowTime = TimeUtil.getNowTime();
		if (nowTime.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(nowTime.utcCalendar.getTimeInMillis())));
			nowTime.calendar = ((GregorianCalendar)(calendar));
		}
		double todayInMillis = Runtime.toDouble(((long)(nowTime.calendar.getTimeInMillis())));
		return whenMillis + (((int)(Runtime.getField_f(data, "interval", true)))) * 1000 >= todayInMillis;
	}

	/**
	 * Runs one fire for an entry: the timer is restarted with the interval as its delay, so after
	 * a time-of-day first fire the following fires come every interval. Then every listener
	 * registered for the entry's event gets periodicRefresh.
	 */
	public void notifyListeners(Object callbackData) {
		((RunningTimer)(Runtime.getField(callbackData, "myTimer", true))).stop();
		((RunningTimer)(Runtime.getField(callbackData, "myTimer", true))).set_delay(((int)(Runtime.getField_f(callbackData, "interval", true))) * 1000);
		((RunningTimer)(Runtime.getField(callbackData, "myTimer", true))).start();
		// when becomes now plus interval, which is the clock time getNextRefreshTime reports
		// afterwards.
		Date nowTime = TimeUtil.getNowTime();
		if (nowTime.calendar == null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(((long)(nowTime.utcCalendar.getTimeInMillis())));
			nowTime.calendar = ((GregorianCalendar)(calendar));
		}
		Date when = Date.fromTime(Runtime.toDouble(((long)(nowTime.calendar.getTimeInMillis()))) + (((int)(Runtime.getField_f(callbackData, "interval", true)))) * 1000);
		Runtime.setField(callbackData, "when", when);
		CallbackPolicyEvent operation = (CallbackPolicyEvent)(Runtime.getField(callbackData, "operation", true));
		// mListeners is null after destroy, in which case the timer is still restarted but no
		// listener is called.
		Array listeners = this.mListeners == null ? null : (Array<PeriodicRefreshable>)(this.mListeners.get(operation));
		if (listeners != null) {
			int index = 0;
			while (index < listeners.length) {
				PeriodicRefreshable listener = (PeriodicRefreshable) listeners.__get(index);
				++index;
				listener.periodicRefresh(operation);
			}
		}
	}

	/**
	 * Calls the one-shot model listener and clears it, then calls each queued ready listener in
	 * order. The queue is replaced with a new empty array so that later readiness does not call
	 * them again.
	 */
	public void notifyReadyListeners() {
		if (this.mModelListener != null) {
			this.mModelListener.onModelReady();
			this.mModelListener = null;
		}
		Array<ModelListener3> readyListeners = this.mReadyListeners;
		int index = 0;
		while (index < readyListeners.length) {
			ModelListener3 listener = readyListeners.__get(index);
			++index;
			listener.onModelReady();
		}
		this.mReadyListeners = new Array<ModelListener3>();
	}

	/**
	 * Builds the search with the body id (field 80) and the names of the supported policies (field
	 * 967), then starts the query. The response and error handlers are bound by method name and
	 * reach this model through __hx_invokeField, so those names must stay in its switch.
	 */
	public void queryForPolicies() {
		TrioObject model = CallbackPolicySearch.create();
		Id bodyId = this.mBodyId;
		model.mDescriptor.auditSetValue(80, bodyId);
		model.mFields.set(80, bodyId);
		Array<String> policiesList = new Array<String>();
		Array<CallbackPolicyEvent> supportedPolicies = this.mSupportedPolices;
		int index = 0;
		while (index < supportedPolicies.length) {
			CallbackPolicyEvent policy = supportedPolicies.__get(index);
			++index;
			String policyName = SearchTypeMapper.toName(policy);
			policiesList.push(policyName);
		}
		model.mDescriptor.auditSetValue(967, policiesList);
		model.mFields.set(967, policiesList);
		Query q = this.createQuery(model, TAG);
		this.mQuery = q;
		// The handlers are attached before start, so a response delivered while start runs still
		// reaches them.
		this.mQuery.get_responseSignal().add(new Closure(this, "handleCallbackPolicyResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "handleCallbackPolicyError"));
		this.mQuery.start(null, null);
	}

	/**
	 * Removes a listener without a type check; unknown events or listeners leave the lists
	 * unchanged.
	 */
	@Override
	public void removeCallbackPolicyListener(PeriodicRefreshable listener, CallbackPolicyEvent callbackPolicyDataEvent) {
		Array<PeriodicRefreshable> f = (Array<PeriodicRefreshable>)(this.mListeners.get(callbackPolicyDataEvent));
		if (f != null) {
			f.remove(listener);
		}
	}

	/**
	 * Stops and destroys the entry's timer and drops the entry; with no map or no entry it does
	 * nothing. The entry must already have a timer, which createCallbackTimer or setupStartTimes
	 * provides.
	 */
	@Override
	public void removeCustomizedCallback(CallbackPolicyEvent operation) {
		if (this.mIntervals == null || !this.mIntervals.exists(operation)) {
			return;
		}
		Object data = this.mIntervals.get(operation);
		RunningTimer timer = (RunningTimer)(Runtime.getField(data, "myTimer", true));
		timer.stop();
		TimerManager.get().destroyTimer(timer);
		this.mIntervals.remove(operation);
	}

	/**
	 * Sets or clears the one-shot model listener; replacing a non-null listener logs an internal
	 * assertion but still replaces it.
	 */
	@Override
	public void setListener(ModelListener3 listener) {
		if (listener != null) {
			if (this.mModelListener != null) {
				Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.CallbackPolicyModelImpl", "CallbackPolicyModelImpl.hx", "setListener"}, new String[]{"lineNumber"}, new double[]{81.0}));
			}
			this.mModelListener = listener;
		} else {
			this.mModelListener = null;
		}
	}

	/**
	 * Ends the loading phase: the query is destroyed and nulled first so that isReady can turn
	 * true, then a timer is started for every entry, including entries added by
	 * addCustomizedCallback, and finally the ready listeners run.
	 */
	public void setupStartTimes() {
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
		Object iterator = this.mIntervals.iterator();
		while (Runtime.toBool(Runtime.callField(iterator, "hasNext", null))) {
			Object entry = Runtime.callField(iterator, "next", null);
			this.createCallbackTimer(entry);
		}

		this.notifyReadyListeners();
	}

	/**
	 * Calls the listener at once when ready; otherwise it is queued unless already queued, so it
	 * is notified once by notifyReadyListeners.
	 */
	@Override
	public void signalWhenReady(ModelListener3 listener) {
		if (this.isReady()) {
			listener.onModelReady();
		} else if (Lambda.indexOf(this.mReadyListeners, listener) == -1) {
			this.mReadyListeners.push(listener);
		}
	}

	/**
	 * Only the first start after construction or stop sends a policy search. onModelStarted
	 * receives the old flag, so it is false on a real start and true on a repeated one.
	 */
	@Override
	public void start() {
		if (!this.mIsStarted) {
			this.queryForPolicies();
		}
		if (this.mModelListener != null) {
			this.mModelListener.onModelStarted(this.mIsStarted);
		}
		this.mIsStarted = true;
	}

	/**
	 * A search still pending is destroyed and replaced by the random daily fallback, which also
	 * notifies the ready listeners. Timers already running are left as they are.
	 */
	@Override
	public void stop() {
		if (!this.mIsStarted) {
			return;
		}
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
			this.handleCallbackPolicyError();
		}
		this.mIsStarted = false;
	}

	/**
	 * Forces an immediate refresh for a scheduled event; through notifyListeners the next
	 * automatic fire also moves to one interval from now.
	 */
	@Override
	public void triggerPolicyUpdate(CallbackPolicyEvent policy) {
		Object data = this.mIntervals.get(policy);
		if (data != null) {
			Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, TAG, ((StringBuilder)(new StringBuilder("Triggering callback policy ")).append(Std.string(policy))).toString()}));
			this.notifyListeners(data);
		}
	}


	/**
	 * Reflective construction; the array must hold the body id, the device type and the cache
	 * manager in that order.
	 */
	public static Object __hx_create(Array arr) {
		return new CallbackPolicyModelImpl(((Id)(arr.__get(0))), ((StreamingDeviceType)(arr.__get(1))), ((PersistentQueryCacheManager)(arr.__get(2))));
	}

	/**
	 * Creates an instance without running the initializer, so every field keeps its default null
	 * or false.
	 */
	public static Object __hx_createEmpty() {
		return new CallbackPolicyModelImpl(((EmptyObject)(EmptyObject.EMPTY)));
	}

	public CallbackPolicyModelImpl(EmptyObject empty) {
	}

	public CallbackPolicyModelImpl(Id inBodyId, StreamingDeviceType deviceType, PersistentQueryCacheManager inPersistentQueryCacheManager) {
		__hx_ctor_com_torvatro_uimodels_model_CallbackPolicyModelImpl(this, inBodyId, deviceType, inPersistentQueryCacheManager);
	}


	/**
	 * Name-based read access: field names return their values and method names return closures
	 * bound to this; other names go to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mIntervals":{
				return this.mIntervals;
			}
			case "triggerPolicyUpdate":{
				return new Closure(this, "triggerPolicyUpdate");
			}
			case "removeCallbackPolicyListener":{
				return new Closure(this, "removeCallbackPolicyListener");
			}
			case "mModelListener":{
				return this.mModelListener;
			}
			case "createCallbackTimer":{
				return new Closure(this, "createCallbackTimer");
			}
			case "mPersistentQueryCacheManager":{
				return this.mPersistentQueryCacheManager;
			}
			case "mQuery":{
				return this.mQuery;
			}
			case "notifyListeners":{
				return new Closure(this, "notifyListeners");
			}
			case "addCallbackPolicyListener":{
				return new Closure(this, "addCallbackPolicyListener");
			}
			case "setListener":{
				return new Closure(this, "setListener");
			}
			case "calculateDelayFromDate":{
				return new Closure(this, "calculateDelayFromDate");
			}
			case "gDebugEnv":{
				return this.gDebugEnv;
			}
			case "addCustomizedCallback":{
				return new Closure(this, "addCustomizedCallback");
			}
			case "createQuery":{
				return new Closure(this, "createQuery");
			}
			case "mIsStarted":{
				return this.mIsStarted;
			}
			case "createCallbackData":{
				return new Closure(this, "createCallbackData");
			}
			case "signalWhenReady":{
				return new Closure(this, "signalWhenReady");
			}
			case "getNextRefreshTime":{
				return new Closure(this, "getNextRefreshTime");
			}
			case "isThisTimeValid":{
				return new Closure(this, "isThisTimeValid");
			}
			case "mBodyId":{
				return this.mBodyId;
			}
			case "stop":{
				return new Closure(this, "stop");
			}
			case "start":{
				return new Closure(this, "start");
			}
			case "mDeviceType":{
				return this.mDeviceType;
			}
			case "handleCallbackPolicyError":{
				return new Closure(this, "handleCallbackPolicyError");
			}
			case "mListeners":{
				return this.mListeners;
			}
			case "setupStartTimes":{
				return new Closure(this, "setupStartTimes");
			}
			case "destroy":{
				return new Closure(this, "destroy");
			}
			case "removeCustomizedCallback":{
				return new Closure(this, "removeCustomizedCallback");
			}
			case "notifyReadyListeners":{
				return new Closure(this, "notifyReadyListeners");
			}
			case "queryForPolicies":{
				return new Closure(this, "queryForPolicies");
			}
			case "isCallbackPolicyTypeSupported":{
				return new Closure(this, "isCallbackPolicyTypeSupported");
			}
			case "mSupportedPolices":{
				return this.mSupportedPolices;
			}
			case "mReadyListeners":{
				return this.mReadyListeners;
			}
			case "handleCallbackPolicyResponse":{
				return new Closure(this, "handleCallbackPolicyResponse");
			}
			case "isReady":{
				return new Closure(this, "isReady");
			}
			default:{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}

		}
	}


	/**
	 * Lists the instance field names, then lets the superclass add its own.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("gDebugEnv");
		baseArr.push("mPersistentQueryCacheManager");
		baseArr.push("mReadyListeners");
		baseArr.push("mSupportedPolices");
		baseArr.push("mIntervals");
		baseArr.push("mListeners");
		baseArr.push("mModelListener");
		baseArr.push("mIsStarted");
		baseArr.push("mQuery");
		baseArr.push("mDeviceType");
		baseArr.push("mBodyId");
		{
			super.__hx_getFields(baseArr);
		}
	}


	/**
	 * Name-based invocation used by the closures from __hx_getField and queryForPolicies; each
	 * argument is taken from the array by position and cast to the parameter type.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "triggerPolicyUpdate":{
				this.triggerPolicyUpdate(((CallbackPolicyEvent)(dynargs.__get(0))));
				break;
			}
			case "removeCallbackPolicyListener":{
				this.removeCallbackPolicyListener(((PeriodicRefreshable)(dynargs.__get(0))), ((CallbackPolicyEvent)(dynargs.__get(1))));
				break;
			}
			case "createCallbackTimer":{
				this.createCallbackTimer(dynargs.__get(0));
				break;
			}
			case "notifyListeners":{
				this.notifyListeners(dynargs.__get(0));
				break;
			}
			case "addCallbackPolicyListener":{
				this.addCallbackPolicyListener(((PeriodicRefreshable)(dynargs.__get(0))), ((CallbackPolicyEvent)(dynargs.__get(1))));
				break;
			}
			case "setListener":{
				this.setListener(((ModelListener3)(dynargs.__get(0))));
				break;
			}
			case "calculateDelayFromDate":{
				return this.calculateDelayFromDate(((Date)(dynargs.__get(0))));
			}
			case "addCustomizedCallback":{
				this.addCustomizedCallback(((CallbackPolicyEvent)(dynargs.__get(0))), ((Date)(dynargs.__get(1))), Runtime.toInt(dynargs.__get(2)));
				break;
			}
			case "createQuery":{
				return this.createQuery(((ITrioObject)(dynargs.__get(0))), Runtime.toString(dynargs.__get(1)));
			}
			case "createCallbackData":{
				return this.createCallbackData(((CallbackPolicyEvent)(dynargs.__get(0))), ((Date)(dynargs.__get(1))), Runtime.toInt(dynargs.__get(2)));
			}
			case "signalWhenReady":{
				this.signalWhenReady(((ModelListener3)(dynargs.__get(0))));
				break;
			}
			case "getNextRefreshTime":{
				return this.getNextRefreshTime(((CallbackPolicyEvent)(dynargs.__get(0))));
			}
			case "isThisTimeValid":{
				return this.isThisTimeValid(((CallbackPolicyEvent)(dynargs.__get(0))), Runtime.toDouble(dynargs.__get(1)));
			}
			case "stop":{
				this.stop();
				break;
			}
			case "start":{
				this.start();
				break;
			}
			case "handleCallbackPolicyError":{
				this.handleCallbackPolicyError();
				break;
			}
			case "setupStartTimes":{
				this.setupStartTimes();
				break;
			}
			case "destroy":{
				this.destroy();
				break;
			}
			case "removeCustomizedCallback":{
				this.removeCustomizedCallback(((CallbackPolicyEvent)(dynargs.__get(0))));
				break;
			}
			case "notifyReadyListeners":{
				this.notifyReadyListeners();
				break;
			}
			case "queryForPolicies":{
				this.queryForPolicies();
				break;
			}
			case "isCallbackPolicyTypeSupported":{
				return this.isCallbackPolicyTypeSupported(((CallbackPolicyEvent)(dynargs.__get(0))));
			}
			case "handleCallbackPolicyResponse":{
				this.handleCallbackPolicyResponse();
				break;
			}
			case "isReady":{
				return this.isReady();
			}
			default:{
				return super.__hx_invokeField(field, dynargs);
			}

		}
		// Methods without a result fall through here and return null to the dynamic caller.
		return null;
	}


	/**
	 * Name-based write access: the value is cast to the field's type, mIsStarted goes through
	 * Runtime.toBool, and the value passed in is returned.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mIntervals":{
				this.mIntervals = ((EnumValueMap<CallbackPolicyEvent, Object>)(value));
				return value;
			}
			case "mModelListener":{
				this.mModelListener = ((ModelListener3)(value));
				return value;
			}
			case "mPersistentQueryCacheManager":{
				this.mPersistentQueryCacheManager = ((PersistentQueryCacheManager)(value));
				return value;
			}
			case "mQuery":{
				this.mQuery = ((Query)(value));
				return value;
			}
			case "gDebugEnv":{
				this.gDebugEnv = ((DebugEnvironment)(value));
				return value;
			}
			case "mIsStarted":{
				this.mIsStarted = Runtime.toBool(value);
				return value;
			}
			case "mBodyId":{
				this.mBodyId = ((Id)(value));
				return value;
			}
			case "mDeviceType":{
				this.mDeviceType = ((StreamingDeviceType)(value));
				return value;
			}
			case "mListeners":{
				this.mListeners = ((EnumValueMap<CallbackPolicyEvent, Array<PeriodicRefreshable>>)(value));
				return value;
			}
			case "mSupportedPolices":{
				this.mSupportedPolices = ((Array<CallbackPolicyEvent>)(value));
				return value;
			}
			case "mReadyListeners":{
				this.mReadyListeners = ((Array<ModelListener3>)(value));
				return value;
			}
			default:{
				return super.__hx_setField(field, value, handleProperties);
			}

		}
	}

}
