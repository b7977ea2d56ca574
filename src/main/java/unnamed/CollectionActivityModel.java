package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

/**
 * "Watch stickiness" of a collection: per view type, the showing to select and its season or
 * year, and the list type watched last.
 */
public interface CollectionActivityModel extends ImpulsePpvInfoModelInterface {
	OnePassViewType getActiveListType();

	Id getObjectIdToSelect();

	int getSelectedSeasonOrYear(OnePassViewType type);

	void setViewType(OnePassViewType type);
}
