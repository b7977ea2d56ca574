package unnamed;

import haxe.lang.IHxObject;

/**
 * What holds a content view model and hears when it changes (also reached as ModelChangeListener).
 */
public interface ContentViewModelContext extends IHxObject {
	void onModelChanged();
}
