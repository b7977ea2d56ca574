package unnamed;

import com.torvatro.core.trio.ITrioObject;

/**
 * The content view model of a My Shows item recorded on a DVR (MyShowsListItemModelHelper picks
 * it): the video content view model of that item.
 */
public class RecordingContentViewModel extends VideoContentViewModel {
	/** The second argument is not used. */
	public RecordingContentViewModel(ITrioObject item, Object unused) {
		super(item);
	}
}
