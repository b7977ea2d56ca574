/*
 * Collects the partner lists and lookup maps that callers fill in, and derives three things from
 * them on request: each partner's excluded flag, the MSO partner and the VOD-button partner. clear
 * resets every collection to a new empty one and both chosen partners to null, but keeps the
 * client-VOD flag. The derived values are snapshots, so updateUsersExcludedFlag and the two
 * setters must run again after the partner list or the exclusions change.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerExclusionList;
import com.torvatro.core.trio.UiElement;

import haxe.ds.StringMap;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * What a VideoPartnersModelUpdater learns, by partner id text: the partners, their UI
 * destinations and linear clients, the exclusions (PartnerExclusionList 2545 the excluded partner
 * ids; applied exclusions), the MSO partner (MSO data tag "mso") and the VOD button partner (tag
 * "vodButton").
 */
public class PartnersDataModel extends HxObject {
	public Array<PartnerInfoModel> mAllPartnersList;
	public StringMap<PartnerInfoModel> mPartnerInfoByIdMap;
	public StringMap<Id> mPartnerIdByBrandingPartnerMap;
	public StringMap<Id> mPartnerIdByUidIdMap;
	public StringMap<DestinationInstanceModel> mDestinationByDestinationIdMap;
	public StringMap<DestinationInstanceModel> mDestinationByPartnerIdMap;
	public StringMap<Id> mAppliedExclusionPartnerMap;
	public StringMap<Object> mLinearClientAndPartnerIdsMap;
	public Array<Object> mExcludedPartnerIds;
	public Array<Id> mDroppedPartners;
	public Array<UiElement> mFirstTimeUserTutorialVideoElements;
	public Array<Object> mVideoProviderFolders;
	public boolean mIsBreakawayAvailable;
	public PartnerInfoModel mMsoPartnerInfo;
	public PartnerInfoModel mVodButtonPartnerInfo;
	public boolean mIsClientVodEnabled;

	public PartnersDataModel(boolean isClientVodEnabled) {
		this.mIsClientVodEnabled = isClientVodEnabled;
		// Runs clear so that every collection field starts as an empty object rather than null.
		this.clear();
	}

	public void clear() {
		this.mAllPartnersList = new Array<PartnerInfoModel>();
		this.mPartnerInfoByIdMap = new StringMap<PartnerInfoModel>();
		this.mPartnerIdByBrandingPartnerMap = new StringMap<Id>();
		this.mPartnerIdByUidIdMap = new StringMap<Id>();
		this.mDestinationByDestinationIdMap = new StringMap<DestinationInstanceModel>();
		this.mDestinationByPartnerIdMap = new StringMap<DestinationInstanceModel>();
		this.mAppliedExclusionPartnerMap = new StringMap<Id>();
		this.mLinearClientAndPartnerIdsMap = new StringMap<Object>();
		this.mExcludedPartnerIds = new Array<Object>();
		this.mDroppedPartners = new Array<Id>();
		this.mFirstTimeUserTutorialVideoElements = new Array<UiElement>();
		this.mVideoProviderFolders = new Array<Object>();
		this.mIsBreakawayAvailable = false;
		this.mMsoPartnerInfo = null;
		this.mVodButtonPartnerInfo = null;
	}

	public void destroy() {
		this.clear();
	}

	public void handleExclusionListUpdate(PartnerExclusionList list) {
		// Replaces the whole excluded-id list; partner flags keep their old values until
		// updateUsersExcludedFlag runs.
		this.mExcludedPartnerIds = DeviceQueryModel.list(list, 2545);
	}

	/** Marks each partner the user (or the service, for the user) excluded. */
	public void updateUsersExcludedFlag() {
		for (int i = 0; i < this.mAllPartnersList.length; i++) {
			// Each entry must be a PartnerInfoModelImpl, since the flag lives on that class.
			PartnerInfoModelImpl partner = (PartnerInfoModelImpl) this.mAllPartnersList.__get(i);
			String id = partner.get_id();
			boolean excluded = this.mAppliedExclusionPartnerMap.get(id) != null;
			// A partner is excluded if the applied-exclusion map has its id or the excluded list
			// holds the same text; String.valueOf lets Id entries compare by their text, and the
			// loop stops at the first match.
			for (int j = 0; !excluded && j < this.mExcludedPartnerIds.length; j++) {
				excluded = String.valueOf(this.mExcludedPartnerIds.__get(j)).equals(id);
			}
			// Set on every call, so a partner that is no longer excluded goes back to false.
			partner.mIsUserExcluded = excluded;
		}
	}

	public void setMsoPartnerInfo() {
		this.mMsoPartnerInfo = this.findTagged("mso");
	}

	public void setVodButtonPartnerInfo() {
		this.mVodButtonPartnerInfo = this.findTagged("vodButton");
	}

	/** The highest-priority partner whose MSO data has the tag, or null. */
	public PartnerInfoModel findTagged(String tag) {
		PartnerInfoModel found = null;
		for (int i = 0; i < this.mAllPartnersList.length; i++) {
			PartnerInfoModelImpl partner = (PartnerInfoModelImpl) this.mAllPartnersList.__get(i);
			// isGreaterThan(null) is true, so the first tagged partner is taken; a later one
			// replaces it only with a strictly higher priority, so priorities 5, 7, 7 pick the
			// second partner.
			if (partner.hasMsoTag(tag) && partner.isGreaterThan(found)) {
				found = partner;
			}
		}
		return found;
	}
}
