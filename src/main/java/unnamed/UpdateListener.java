package unnamed;

import haxe.lang.IHxObject;

/**
 * A model whose service object the persistent query cache keeps (UpdateNode). Each run of its node
 * hands it a delegate (onInitialize), then calls onCacheModelStartOrRefresh; the model passes its
 * request to the delegate's fetchCacheIfExists and gets either onCachedObject or
 * onRefreshObject(setter, version), after which it gives the setter its answer (setObject) or
 * reports failure (failedToUpdate).
 */
public interface UpdateListener extends IHxObject {
	void onInitialize(ModelInitParams getter);

	void onCacheModelStartOrRefresh(boolean isRefresh);

	void onCachedObject(QueryResponse response);

	void onRefreshObject(ModelInitParams setter, String serviceObjectVersion);
}
