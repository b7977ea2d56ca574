package unnamed;

import haxe.lang.IHxObject;

/**
 * Extra data of a stream event.
 */
public interface StreamEventData extends IHxObject {
}
