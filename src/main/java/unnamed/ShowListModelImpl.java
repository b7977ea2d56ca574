package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;

import haxe.root.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * The My Shows list of a collection: the current DVR's recordings of it that are made or being
 * made (a RecordingSearch on collection 238, body 80 and states 5, as My Shows counts them; the
 * RecordingList holds them in 143), each a ContentItemModelImpl
 * row. As a special folder it lists the folder's items rather than a show's episodes: the
 * recently deleted folder, the DVR's recordings in the state deleted.
 */
public class ShowListModelImpl extends QueryListModel implements ShowListModel {
	public final Id mCollectionId;
	public final boolean mIsSpecialFolder;
	public MyShowsFolderType mFolderType;

	public ShowListModelImpl(Id collectionId, boolean isSpecialFolder) {
		super("ShowListModel");
		this.mCollectionId = collectionId;
		this.mIsSpecialFolder = isSpecialFolder;
	}

	/** The items of a special folder of the type. */
	public ShowListModelImpl(MyShowsFolderType folderType) {
		this(null, true);
		this.mFolderType = folderType;
	}

	@Override
	protected ITrioObject createRequest() {
		Id bodyId = currentBodyId();
		if (bodyId != null && this.mFolderType == MyShowsFolderType.RECENTLY_DELETED) {
			return BookmarkRequests.set(BookmarkRequests.set(new RecordingSearch(), 80, bodyId), 5, RecordingBodyState.DELETED);
		}
		if (bodyId == null || this.mCollectionId == null) {
			return null;
		}
		return BookmarkRequests.set(BookmarkRequests.createRecordingQueryForCollection(this.mCollectionId, bodyId, null, null), 5,
				new Array<Object>(new Object[] {RecordingBodyState.IN_PROGRESS, RecordingBodyState.COMPLETE}));
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		for (Object record : elements(response, 143)) {
			if (record instanceof Recording) {
				items.add(new ContentItemModelImpl((Recording) record, this));
			}
		}
		return items;
	}

	@Override
	public ShowListItem getMyShowsListItem(int index, boolean prefetch) {
		return (ShowListItem) getItem(index, prefetch);
	}

	@Override
	public boolean isSpecialFolder() {
		return this.mIsSpecialFolder;
	}
}
