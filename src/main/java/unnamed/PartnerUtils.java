package unnamed;

import com.torvatro.core.trio.Id;

import haxe.root.Array;

/**
 * Recognising partners by their ids.
 */
public final class PartnerUtils {
	private PartnerUtils() {
	}

	/** Netflix's partner ids name it ("...netflix..."). */
	public static boolean isNetflix(Id partnerId) {
		return partnerId != null && partnerId.toString().toLowerCase().contains("netflix");
	}

	/** Netflix's partner id among these, whose URI launches the Netflix app; null without one. */
	public static Id getNetflixAppUri(Array<Id> partnerIds) {
		for (int i = 0; partnerIds != null && i < partnerIds.length; i++) {
			if (isNetflix(partnerIds.__get(i))) {
				return partnerIds.__get(i);
			}
		}
		return null;
	}
}
