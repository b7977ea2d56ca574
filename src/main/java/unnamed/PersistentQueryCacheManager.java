/*
 * Declares the cache's operations only: groups are addressed by CallbackGroupName and cached
 * objects by ApiObjectName, with listeners and dependencies set per group and object.
 */
package unnamed;

import com.torvatro.core.trio.CallbackPolicyList;
import com.torvatro.uimodels.model.persistentquerycache.ApiObjectName;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

import haxe.lang.IHxObject;

/**
 * Keeps query answers on disk and refreshes them in groups on the service's callback policy.
 */
public interface PersistentQueryCacheManager extends IHxObject {
	void destroy();

	void startGroup(CallbackGroupName group);

	void resetAndClearGroup(CallbackGroupName group);

	void forceRefresh(CallbackGroupName group);

	void setListener(CallbackGroupName group, ApiObjectName name, UpdateListener listener);

	/**
	 * The object that is depended on comes before the dependent name.
	 */
	void setDependency(CallbackGroupName group, ApiObjectName dependsOn, ApiObjectName name);

	void forceRefreshAll();

	void invalidateCache();

	void setCallbackPolicyResponse_REMOVE_WITH_IPTV_20994(CallbackPolicyList callbackPolicyList);
}
