package unnamed;

/**
 * Questions about the content now in the player.
 */
public final class VideoPlayerViewModelUtils {
	private VideoPlayerViewModelUtils() {
	}

	/**
	 * True for linear content where the channel cannot be changed: the channel list then shows
	 * only what is on that one channel.
	 */
	public static boolean isSingleChannelView(ShowViewModel videoPlayerViewModel) {
		return videoPlayerViewModel != null && videoPlayerViewModel.supportLinearStreaming()
				&& !videoPlayerViewModel.supportChannelChange();
	}
}
