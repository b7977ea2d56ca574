package unnamed;

/**
 * Views a show's player view model as one of its kinds.
 */
public class VideoPlayerViewModelConverter {

	/**
	 * The view model as a content-switching one; null when it is not one (supportsContentSwitch
	 * says whether it is).
	 */
	public ContentSwitchVideoPlayerViewModel getContentSwitchVideoPlayerViewModel(ShowViewModel videoPlayerViewModel) {
		return videoPlayerViewModel instanceof ContentSwitchVideoPlayerViewModel
				? (ContentSwitchVideoPlayerViewModel) videoPlayerViewModel : null;
	}
}
