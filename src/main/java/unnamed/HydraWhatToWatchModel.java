package unnamed;

import haxe.lang.IHxObject;

/**
 * The What to Watch model of the newer (Hydra) home screen; the model factory makes it.
 */
public interface HydraWhatToWatchModel extends IHxObject {
}
