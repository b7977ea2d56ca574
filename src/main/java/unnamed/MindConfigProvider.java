package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extra config (mind and service versions) of the mind at a host and port, as the
 * RemoteMindEnvironment JSON: that of the registered environment there, else none.
 */
public class MindConfigProvider {
	/** null when no registered environment is at host:port. */
	public static String getMindConfig(String host, int port) {
		for (int i = 0; i < RemoteMindRegistry.getCount(); i++) {
			RemoteMindEnvironment env = RemoteMindRegistry.getRemindMindEnvironmentAtIndex(i);
			if (env.getPort() == port && env.getHost() != null && env.getHost().equalsIgnoreCase(host)) {
				try {
					return new JSONObject().put("mindVersion", env.mMindVersion).put("serviceVersion", env.mServiceVersion)
							.put("ignoreSamlSslCertError", env.isIgnoreSamlSslCertError()).toString();
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return null;
	}
}
