/*
 * Keeps query responses in a disk cache under a located directory and tracks them in one
 * serialized index that records each object's type, request fingerprint and version, plus
 * per-group data for update groups. Construction reads that index and drops it when it was written
 * by another application version. writeServiceObjectCache writes an object file and then rewrites
 * the index, and getValidCacheIfExists reads it back only when the fingerprint matches. Update
 * groups are created on demand, keyed by group name. startGroup queues groups until the callback
 * policy response arrives; that response sets group intervals and starts the queued groups in
 * order. The __hx_ methods expose the same members by name to the Haxe dynamic runtime.
 */
package unnamed;

import com.torvatro.core.trio.CallbackPolicy;
import com.torvatro.core.trio.CallbackPolicyList;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.persistentquerycache.ApiObjectName;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;
import com.torvatro.uimodels.model.persistentquerycache.ServiceApiObjectType;

import haxe.Serializer;
import haxe.Unserializer;
import haxe.ds.EnumValueMap;
import haxe.io.Eof;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

public class PersistentQueryCacheManagerImpl extends HxObject implements PersistentQueryCacheManager {
	static {
		// Tags exactly the seven file, parsing and serializing hooks with test_overridable
		// metadata; no other method has an entry here.
		PersistentQueryCacheManagerImpl.__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{new DynamicObject(new String[]{"createDirectory", "fromJsonString", "readSerializedPqcmIndexDataFromFile", "readSerializedServiceObjectFromFile", "serializeServiceObjectToString", "unserializePqcmIndexData", "writeFileString"}, new Object[]{new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0]), new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0], new double[0])}, new String[0], new double[0])}, new String[0], new double[0]);
	}

	/**
	 * The shared constructor body resets the fields and then loads the cache state from disk, so a
	 * new instance has a usable index.
	 */
	public PersistentQueryCacheManagerImpl() {
		PersistentQueryCacheManagerImpl.__hx_ctor_com_torvatro_uimodels_model_persistentquerycache_PersistentQueryCacheManagerImpl(this);
	}

	/**
	 * Runs no initialisation at all, so every field keeps its Java default (false or null) until
	 * the runtime fills it in.
	 */
	public PersistentQueryCacheManagerImpl(EmptyObject empty) {
	}

	/**
	 * The argument array is ignored; the result is the same as calling the no-argument
	 * constructor.
	 */
	public static Object __hx_create(Array arr) {
		return new PersistentQueryCacheManagerImpl();
	}

	public static Object __hx_createEmpty() {
		return new PersistentQueryCacheManagerImpl(EmptyObject.EMPTY);
	}

	/**
	 * mWaitingForCallbackPolicy starts true, so any startGroup call made before the policy
	 * response is only queued. inititialize must run last because it builds updateGroups, the
	 * pending queue and the index.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_persistentquerycache_PersistentQueryCacheManagerImpl(PersistentQueryCacheManagerImpl instance) {
		instance.gDebugEnv = null;
		instance.currentCacheDirectory = null;
		instance.updateGroups = null;
		instance.mWaitingForCallbackPolicy = true;
		instance.inititialize();
	}

	/**
	 * A one-line wrapper, kept separate so it carries the test_overridable tag in __meta__.
	 */
	public void createDirectory(String filePath) {
		FileSystem.createDirectory(filePath);
	}

	/**
	 * Calls destroy on each group model. The map itself is not cleared and the index is not
	 * written here.
	 */
	@Override
	public void destroy() {
		Object iterator = this.updateGroups.iterator();
		while (Runtime.toBool(Runtime.callField(iterator, "hasNext", null))) {
			UpdateGroupModel group = ((UpdateGroupModel) (Runtime.callField(iterator, "next", null)));
			group.destroy();
		}

	}

	/**
	 * The group's GroupIndexData is taken from the index by the model's own callbackGroupName and
	 * handed to the model's forceRefresh.
	 */
	@Override
	public void forceRefresh(CallbackGroupName group) {
		UpdateGroupModel groupModel = this.updateGroups.get(group);
		if (groupModel == null) {
			Asserts.INTERNAL_log(2, (new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.persistentquerycache.PersistentQueryCacheManagerImpl", "PersistentQueryCacheManagerImpl.hx", "forceRefresh"}, new String[]{"lineNumber"}, new double[]{186.0})));
		}

		groupModel.forceRefresh(this.mPqcmIndexData.updateGroupMap.get(groupModel.callbackGroupName));
	}

	/**
	 * Applies the same refresh to every group in updateGroups, each paired with its own entry from
	 * the index's updateGroupMap.
	 */
	@Override
	public void forceRefreshAll() {
		Object iterator = this.updateGroups.iterator();
		while (Runtime.toBool(Runtime.callField(iterator, "hasNext", null))) {
			UpdateGroupModel group = ((UpdateGroupModel) (Runtime.callField(iterator, "next", null)));
			group.forceRefresh(this.mPqcmIndexData.updateGroupMap.get(group.callbackGroupName));
		}

	}

	/**
	 * Parses with TrioObject.fromJsonString using a null second argument. readServiceObjectCache
	 * uses it for TRIO_OBJECT entries.
	 */
	public QueryResponse fromJsonString(String jsonString) {
		return TrioObject.fromJsonString(jsonString, null);
	}

	/**
	 * Returns the one model per group name and creates it on first use. For example, the first
	 * setListener call for a group builds its model, and a later setDependency call for that group
	 * gets the same instance.
	 */
	public UpdateGroupModel getOrCreateUpdateGroup(CallbackGroupName callbackGroup) {
		UpdateGroupModel group = this.updateGroups.get(callbackGroup);
		if (group == null) {
			group = new UpdateGroupModel(callbackGroup, this);
			this.updateGroups.set(callbackGroup, group);
			// An entry that is already in the index, such as one loaded from disk, is kept and not
			// overwritten by a fresh one.
			if (!(this.mPqcmIndexData.updateGroupMap.exists(callbackGroup))) {
				// New groups get index data dated Date.fromTime(0), the time-zero date.
				GroupIndexData groupIndexData = new GroupIndexData(Date.fromTime(0));
				this.mPqcmIndexData.updateGroupMap.set(callbackGroup, groupIndexData);
			}

		}

		return group;
	}

	/**
	 * Returns the version stored by the last writeServiceObjectCache for this object, or null when
	 * the index has no entry for it.
	 */
	public String getServiceObjectVersion(ApiObjectName apiObjectName) {
		FileIndexEntry fileIndex = this.mPqcmIndexData.fileIndexMap.get(apiObjectName);
		if (fileIndex != null) {
			return fileIndex.serviceObjectVersion;
		}
		else {
			return null;
		}
	}

	/**
	 * A null requestFingerprint skips the comparison. For example, with a stored fingerprint "f1",
	 * a request with "f1" reads the file, "f2" returns null without logging, and null reads the
	 * file regardless.
	 */
	public QueryResponse getValidCacheIfExists(ApiObjectName objectName, String requestFingerprint) {
		FileIndexEntry fileIndexEntry = this.mPqcmIndexData.fileIndexMap.get(objectName);
		if (fileIndexEntry != null) {
			boolean fingerprintMismatch;
			if (requestFingerprint != null) {
				// Runtime.valEq compares the two strings by value, not by reference.
				fingerprintMismatch = !(Runtime.valEq(fileIndexEntry.requestFingerprint, requestFingerprint));
			}
			else {
				fingerprintMismatch = false;
			}

			if (!fingerprintMismatch) {
				// A missing, empty or unparsable file makes this null. The null is logged and
				// passed on to the caller.
				QueryResponse cachedServiceObject = this.readServiceObjectCache(objectName);
				if (cachedServiceObject == null) {
					Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, ((PersistentQueryCacheManagerImpl.TAG + " Missing cache file for object ")) + (Std.string(objectName))}));
				}

				return cachedServiceObject;
			}

		}
		else {
			// Only the missing-entry case is logged; a fingerprint mismatch falls through to null
			// silently.
			Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, (PersistentQueryCacheManagerImpl.TAG + " Unexpected missing PQCM index data while trying to read service object from cache")}));
		}

		return null;
	}

	/**
	 * Returns false in two cases: when no directory is found, which means in-memory caching, or
	 * when creating the object directory throws. In the second case currentCacheDirectory stays
	 * set.
	 */
	public boolean initializeFileSystem() {
		this.currentCacheDirectory = CacheFilesLocator.getCacheFilesDirectoryPath();
		if (this.currentCacheDirectory == null) {
			Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PersistentQueryCacheManagerImpl.TAG, (PersistentQueryCacheManagerImpl.TAG + " No cache file directory exists. Fallback to in memory PQCM caching")}));
			return false;
		}

		try {
			// For example, the directory "/data" gives "/data/service_cache/service_object/".
			this.createDirectory(this.currentCacheDirectory + PersistentQueryCacheManagerImpl.SERVICE_OBJECT_CACHE_DIRECTORY_PATH);
			return true;
		}
		catch (final Throwable thrown) {
			{
				// Records the exception with the runtime, then unwraps a HaxeException to the
				// value that was originally thrown so the log shows that value. The other catch
				// blocks in this class follow the same steps.
				Exceptions.setException(thrown);
				Object e = thrown;
				if ((e instanceof HaxeException)) {
					e = ((HaxeException) (e)).obj;
				}

				Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, (((((((PersistentQueryCacheManagerImpl.TAG + " Error when creating PQCM cache directory at: ")) + (this.currentCacheDirectory)) + (PersistentQueryCacheManagerImpl.SERVICE_OBJECT_CACHE_DIRECTORY_PATH))) + (" with error: "))) + (Std.string(e))}));
				return false;
			}

		}

	}

	/**
	 * The order is required: readIndexFileIfExists returns null while currentCacheDirectory is
	 * unset, so initializeFileSystem has to run first.
	 */
	public void inititialize() {
		this.mPqcmIndexData = null;
		this.updateGroups = new EnumValueMap<>();
		this.mGroupsPendingStart = new Array();
		this.initializeFileSystem();
		this.mPqcmIndexData = this.readIndexFileIfExists();
		// The same version string is used for the comparison and for a fresh index. For example,
		// an index stored with "1.2" read by "1.3" is dropped and replaced by a new index for
		// "1.3". The old object files are not deleted by this code.
		String applicationVersionString = RuntimeValues.getString(RuntimeValueEnum.APPLICATION_VERSION_STRING, null, null);
		// A cache written by another application version is discarded
		if ((this.mPqcmIndexData != null) && !(Runtime.valEq(this.mPqcmIndexData.applicationVersion, applicationVersionString))) {
			this.mPqcmIndexData = null;
		}

		if (this.mPqcmIndexData == null) {
			// Runtime.toString converts the version value, including a null one, before it is
			// given to the new index.
			this.mPqcmIndexData = new PqcmIndexData(Runtime.toString(applicationVersionString));
		}

	}

	/**
	 * Replaces the in-memory index and persists it at once. Object files on disk and the models in
	 * updateGroups are left untouched.
	 */
	@Override
	public void invalidateCache() {
		this.mPqcmIndexData = new PqcmIndexData(Runtime.toString(RuntimeValues.getString(RuntimeValueEnum.APPLICATION_VERSION_STRING, null, null)));
		this.writeIndexFile();
	}

	/**
	 * Every failure ends in null, which makes inititialize build a fresh index. An empty file
	 * (Eof) is logged as an error, and other read failures and unserialize failures are logged as
	 * info.
	 */
	public PqcmIndexData readIndexFileIfExists() {
		if (this.currentCacheDirectory == null) {
			return null;
		}

		String serializedPqcmIndexData = null;
		PqcmIndexData indexData = null;
		try {
			serializedPqcmIndexData = this.readSerializedPqcmIndexDataFromFile(this.currentCacheDirectory + PersistentQueryCacheManagerImpl.SERVICE_CACHE_INDEX_FILE_PATH);
		}
		catch (final Throwable thrown) {
			{
				Exceptions.setException(thrown);
				Object ex = thrown;
				if ((ex instanceof HaxeException)) {
					ex = ((HaxeException) (ex)).obj;
				}

				if ((ex instanceof Eof)) {
					Eof eof = ((Eof) (ex));
					Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, (PersistentQueryCacheManagerImpl.TAG + " PQCM index file was empty")}));
				}
				else {
					Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PersistentQueryCacheManagerImpl.TAG, ((PersistentQueryCacheManagerImpl.TAG + " Failed to open PQCM index file ")) + (Std.string(ex))}));
				}

				// Makes sure the parse step below is skipped after any read failure.
				serializedPqcmIndexData = null;
			}

		}

		if (serializedPqcmIndexData != null) {
			try {
				// A corrupt index, or one that decodes to another type, throws inside this try and
				// leaves indexData null.
				indexData = this.unserializePqcmIndexData(serializedPqcmIndexData);
			}
			catch (final Throwable thrown) {
				{
					Exceptions.setException(thrown);
					Object ex = thrown;
					if ((ex instanceof HaxeException)) {
						ex = ((HaxeException) (ex)).obj;
					}

					Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, PersistentQueryCacheManagerImpl.TAG, ((PersistentQueryCacheManagerImpl.TAG + " Failed to unserailize index ")) + (Std.string(ex))}));
				}

			}

		}

		return indexData;
	}

	/**
	 * Only the first line is returned, so the serialized index must not contain a line break.
	 */
	public String readSerializedPqcmIndexDataFromFile(String filePath) {
		return FileIo.read(filePath, Boolean.FALSE).readLine();
	}

	/**
	 * Only the first line is returned, so the stored text of an object must fit on one line.
	 */
	public String readSerializedServiceObjectFromFile(String filePath) {
		return FileIo.read(filePath, Boolean.FALSE).readLine();
	}

	/**
	 * The file path is the directory, then the service_object folder, then the string form of
	 * apiObjectName. With "/data" and an object whose string form is "FOO", that gives
	 * "/data/service_cache/service_object/FOO".
	 */
	public QueryResponse readServiceObjectCache(ApiObjectName apiObjectName) {
		String serializedServiceObject = null;
		try {
			serializedServiceObject = this.readSerializedServiceObjectFromFile(((this.currentCacheDirectory + PersistentQueryCacheManagerImpl.SERVICE_OBJECT_CACHE_DIRECTORY_PATH) + (Std.string(apiObjectName))));
		}
		catch (final Throwable thrown) {
			{
				Exceptions.setException(thrown);
				Object ex = thrown;
				if ((ex instanceof HaxeException)) {
					ex = ((HaxeException) (ex)).obj;
				}

				if ((ex instanceof Eof)) {
					Eof eof = ((Eof) (ex));
					Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, ((PersistentQueryCacheManagerImpl.TAG + " PQCM service object cache file was empty for ")) + (Std.string(apiObjectName))}));
				}
				else {
					Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, (((((PersistentQueryCacheManagerImpl.TAG + " Unable to read PQCM service cache object ")) + (Std.string(apiObjectName))) + (" with error: "))) + (Std.string(ex))}));
				}

				serializedServiceObject = null;
			}

		}

		if (serializedServiceObject != null) {
			// The entry's objectType chooses the parser. Only TRIO_OBJECT is handled; any other
			// type breaks out and returns null without logging.
			FileIndexEntry fileIndexEntry = this.mPqcmIndexData.fileIndexMap.get(apiObjectName);
			ServiceApiObjectType objectType = fileIndexEntry.objectType;
			switch(objectType) {
				case TRIO_OBJECT:
				{
					try {
						// A parse failure is logged and falls through to the final return of null.
						return this.fromJsonString(serializedServiceObject);
					}
					catch (final Throwable thrown) {
						{
							Exceptions.setException(thrown);
							Object ex = thrown;
							if ((ex instanceof HaxeException)) {
								ex = ((HaxeException) (ex)).obj;
							}

							Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, ((PersistentQueryCacheManagerImpl.TAG + " Failed to demarshal Trio Object error = ")) + (Std.string(ex))}));
						}

					}

				}
				break;
				default:
				{
					break;
				}
			}

		}

		return null;
	}

	/**
	 * A group name with no model is ignored. The model stays in updateGroups and its index entry
	 * is kept.
	 */
	@Override
	public void resetAndClearGroup(CallbackGroupName callbackGroup) {
		UpdateGroupModel group = this.updateGroups.get(callbackGroup);
		if (group != null) {
			group.cleanGroup();
		}

	}

	/**
	 * The output is what fromJsonString later parses back, so the response's toString form must be
	 * JSON that TrioObject.fromJsonString accepts.
	 */
	public String serializeServiceObjectToString(QueryResponse response) {
		return response.toString();
	}

	@Override
	public void setCallbackPolicyResponse_REMOVE_WITH_IPTV_20994(CallbackPolicyList callbackPolicyList) {
		// Each field read from a policy object comes right after an auditGetValue call for the
		// same field id. Field 969 of the list holds the Array of policies.
		callbackPolicyList.mDescriptor.auditGetValue(969, callbackPolicyList.mHasCalled.exists(969), callbackPolicyList.mFields.exists(969));
		Array policies = (Array) callbackPolicyList.mFields.get(969);
		int policyIndex = 0;
		while (policyIndex < policies.length) {
			CallbackPolicy policy = (CallbackPolicy) policies.__get(policyIndex);
			policyIndex++;
			policy.mDescriptor.auditGetValue(967, policy.mHasCalled.exists(967), policy.mFields.exists(967));
			// Field 967 is turned into a string and resolved to a group name. Policies whose name
			// does not resolve are skipped without creating a group.
			CallbackGroupName callbackGroup = CallbackGroupResolver.findGroupByName(Runtime.toString(policy.mFields.get(967)));
			if (callbackGroup != null) {
				// A policy can create a group that no listener or dependency has registered yet.
				UpdateGroupModel group = this.getOrCreateUpdateGroup(callbackGroup);
				policy.mDescriptor.auditGetValue(963, policy.mHasCalled.exists(963), policy.mFields.exists(963));
				double interval;
				// A positive value is used as is, so 3600 gives an interval of 3600.0. Zero or a
				// negative value takes the default.
				if (Runtime.toInt(policy.mFields.get(963)) > 0) {
					policy.mDescriptor.auditGetValue(963, policy.mHasCalled.exists(963), policy.mFields.exists(963));
					interval = Runtime.toInt(policy.mFields.get(963));
				}
				else {
					// Falls back to one day
					interval = 86400.0;
				}
				group.interval = interval;
				// Field 964 is cast to Date, and a missing value leaves firstCallback null.
				Object firstCallback = policy.mFields.get(964);
				group.firstCallback = firstCallback == null ? null : ((Date) (firstCallback));
			}

		}

		// The flag is cleared first, so any startGroup call from now on starts its group at once
		// instead of queueing it.
		this.mWaitingForCallbackPolicy = false;
		// Start the groups that were queued while waiting for the callback policy
		Array<UpdateGroupModel> pendingGroups = this.mGroupsPendingStart;
		int pendingIndex = 0;
		while (pendingIndex < pendingGroups.length) {
			UpdateGroupModel group = pendingGroups.__get(pendingIndex);
			pendingIndex = (pendingIndex) + 1;
			// Queued groups start in the order startGroup was called for them.
			this.startGroupInternal(group);
		}

		// The drained queue is replaced with a new empty one, so a second policy response updates
		// intervals but does not start those groups again.
		this.mGroupsPendingStart = (new Array());
	}

	/**
	 * Creates the group if needed and hands the dependency to its model.
	 */
	@Override
	public void setDependency(CallbackGroupName callbackGroup, ApiObjectName dependsOn, ApiObjectName name) {
		UpdateGroupModel group = this.getOrCreateUpdateGroup(callbackGroup);
		group.setDependent(dependsOn, name);
	}

	/**
	 * A null listener is reported through Asserts, and the call then goes on to register it.
	 */
	@Override
	public void setListener(CallbackGroupName callbackGroup, ApiObjectName name, UpdateListener listener) {
		if (listener == null) {
			Asserts.INTERNAL_log(2, (new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.persistentquerycache.PersistentQueryCacheManagerImpl", "PersistentQueryCacheManagerImpl.hx", "setListener"}, new String[]{"lineNumber"}, new double[]{95.0})));
		}

		// Registering a listener is one of the calls that creates a group, which startGroup later
		// expects to find in updateGroups.
		UpdateGroupModel group = this.getOrCreateUpdateGroup(callbackGroup);
		group.setListener(name, listener);
	}

	/**
	 * The group has to exist already, created through setListener, setDependency or a policy
	 * response. Each call while waiting queues one entry, so two early calls start the group
	 * twice.
	 */
	@Override
	public void startGroup(CallbackGroupName callbackGroup) {
		UpdateGroupModel group = this.updateGroups.get(callbackGroup);
		if (group == null) {
			Asserts.INTERNAL_log(2, (new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.persistentquerycache.PersistentQueryCacheManagerImpl", "PersistentQueryCacheManagerImpl.hx", "startGroup"}, new String[]{"lineNumber"}, new double[]{163.0})));
		}

		if (this.mWaitingForCallbackPolicy) {
			this.mGroupsPendingStart.push(group);
		}
		else {
			this.startGroupInternal(group);
		}

	}

	/**
	 * The model is started with false and its GroupIndexData from the index.
	 */
	public void startGroupInternal(UpdateGroupModel group) {
		GroupIndexData groupData = this.mPqcmIndexData.updateGroupMap.get(group.callbackGroupName);
		if (groupData == null) {
			Asserts.INTERNAL_log(2, (new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.persistentquerycache.PersistentQueryCacheManagerImpl", "PersistentQueryCacheManagerImpl.hx", "startGroupInternal"}, new String[]{"lineNumber"}, new double[]{179.0})));
		}

		group.start(false, groupData);
	}

	/**
	 * The cast throws if the data decodes to some other type; readIndexFileIfExists catches that
	 * throw.
	 */
	public PqcmIndexData unserializePqcmIndexData(String serializedIndexData) {
		return ((PqcmIndexData) (new Unserializer(Runtime.toString(serializedIndexData)).unserialize()));
	}

	/**
	 * The finally block closes the output even when writeString throws. A failure while opening
	 * the file propagates to the caller.
	 */
	public void writeFileString(String filePath, String data) {
		FileOutput fileOutput = FileIo.write(filePath, Boolean.FALSE);
		try {
			fileOutput.writeString(data);
		}
		finally {
			fileOutput.close();
		}
	}

	/**
	 * Does nothing in in-memory mode. Otherwise the whole index is serialized again on each call,
	 * and a write failure is logged rather than thrown.
	 */
	public void writeIndexFile() {
		if ((this.currentCacheDirectory != null) && (this.mPqcmIndexData != null)) {
			Serializer serializer = new Serializer();
			serializer.serialize(this.mPqcmIndexData);
			try {
				this.writeFileString((this.currentCacheDirectory + PersistentQueryCacheManagerImpl.SERVICE_CACHE_INDEX_FILE_PATH), serializer.toString());
			}
			catch (final Throwable thrown) {
				{
					Exceptions.setException(thrown);
					Object e = thrown;
					if ((e instanceof HaxeException)) {
						e = ((HaxeException) (e)).obj;
					}

					Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, (((((((PersistentQueryCacheManagerImpl.TAG + " Unable to open PQCM index file at: ")) + (this.currentCacheDirectory)) + (PersistentQueryCacheManagerImpl.SERVICE_CACHE_INDEX_FILE_PATH))) + (" error = "))) + (Std.string(e))}));
				}

			}

		}

	}

	/**
	 * Returns before touching the index when there is no cache directory. Every entry is recorded
	 * as TRIO_OBJECT.
	 */
	public void writeServiceObjectCache(QueryResponse serviceObject, ApiObjectName apiObjectName, String requestFingerprint, String serviceObjectVersion) {
		if (this.currentCacheDirectory == null) {
			return;
		}

		ServiceApiObjectType objectType = ServiceApiObjectType.TRIO_OBJECT;
		// A response that is not an ITrioObject is reported through Asserts and is still written.
		if (!(((Object) (serviceObject) instanceof ITrioObject))) {
			Asserts.INTERNAL_log(2, (new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.persistentquerycache.PersistentQueryCacheManagerImpl", "PersistentQueryCacheManagerImpl.hx", "writeServiceObjectCache"}, new String[]{"lineNumber"}, new double[]{420.0})));
		}

		FileIndexEntry fileIndexEntry = new FileIndexEntry(objectType, requestFingerprint, serviceObjectVersion);
		// The index entry is set before the file is written, and the index is rewritten afterwards
		// even if that write failed. A later read then logs a missing cache file. For example,
		// writing FOO with "f1" and "v2" makes getServiceObjectVersion(FOO) return "v2".
		this.mPqcmIndexData.fileIndexMap.set(apiObjectName, fileIndexEntry);
		try {
			this.writeFileString(((this.currentCacheDirectory + PersistentQueryCacheManagerImpl.SERVICE_OBJECT_CACHE_DIRECTORY_PATH) + (Std.string(apiObjectName))), this.serializeServiceObjectToString(serviceObject));
		}
		catch (final Throwable thrown) {
			{
				Exceptions.setException(thrown);
				Object e = thrown;
				if ((e instanceof HaxeException)) {
					e = ((HaxeException) (e)).obj;
				}

				Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, PersistentQueryCacheManagerImpl.TAG, (((((((PersistentQueryCacheManagerImpl.TAG + " Unable to write PQCM service cache object at: ")) + (this.currentCacheDirectory)) + (PersistentQueryCacheManagerImpl.SERVICE_OBJECT_CACHE_DIRECTORY_PATH))) + (" error = "))) + (Std.string(e))}));
			}

		}

		this.writeIndexFile();
	}

	/**
	 * Data fields return their current value and methods return a Closure bound to this instance.
	 * Any other name goes to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheckField, boolean handleProperties) {
		switch (field) {
			case "currentCacheDirectory":
			{
				return this.currentCacheDirectory;
			}
			case "destroy":
			{
				return new Closure(this, "destroy");
			}
			case "forceRefresh":
			{
				return new Closure(this, "forceRefresh");
			}
			case "forceRefreshAll":
			{
				return new Closure(this, "forceRefreshAll");
			}
			case "fromJsonString":
			{
				return new Closure(this, "fromJsonString");
			}
			case "gDebugEnv":
			{
				return this.gDebugEnv;
			}
			case "getOrCreateUpdateGroup":
			{
				return new Closure(this, "getOrCreateUpdateGroup");
			}
			case "getServiceObjectVersion":
			{
				return new Closure(this, "getServiceObjectVersion");
			}
			case "getValidCacheIfExists":
			{
				return new Closure(this, "getValidCacheIfExists");
			}
			case "initializeFileSystem":
			{
				return new Closure(this, "initializeFileSystem");
			}
			case "inititialize":
			{
				return new Closure(this, "inititialize");
			}
			case "invalidateCache":
			{
				return new Closure(this, "invalidateCache");
			}
			case "mGroupsPendingStart":
			{
				return this.mGroupsPendingStart;
			}
			case "mPqcmIndexData":
			{
				return this.mPqcmIndexData;
			}
			case "mWaitingForCallbackPolicy":
			{
				return this.mWaitingForCallbackPolicy;
			}
			case "readIndexFileIfExists":
			{
				return new Closure(this, "readIndexFileIfExists");
			}
			case "readSerializedPqcmIndexDataFromFile":
			{
				return new Closure(this, "readSerializedPqcmIndexDataFromFile");
			}
			case "readSerializedServiceObjectFromFile":
			{
				return new Closure(this, "readSerializedServiceObjectFromFile");
			}
			case "readServiceObjectCache":
			{
				return new Closure(this, "readServiceObjectCache");
			}
			case "resetAndClearGroup":
			{
				return new Closure(this, "resetAndClearGroup");
			}
			case "serializeServiceObjectToString":
			{
				return new Closure(this, "serializeServiceObjectToString");
			}
			case "setCallbackPolicyResponse_REMOVE_WITH_IPTV_20994":
			{
				return new Closure(this, "setCallbackPolicyResponse_REMOVE_WITH_IPTV_20994");
			}
			case "setDependency":
			{
				return new Closure(this, "setDependency");
			}
			case "setListener":
			{
				return new Closure(this, "setListener");
			}
			case "startGroup":
			{
				return new Closure(this, "startGroup");
			}
			case "startGroupInternal":
			{
				return new Closure(this, "startGroupInternal");
			}
			case "unserializePqcmIndexData":
			{
				return new Closure(this, "unserializePqcmIndexData");
			}
			case "updateGroups":
			{
				return this.updateGroups;
			}
			case "writeFileString":
			{
				return new Closure(this, "writeFileString");
			}
			case "writeIndexFile":
			{
				return new Closure(this, "writeIndexFile");
			}
			case "writeServiceObjectCache":
			{
				return new Closure(this, "writeServiceObjectCache");
			}
		}

		return super.__hx_getField(field, throwErrors, isCheckField, handleProperties);
	}

	/**
	 * Only the six data fields can be written. The value is converted or cast before it is stored,
	 * and the argument itself is returned.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "currentCacheDirectory":
			{
				this.currentCacheDirectory = Runtime.toString(value);
				return value;
			}
			case "gDebugEnv":
			{
				this.gDebugEnv = ((DebugEnvironment) (value));
				return value;
			}
			case "mGroupsPendingStart":
			{
				this.mGroupsPendingStart = ((Array) (value));
				return value;
			}
			case "mPqcmIndexData":
			{
				this.mPqcmIndexData = ((PqcmIndexData) (value));
				return value;
			}
			case "mWaitingForCallbackPolicy":
			{
				this.mWaitingForCallbackPolicy = Runtime.toBool(value);
				return value;
			}
			case "updateGroups":
			{
				this.updateGroups = ((EnumValueMap) (value));
				return value;
			}
		}

		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Arguments are taken from dynargs by position and cast, so a wrong type throws
	 * ClassCastException. Void methods break out of the switch and return null.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "destroy":
			{
				this.destroy();
				break;
			}
			case "forceRefresh":
			{
				this.forceRefresh(((CallbackGroupName) (dynargs.__get(0))));
				break;
			}
			case "forceRefreshAll":
			{
				this.forceRefreshAll();
				break;
			}
			case "fromJsonString":
			{
				return this.fromJsonString(Runtime.toString(dynargs.__get(0)));
			}
			case "getOrCreateUpdateGroup":
			{
				return this.getOrCreateUpdateGroup(((CallbackGroupName) (dynargs.__get(0))));
			}
			case "getServiceObjectVersion":
			{
				return this.getServiceObjectVersion(((ApiObjectName) (dynargs.__get(0))));
			}
			case "getValidCacheIfExists":
			{
				return this.getValidCacheIfExists(((ApiObjectName) (dynargs.__get(0))), Runtime.toString(dynargs.__get(1)));
			}
			case "initializeFileSystem":
			{
				return this.initializeFileSystem();
			}
			case "inititialize":
			{
				this.inititialize();
				break;
			}
			case "invalidateCache":
			{
				this.invalidateCache();
				break;
			}
			case "readIndexFileIfExists":
			{
				return this.readIndexFileIfExists();
			}
			case "readSerializedPqcmIndexDataFromFile":
			{
				return this.readSerializedPqcmIndexDataFromFile(Runtime.toString(dynargs.__get(0)));
			}
			case "readSerializedServiceObjectFromFile":
			{
				return this.readSerializedServiceObjectFromFile(Runtime.toString(dynargs.__get(0)));
			}
			case "readServiceObjectCache":
			{
				return this.readServiceObjectCache(((ApiObjectName) (dynargs.__get(0))));
			}
			case "resetAndClearGroup":
			{
				this.resetAndClearGroup(((CallbackGroupName) (dynargs.__get(0))));
				break;
			}
			case "serializeServiceObjectToString":
			{
				return this.serializeServiceObjectToString(((QueryResponse) (dynargs.__get(0))));
			}
			case "setCallbackPolicyResponse_REMOVE_WITH_IPTV_20994":
			{
				this.setCallbackPolicyResponse_REMOVE_WITH_IPTV_20994(((CallbackPolicyList) (dynargs.__get(0))));
				break;
			}
			case "setDependency":
			{
				this.setDependency(((CallbackGroupName) (dynargs.__get(0))), ((ApiObjectName) (dynargs.__get(1))), ((ApiObjectName) (dynargs.__get(2))));
				break;
			}
			case "setListener":
			{
				this.setListener(((CallbackGroupName) (dynargs.__get(0))), ((ApiObjectName) (dynargs.__get(1))), ((UpdateListener) (dynargs.__get(2))));
				break;
			}
			case "startGroup":
			{
				this.startGroup(((CallbackGroupName) (dynargs.__get(0))));
				break;
			}
			case "startGroupInternal":
			{
				this.startGroupInternal(((UpdateGroupModel) (dynargs.__get(0))));
				break;
			}
			case "unserializePqcmIndexData":
			{
				return this.unserializePqcmIndexData(Runtime.toString(dynargs.__get(0)));
			}
			case "writeFileString":
			{
				this.writeFileString(Runtime.toString(dynargs.__get(0)), Runtime.toString(dynargs.__get(1)));
				break;
			}
			case "writeIndexFile":
			{
				this.writeIndexFile();
				break;
			}
			case "writeServiceObjectCache":
			{
				this.writeServiceObjectCache(((QueryResponse) (dynargs.__get(0))), ((ApiObjectName) (dynargs.__get(1))), Runtime.toString(dynargs.__get(2)), Runtime.toString(dynargs.__get(3)));
				break;
			}
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
		}

		return null;
	}

	/**
	 * Lists the six instance data fields, then appends the superclass's fields.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mGroupsPendingStart");
		baseArr.push("mWaitingForCallbackPolicy");
		baseArr.push("updateGroups");
		baseArr.push("mPqcmIndexData");
		baseArr.push("currentCacheDirectory");
		baseArr.push("gDebugEnv");
		super.__hx_getFields(baseArr);
	}

	/**
	 * True from construction until the first callback policy response arrives.
	 */
	public boolean mWaitingForCallbackPolicy;
	/**
	 * One model per group name, filled only through getOrCreateUpdateGroup.
	 */
	public EnumValueMap<CallbackGroupName, UpdateGroupModel> updateGroups;
	/**
	 * Null means in-memory mode. Every file path in this class starts with this value.
	 */
	public String currentCacheDirectory;
	@SuppressWarnings(value={"unchecked"})
	public Array<UpdateGroupModel> mGroupsPendingStart;
	/**
	 * Not null once construction finishes; invalidateCache replaces it.
	 */
	public PqcmIndexData mPqcmIndexData;
	/**
	 * This class sets it only in the constructor, to null, and through __hx_setField.
	 */
	public DebugEnvironment gDebugEnv;
	public static Object __meta__;
	public static String TAG = "PQCMPersistentQueryCacheManagerImpl";
	public static String SERVICE_CACHE_PATH = "/service_cache/";
	/**
	 * Gives "/service_cache/PQCMIndex", which is added to the cache directory. It depends on
	 * SERVICE_CACHE_PATH being initialised first, which the declaration order ensures.
	 */
	public static String SERVICE_CACHE_INDEX_FILE_PATH = (PersistentQueryCacheManagerImpl.SERVICE_CACHE_PATH + "PQCMIndex");
	/**
	 * Gives "/service_cache/service_object/". Each object's string name is appended to make its
	 * file path.
	 */
	public static String SERVICE_OBJECT_CACHE_DIRECTORY_PATH = (PersistentQueryCacheManagerImpl.SERVICE_CACHE_PATH + "service_object/");
}
