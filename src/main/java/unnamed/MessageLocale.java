package unnamed;

import haxe.lang.IHxObject;

/** The locale a user message is written for. */
public interface MessageLocale extends IHxObject {
}
