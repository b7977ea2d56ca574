package unnamed;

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
     * Always returns null, so callers must handle a missing registration model.
     */
    public static DeviceRegistrationConfig getStreamingDeviceRegistrationModel() {
        return null;
    }

    /**
     * The EmptyObject constructor has an empty body, so the __hx_ctor step never runs on this
     * path.
     */
    public static Object __hx_createEmpty() {
        return new PartnerModelFactory(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array arr) {
        return new PartnerModelFactory();
    }

    public PartnerModelFactory(EmptyObject empty) {
    }
}
