package unnamed;

import haxe.lang.IHxObject;

/**
 * The model behind a screen, as a ModelProvider hands it out.
 */
public interface ScreenModel extends IHxObject {
}
