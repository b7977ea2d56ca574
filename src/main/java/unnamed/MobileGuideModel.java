package unnamed;

import haxe.lang.IHxObject;

/**
 * The phone and tablet guide model, made for a channel filter.
 */
public interface MobileGuideModel extends IHxObject, GuideProvider {
}
