package unnamed;

import haxe.lang.IHxObject;

/**
 * Told when the user picks a provider to watch a content item from.
 */
public interface ProviderSelectedListener extends IHxObject {
}
