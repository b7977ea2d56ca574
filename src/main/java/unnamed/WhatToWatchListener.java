package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears a What to Watch model.
 */
public interface WhatToWatchListener extends IHxObject {
}
