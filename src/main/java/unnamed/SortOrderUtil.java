package unnamed;

import com.torvatro.uimodels.model.myshows.OnePassSort;

import haxe.root.Array;

/**
 * A OnePass sort as the order-by fields of a content search.
 */
public class SortOrderUtil {
	public static Array<String> fromOnePassSort(OnePassSort sort) {
		if (sort == OnePassSort.SEASON) {
			return new Array<String>(new String[]{"seasonNumber", "episodeNum"});
		}
		return new Array<String>(new String[]{});
	}
}
