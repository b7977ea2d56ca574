package unnamed;

import haxe.lang.IHxObject;

/** The recordings that a recording's keep-until setting conflicts with. */
public interface KeepUntilConflictsModel extends IHxObject {
	com.torvatro.uimodels.model.scheduling.ConflictType getConflictType();

	ConflictListModel getConflictListModel();

	/** Resolves the conflicts by cancelling or clipping the other shows. */
	void cancelOrClipOtherShowsKeepUntil();

	/** When the recording is expected to be deleted, in DVR local time; 0 when unknown. */
	double getExpectedDeletion();

	/** The title of the recording whose keep-until setting conflicts. */
	String getTitle();
}
