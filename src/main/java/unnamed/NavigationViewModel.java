package unnamed;

import haxe.lang.IHxObject;

/**
 * The model of the navigation views.
 */
public interface NavigationViewModel extends IHxObject {
}
