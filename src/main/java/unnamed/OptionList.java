package unnamed;

import haxe.lang.IHxObject;

/** One list of choices of an option set session (a recording option, for one), one of them chosen. */
public interface OptionList extends IHxObject {
	int getCount();

	/** The text that shows the choice. */
	String getLabel(int index);

	int getSelectedIndex();

	void setSelectedIndex(int index);
}
