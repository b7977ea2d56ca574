package unnamed;

import com.torvatro.uimodels.model.parentalcontrol.RatingValueLabelType;

import haxe.lang.HxObject;

/**
 * The highest rating parental control allows in a rating type: a service rating label
 * (SERVICE_DRIVEN), or allow all, allow all but adult, or block all.
 */
public class HighestAllowedRating extends HxObject {
	public RatingValueLabelType mRatingValueLabelType;
	public String mRatingLabel;

	public HighestAllowedRating(RatingValueLabelType labelType, String ratingLabel) {
		this.mRatingValueLabelType = labelType;
		this.mRatingLabel = ratingLabel;
	}

	public RatingValueLabelType getRatingValueLabelType() {
		return this.mRatingValueLabelType;
	}

	/** The service's label of the rating; null unless SERVICE_DRIVEN. */
	public String getRatingLabel() {
		return this.mRatingLabel;
	}
}
