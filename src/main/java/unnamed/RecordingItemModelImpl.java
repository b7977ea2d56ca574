package unnamed;

import com.torvatro.core.trio.EpisodeGuide1Content;
import com.torvatro.core.trio.Id;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

import haxe.lang.EmptyObject;

/**
 * A recording as an item of a list: the content recorded, its place in the list, the list's handle
 * and selection, and how the list shows it.
 */
public class RecordingItemModelImpl extends BaseModel2 implements RecordingItemModel {
	public ListItemSelectionDelegateImpl mSelectionDelegate;
	public int mListIndex;
	public EpisodeGuide1Content mContent;
	public Id mHandle;
	public boolean mIsFirstFlag;
	public boolean mIsSecondFlag;
	public OnePassViewType mViewType;

	public RecordingItemModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/** The three last arguments, and the seventh, are not used by this item. */
	public RecordingItemModelImpl(ListItemSelectionDelegateImpl selectionDelegate, int listIndex, EpisodeGuide1Content content, Id handle,
			boolean firstFlag, boolean secondFlag, Object unused1, OnePassViewType viewType, Object unused2, Object unused3, Object unused4) {
		this.mSelectionDelegate = selectionDelegate;
		this.mListIndex = listIndex;
		this.mContent = content;
		this.mHandle = handle;
		this.mIsFirstFlag = firstFlag;
		this.mIsSecondFlag = secondFlag;
		this.mViewType = viewType;
	}
}
