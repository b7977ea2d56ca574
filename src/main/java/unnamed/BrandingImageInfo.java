package unnamed;

import haxe.lang.HxObject;

/**
 * The operator's branding image chosen for a size (DeviceCapabilities.getPrimaryBrandingImageInfo).
 */
public class BrandingImageInfo extends HxObject {
}
