/*
 * Handles a local-application-data store request by checking the incoming object, reading an app
 * name, a Dict and a key from numbered request fields, and saving the Dict's string for that key
 * into a per-app map kept in PreferenceStore. Before each read of a request field, auditGetValue
 * is called on the request descriptor. Failures go back through mResponder as BAD_ARGUMENT errors.
 * On success, the response built from the raw fields is sent with sendFinal, after the store has
 * been committed.
 */
package unnamed;

import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.LocalApplicationData;
import com.torvatro.core.trio.LocalApplicationDataStore;
import com.torvatro.core.trio.TrioObject;

import haxe.Log;
import haxe.Serializer;
import haxe.Unserializer;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.Runtime;
import haxe.root.Array;

public class LocalApplicationDataStoreHandler extends BaseTrioInterceptHandler {
	/**
	 * Skips the Haxe constructor body; __hx_createEmpty uses this path.
	 */
	public LocalApplicationDataStoreHandler(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public LocalApplicationDataStoreHandler() {
		super(EmptyObject.EMPTY);
		// Runs the Haxe constructor chain, which here only runs the base handler's constructor
		// body.
		__hx_ctor_com_torvatro_shared_rpchandlers_LocalApplicationDataStoreHandler(this);
	}

	public static Object __hx_create(Array arr) {
		return new LocalApplicationDataStoreHandler();
	}

	public static Object __hx_createEmpty() {
		return new LocalApplicationDataStoreHandler(haxe.lang.EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_shared_rpchandlers_LocalApplicationDataStoreHandler(
			LocalApplicationDataStoreHandler handler) {
		BaseTrioInterceptHandler.__hx_ctor_com_torvatro_shared_rpchandlers_BaseTrioInterceptHandler(handler);
	}

	/**
	 * Maps the dynamic field name onRequest to a closure bound to this handler. A differing hash,
	 * or an equal hash with a different name, falls through to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		int hash = field.hashCode();
		if (hash != -1862995024) {
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		} else {
			if (field.equals("onRequest")) {
				return new Closure(this, "onRequest");
			} else {
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	@Override
	public void onRequest(ITrioObject trioObject) {
		// A null result means no typed request could be had, and this method returns without
		// sending anything more.
		TrioObject request = getRequestOrSendError_com_torvatro_core_trio_LocalApplicationDataStore(trioObject,
				LocalApplicationDataStore.class);
		if (request == null) {
			return;
		}

		// Only a single final reply is produced, so a monitoring request is refused before any
		// field is read.
		if (this.mResponder.isMonitoring()) {
			this.mResponder.sendError(ErrorCode.BAD_ARGUMENT, "This query does not support monitoring.");
			return;
		}

		request.mDescriptor.auditGetValue(19, request.mHasCalled.exists(19), request.mFields.exists(19));
		// Field 19 is read as the app name and later keys the stored map, so an empty or null name
		// stops the request here.
		if (StringUtils.isEmpty(Runtime.toString(request.mFields.get(19)))) {
			this.mResponder.sendError(ErrorCode.BAD_ARGUMENT, "Request has empty or null appName.");
			return;
		}

		request.mDescriptor.auditGetValue(19, request.mHasCalled.exists(19), request.mFields.exists(19));
		String appName = Runtime.toString(request.mFields.get(19));
		request.mDescriptor.auditGetValue(433, request.mHasCalled.exists(433), request.mFields.exists(433));
		Dict dict = (Dict) request.mFields.get(433);
		request.mDescriptor.auditGetValue(434, request.mHasCalled.exists(434), request.mFields.exists(434));
		// The response is built before the value is checked, but it is sent only after the store
		// is written.
		LocalApplicationData response = LocalApplicationData.create(appName, dict,
				Runtime.toString(request.mFields.get(434)));

		String value;
		request.mDescriptor.auditGetValue(433, request.mHasCalled.exists(433), request.mFields.exists(433));
		// With no Dict the value becomes empty, so the next check sends an error naming the key.
		if ((Dict) request.mFields.get(433) != null) {
			request.mDescriptor.auditGetValue(434, request.mHasCalled.exists(434), request.mFields.exists(434));
			String key = Runtime.toString(request.mFields.get(434));
			request.mDescriptor.auditGetValue(433, request.mHasCalled.exists(433), request.mFields.exists(433));
			// getString has a null default, so a key absent from the Dict also gives an empty
			// value and the same error.
			value = ((Dict) request.mFields.get(433)).getString(key, null);
		} else {
			value = "";
		}

		if (StringUtils.isEmpty(value)) {
			request.mDescriptor.auditGetValue(434, request.mHasCalled.exists(434), request.mFields.exists(434));
			String key = Runtime.toString(request.mFields.get(434));
			this.mResponder.sendError(ErrorCode.BAD_ARGUMENT,
					"The request dict did not exist or did not have data for the key: " + key);
			return;
		}

		// Stored data for the app is a serialized map of key to value
		request.mDescriptor.auditGetValue(19, request.mHasCalled.exists(19), request.mFields.exists(19));
		String serialized = PreferenceStore.getString(Runtime.toString(request.mFields.get(19)), "");
		StringMap map = null;

		// An empty stored string skips parsing and leads to a new map.
		if (!StringUtils.isEmpty(serialized)) {
			try {
				map = (StringMap) Unserializer.run(serialized);
			} catch (Throwable e) {
				// A string that fails to unserialize is logged through Log.trace and dropped. The
				// app's earlier entries are then lost, because the new map holds only this key.
				Exceptions.setException(e);
				Object error = e instanceof HaxeException ? ((HaxeException) e).obj : e;
				Log.trace.__hx_invoke2_o(0.0, error, 0.0,
						new DynamicObject(
								new String[] { "className", "fileName", "methodName" }, new Object[] {
										"com.torvatro.shared.rpchandlers.LocalApplicationDataStoreHandler",
										"LocalApplicationDataStoreHandler.hx", "onRequest" },
								new String[] { "lineNumber" }, new double[] { 69.0 }));
				map = null;
			}
		}

		if (map == null) {
			map = new StringMap();
		}

		request.mDescriptor.auditGetValue(434, request.mHasCalled.exists(434), request.mFields.exists(434));
		// Entries under other keys are kept, and an entry with the same key is overwritten by the
		// new value.
		map.set(Runtime.toString(request.mFields.get(434)), value);
		request.mDescriptor.auditGetValue(19, request.mHasCalled.exists(19), request.mFields.exists(19));
		PreferenceStore.storeString(Runtime.toString(request.mFields.get(19)), Serializer.run(map));
		// The commit comes before sendFinal, so the reply goes out only after the write has been
		// requested.
		PreferenceStore.commit();
		this.mResponder.sendFinal(response);
	}
}
