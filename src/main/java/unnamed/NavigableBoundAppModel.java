package unnamed;

import com.torvatro.core.trio.UiAction;

/**
 * A bound app that can be navigated to: the UI action that opens it.
 */
public interface NavigableBoundAppModel extends BoundAppModel {
	UiAction getUiAction();
}
