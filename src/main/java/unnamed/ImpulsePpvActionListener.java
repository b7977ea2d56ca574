package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears the impulse pay-per-view rent actions of a content item.
 */
public interface ImpulsePpvActionListener extends IHxObject {
}
