package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.util.Asserts;
import com.torvatro.uimodels.model.persistentquerycache.ApiObjectName;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

import haxe.ds.EnumValueMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import java.util.GregorianCalendar;

/**
 * Keeps a named group of update nodes and a single one-shot timer that refreshes them every
 * interval seconds. Node links come from setDependent, listeners from setListener.
 */
public class UpdateGroupModel extends HxObject {
	/**
	 * Leaves every field at its Java default. updateNodes stays null, so the node methods throw
	 * until the __hx_ctor_ helper has run on this object.
	 */
	public UpdateGroupModel(EmptyObject empty) {
	}
/**
	 * A unique string to identify this group of related Cloud Objects. The name
	 * was generally named after one of the relationship types but does not have
	 * to be.
	 */
	   public CallbackGroupName callbackGroupName;

	/**
	 * The timer that periodically refreshes this group.
	 */
	   public RunningTimer callbackTimer;

	/**
	 * These next 4 fields are diagnostic information for debugging.
	 */

	/**
	 * A count for the number of times the force refresh call back was
	 * triggered.
	 */
	   public int mForceRefreshCount;

	/**
	 * The time of the last force refresh call back.
	 */
	   public Date mLastForceRefresh;

	/**
	 * The count for the number of times the periodic refresh callback executed.
	 */
	   public int mPeriodicRefreshCount;

	/**
	 * The time of the last periodic refresh callback.
	 */
	   public Date mLastPeriodicRefresh;

	/**
	 * The number of times this group has been started.
	 */
	   public int runCount;

	/**
	 * A map of all the UpdateNodes by their names.  Some will be active some not.
	 */
	   public EnumValueMap<ApiObjectName, UpdateNode> updateNodes;

	/**
	 * The index data received when the update was started.
	 */
	   public GroupIndexData mGroupIndexData;

	/**
	 * The owner of this object.
	 */
	   public PersistentQueryCacheManagerImpl pqcm;

	/**
	 * The time in seconds between refreshes.
	 */
	   public double interval;

	/**
	 * When set, the first callback timer is scheduled relative to this date.
	 */
	   public Date firstCallback;

	/**
	 * Debug environment, not set by this class.
	 */
	   public DebugEnvironment gDebugEnv;

	/**
	 * Create an UpdateGroupModel object which manages a group of parent/child
	 * objects that can be updated when stale.
	 * 
	 * @param aCallbackGroupName
	 *            The name of this group of objects.
	 * @param aPqcm
	 *            The cache manager that owns this group.
	 */
	public UpdateGroupModel(CallbackGroupName aCallbackGroupName,PersistentQueryCacheManagerImpl aPqcm) {
		__hx_ctor_com_torvatro_uimodels_model_persistentquerycache_UpdateGroupModel(this, aCallbackGroupName, aPqcm);
	}
	
	/**
	 * interval starts at 0. If it is left there, onTimerCallback rearms the timer with no delay
	 * after every firing.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_persistentquerycache_UpdateGroupModel(UpdateGroupModel _hx_this,CallbackGroupName aCallbackGroupName,PersistentQueryCacheManagerImpl aPqcm) {
		_hx_this.mForceRefreshCount = 0;
		_hx_this.mPeriodicRefreshCount = 0;
		_hx_this.runCount = 0;
		_hx_this.interval = 0;
		_hx_this.firstCallback = null;
		_hx_this.gDebugEnv = null;
		_hx_this.callbackGroupName = aCallbackGroupName;
		_hx_this.pqcm = aPqcm;
		_hx_this.updateNodes = new EnumValueMap<ApiObjectName, UpdateNode>();
	}
	
	/**
	 * arr holds the group name at index 0 and the owning manager at index 1.
	 */
	public static Object __hx_create(Array arr) {
		return new UpdateGroupModel(((CallbackGroupName) (arr.__get(0)) ), ( (PersistentQueryCacheManagerImpl) ( arr.__get(1) ) ) );
	}
	
	public static Object __hx_createEmpty() {
		return new UpdateGroupModel(EmptyObject.EMPTY);
	}

