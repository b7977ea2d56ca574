package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.IHxObject;

/**
 * The parental control model's list of rating types (movie, TV, ...).
 */
public interface RatingTypeModelList extends IHxObject {
	ModelRunningState getRunningState();

	int getCount();

	RatingTypeListItem getRatingTypeListItem(int index, boolean now);
}
