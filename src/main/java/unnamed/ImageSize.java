package unnamed;

import haxe.lang.HxObject;

/**
 * An image and its size: its URL, width and height in pixels.
 */
public class ImageSize extends HxObject {
	public String mUrl;
	public int mWidth;
	public int mHeight;

	/** The last argument is given as null by its callers. */
	public ImageSize(String url, Integer width, Integer height, Object unused) {
		this.mUrl = url;
		this.mWidth = width == null ? 0 : width;
		this.mHeight = height == null ? 0 : height;
	}

	public String get_url() {
		return this.mUrl;
	}

	public int get_width() {
		return this.mWidth;
	}

	public int get_height() {
		return this.mHeight;
	}
}
