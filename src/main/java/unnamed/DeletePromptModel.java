/*
 * Read-only view of a delete prompt: title, adult, movie and episode flags, season info, delete
 * type, and an indexed action list sized by getActionCount.
 */
package unnamed;

import com.torvatro.uimodels.model.scheduling.DeletePromptType;

import haxe.lang.IHxObject;

public interface DeletePromptModel extends IHxObject {
	public TitleModel getTivoTitleModel();
	public boolean getIsAdultContent();
	public int getActionCount();
	public DeletePromptAction getAction(int idx);
	public boolean isMovie();
	public boolean isEpisode();
	public SeasonEpisodeInfo getSeasonInfo();
	public DeletePromptAction getActionMatchingPromptType();
	public DeletePromptType getDeleteType();
}
