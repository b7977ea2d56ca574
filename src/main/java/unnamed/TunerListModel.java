package unnamed;

import haxe.lang.IHxObject;

/** The list of the device's tuners with what each shows; select, record and info act on a row. */
public interface TunerListModel extends IHxObject, ListModel {
	void setActionListener(TunerListActionListener listener);

	InfoCardProvider getInfoCardViewAllProvider();

	InfoCardProvider getInfoCardModelProvider(int index, boolean asynchronous);

	void select(int index);

	void record(int index);

	void showInfo(int index);
}
