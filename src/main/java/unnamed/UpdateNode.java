/*
 * Models one node in a dependency graph of API objects whose responses are cached through the
 * parent group's pqcm. setDependent links two nodes both ways. reset copies the dependency total
 * into the remaining count, each finished dependency calls decrementDependency, and the node runs
 * executeInternal when the count hits zero; execute starts a node directly. A run gives the
 * listener a fresh getter delegate, fetchCacheIfExists serves a valid cached response or asks the
 * listener to refresh, and writeServiceObjectCache stores new data. done ends the run and notifies
 * dependents, passing on the force-refresh flag.
 */
package unnamed;

import com.torvatro.core.util.Asserts;
import com.torvatro.uimodels.model.persistentquerycache.ApiObjectName;

import haxe.ds.EnumValueMap;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

public class UpdateNode extends HxObject {
   /**
    * Names of events, keys and values used by fetchCacheIfExists. That method writes the same
    * strings as literals, so editing a constant here does not change what is logged.
    */
   public static String GROUP_NAME = "group_name";
   public static String PERSISTENT_QUERY_CACHE_HIT = "persistentQueryCacheHit";
   public static String PERSISTENT_QUERY_CACHE_MISS = "persistentQueryCacheMiss";
   public static String PERSISTENT_QUERY_CACHE_UPDATE = "persistentQueryCacheUpdate";
   public static String SERVICE_OBJECT_NAME = "service_object_name";
   public static String TAG = "PQCMUpdateNode";
   public static String UPDATE_FORCED = "update_forced";
   public static String UPDATE_OUT_OF_BAND = "out_of_band";
   public static String UPDATE_TYPE = "update_type";

   /**
    * Key under which neighbours store this node and under which pqcm caches its data.
    */
   public ApiObjectName apiObjectName;
   public DebugEnvironment gDebugEnv;
   /**
    * True from executeInternal until done; gates cache use in fetchCacheIfExists and whether done
    * notifies dependents.
    */
   public boolean isActive;
   /**
    * Set on each run and cleared by reset; not read elsewhere in this class.
    */
   public boolean isVisited;
   public Date lastEndTime;
   /**
    * Stamped when done arrives while the node is inactive.
    */
   public Date lastOutOfBandUpdateTime;
   public Date lastStartTime;
   public UpdateListener listener;
   /**
    * Nodes this one waits on, keyed by apiObjectName; in this class it is consulted only to count
    * distinct dependencies.
    */
   public EnumValueMap<ApiObjectName, UpdateNode> mDependencies;
   /**
    * Dependencies not yet finished in the current round; reset sets it to mTotalDependencyCount
    * and decrementDependency lowers it.
    */
   public int mDependencyCountRemain;
   /**
    * Nodes waiting on this one; satisfyDependents decrements each.
    */
   public EnumValueMap<ApiObjectName, UpdateNode> mDependents;
   /**
    * MD5 of the last query given to fetchCacheIfExists, used as the cache key on write and cleared
    * afterwards.
    */
   public String mFingerPrintMd5;
   /**
    * When true the cache is bypassed. execute sets it from its argument, a failed done or any
    * forced dependency turns it on, and satisfyDependents passes it on.
    */
   public boolean mForceRefresh;
   /**
    * Replaced on each run and handed to listener.onInitialize; destroy releases it.
    */
   public ModelInitParams mGetterDelegate;
   public boolean mInitialStart;
   public UpdateGroupModel mParentGroupData;
   /**
    * Count of distinct dependencies; zero makes the node a root.
    */
   public int mTotalDependencyCount;
   /**
    * Made once per node and passed to listener.onRefreshObject on every refresh.
    */
   public ModelInitParams setterDelegate;

   public UpdateNode(ApiObjectName apiObjectName, UpdateGroupModel gModel) {
      __hx_ctor_com_torvatro_uimodels_model_persistentquerycache_UpdateNode(this, apiObjectName, gModel);
   }

   public UpdateNode(EmptyObject empty) {
   }

   /**
    * The array holds the API object name and then the group model.
    */
   public static Object __hx_create(Array arr) {
      return new UpdateNode((ApiObjectName)arr.__get(0), (UpdateGroupModel)arr.__get(1));
   }

