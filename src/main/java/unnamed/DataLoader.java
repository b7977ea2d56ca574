package unnamed;

import com.torvatro.android.TivoApplication;
import com.torvatro.shared.common.ModelErrorCode;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.lang.HxObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a stored JSON file (a fetched reply with its cacheTimestamp) and parses it; the listener
 * hears onModelReady (then getLoadedData and its "dataVersion" are readable) or onModelError, on
 * the core thread after start returns.
 */
public class DataLoader extends HxObject {
	public String mPath;
	public Object mLoadedData;
	public ModelListener3 mListener;
	public boolean mDestroyed;

	public DataLoader(String path) {
		mPath = path;
	}

	/**
	 * The cache file of one kind of data for one body, in the app's files folder; null with no body
	 * id or no app.
	 */
	public static String getStoredJsonFilePath(String fileNamePrefix, String bodyId) {
		TivoApplication app = TivoApplication.getInstance();
		if (bodyId == null || bodyId.isEmpty() || app == null) {
			return null;
		}
		return new File(new File(app.getFilesDir(), "channel_data"), fileNamePrefix + bodyId.replaceAll("[^A-Za-z0-9._-]", "_") + ".json").getPath();
	}

	public void setListener(ModelListener3 listener) {
		mListener = listener;
	}

	public void start() {
		String error = null;
		try {
			mLoadedData = new JsonParser(new String(Files.readAllBytes(new File(mPath).toPath()), StandardCharsets.UTF_8)).parseRec();
		} catch (IOException | RuntimeException e) {
			error = "Load of " + mPath + " failed: " + e.getMessage();
		}
		final String message = error;
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				if (mDestroyed || mListener == null) {
					return null;
				}
				if (message == null) {
					mListener.onModelReady();
				} else {
					mListener.onModelError(new ErrorFactory(ModelErrorCode.RESOURCE_UNAVAILABLE, message, message));
				}
				return null;
			}
		});
	}

	public Object getLoadedData() {
		return mLoadedData;
	}

	public String getDataVersion() {
		Object version = haxe.lang.Runtime.getField(mLoadedData, DataFetcher.DATA_VERSION_FIELD, false);
		return version == null ? null : haxe.lang.Runtime.toString(version);
	}

	public void destroy() {
		mDestroyed = true;
		mListener = null;
	}
}
