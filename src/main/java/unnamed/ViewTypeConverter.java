package unnamed;

import com.torvatro.core.trio.EpisodeGuideViewType;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

/**
 * A OnePass view type and the service's episode guide view type, each to the other.
 */
public class ViewTypeConverter {
	public static EpisodeGuideViewType convertOnePassViewTypeToEpisodeGuideViewType(OnePassViewType type) {
		if (type == null) {
			return null;
		}
		return type == OnePassViewType.RECORDINGS ? EpisodeGuideViewType.RECORDINGS : EpisodeGuideViewType.AVAILABLE;
	}

	public static OnePassViewType convertEpisodeGuideViewTypeToOnePassViewType(EpisodeGuideViewType type) {
		if (type == null) {
			return null;
		}
		return type == EpisodeGuideViewType.RECORDINGS ? OnePassViewType.RECORDINGS : OnePassViewType.AVAILABLE;
	}
}
