package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * A PartnerInfo (39 partner id, 1796 on-demand client and 1792 linear client, each with 1443 its
 * service group, 1794 the MSO data: 1812 tags, 2540 priority). Its MSO priority is the highest of
 * its MSO data; a partner without any ranks below every other.
 */
public class PartnerInfoModelImpl extends HxObject implements PartnerInfoModel {
	public PartnerInfo mPartnerInfo;
	public boolean mIsUserExcluded;

	public PartnerInfoModelImpl(PartnerInfo partnerInfo) {
		this.mPartnerInfo = partnerInfo;
	}

	@Override
	public PartnerInfo getPartnerInfo() {
		return this.mPartnerInfo;
	}

	@Override
	public String get_id() {
		Object id = DeviceQueryModel.field(this.mPartnerInfo, 39);
		return id == null ? null : id.toString();
	}

	@Override
	public Id get_serviceGroup() {
		for (int client : new int[] {1796, 1792}) {
			Object group = DeviceQueryModel.field((TrioObject) DeviceQueryModel.field(this.mPartnerInfo, client), 1443);
			if (group instanceof Id) {
				return (Id) group;
			}
		}
		return null;
	}

	/** Whether any of its MSO data carries the tag. */
	public boolean hasMsoTag(String tag) {
		Array<Object> msoData = DeviceQueryModel.list(this.mPartnerInfo, 1794);
		for (int i = 0; i < msoData.length; i++) {
			if (DeviceQueryModel.list((TrioObject) msoData.__get(i), 1812).indexOf(tag, null) >= 0) {
				return true;
			}
		}
		return false;
	}

	public int getMsoPriority() {
		Array<Object> msoData = DeviceQueryModel.list(this.mPartnerInfo, 1794);
		int priority = Integer.MIN_VALUE;
		for (int i = 0; i < msoData.length; i++) {
			priority = Math.max(priority, Runtime.toInt(DeviceQueryModel.field((TrioObject) msoData.__get(i), 2540)));
		}
		return priority;
	}

	@Override
	public boolean isGreaterThan(PartnerInfoModel other) {
		return other == null || this.getMsoPriority() > ((PartnerInfoModelImpl) other).getMsoPriority();
	}

	@Override
	public boolean isLessThan(PartnerInfoModel other) {
		return other != null && this.getMsoPriority() < ((PartnerInfoModelImpl) other).getMsoPriority();
	}

	/**
	 * The partner's source logo: the smallest at least this size, else (allowLarger false or not)
	 * the largest the partner has.
	 */
	@Override
	public String getSourceLogoUrl(int width, int height, Boolean allowLarger) {
		TrioObject image = AssetUtils.getImageFromPartnerInfoByImageType(this.mPartnerInfo, width, height,
				com.torvatro.core.trio.ImageType.PARTNER_SOURCE_LOGO, null);
		Object url = image == null ? null : DeviceQueryModel.field(image, 420);
		return url == null ? null : Runtime.toString(url);
	}
}
