/*
 * Builds a device registration config from the DEVICE_REGISTRATION_URL setting. Its nested model
 * stores the trimmed address and reports registration as shown only when that address is
 * non-empty; the Haxe creation helpers return instances whose constructor body does nothing.
 */
package unnamed;

import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class PartnerModelFactory extends HxObject {
    public PartnerModelFactory() {
        __hx_ctor_com_torvatro_uimodels_common_PartnerModelFactory(this);
    }

    public static void __hx_ctor_com_torvatro_uimodels_common_PartnerModelFactory(PartnerModelFactory partnerModelFactory) {
    }

    /**
     * The streaming device registration page that the settings name (DEVICE_REGISTRATION_URL),
     * shown when that address is not empty; null when the settings name none.
     */
    public static DeviceRegistrationConfig getStreamingDeviceRegistrationModel() {
        final String url = RuntimeValues.getString(RuntimeValueEnum.DEVICE_REGISTRATION_URL, null, null);
        if (url == null) {
            return null;
        }
        // Trimming happens before storage, so an address of only spaces yields a model whose
        // showStreamingDeviceRegistration is false.
        return new StreamingDeviceRegistrationModel(url.trim());
    }

    static class StreamingDeviceRegistrationModel extends HxObject implements DeviceRegistrationConfig {
        private final String url;

        StreamingDeviceRegistrationModel(String url) {
            this.url = url;
        }

        @Override
        public boolean showStreamingDeviceRegistration() {
            // Never sees null, since getStreamingDeviceRegistrationModel returns null instead of
            // building a model for a missing setting.
            return !url.isEmpty();
        }

        @Override
        public String getDeviceRegistrationUrl() {
            return url;
        }
    }

    public static Object __hx_createEmpty() {
        // Goes through the EmptyObject constructor, which skips the Haxe constructor helper.
        return new PartnerModelFactory(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array arr) {
        return new PartnerModelFactory();
    }

    public PartnerModelFactory(EmptyObject empty) {
    }
}
