package unnamed;

import haxe.lang.IHxObject;

/** One list of choices of an option set session (a recording option, for one). */
public interface OptionList extends IHxObject {
}
