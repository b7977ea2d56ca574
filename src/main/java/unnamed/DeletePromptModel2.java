package unnamed;

import com.torvatro.uimodels.model.scheduling.DeletePromptType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The data of a delete prompt: what is deleted (its title, season info, whether it is a movie or
 * an episode, whether it is adult content), what the prompt asks, and the choices offered.
 */
public class DeletePromptModel2 extends HxObject implements DeletePromptModel {
	public TitleModel mTitleModel;
	public SeasonEpisodeInfo mSeasonInfo;
	public boolean mIsMovie;
	public boolean mIsEpisode;
	public boolean mIsAdultContent;
	public DeletePromptType mDeleteType;
	public Array<DeletePromptAction> mActions;

	public DeletePromptModel2(EmptyObject empty) {
	}

	public DeletePromptModel2(TitleModel titleModel, SeasonEpisodeInfo seasonInfo, Boolean isMovie, Boolean isEpisode,
			Boolean isAdultContent) {
		__hx_ctor_com_torvatro_uimodels_model_scheduling_DeletePromptModelImpl(this, titleModel, seasonInfo, isMovie, isEpisode,
				isAdultContent);
	}

	/** A null flag counts as false. */
	public static void __hx_ctor_com_torvatro_uimodels_model_scheduling_DeletePromptModelImpl(DeletePromptModel2 self,
			TitleModel titleModel, SeasonEpisodeInfo seasonInfo, Boolean isMovie, Boolean isEpisode, Boolean isAdultContent) {
		self.mTitleModel = titleModel;
		self.mSeasonInfo = seasonInfo;
		self.mIsMovie = isMovie != null && isMovie;
		self.mIsEpisode = isEpisode != null && isEpisode;
		self.mIsAdultContent = isAdultContent != null && isAdultContent;
		self.mActions = new Array<>();
	}

	public static Object __hx_createEmpty() {
		return new DeletePromptModel2(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new DeletePromptModel2((TitleModel) arr.__get(0), (SeasonEpisodeInfo) arr.__get(1), (Boolean) arr.__get(2),
				(Boolean) arr.__get(3), (Boolean) arr.__get(4));
	}

	public void setDeleteType(DeletePromptType deleteType) {
		this.mDeleteType = deleteType;
	}

	public void addAction(DeletePromptAction action) {
		this.mActions.push(action);
	}

	@Override
	public TitleModel getTivoTitleModel() {
		return this.mTitleModel;
	}

	@Override
	public boolean getIsAdultContent() {
		return this.mIsAdultContent;
	}

	@Override
	public int getActionCount() {
		return this.mActions.length;
	}

	/** The choice at idx; null outside the list. */
	@Override
	public DeletePromptAction getAction(int idx) {
		return idx >= 0 && idx < this.mActions.length ? this.mActions.__get(idx) : null;
	}

	@Override
	public boolean isMovie() {
		return this.mIsMovie;
	}

	@Override
	public boolean isEpisode() {
		return this.mIsEpisode;
	}

	@Override
	public SeasonEpisodeInfo getSeasonInfo() {
		return this.mSeasonInfo;
	}

	/** The choice that does what the prompt asks (the same name as the delete type); null if none. */
	@Override
	public DeletePromptAction getActionMatchingPromptType() {
		for (int i = 0; i < this.mActions.length; i++) {
			DeletePromptAction action = this.mActions.__get(i);
			if (this.mDeleteType != null && action.getActionType().name().equals(this.mDeleteType.name())) {
				return action;
			}
		}
		return null;
	}

	@Override
	public DeletePromptType getDeleteType() {
		return this.mDeleteType;
	}
}
