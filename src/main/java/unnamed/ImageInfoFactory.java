package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WatchLiveShow;

import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Picks the image to show a content item at a size from its images (269, each an Image: 420 URL,
 * 2536 width, 2537 height): the smallest at least as large as asked, else, when a fallback is
 * allowed, the largest. The images a record carries are its own; whether the caller would rather
 * have an episode's image than the series' (preferEpisode) does not change the choice among them.
 */
public final class ImageInfoFactory {
	private ImageInfoFactory() {
	}

	public static ContentImageModel createImageInfoFromOffer(Offer offer, int width, int height, boolean allowFallback, boolean preferEpisode) {
		return pick(offer, width, height, allowFallback, preferEpisode);
	}

	public static ContentImageModel createImageInfoFromWatchLiveShow(WatchLiveShow show, int width, int height, boolean allowFallback,
			boolean preferEpisode) {
		return pick(show, width, height, allowFallback, preferEpisode);
	}

	/** A sports recording shows the event's own image, so it is treated as an episode. */
	public static ContentImageModel createImageInfoFromRecording(Recording recording, int width, int height, boolean allowFallback,
			boolean preferEpisode, boolean isSportsEvent) {
		return pick(recording, width, height, allowFallback, preferEpisode || isSportsEvent);
	}

	private static ContentImageModel pick(TrioObject record, int width, int height, boolean allowFallback, boolean preferEpisode) {
		if (record == null) {
			return null;
		}
		Array<Object> images = DeviceQueryModel.list(record, 269);
		TrioObject fitting = null;
		TrioObject largest = null;
		for (int i = 0; images != null && i < images.length; i++) {
			TrioObject image = (TrioObject) images.__get(i);
			int w = Runtime.toInt(DeviceQueryModel.field(image, 2536));
			int h = Runtime.toInt(DeviceQueryModel.field(image, 2537));
			if (w >= width && h >= height && (fitting == null || w * h < area(fitting))) {
				fitting = image;
			}
			if (largest == null || w * h > area(largest)) {
				largest = image;
			}
		}
		TrioObject chosen = fitting != null ? fitting : (allowFallback ? largest : null);
		if (chosen == null) {
			return null;
		}
		Object url = DeviceQueryModel.field(chosen, 420);
		return new Image(url == null ? null : url.toString(), Runtime.toInt(DeviceQueryModel.field(chosen, 2536)),
				Runtime.toInt(DeviceQueryModel.field(chosen, 2537)));
	}

	private static int area(TrioObject image) {
		return Runtime.toInt(DeviceQueryModel.field(image, 2536)) * Runtime.toInt(DeviceQueryModel.field(image, 2537));
	}

	private static final class Image extends HxObject implements ContentImageModel {
		private final String mUrl;
		private final int mWidth;
		private final int mHeight;

		Image(String url, int width, int height) {
			this.mUrl = url;
			this.mWidth = width;
			this.mHeight = height;
		}

		@Override
		public String getImageUrl() {
			return this.mUrl;
		}

		@Override
		public int getWidth() {
			return this.mWidth;
		}

		@Override
		public int getHeight() {
			return this.mHeight;
		}
	}
}
