package unnamed;

import com.torvatro.core.trio.Collection;
import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;

import haxe.lang.HxObject;

/**
 * The explore model of a My Shows special folder, named by its identifier: the folder's
 * MyShowsFolderType. Its content model lists the folder's items (createAvailableListModel).
 */
public class ExploreModelImpl extends HxObject implements SearchRange {
	public final String mIdentifier;

	public ExploreModelImpl(String identifier) {
		this.mIdentifier = identifier;
	}

	@Override
	public ContentViewModel createContentViewModel(ContentDetailLevel detailLevel) {
		return new FolderContentViewModel(MyShowsFolderType.valueOf(this.mIdentifier), detailLevel);
	}

	/** The content model of the folder: its available list is the folder's items. */
	public static class FolderContentViewModel extends AbstractContentViewModel {
		public final MyShowsFolderType mFolderType;

		public FolderContentViewModel(MyShowsFolderType folderType, ContentDetailLevel detailLevel) {
			super(new Collection(), null, detailLevel);
			this.mFolderType = folderType;
		}

		@Override
		public ShowListModel createAvailableListModel() {
			return new ShowListModelImpl(this.mFolderType);
		}
	}
}
