package unnamed;

import haxe.lang.IHxObject;

/**
 * The What to Watch model of the newer (Hydra) home screen; the model factory makes it. Its items
 * are the offers to watch.
 */
public interface HydraWhatToWatchModel extends IHxObject, ListModel {
}
