/*
 * Exposes a price as a ready-to-display string on a Haxe runtime object.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface FormattedPriceHolder extends IHxObject {
    String getFormattedPriceValue();
}
