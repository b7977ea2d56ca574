package unnamed;

import haxe.lang.IHxObject;

/** Hears what the user does with a tuner row: select it, record it, or show its info. */
public interface TunerListActionListener extends IHxObject {
	void onSelect(TunerListItemModel item);

	void onRecord(TunerListItemModel item);

	void onShowInfo(int index);
}
