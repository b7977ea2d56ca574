package unnamed;

import haxe.lang.HxObject;

/**
 * The base of the content models.
 */
public class ContentModelBase extends HxObject {
}
