package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * What play-next and watch stickiness need to know of the list an item was played from: the
 * team (collection) id, whether it is a walled garden, the view type, and the host that holds
 * the recording.
 */
public class CollectionActivityParams extends HxObject {
	public Id teamId;
	public boolean isWalledGarden;
	public OnePassViewType viewType;
	public String hostBodyId;
	public String streamHostName;

	public CollectionActivityParams() {
	}

	public boolean isEqual(CollectionActivityParams other) {
		return other != null
				&& (this.teamId == null ? other.teamId == null : this.teamId.isEqual(other.teamId))
				&& this.isWalledGarden == other.isWalledGarden
				&& this.viewType == other.viewType
				&& Runtime.valEq(this.hostBodyId, other.hostBodyId)
				&& Runtime.valEq(this.streamHostName, other.streamHostName);
	}
}
