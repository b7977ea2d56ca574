/*
 * Read-only settings: whether to show streaming device registration, and its URL.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface DeviceRegistrationConfig extends IHxObject {
    public boolean showStreamingDeviceRegistration();

    public String getDeviceRegistrationUrl();
}
