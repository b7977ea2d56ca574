package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.SlsEndpoint;

import haxe.lang.HxObject;
import haxe.root.Array;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The SLS client: asks the service locator (RemoteMindRegistry.getSlsAddress) where a service is,
 * once per body id (once with no body for an empty list), with
 * GET https://host:port/sls/endpoint?endpointId=ID[&bodyId=BODY]. The answer is a Trio SlsEndpoint
 * (2064 host, 1354 port) for onSlsEndpointSuccess, or anything else for onSlsEndpointFailure; both
 * arrive on the core thread.
 */
public class SlsService extends HxObject {
	public void queryEndpoint(Array<String> bodyIds, SlsEndpointId id, SlsEndpointListener listener) {
		if (bodyIds == null || bodyIds.length == 0) {
			query(null, id, listener);
		} else {
			for (int i = 0; i < bodyIds.length; i++) {
				query(bodyIds.__get(i), id, listener);
			}
		}
	}

	private void query(final String bodyId, final SlsEndpointId id, final SlsEndpointListener listener) {
		ServerAddress sls = RemoteMindRegistry.getSlsAddress();
		HttpRequest request = new HttpRequest();
		try {
			request.requestUrl = "https://" + sls.getServer() + ":" + sls.getPort() + "/sls/endpoint?endpointId=" + id.name()
					+ (bodyId == null ? "" : "&bodyId=" + URLEncoder.encode(bodyId, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		HttpClient.create().execute(request, new TrioHttpResponseHandler(new ResponseHandler() {
			@Override
			public void handleResponse(QueryResponse response, boolean error) {
				if (!error && response instanceof SlsEndpoint) {
					listener.onSlsEndpointSuccess(bodyId, id, response);
				} else {
					listener.onSlsEndpointFailure(bodyId, id);
				}
			}
		}));
	}
}
