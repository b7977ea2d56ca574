package unnamed;

import haxe.lang.IHxObject;

/** The list of categories a category picker offers. */
public interface CategoryPickerListModel extends IHxObject, ListModel {
}
