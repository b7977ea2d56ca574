package unnamed;

import haxe.lang.IHxObject;

/** The browse screen, told where a selected browse item leads. */
public interface BrowseListItemListener extends IHxObject {
	/** The selection reached what it shows (an offer, content or collection). */
	void onSelectionDone();

	/** The selection opens another browse view. */
	void navigate(BrowseNavigationRequest request);
}
