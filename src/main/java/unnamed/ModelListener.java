/*
 * Marker interface with no members of its own, extending IHxObject.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface ModelListener extends IHxObject
{
}
