package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;

import haxe.lang.HxObject;

/**
 * A cloud-core context's config: the body and the SLS endpoint that give its host and port (set
 * once SLS answers), and the request timeout in milliseconds.
 */
public class CloudCoreConfigImpl extends HxObject implements CloudCoreConfig {
	public String mBodyId;
	public SlsEndpointId mEndpointId;
	public int mRequestTimeout;
	public String mHost;
	public int mPort = -1;

	public CloudCoreConfigImpl(String bodyId, SlsEndpointId endpointId, int requestTimeout) {
		mBodyId = bodyId;
		mEndpointId = endpointId;
		mRequestTimeout = requestTimeout;
	}

	public String get_BodyId() {
		return mBodyId;
	}

	@Override
	public void set_BodyId(String bodyId) {
		mBodyId = bodyId;
	}

	public SlsEndpointId get_endpointId() {
		return mEndpointId;
	}

	public int get_RequestTimeout() {
		return mRequestTimeout;
	}

	public void setHostAndPort(String host, int port) {
		mHost = host;
		mPort = port;
	}

	@Override
	public String get_Host() {
		return mHost;
	}

	@Override
	public int get_Port() {
		return mPort;
	}
}
