package unnamed;

import haxe.lang.IHxObject;

/**
 * Which recordings of a collection a OnePass list shows (also reached as ScreenContextModel, CollectionKey, OnePassTarget and CollectionModel).
 */
public interface RecordingsFilterModel extends IHxObject {
}