   public static Object __hx_createEmpty() {
      return new UpdateNode(EmptyObject.EMPTY);
   }

   /**
    * A new node has no links and zero counts, and is inactive and unvisited. Listener, times and
    * getter delegate start null, and setterDelegate is bound to this node and name.
    */
   public static void __hx_ctor_com_torvatro_uimodels_model_persistentquerycache_UpdateNode(UpdateNode updateNode, ApiObjectName apiObjectName, UpdateGroupModel gModel) {
      updateNode.mGetterDelegate = null;
      updateNode.mFingerPrintMd5 = null;
      updateNode.mDependencyCountRemain = 0;
      updateNode.mTotalDependencyCount = 0;
      updateNode.mInitialStart = false;
      updateNode.mForceRefresh = false;
      updateNode.isVisited = false;
      updateNode.isActive = false;
      updateNode.gDebugEnv = null;
      updateNode.apiObjectName = apiObjectName;
      updateNode.mParentGroupData = gModel;
      updateNode.mDependents = new EnumValueMap<>();
      updateNode.mDependencies = new EnumValueMap<>();
      updateNode.setterDelegate = new ModelInitParams(updateNode, apiObjectName);
   }

   /**
    * Fields return their values, with ints boxed; methods return a Closure bound to this; other
    * names go to HxObject.
    */
   @Override
   public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      switch(field) {
         case "mTotalDependencyCount":
            return this.mTotalDependencyCount;
         case "mDependencyCountRemain":
            return this.mDependencyCountRemain;
         case "apiObjectName":
            return this.apiObjectName;
         case "mGetterDelegate":
            return this.mGetterDelegate;
         case "lastOutOfBandUpdateTime":
            return this.lastOutOfBandUpdateTime;
         case "getServiceObjectByVersion":
            return new Closure(this, "getServiceObjectByVersion");
         case "execute":
            return new Closure(this, "execute");
         case "fetchCacheIfExists":
            return new Closure(this, "fetchCacheIfExists");
         case "mDependencies":
            return this.mDependencies;
         case "isRoot":
            return new Closure(this, "isRoot");
         case "mParentGroupData":
            return this.mParentGroupData;
         case "setListener":
            return new Closure(this, "setListener");
         case "executeInternal":
            return new Closure(this, "executeInternal");
         case "gDebugEnv":
            return this.gDebugEnv;
         case "resetDependencyCount":
            return new Closure(this, "resetDependencyCount");
         case "isActive":
            return this.isActive;
         case "mDependents":
            return this.mDependents;
         case "mForceRefresh":
            return this.mForceRefresh;
         case "isVisited":
            return this.isVisited;
         case "done":
            return new Closure(this, "done");
         case "reset":
            return new Closure(this, "reset");
         case "lastEndTime":
            return this.lastEndTime;
         case "writeServiceObjectCache":
            return new Closure(this, "writeServiceObjectCache");
         case "lastStartTime":
            return this.lastStartTime;
         case "setDependent":
            return new Closure(this, "setDependent");
         case "setDependency":
            return new Closure(this, "setDependency");
         case "satisfyDependents":
            return new Closure(this, "satisfyDependents");
         case "setterDelegate":
            return this.setterDelegate;
         case "mFingerPrintMd5":
            return this.mFingerPrintMd5;
         case "listener":
            return this.listener;
         case "destroy":
            return new Closure(this, "destroy");
         case "decrementDependency":
            return new Closure(this, "decrementDependency");
         case "mInitialStart":
            return this.mInitialStart;
         default:
            break;
      }

