package unnamed;

import haxe.lang.IHxObject;

/**
 * The settings a What to Watch model is made with.
 */
public interface WhatToWatchConfig extends IHxObject {
}
