package unnamed;

import haxe.ds.StringMap;
import haxe.lang.HxObject;

/**
 * A query header (Query.start's first argument): extra HTTP headers of the mind RPC request, the
 * body the request is for (or a fallback body), and the schema version to speak.
 */
public class FireAndForgetRequest extends HxObject {
	public String mName;
	public StringMap<String> mHeaders = new StringMap<>();
	public String mBodyId;
	public String mFallbackBodyId;
	public int mMindVersion = -1;
	public boolean mUseServiceVersion;

	public FireAndForgetRequest(String name) {
		mName = name;
	}

	public StringMap<String> get_queryHeadersDict() {
		return mHeaders;
	}

	public void setBodyId(String bodyId) {
		mBodyId = bodyId;
	}

	/** The body sent when no body id is set. */
	public void setFallbackBodyId(String bodyId) {
		mFallbackBodyId = bodyId;
	}

	public void setMindVersion(int version) {
		mMindVersion = version;
	}

	/** Speak the service's schema version rather than the mind version. */
	public void useServiceVersion() {
		mUseServiceVersion = true;
	}

	public String getEffectiveBodyId() {
		return mBodyId != null ? mBodyId : mFallbackBodyId;
	}
}
