/*
 * Declares start and commit, plus a getter that takes a ListModelListener and returns a
 * CategoryPickerListModel.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface CategoryPickerController extends IHxObject {
    void commit();

    CategoryPickerListModel getCategoryPickerListModel(ListModelListener arg1);

    void start();
}
