package unnamed;

import com.torvatro.core.trio.Id;

import haxe.lang.IHxObject;
import haxe.root.Array;

/**
 * The video partners (content providers) of a device, their UI destinations and launch points;
 * refreshed with the VIDEO_PARTNERS callback.
 */
public interface VideoPartnersModel extends IHxObject, PeriodicRefreshable {
	boolean isReady();

	/** The listener hears onModelReady each time the partner searches are in. */
	void addReadyListener(ModelListener3 listener);

	void removeReadyListener(ModelListener3 listener);

	void destroy();

	Array<Id> getPartnerIds();

	/** The partners to show, without those the user excluded; the argument is unused. */
	Array<Id> getPartnerIdsForScreen(Object screen);

	/** The partner, or (with createIfNotExists) a plain web partner of that id; null otherwise. */
	PartnerInfoModel getInfoForPartnerId(Id partnerId, boolean createIfNotExists);

	PartnerInfoModel getMsoPartnerInfoModel();

	Id getPartnerIdForBrandingPartnerId(Id brandingPartnerId);
	/** The partner a UI destination belongs to, or null. */
	Id getPartnerIdForUiDestinationId(Id uiDestinationId);

	DestinationInstanceModel getDestinationForPartnerId(Id partnerId);

	String getAppDownloadLocation(Id partnerId);

	String getUriForPartnerId(Id partnerId);

	String getPlayerLocationUriForLinearClientPartnerId(Id partnerId);

	boolean isPartnerHostsMsoProvider(Id partnerId);
}
