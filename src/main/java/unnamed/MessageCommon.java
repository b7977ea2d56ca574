package unnamed;

import haxe.lang.IHxObject;

/** What every user message (a popup, an inbox message) has in common. */
public interface MessageCommon extends IHxObject {
}
