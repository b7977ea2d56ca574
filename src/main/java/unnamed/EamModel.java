package unnamed;

import haxe.lang.HxObject;

/**
 * The emergency alert (EAM) model: it follows the service's emergency alerts through its EAM
 * query, and its display can be prohibited (while HDMI is disconnected). The query and its
 * handling belong to the concrete model.
 */
public abstract class EamModel extends HxObject implements DisplayProhibitable {
	/** The running EAM query; null before startEamQuery. */
	public Query mEamServiceQuery;

	/** Creates and starts the EAM query. */
	public abstract void startEamQuery();

	/** Tells the listener that the model has started. */
	public abstract void notifyModelStarted(boolean started);

	/** Stops and drops the EAM query, if one runs. */
	public void destroyEamQuery() {
		if (this.mEamServiceQuery != null) {
			this.mEamServiceQuery.destroy();
			this.mEamServiceQuery = null;
		}
	}

	/** The network is back: the EAM query starts over, so no alert is missed. */
	public void onNetworkUp() {
		this.destroyEamQuery();
		this.startEamQuery();
	}

	/** The alert showing was closed; the reason says how (e.g. "closedByUser"). */
	public abstract void eamDone(String reason);
}