      return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
   }

   /**
    * Numeric read for the two int fields. The case labels are the names' String.hashCode values
    * and equals confirms the match, so any other name with the same hash falls through to
    * HxObject.
    */
   @Override
   public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
      switch(field.hashCode()) {
         case -2073293651:
            if (field.equals("mTotalDependencyCount")) {
               return this.mTotalDependencyCount;
            }
            break;
         case -2068191837:
            if (field.equals("mDependencyCountRemain")) {
               return this.mDependencyCountRemain;
            }
      }

      return super.__hx_getField_f(field, throwErrors, handleProperties);
   }

   /**
    * Lists all eighteen field names before those of HxObject.
    */
   @Override
   public void __hx_getFields(Array<String> baseArr) {
      baseArr.push("mGetterDelegate");
      baseArr.push("mFingerPrintMd5");
      baseArr.push("mDependencyCountRemain");
      baseArr.push("mTotalDependencyCount");
      baseArr.push("mDependencies");
      baseArr.push("mDependents");
      baseArr.push("mParentGroupData");
      baseArr.push("mInitialStart");
      baseArr.push("mForceRefresh");
      baseArr.push("lastOutOfBandUpdateTime");
      baseArr.push("lastEndTime");
      baseArr.push("lastStartTime");
      baseArr.push("isVisited");
      baseArr.push("isActive");
      baseArr.push("listener");
      baseArr.push("setterDelegate");
      baseArr.push("apiObjectName");
      baseArr.push("gDebugEnv");
      super.__hx_getFields(baseArr);
   }

   /**
    * Arguments are unpacked by position and converted with Runtime; void methods return null.
    */
   @Override
   public Object __hx_invokeField(String field, Array dynamicArgs) {
      switch(field) {
         case "getServiceObjectByVersion":
            return this.getServiceObjectByVersion(Runtime.toString(dynamicArgs.__get(0)));
         case "execute":
            this.execute(Runtime.toBool(dynamicArgs.__get(0)), Runtime.toBool(dynamicArgs.__get(1)));
            return null;
         case "fetchCacheIfExists":
            this.fetchCacheIfExists(dynamicArgs.__get(0));
            return null;
         case "isRoot":
            return this.isRoot();
         case "setListener":
            this.setListener((UpdateListener)dynamicArgs.__get(0));
            return null;
         case "executeInternal":
            this.executeInternal();
            return null;
         case "resetDependencyCount":
            this.resetDependencyCount();
            return null;
         case "done":
            this.done(Runtime.toBool(dynamicArgs.__get(0)));
            return null;
         case "reset":
            this.reset();
            return null;
         case "writeServiceObjectCache":
            this.writeServiceObjectCache((QueryResponse)dynamicArgs.__get(0), Runtime.toString(dynamicArgs.__get(1)));
            return null;
         case "setDependent":
            this.setDependent((UpdateNode)dynamicArgs.__get(0));
            return null;
         case "setDependency":
            this.setDependency((UpdateNode)dynamicArgs.__get(0));
            return null;
         case "satisfyDependents":
            this.satisfyDependents();
            return null;
         case "destroy":
            this.destroy();
            return null;
         case "decrementDependency":
            this.decrementDependency(Runtime.toBool(dynamicArgs.__get(0)));
            return null;
         default:
            return super.__hx_invokeField(field, dynamicArgs);
      }
   }

   /**
    * Ints and booleans are converted through Runtime and objects are cast; the incoming value is
    * returned as given.
    */
   @Override
   public Object __hx_setField(String field, Object value, boolean handleProperties) {
      switch(field) {
         case "mTotalDependencyCount":
            this.mTotalDependencyCount = Runtime.toInt(value);
            return value;
         case "mDependencyCountRemain":
            this.mDependencyCountRemain = Runtime.toInt(value);
            return value;
         case "apiObjectName":
            this.apiObjectName = (ApiObjectName)value;
            return value;
         case "mGetterDelegate":
            this.mGetterDelegate = (ModelInitParams)value;
            return value;
         case "lastOutOfBandUpdateTime":
            this.lastOutOfBandUpdateTime = (Date)value;
            return value;
         case "mDependencies":
            this.mDependencies = (EnumValueMap)value;
            return value;
         case "mParentGroupData":
            this.mParentGroupData = (UpdateGroupModel)value;
            return value;
         case "gDebugEnv":
            this.gDebugEnv = (DebugEnvironment)value;
            return value;
         case "isActive":
            this.isActive = Runtime.toBool(value);
            return value;
         case "mDependents":
            this.mDependents = (EnumValueMap)value;
            return value;
         case "mForceRefresh":
            this.mForceRefresh = Runtime.toBool(value);
            return value;
         case "isVisited":
            this.isVisited = Runtime.toBool(value);
            return value;
         case "lastEndTime":
            this.lastEndTime = (Date)value;
            return value;
         case "lastStartTime":
            this.lastStartTime = (Date)value;
            return value;
         case "setterDelegate":
            this.setterDelegate = (ModelInitParams)value;
            return value;
         case "mFingerPrintMd5":
            this.mFingerPrintMd5 = Runtime.toString(value);
            return value;
         case "listener":
            this.listener = (UpdateListener)value;
            return value;
         case "mInitialStart":
            this.mInitialStart = Runtime.toBool(value);
            return value;
         default:
            break;
      }

      return super.__hx_setField(field, value, handleProperties);
   }

   /**
    * The int cast truncates, so a value of 2.9 stores 2 while 2.9 is returned.
    */
   @Override
   public double __hx_setField_f(String field, double value, boolean handleProperties) {
      switch(field.hashCode()) {
         case -2073293651:
            if (field.equals("mTotalDependencyCount")) {
               this.mTotalDependencyCount = (int)value;
               return value;
            }
            break;
         case -2068191837:
            if (field.equals("mDependencyCountRemain")) {
               this.mDependencyCountRemain = (int)value;
               return value;
            }
      }

      return super.__hx_setField_f(field, value, handleProperties);
   }

   /**
    * Example: after reset a node with two dependencies holds 2; the first call leaves 1, and the
    * second reaches 0 and runs the node. A false argument never clears an earlier force. Calls
    * past zero go negative without running the node again until reset.
    */
   public void decrementDependency(boolean forceRefresh) {
      if(forceRefresh) {
         this.mForceRefresh = forceRefresh;
      }

      // runs once the last outstanding dependency has finished
      int remaining = this.mDependencyCountRemain - 1;
      this.mDependencyCountRemain = remaining;
      if(remaining == 0) {
         this.executeInternal();
      }

   }

   /**
    * After this the node must not run again, since executeInternal, satisfyDependents,
    * fetchCacheIfExists and the cache methods read the references cleared here.
    */
   public void destroy() {
      this.listener = null;
      this.mDependents = null;
      if(this.setterDelegate != null) {
         this.setterDelegate.destroy();
      }

      this.setterDelegate = null;
      if(this.mGetterDelegate != null) {
         this.mGetterDelegate.destroy();
      }

      this.mParentGroupData = null;
   }

   /**
    * A call on an inactive node counts as an out-of-band update: only the time is stamped and
    * dependents are not told.
    */
   public void done(boolean success) {
      if(!this.isActive) {
         this.lastOutOfBandUpdateTime = TimeUtil.getNowTime();
         return;
      }

      if(!success) {
         this.mForceRefresh = true;
      }

      // Dependents are decremented before isActive is cleared, so a dependent that reaches zero
      // runs its executeInternal inside this call.
      this.satisfyDependents();
      this.isActive = false;
      this.lastEndTime = TimeUtil.getNowTime();
   }

   /**
    * Starts a run at once without checking the dependency count, and overwrites mForceRefresh,
    * whereas decrementDependency can only set it.
    */
   public void execute(boolean forceRefresh, boolean initialStart) {
      this.mForceRefresh = forceRefresh;
      this.mInitialStart = initialStart;
      this.executeInternal();
   }

   /**
    * Each run replaces the getter delegate, hands it to the listener and marks the node active.
    * Only then is ModelInitParams scheduled, so onInitialize always comes first. The listener
    * must be set beforehand.
    */
   public void executeInternal() {
      this.lastStartTime = TimeUtil.getNowTime();
      this.isVisited = true;
      if(this.listener == null) {
         // A missing listener is only logged through Asserts with this source position; nothing
         // here returns early.
         DynamicObject posInfo = new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.persistentquerycache.UpdateNode", "UpdateNode.hx", "executeInternal"}, new String[]{"lineNumber"}, new double[]{297.0});
         Asserts.INTERNAL_log(2, posInfo);
      }

      ModelInitParams getterDelegate = this.mGetterDelegate = new ModelInitParams(this);
      this.listener.onInitialize(getterDelegate);
      this.isActive = true;
      // This ModelInitParams is a separate instance from mGetterDelegate and is scheduled through
      // AsyncCallbacks with a null second argument.
      AsyncCallbacks.callBack(new ModelInitParams(this), null);
   }

   /**
    * Example paths: an active, unforced node with a valid entry for this name and fingerprint gets
    * it asynchronously through CacheHitTask and logs a hit. Without such an entry the listener
    * refreshes and a miss is logged. One event is logged per call.
    */
   public void fetchCacheIfExists(Object query) {
      this.mFingerPrintMd5 = Md5Util.getMd5String(query);
      StringMap<String> eventData = new StringMap<>();
      // Both keys go into every event, whichever branch is taken.
      eventData.set("group_name", Std.string(this.mParentGroupData.callbackGroupName));
      eventData.set("service_object_name", Std.string(this.apiObjectName));
      String eventName;
      if(this.isActive && !this.mForceRefresh) {
         QueryResponse validCache = this.mParentGroupData.pqcm.getValidCacheIfExists(this.apiObjectName, this.mFingerPrintMd5);
         if(validCache != null) {
            AsyncCallbacks.callBack(new CacheHitTask(validCache, this), null);
            eventName = "persistentQueryCacheHit";
         } else {
            this.listener.onRefreshObject(this.setterDelegate, this.mParentGroupData.pqcm.getServiceObjectVersion(this.apiObjectName));
            eventName = "persistentQueryCacheMiss";
         }
      } else {
         // Forced wins when both conditions hold: an inactive forced node logs update_forced, and
         // an inactive unforced one logs out_of_band.
         eventData.set("update_type", this.mForceRefresh ? "update_forced" : "out_of_band");
         this.listener.onRefreshObject(this.setterDelegate, this.mParentGroupData.pqcm.getServiceObjectVersion(this.apiObjectName));
         eventName = "persistentQueryCacheUpdate";
      }

      Analytics.logEvent(eventName, eventData);
   }

   /**
    * Returns the cached response only when the given version equals the one pqcm reports for this
    * name. That lookup passes a null fingerprint instead of mFingerPrintMd5.
    */
   public QueryResponse getServiceObjectByVersion(String version) {
      if(Runtime.valEq(version, this.mParentGroupData.pqcm.getServiceObjectVersion(this.apiObjectName))) {
         return this.mParentGroupData.pqcm.getValidCacheIfExists(this.apiObjectName, null);
      }

      return null;
   }

   /**
    * A root cannot start through decrementDependency, since reset leaves its count at 0 and a
    * decrement makes it -1, so execute must start it.
    */
   public boolean isRoot() {
      return this.mTotalDependencyCount == 0;
   }

   /**
    * Starts a new round; mForceRefresh and the recorded times are left unchanged.
    */
   public void reset() {
      this.resetDependencyCount();
      this.isActive = false;
      this.isVisited = false;
   }

   public void resetDependencyCount() {
      this.mDependencyCountRemain = this.mTotalDependencyCount;
   }

   /**
    * Walks the map through its hasNext and next fields by reflection, passing this node's force
    * flag so a forced refresh spreads down the graph.
    */
   public void satisfyDependents() {
      Object iterator = this.mDependents.iterator();
      while(Runtime.toBool(Runtime.callField(iterator, "hasNext", null))) {
         ((UpdateNode)Runtime.callField(iterator, "next", null)).decrementDependency(this.mForceRefresh);
      }

   }

   /**
    * Example: adding nodes named A, B and A again gives a total of 2, with the second A replacing
    * the first entry.
    */
   public void setDependency(UpdateNode node) {
      if(!this.mDependencies.exists(node.apiObjectName)) {
         ++this.mTotalDependencyCount;
      }

      this.mDependencies.set(node.apiObjectName, node);
   }

   /**
    * Use this rather than setDependency alone: that would raise the dependent's count without
    * adding it here, so it would never be decremented.
    */
   public void setDependent(UpdateNode node) {
      this.mDependents.set(node.apiObjectName, node);
      node.setDependency(this);
   }

   public void setListener(UpdateListener listener) {
      this.listener = listener;
   }

   /**
    * Writes under the fingerprint from the last fetchCacheIfExists, then clears it, so a second
    * write without a new fetch passes null.
    */
   public void writeServiceObjectCache(QueryResponse response, String version) {
      this.mParentGroupData.pqcm.writeServiceObjectCache(response, this.apiObjectName, this.mFingerPrintMd5, version);
      this.mFingerPrintMd5 = null;
   }
}
