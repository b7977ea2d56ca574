package unnamed;

import com.torvatro.core.service.sls.SlsEndpointId;

import haxe.lang.IHxObject;

public interface SlsEndpointListener extends IHxObject
{
	/**
	 * Called when an SLS endpoint responds successfully.
	 * @param endpointUrl The endpoint.
	 * @param id The SLS endpoint id.
	 * @param response The SLS's response.
	 */
	public void onSlsEndpointSuccess(String endpointUrl, SlsEndpointId id, QueryResponse response);
	
	/**
	 * Called when an SLS endpoint fails.
	 * @param endpointUrl
	 * @param id
	 */
	public void onSlsEndpointFailure(String endpointUrl, SlsEndpointId id);
}
