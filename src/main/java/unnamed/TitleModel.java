package unnamed;

import haxe.lang.IHxObject;

/** A show's title as the screens show it. */
public interface TitleModel extends IHxObject {
}
