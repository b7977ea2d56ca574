package unnamed;

import com.torvatro.uimodels.model.parentalcontrol.RatingTypeEnum;

import haxe.lang.IHxObject;

/**
 * One rating type of RatingTypeModelList: its name ("Movie", "TV"), its source and the highest
 * rating allowed in it.
 */
public interface RatingTypeListItem extends IHxObject {
	RatingTypeEnum getRatingTypeEnum();

	String getRatingTypeName();

	HighestAllowedRating getHighestAllowedRating();
}
