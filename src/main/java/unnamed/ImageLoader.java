/*
 * Each load sets the placeholder and tags the view with a fresh token on the calling thread. It
 * then tries the URLs in order on a worker thread and posts the result to the main thread. The
 * result is applied only if the view still holds the same token. A superseded load therefore ends
 * with no listener call at all.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the network into image views. The placeholder shows while loading; the first
 * of the URLs that gives an image is shown. A newer load into the same view replaces an older
 * one, whose result is then dropped.
 */
public final class ImageLoader {

	/**
	 * Two threads: at most two loads fetch at a time, and the rest wait in the queue.
	 */
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private ImageLoader() {
	}

	public static void load(String url, final TivoImageView imageView, int placeholderResId,
			final TivoImageView.ImageLoadListener listener, final String... fallbackUrls) {
		// 0 means no placeholder; the view keeps what it already shows.
		if (placeholderResId != 0) {
			imageView.setImageResource(placeholderResId);
		}
		final Object token = new Object();
		imageView.setTag(R.id.imageLoaderRequest, token);
		if (listener != null) {
			listener.onLoadStarted();
		}
		// The primary URL comes first, then the fallbacks in order; a null fallback array leaves
		// just the primary URL.
		final String[] urls = new String[1 + (fallbackUrls == null ? 0 : fallbackUrls.length)];
		urls[0] = url;
		if (fallbackUrls != null) {
			System.arraycopy(fallbackUrls, 0, urls, 1, fallbackUrls.length);
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap found = null;
				for (String candidate : urls) {
					found = fetch(candidate);
					if (found != null) {
						break;
					}
				}
				final Bitmap bitmap = found;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (imageView.getTag(R.id.imageLoaderRequest) != token) {
							return;
						}
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
							if (listener != null) {
								listener.onLoaded(bitmap);
							}
						} else if (listener != null) {
							listener.onLoadFailed();
						}
					}
				});
			}
		});
	}

	/**
	 * Any failure returns null, so load moves on to the next URL. Failures include an empty URL, a
	 * status other than 200, an exception, or data that BitmapFactory can't decode.
	 */
	private static Bitmap fetch(String url) {
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				return BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
