package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;

import haxe.root.Array;

/**
 * Recognising partners by their ids.
 */
public final class PartnerUtils {
	private PartnerUtils() {
	}

	/** The partner whose brand the offer carries (its partner id, 39); null without one. */
	public static Id getBrandingPartnerId(Offer offer) {
		return offer == null ? null : offer.getPartnerIdOrDefault(null);
	}

	/**
	 * The video provider that plays the offer: the partner the current device files the offer's
	 * branding partner under, else the branding partner itself.
	 */
	public static Id getVideoProviderPartnerId(Offer offer) {
		Id brandingPartnerId = getBrandingPartnerId(offer);
		if (brandingPartnerId == null || !DeviceManager.hasCurrentDevice()) {
			return brandingPartnerId;
		}
		Id partnerId = DeviceManager.get().getDeviceGlobalData().getPartnerIdForBrandingPartnerId(brandingPartnerId);
		return partnerId == null ? brandingPartnerId : partnerId;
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

	/** As getVideoProviderPartnerId(Offer), for any record with offer fields (its branding partner is its 39). */
	public static Id getVideoProviderPartnerId(com.torvatro.core.trio.IOfferFields offer) {
		if (offer instanceof Offer) {
			return getVideoProviderPartnerId((Offer) offer);
		}
		Id brandingPartnerId = offer instanceof com.torvatro.core.trio.ICollectionFields
				? ((com.torvatro.core.trio.ICollectionFields) offer).getPartnerIdOrDefault(null) : null;
		if (brandingPartnerId == null || !DeviceManager.hasCurrentDevice()) {
			return brandingPartnerId;
		}
		Id partnerId = DeviceManager.get().getDeviceGlobalData().getPartnerIdForBrandingPartnerId(brandingPartnerId);
		return partnerId == null ? brandingPartnerId : partnerId;
	}
}
