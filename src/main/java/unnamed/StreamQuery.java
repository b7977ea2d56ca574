package unnamed;

import haxe.lang.IHxObject;

/**
 * The query a stream's status and duration are asked for.
 */
public interface StreamQuery extends IHxObject {
}
