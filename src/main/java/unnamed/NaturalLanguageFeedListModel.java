package unnamed;

import haxe.lang.IHxObject;

/**
 * The results of a spoken search: how many are known, whether the search refines the one before,
 * and the transcription searched for.
 */
public interface NaturalLanguageFeedListModel extends IHxObject {
	int getKnownCount();

	boolean getIsRefinement();

	void setTranscription(String transcription);
}
