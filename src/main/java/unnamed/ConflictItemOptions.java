package unnamed;

import com.torvatro.uimodels.model.scheduling.ConflictIconType;

import haxe.lang.HxObject;

/**
 * How the rows of one section of a conflict list are filled: their icon, whether the title is
 * the episode title, whether the channel is shown, whether the row explains what it loses to, and
 * whether the section is about clipping.
 */
public class ConflictItemOptions extends HxObject {
	public ConflictIconType mIcon;
	public boolean mHasEpisodeTitle;
	public boolean mHasChannel;
	public boolean mHasExplanation;
	public boolean mIsClipping;

	public ConflictItemOptions(ConflictIconType icon, boolean hasEpisodeTitle, boolean hasChannel, boolean hasExplanation, boolean isClipping) {
		this.mIcon = icon;
		this.mHasEpisodeTitle = hasEpisodeTitle;
		this.mHasChannel = hasChannel;
		this.mHasExplanation = hasExplanation;
		this.mIsClipping = isClipping;
	}

	public ConflictIconType getIcon() {
		return mIcon;
	}

	public boolean hasEpisodeTitle() {
		return mHasEpisodeTitle;
	}

	public boolean hasChannel() {
		return mHasChannel;
	}

	public boolean hasExplanation() {
		return mHasExplanation;
	}

	public boolean isClipping() {
		return mIsClipping;
	}
}