	/**
	 * Stop the timer, then clean out the nodes.
	 */
	public void cleanGroup() {
		this.stop();
		this.cleanNodes();
	}

	/**
	 * Remove all the update nodes (model item and listener pairs) in this
	 * object.
	 */
	public void cleanNodes() {
			// Each node is destroyed while iterating, and the map is replaced afterwards instead
			// of removing entries inside the loop.
			Object node = this.updateNodes.iterator();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(node, "hasNext", null))) {
				UpdateNode node2 = ((UpdateNode) (haxe.lang.Runtime.callField(node, "next", null)));
				node2.destroy();
			}
			this.updateNodes = new EnumValueMap<ApiObjectName, UpdateNode>();
	}

	/**
	 * Start up the timer callback that periodically breathes life into this group of
	 * Cloud nodes.
	 * 
	 * @param fromFirstCallback
	 *            If true, the delay is measured to firstCallback (or is the full
	 *            interval if there is none); otherwise it is measured from the
	 *            group's last update time.
	 * @param nowTime
	 *            The time that this is being executed at.
	 */
	public void createCallbackTimer(boolean fromFirstCallback, Date nowTime) {
		// Delay in seconds until the timer fires.
		double triggerTimeSec;
		// If firstCallback is already in the past, the delay comes out negative.
		if (fromFirstCallback && this.firstCallback != null) {
			Date firstCallback = this.firstCallback;
			// A Date may carry only its UTC calendar. The local calendar is built from it on first
			// use so its millisecond time can be read; the same applies to the other dates below.
			if (firstCallback.calendar == null) {
				firstCallback.calendar = new GregorianCalendar();
				firstCallback.calendar.setTimeInMillis(firstCallback.utcCalendar.getTimeInMillis());
			}
			double firstCallbackTime = (double) firstCallback.calendar.getTimeInMillis();
			if (nowTime.calendar == null) {
				nowTime.calendar = new GregorianCalendar();
				nowTime.calendar.setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			triggerTimeSec = (firstCallbackTime - (double) nowTime.calendar.getTimeInMillis()) / 1000.0;
		} else if (!fromFirstCallback) {
			if (nowTime.calendar == null) {
				nowTime.calendar = new GregorianCalendar();
				nowTime.calendar.setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			double now = (double) nowTime.calendar.getTimeInMillis();
			// Needs mGroupIndexData, which start assigns before calling here. Example: interval
			// 900 and a last update 700 s ago give a delay of 200 s. More than 900 s gives a
			// negative delay.
			Date lastUpdateTime = this.mGroupIndexData.lastUpdateTime;
			if (lastUpdateTime.calendar == null) {
				lastUpdateTime.calendar = new GregorianCalendar();
				lastUpdateTime.calendar.setTimeInMillis(lastUpdateTime.utcCalendar.getTimeInMillis());
			}
			double lastUpdate = (double) lastUpdateTime.calendar.getTimeInMillis();
			triggerTimeSec = this.interval - ((now - lastUpdate) / 1000.0);
		} else {
			// fromFirstCallback is set but there is no firstCallback, so wait the full interval.
			triggerTimeSec = this.interval;
		}
		// One-shot timer; onTimerCallback rearms it each time with the full interval. The timer
		// takes milliseconds, hence the * 1000.
		boolean repeat = false;
		// Overwrites callbackTimer without stopping the old one; start stops it first.
		this.callbackTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new TimerCallbackFunction(this), repeat, Std.string(this.callbackGroupName), triggerTimeSec  * 1000.0, 1);
	}

	/**
	 * Destroy the update group and all its update nodes. This is intended to be used when the object
	 * isn't going to be used anymore.
	 */
	public void destroy() {
		// Release the nodes.
		this.cleanNodes();
		// The timer is stopped and dropped after the nodes are destroyed. Unlike cleanGroup, the
		// nodes are not reset first.
		if (null != this.callbackTimer) {
			this.callbackTimer.stop();
			this.callbackTimer = null;
		}
	}

	/**
	 * Record a forced refresh and restart the group with a forced update.
	 */
	public void forceRefresh(GroupIndexData aIndexData) {
		// Forced runs are counted here; start counts only the non-forced ones.
		this.mForceRefreshCount++;
		this.mLastForceRefresh = TimeUtil.getNowTime();
		// Start the update.
		this.start(true, aIndexData);
	}

	/**
	 * The model may already exist so make sure to only create one if it is
	 * missing.
	 * 
	 * @param aGroupingKey
	 *            The object to get or create.
	 * @return The current model.
	 */
	public UpdateNode getOrCreateNode(ApiObjectName aGroupingKey) {
		// At most one node per name: repeated calls return the same node.
		UpdateNode node2 = (UpdateNode) this.updateNodes.get(aGroupingKey);
		if (node2 == null) {
			// Create a new object.
			node2 = new UpdateNode(aGroupingKey, this);
			this.updateNodes.set(aGroupingKey, node2);
		}
		return node2;
	}

	/**
	 * Restart the periodic timer and refresh the nodes.
	 * 
	 * @param aTimer
	 *            The timer that is firing and that we should restart.
	 */
	public void onTimerCallback(RunningTimer aTimer) {
		// restart the timer with the full interval.
		aTimer.stop();
		// The delay is in milliseconds. Every firing forces a refresh with startRootItems false
		// and leaves the counters and runCount alone. restartNodes then records now as the last
		// update.
		aTimer.set_delay(this.interval  * 1000.0);
		aTimer.start();
		this.restartNodes(true, TimeUtil.getNowTime(), false);
	}

	/**
	 * Assert that no node is still active and that every node was visited after
	 * the first run, then reset all the nodes.
	 */
	public void resetNodes() {
		boolean shouldTrace = false;
		Object node = this.updateNodes.iterator();
		while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(node, "hasNext", null))) {
			UpdateNode aNode = ((UpdateNode) (haxe.lang.Runtime.callField(node, "next", null) ));
			// Every node should be inactive here, and an active one is logged as an assertion.
			// After the first start (runCount above 0), every node should also have been visited.
			if (aNode.isActive) {
				Asserts.INTERNAL_log(0, new DynamicObject(new String[] { "className", "fileName", "methodName" }, new Object[] { "com.torvatro.uimodels.model.persistentquerycache.UpdateGroupModel", "UpdateGroupModel.hx", "resetNodes" }, new String[] { "lineNumber" }, new double[] { 211 }));
			}
			if (aNode.isActive) {
				shouldTrace = true;
			}
			if (((this.runCount != 0) && !aNode.isVisited)) {
				Asserts.INTERNAL_log(0, new DynamicObject(new String[] { "className", "fileName", "methodName" }, new Object[] { "com.torvatro.uimodels.model.persistentquerycache.UpdateGroupModel", "UpdateGroupModel.hx", "resetNodes" }, new String[] { "lineNumber" }, new double[] { 218 }));
			}
		}
		if (shouldTrace) {
			Object node2 = this.updateNodes.iterator();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(node2, "hasNext", null))) {
				UpdateNode aNode2 = ((UpdateNode) (haxe.lang.Runtime.callField(node2, "next", null) ));
			}
		}
		// Every node is reset, even after an assertion was logged above.
		Object node3 = this.updateNodes.iterator();
		while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(node3, "hasNext", null))) {
			UpdateNode aNode3 = ((UpdateNode) (haxe.lang.Runtime.callField(node3, "next", null) ));
			aNode3.reset();
		}
	}

	/**
	 * Reset all the nodes, then execute every root node.
	 */
	public void restartNodes(boolean forceRefresh, Date nowTime, boolean startRootItems) {
		this.resetNodes();
		boolean haveRoot = false;
		Object node = this.updateNodes.iterator();
		while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(node, "hasNext", null))) {
			UpdateNode aNode = ((UpdateNode) (haxe.lang.Runtime.callField(node, "next", null) ));
			// Only root nodes are executed here. The assertion below fires when no node is a root,
			// including when the group is empty.
			if (aNode.isRoot()) {
				aNode.execute(forceRefresh, startRootItems);
				haveRoot = true;
			}
		}
		// There has to be at least one node that is a root. Else this will
		// never work.
		if (!haveRoot) {
			Asserts.INTERNAL_log(0, new DynamicObject(new String[] { "className", "fileName", "methodName" }, new Object[] { "com.torvatro.uimodels.model.persistentquerycache.UpdateGroupModel", "UpdateGroupModel.hx", "restartNodes" }, new String[] { "lineNumber" }, new double[] { 198 }));
		}
		// Only a forced refresh moves lastUpdateTime, so non-forced starts keep measuring
		// staleness from the last real refresh.
		if (forceRefresh) {
			this.mGroupIndexData.lastUpdateTime = nowTime;
		}
	}

	/**
	 * Add a child node to this group. If the parent node doesn't exist create it.
	 * This allow for out of order node creates.  This is used to build up the group of nodes to
	 * auto update.
	 * 
	 * @param aRemoteParentId
	 *            The parent object that the child is needed for
	 * @param aRemoteChildId
	 *            The child object to add to this group of objects.
	 */
	public void setDependent(ApiObjectName aRemoteParentId, ApiObjectName aRemoteChildId) {
		// Make sure the parent and child objects exist. If one doesn't exist, create it.
		UpdateNode remoteParent = this.getOrCreateNode(aRemoteParentId);
		// Done creating the objects. Now add the dependent items.
		UpdateNode remoteChild = this.getOrCreateNode(aRemoteChildId);
		// Both nodes exist before the link is made, so either name may be seen first.
		remoteChild.setDependent(remoteParent);
	}

	/**
	 * Set the listener for an object, creating its node if needed.
	 * 
	 * @param aRemoteId
	 *            The object to set the listener on.
	 * @param aUpdateListener
	 *            The object to fire events on.
	 */
	public void setListener(ApiObjectName aRemoteId, UpdateListener aUpdateListener) {
		UpdateNode updateNode = this.getOrCreateNode(aRemoteId);
		updateNode.setListener(aUpdateListener);
	}

	/**
	 * Update all the objects in this group, then set up the refresh timer.
	 * 
	 * @param forceRefresh
	 *            If true, update regardless of any staleness checks.
	 * @param aGroupIndexData
	 *            The index data for this group.
	 */
	public void start(boolean forceRefresh, GroupIndexData aGroupIndexData) {
		// Needed because createCallbackTimer replaces callbackTimer without stopping it; an old
		// pending timer would otherwise still fire.
		if (null != this.callbackTimer) {
			// There are two ways for start to be called. an explicit call and
			// the timer callback.  This makes sure the timer is cleared.
			this.callbackTimer.stop();
		}
		// Periodic counters count only non-forced starts; forceRefresh() keeps its own.
		if (!forceRefresh) {
			this.mPeriodicRefreshCount++;
			this.mLastPeriodicRefresh = TimeUtil.getNowTime();
		}
		// Keep hold of the group id and index so we can do the refresh.
		this.mGroupIndexData = aGroupIndexData;
		Date nowTime = TimeUtil.getNowTime();
		// Force a refresh when the data is nearly as old as the interval.
		if (!forceRefresh) {
			if (nowTime.calendar == null) {
				nowTime.calendar = new GregorianCalendar();
				nowTime.calendar.setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
			}
			double now = (double) nowTime.calendar.getTimeInMillis();
			Date lastUpdateTime = this.mGroupIndexData.lastUpdateTime;
			if (lastUpdateTime.calendar == null) {
				lastUpdateTime.calendar = new GregorianCalendar();
				lastUpdateTime.calendar.setTimeInMillis(lastUpdateTime.utcCalendar.getTimeInMillis());
			}
			// Seconds elapsed since the last update.
			double diff = (now - (double) lastUpdateTime.calendar.getTimeInMillis()) / 1000.0;
			// Example: with interval 900 and DEADBAND_MININUM 120, data older than 780 s is
			// refreshed now rather than waiting for the timer.
			forceRefresh = ((diff > (this.interval - DEADBAND_MININUM)));
		}
		// forceRefresh now holds the staleness result, and it also decides how createCallbackTimer
		// measures the delay. After a refresh, the delay runs to firstCallback or a full interval;
		// otherwise it is the rest of the interval. runCount is raised only after this, so
		// resetNodes during the first start skips the visited check.
		this.restartNodes(forceRefresh, nowTime, true);
		// Create the timer after the updates.
		this.createCallbackTimer(forceRefresh, nowTime);
		// Keeps track of the number of times start is called.
		++this.runCount;
	}

	/**
	 * Stop the timers and reset all the model state of the tree.
	 */
	public void stop() {
		// The timer is stopped but kept, and start stops it again before replacing it. The nodes
		// are reset, not removed.
		if (null != this.callbackTimer) {
			this.callbackTimer.stop();
		}
		this.resetNodes();
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Field access by name: methods come back as closures bound to this, and fields as their
		// values. Other names go to the superclass.
		switch (field) {
			case "resetNodes":
				return new Closure(this, "resetNodes");
			case "mGroupIndexData":
				return this.mGroupIndexData;
			case "createCallbackTimer":
				return new Closure(this, "createCallbackTimer");
			case "setListener":
				return new Closure(this, "setListener");
			case "mLastPeriodicRefresh":
				return this.mLastPeriodicRefresh;
			case "gDebugEnv":
				return this.gDebugEnv;
			case "cleanGroup":
				return new Closure(this, "cleanGroup");
			case "cleanNodes":
				return new Closure(this, "cleanNodes");
			case "restartNodes":
				return new Closure(this, "restartNodes");
			case "getOrCreateNode":
				return new Closure(this, "getOrCreateNode");
			case "updateNodes":
				return this.updateNodes;
			case "callbackGroupName":
				return this.callbackGroupName;
			case "pqcm":
				return this.pqcm;
			case "stop":
				return new Closure(this, "stop");
			case "start":
				return new Closure(this, "start");
			case "mForceRefreshCount":
				return this.mForceRefreshCount;
			case "setDependent":
				return new Closure(this, "setDependent");
			case "interval":
				return this.interval;
			case "runCount":
				return this.runCount;
			case "onTimerCallback":
				return new Closure(this, "onTimerCallback");
			case "mLastForceRefresh":
				return this.mLastForceRefresh;
			case "mPeriodicRefreshCount":
				return this.mPeriodicRefreshCount;
			case "callbackTimer":
				return this.callbackTimer;
			case "destroy":
				return new Closure(this, "destroy");
			case "forceRefresh":
				return new Closure(this, "forceRefresh");
			case "firstCallback":
				return this.firstCallback;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		// Numeric fields are returned as doubles; the int counters widen exactly.
		switch (field) {
			case "mForceRefreshCount":
				return this.mForceRefreshCount;
			case "interval":
				return this.interval;
			case "runCount":
				return this.runCount;
			case "mPeriodicRefreshCount":
				return this.mPeriodicRefreshCount;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object val, boolean handleProperties) {
		// Values are cast to the field's type, so a mismatched object throws ClassCastException.
		// Int fields go through the runtime's toInt.
		switch (field) {
			case "mGroupIndexData":
				this.mGroupIndexData = ((GroupIndexData) (val) );
				return val;
			case "mLastPeriodicRefresh":
				this.mLastPeriodicRefresh = ((Date) (val) );
				return val;
			case "gDebugEnv":
				this.gDebugEnv = ((DebugEnvironment) (val) );
				return val;
			case "updateNodes":
				this.updateNodes = ((EnumValueMap<ApiObjectName, UpdateNode>) (val) );
				return val;
			case "callbackGroupName":
				this.callbackGroupName = ((CallbackGroupName) (val) );
				return val;
			case "pqcm":
				this.pqcm = ((PersistentQueryCacheManagerImpl) (val) );
				return val;
			case "mForceRefreshCount":
				this.mForceRefreshCount = haxe.lang.Runtime.toInt(val);
				return val;
			case "interval":
				this.interval = haxe.lang.Runtime.toDouble(val);
				return val;
			case "runCount":
				this.runCount = haxe.lang.Runtime.toInt(val);
				return val;
			case "mLastForceRefresh":
				this.mLastForceRefresh = ((Date) (val) );
				return val;
			case "mPeriodicRefreshCount":
				this.mPeriodicRefreshCount = haxe.lang.Runtime.toInt(val);
				return val;
			case "callbackTimer":
				this.callbackTimer = ((RunningTimer) (val) );
				return val;
			case "firstCallback":
				this.firstCallback = ((Date) (val) );
				return val;
			default:
				break;
		}
		return super.__hx_setField(field, val, handleProperties);
	}

	@Override
	public double __hx_setField_f(String field, double val, boolean handleProperties) {
		// Int fields are truncated by the cast; for example, 2.9 becomes 2.
		switch (field) {
			case "mForceRefreshCount":
				this.mForceRefreshCount = ((int) (val) );
				return val;
			case "interval":
				this.interval = val;
				return val;
			case "runCount":
				this.runCount = ((int) (val) );
				return val;
			case "mPeriodicRefreshCount":
				this.mPeriodicRefreshCount = ((int) (val) );
				return val;
			default:
				break;
		}
		return super.__hx_setField_f(field, val, handleProperties);
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Lists data fields only; methods are reached through __hx_getField.
		baseArr.push("mForceRefreshCount");
		baseArr.push("mLastForceRefresh");
		baseArr.push("mPeriodicRefreshCount");
		baseArr.push("mLastPeriodicRefresh");
		baseArr.push("runCount");
		baseArr.push("callbackTimer");
		baseArr.push("updateNodes");
		baseArr.push("mGroupIndexData");
		baseArr.push("pqcm");
		baseArr.push("interval");
		baseArr.push("firstCallback");
		baseArr.push("callbackGroupName");
		baseArr.push("gDebugEnv");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// Arguments are read by position from dynargs. Only getOrCreateNode returns a value; the
		// others return null.
		switch (field) {
			case "resetNodes":
				this.resetNodes();
				break;
			case "createCallbackTimer":
				this.createCallbackTimer(haxe.lang.Runtime.toBool(dynargs.__get(0)), ((Date) (dynargs.__get(1)) ));
				break;
			case "setListener":
				this.setListener(((ApiObjectName) (dynargs.__get(0)) ), ((UpdateListener) (dynargs.__get(1)) ));
				break;
			case "cleanGroup":
				this.cleanGroup();
				break;
			case "cleanNodes":
				this.cleanNodes();
				break;
			case "restartNodes":
				this.restartNodes(haxe.lang.Runtime.toBool(dynargs.__get(0)), ((Date) (dynargs.__get(1)) ), haxe.lang.Runtime.toBool(dynargs.__get(2)));
				break;
			case "getOrCreateNode":
				return this.getOrCreateNode(((ApiObjectName) (dynargs.__get(0)) ));
			case "stop":
				this.stop();
				break;
			case "start":
				this.start(haxe.lang.Runtime.toBool(dynargs.__get(0)), ((GroupIndexData) (dynargs.__get(1)) ));
				break;
			case "setDependent":
				this.setDependent(((ApiObjectName) (dynargs.__get(0)) ), ((ApiObjectName) (dynargs.__get(1)) ));
				break;
			case "onTimerCallback":
				this.onTimerCallback(((RunningTimer) (dynargs.__get(0)) ));
				break;
			case "destroy":
				this.destroy();
				break;
			case "forceRefresh":
				this.forceRefresh(((GroupIndexData) (dynargs.__get(0)) ));
				break;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}


/**
 * In seconds, since it is compared with the elapsed seconds in start. It is public and not final,
 * so it can be changed at run time.
 */
public static int DEADBAND_MININUM = 120;

public static String TAG = "PQCMUpdateGroupModel";
}
