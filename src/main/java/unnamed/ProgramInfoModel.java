/*
 * Read interface for an info card about one program, with listener add and remove, destroy, and
 * getters for text, credits by PersonRole, sized images and ratings.
 */
package unnamed;

import com.torvatro.shared.common.AllRatings;
import com.torvatro.uimodels.model.infocard.InfoCardType;
import com.torvatro.uimodels.model.person.PersonRole;

import haxe.lang.IHxObject;
import haxe.root.Array;
import haxe.root.Date;

public interface ProgramInfoModel extends IHxObject, InfoCardModel {

	@Override
	void addListener(ListModelListener2 listener);

	@Override
	void destroy();

	@Override
	ActionList getActionListModel();

	String getCategoriesLabels();

	ContentImageModel getContentImageModel(int width, int height);

	ContentViewModel getContentViewModel();

	Array<String> getCredits(PersonRole role);

	String getDescription();

	Duration getDuration();

	int getEpisodeNumber();

	/**
	 * Returns a haxe Date, while ProgramContentModel exposes its first-aired date as a double.
	 */
	Date getFirstAiredDate();

	@Override
	InfoCardType getInfoCardType();

	String getInternalRating();

	int getMovieYear();

	AllRatings getRating();

	int getSeasonNumber();

	double getStarRating();

	String getSubTitle();

	/**
	 * The title is a plain String here, unlike ProgramContentModel's TitleModel.
	 */
	String getTitle();

	@Override
	boolean isAdult();

	@Override
	void removeListener(ListModelListener2 listener);
}
