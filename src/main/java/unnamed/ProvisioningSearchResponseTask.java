package unnamed;

import haxe.lang.Function;

/**
 * Hands the response of a provisioning info search request to the owner for processing.
 */
public class ProvisioningSearchResponseTask extends Function {
  /**
   * Tells the owner which provisioning search request the response belongs to.
   */
  public String requestId;
  public DrmDeviceIdModelHolder owner;

  public ProvisioningSearchResponseTask(String requestId, DrmDeviceIdModelHolder owner) {
    super(0, 0);
    this.requestId = requestId;
    this.owner = owner;
  }

  @Override
  public Object __hx_invoke0_o() {
    // Only the request id is handed over. All processing happens in the owner.
    owner.processProvisioningInfoSearchRequestResponse(requestId);
    return null;
  }
}
