package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerExclusionList;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The video partners of a device as the settings list them: one item for each partner of its
 * video partners model, once that model's partner searches are in. The user's exclusions are
 * stored with the service as the body's exclusion list (PartnerExclusionList: 80 the body, 2545
 * the excluded partner ids), the list that the partner searches read back; a store that comes
 * while another is on its way goes out once that one is answered.
 */
public class VideoPartnersSettingsListModelImpl extends SimpleListModel implements VideoPartnersSettingsListModel {
	public static String TAG = "VideoPartnersSettingsListModel";

	public Device mDevice;
	public VideoPartnersModel mPartners;
	public PartnersReady mPartnersReady;
	public Array<VideoPartnersSettingsListItem> mItems = new Array<VideoPartnersSettingsListItem>();
	public Query mStoreQuery;
	public boolean mStorePending;

	public VideoPartnersSettingsListModelImpl(Device device) {
		this.mDevice = device;
	}

	@Override
	public void start() {
		this.mPartners = this.mDevice.getDeviceGlobalData().getVideoPartnersModel();
		if (this.mPartners.isReady()) {
			this.load();
		} else {
			this.mPartnersReady = new PartnersReady();
			this.mPartners.addReadyListener(this.mPartnersReady);
		}
	}

	public void load() {
		this.mItems = new Array<VideoPartnersSettingsListItem>();
		Array<Id> ids = this.mPartners.getPartnerIds();
		for (int i = 0; i < ids.length; i++) {
			this.mItems.push(new VideoPartnersSettingsListItemImpl((PartnerInfoModelImpl) this.mPartners.getInfoForPartnerId(ids.__get(i), false), this));
		}
		this.setRows(this.mItems.length);
	}

	@Override
	public ListItem getItem(int index, boolean prefetch) {
		return this.getVideoPartnersSettingsListItem(index, prefetch);
	}

	@Override
	public VideoPartnersSettingsListItem getVideoPartnersSettingsListItem(int index, boolean prefetch) {
		return index >= 0 && index < this.mItems.length ? this.mItems.__get(index) : null;
	}

	/** Sends the partners the user excluded now as the body's exclusion list. */
	public void storeExclusions() {
		if (this.mStoreQuery != null) {
			this.mStorePending = true;
			return;
		}
		Array<Object> excluded = new Array<Object>();
		for (int i = 0; i < this.mItems.length; i++) {
			VideoPartnersSettingsListItem item = this.mItems.__get(i);
			if (item.isPartnerUserExcluded()) {
				excluded.push(new Id(item.getSelectableItemUniqueId()));
			}
		}
		PartnerExclusionList request = new PartnerExclusionList();
		DeviceQueryModel.put(request, 80, new Id(this.mDevice.getBodyId()));
		DeviceQueryModel.put(request, 2545, excluded);
		this.mStoreQuery = QueryFactory2.get_factory().createQuestionAnswer(request, TAG, null, null);
		this.mStoreQuery.get_responseSignal().add(new Closure(this, "onStored"));
		this.mStoreQuery.get_errorSignal().add(new Closure(this, "onStored"));
		this.mStoreQuery.start(null, null);
	}

	public void onStored() {
		Query query = this.mStoreQuery;
		this.mStoreQuery = null;
		if (query.get_isError()) {
			Logger.feedLogger(LogLevel.ERROR, TAG, "the exclusions were not stored: " + query.get_response());
		}
		query.destroy();
		if (this.mStorePending) {
			this.mStorePending = false;
			this.storeExclusions();
		}
	}

	@Override
	public void destroy() {
		if (this.mPartnersReady != null) {
			this.mPartners.removeReadyListener(this.mPartnersReady);
			this.mPartnersReady = null;
		}
		super.destroy();
	}

	/** The device's partner searches came in: the items are made. */
	public class PartnersReady extends HxObject implements ModelListener3 {
		@Override
		public void onModelStarted(boolean started) {
		}

		@Override
		public void onModelReady() {
			mPartners.removeReadyListener(this);
			mPartnersReady = null;
			load();
		}

		@Override
		public void onModelError(ModelError error) {
		}
	}
}
