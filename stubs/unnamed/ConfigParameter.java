// Stand-in for a piece of the performance-monitoring SDK bundled in the app (not served here): a configuration flag, read from the device cache, the app's metadata or the remote config under its keys. The subclasses (copies of the SDK's) name their keys with these methods; a key a flag does not have is null.
package unnamed;

public abstract class ConfigParameter<T> {
	protected String getConfigNamespace() {
		return null;
	}

	protected String getRemoteKey() {
		return null;
	}

	protected String getLocalKey() {
		return null;
	}

	protected String getFallbackKey() {
		return null;
	}

	protected String getFirebaseName() {
		return null;
	}

	protected String getFullKey() {
		return null;
	}

	protected String getConfigKey() {
		return null;
	}

	protected String getRemoteConfigKey() {
		return null;
	}
}
