package unnamed;

import com.torvatro.core.trio.Collection;
import com.torvatro.core.trio.Id;
import com.torvatro.shared.common.ContentDetailLevel;

import haxe.lang.HxObject;

/**
 * The explore model of a special folder, named by its identifier: the collection id (238) whose
 * recordings on the current DVR the folder holds. Its content model lists them as the folder's
 * items (createAvailableListModel).
 */
public class ExploreModelImpl extends HxObject implements SearchRange {
	public final String mIdentifier;

	public ExploreModelImpl(String identifier) {
		this.mIdentifier = identifier;
	}

	@Override
	public ContentViewModel createContentViewModel(ContentDetailLevel detailLevel) {
		Collection seed = new Collection();
		if (this.mIdentifier != null) {
			BookmarkRequests.set(seed, 238, new Id(this.mIdentifier));
		}
		return new FolderContentViewModel(seed, detailLevel);
	}

	/** The content model of the folder: its available list is the folder's items. */
	public static class FolderContentViewModel extends AbstractContentViewModel {
		public FolderContentViewModel(Collection seed, ContentDetailLevel detailLevel) {
			super(seed, null, detailLevel);
		}

		@Override
		public ShowListModel createAvailableListModel() {
			Object collectionId = field(this.mSeed, 238);
			return new ShowListModelImpl(collectionId instanceof Id ? (Id) collectionId : null, true);
		}
	}
}
