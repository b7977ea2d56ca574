package unnamed;

/**
 * The static registry of the playback models and player helpers (also reached as
 * ChannelNavigationHolder, VideoPlayerModel2 and the static ModelFactory).
 */
public final class SubtitleFactory {
	private SubtitleFactory() {}

	private static VideoPlaybackModelImpl sVideoPlaybackModel;
	private static ChannelNavigationModelImpl sChannelNavigationModel;

	/** The one video player model. */
	public static VideoPlayerModel getVideoPlayerModel() {
		return VideoPlayerModelImpl.get();
	}

	/** The one video playback model, made on first use. */
	public static VideoPlaybackModel getVideoPlaybackModel() {
		if (sVideoPlaybackModel == null) {
			sVideoPlaybackModel = new VideoPlaybackModelImpl();
		}
		return sVideoPlaybackModel;
	}

	/** The one channel navigation model, made on first use. */
	public static ChannelTuner getChannelNavigationModel() {
		if (sChannelNavigationModel == null) {
			sChannelNavigationModel = new ChannelNavigationModelImpl();
		}
		return sChannelNavigationModel;
	}

	/** A subtitle for text track {@code assetIndex} of the playing asset. */
	public static SelectableSubtitle createVideoPlayerAssetSubtitle(String name, int assetIndex, boolean closedCaption) {
		return new AssetSubtitle(name, assetIndex, closedCaption);
	}

	private static final class AssetSubtitle implements SelectableSubtitle {
		private final String mName;
		private final int mAssetIndex;
		private final boolean mClosedCaption;

		AssetSubtitle(String name, int assetIndex, boolean closedCaption) {
			mName = name;
			mAssetIndex = assetIndex;
			mClosedCaption = closedCaption;
		}

		@Override public int getAssetIndex() {
			return mAssetIndex;
		}

		@Override public boolean isClosedCaption() {
			return mClosedCaption;
		}

		@Override public String toString() {
			return (mClosedCaption ? "CC " : "Subtitle ") + mAssetIndex + ": " + mName;
		}
	}
}
