package unnamed;

import haxe.lang.IHxObject;

/**
 * Registers with the sign-in manager for the license-plate (code on another screen) sign-in, which
 * this app does not offer.
 */
public interface LicensePlateFlowListener extends IHxObject {
}
