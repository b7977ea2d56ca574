/*
 * Info card model interface that restates the InfoCardModel members on a Haxe object type and adds
 * a getter for a person SearchSelection.
 */
package unnamed;

import com.torvatro.uimodels.model.infocard.InfoCardType;

import haxe.lang.IHxObject;

public interface InfoCardModel2 extends IHxObject, InfoCardModel
{
	@Override
	void addListener(ListModelListener2 listener);
	
	@Override
	void removeListener(ListModelListener2 listener);
	
	@Override
	InfoCardType getInfoCardType();
	
	@Override
	ActionList getActionListModel();
	
	@Override
	void destroy();
	
	@Override
	boolean isAdult();
	
	SearchSelection getPersonModel();
	
}
