package unnamed;

import com.torvatro.shared.common.ContentDetailLevel;

import haxe.lang.IHxObject;

/**
 * The explore (search) model of a content item.
 */
public interface SearchRange extends IHxObject {
	/** The content model of what the explore model stands for, at the detail level (null: the default). */
	ContentViewModel createContentViewModel(ContentDetailLevel detailLevel);
}
