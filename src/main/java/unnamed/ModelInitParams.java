package unnamed;

import com.torvatro.uimodels.model.persistentquerycache.ApiObjectName;

import haxe.lang.Function;

/**
 * A persistent-query-cache node's delegate to its listener. As the getter (one per run of the
 * node) it looks the request up in the cache or declines to update; as the setter (one for the
 * node's life) it stores the fresh answer or reports failure; as the node's start task it tells
 * the listener to start (isRefresh when the node's run is not the group's initial start). Calls
 * after destroy are ignored.
 */
public class ModelInitParams extends Function {
	public UpdateNode node;

	public ModelInitParams(UpdateNode node) {
		super(0, 0);
		this.node = node;
	}

	public ModelInitParams(UpdateNode node, ApiObjectName name) {
		this(node);
	}

	/** The request (a Trio object, its JSON or an id) is the cache key. */
	public void fetchCacheIfExists(Object request) {
		if (this.node != null) {
			this.node.fetchCacheIfExists(request);
		}
	}

	/** The listener keeps what it has; forceDependents makes the dependent nodes refresh. */
	public void declineToUpdate(boolean forceDependents) {
		if (this.node != null) {
			this.node.done(!forceDependents);
		}
	}

	/** Stores the answer under the fingerprint of the last fetch, with its service version. */
	public void setObject(QueryResponse response, String serviceObjectVersion) {
		if (this.node != null) {
			this.node.writeServiceObjectCache(response, serviceObjectVersion);
			this.node.done(true);
		}
	}

	/** The node's run failed; dependents refresh. */
	public void failedToUpdate(boolean failed) {
		if (this.node != null) {
			this.node.done(false);
		}
	}

	public void destroy() {
		this.node = null;
	}

	@Override
	public Object __hx_invoke0_o() {
		UpdateNode n = this.node;
		if (n != null && n.listener != null) {
			n.listener.onCacheModelStartOrRefresh(!n.mInitialStart);
		}
		return null;
	}
}
