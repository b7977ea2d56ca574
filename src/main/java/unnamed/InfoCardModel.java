package unnamed;

import com.torvatro.uimodels.model.infocard.InfoCardType;

import haxe.lang.IHxObject;

/** An info card: its type, its actions, whether it is adult, and the listeners of its list. */
public interface InfoCardModel extends IHxObject {
	void addListener(ListModelListener2 listener);

	void removeListener(ListModelListener2 listener);

	InfoCardType getInfoCardType();

	ActionList getActionListModel();

	boolean isAdult();

	void destroy();
}
