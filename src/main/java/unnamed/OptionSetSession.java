/*
 * Session over a set of option lists. Lists are fetched by index or by type together with a
 * view-state listener. The session ends with commitWithOptions or cancel, and the lifecycle
 * methods are redeclared from its parent interfaces.
 */
package unnamed;

import com.torvatro.uimodels.model.option.OptionListType;
import com.torvatro.uimodels.model.option.OptionSetType;

import haxe.lang.IHxObject;

public interface OptionSetSession extends IHxObject, ImpulsePpvInfoModelInterface
{
	void cancel();
	void commitWithOptions();
	int getListCount();
	/**
	 * getListCount gives the number of lists this index refers to.
	 */
	OptionList getOptionList(int listIndex, ViewStateListener viewStateListener);
	OptionList getOptionListByTypeOrNull(OptionListType type, ViewStateListener viewStateListener);
	OptionSetType getSetType();
	@Override
	void destroy();
	@Override
	public void setListener(ModelListener3 listener);
	@Override
	public void start();
	@Override
	public void stop();
}
