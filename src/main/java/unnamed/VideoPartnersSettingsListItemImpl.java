package unnamed;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * One partner of the device's video partners model in the settings list: its name (PartnerInfo
 * 196), selected at first unless the user excluded it. Changing its exclusion marks the partner
 * in the device's model and has the list store the body's exclusions.
 */
public class VideoPartnersSettingsListItemImpl extends HxObject implements VideoPartnersSettingsListItem {
	public PartnerInfoModelImpl mPartner;
	public VideoPartnersSettingsListModelImpl mList;
	public boolean mIsSelected;

	public VideoPartnersSettingsListItemImpl(PartnerInfoModelImpl partner, VideoPartnersSettingsListModelImpl list) {
		this.mPartner = partner;
		this.mList = list;
		this.mIsSelected = !partner.mIsUserExcluded;
	}

	@Override
	public String getSelectableItemUniqueId() {
		return this.mPartner.get_id();
	}

	@Override
	public String getPartnerName() {
		return Runtime.toString(DeviceQueryModel.field(this.mPartner.getPartnerInfo(), 196));
	}

	@Override
	public boolean isSelected() {
		return this.mIsSelected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.mIsSelected = selected;
	}

	@Override
	public boolean isPartnerUserExcluded() {
		return this.mPartner.mIsUserExcluded;
	}

	@Override
	public void setPartnerExclusion(boolean excluded) {
		this.mPartner.mIsUserExcluded = excluded;
		this.mList.storeExclusions();
	}
}
