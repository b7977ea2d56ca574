package unnamed;

import com.torvatro.core.trio.ITrioObject;

/**
 * The content view model of a My Shows item held as a cloud recording (MyShowsListItemModelHelper
 * picks it): the video content view model of that item.
 */
public class CollectionContentViewModel extends VideoContentViewModel {
	/** The second argument is not used. */
	public CollectionContentViewModel(ITrioObject item, Object unused) {
		super(item);
	}
}
