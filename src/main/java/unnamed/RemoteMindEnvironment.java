package unnamed;

import haxe.lang.HxObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A remote mind (service) to sign in to: an id, host and port, plus a JSON config with the
 * optional keys mindVersion, serviceVersion (default 21) and ignoreSamlSslCertError. getConfig
 * gives the config XML that ContextManager and MindConfig2 read.
 */
public class RemoteMindEnvironment extends HxObject {
	private static final int DEFAULT_VERSION = 21;

	public String mId;
	public String mHost;
	public int mPort;
	public int mMindVersion = DEFAULT_VERSION;
	public int mServiceVersion = DEFAULT_VERSION;
	public boolean mIgnoreSamlSslCertError;

	public RemoteMindEnvironment(String id, String host, int port, String configJson) {
		mId = id;
		mHost = host;
		mPort = port;
		if (configJson != null && !configJson.trim().isEmpty()) {
			try {
				JSONObject config = new JSONObject(configJson);
				mMindVersion = config.optInt("mindVersion", DEFAULT_VERSION);
				mServiceVersion = config.optInt("serviceVersion", DEFAULT_VERSION);
				mIgnoreSamlSslCertError = config.optBoolean("ignoreSamlSslCertError", false);
			} catch (JSONException e) {
				throw new IllegalArgumentException("Bad config of remote mind " + id + ": " + configJson, e);
			}
		}
	}

	public String getId() {
		return mId;
	}

	public String getHost() {
		return mHost;
	}

	public int getPort() {
		return mPort;
	}

	public String getConfig() {
		return "<mindConfig host=\"" + mHost + "\" port=\"" + mPort + "\" mindVersion=\"" + mMindVersion
				+ "\" serviceVersion=\"" + mServiceVersion + "\"/>";
	}

	public boolean isIgnoreSamlSslCertError() {
		return mIgnoreSamlSslCertError;
	}

	@Override
	public String toString() {
		return mId + "@" + mHost + ":" + mPort;
	}
}
