package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerInfo;

import haxe.lang.IHxObject;

/**
 * A video partner as the service describes it, ordered by its MSO priority.
 */
public interface PartnerInfoModel extends IHxObject {
	PartnerInfo getPartnerInfo();

	/** The partner id's text. */
	String get_id();

	/** The service group its client belongs to, or null. */
	Id get_serviceGroup();

	boolean isGreaterThan(PartnerInfoModel other);

	boolean isLessThan(PartnerInfoModel other);

	/** The URL (420) of the partner's source logo sized for the given pixels; null without one. */
	String getSourceLogoUrl(int width, int height, Boolean allowLarger);
}
