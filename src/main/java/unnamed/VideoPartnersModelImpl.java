/*
 * Keeps one VideoPartnersModelUpdater at a time and answers the partner lookups from that
 * updater's PartnersDataModel. While there is no data, a lookup returns null or an empty list, and
 * getUriForPartnerId returns "". startUpdater replaces the updater and clears readiness. It runs
 * from the constructor, on each dataUpdateSignal dispatch, and from periodicRefresh on
 * VIDEO_PARTNERS. onModelReady sets readiness and tells the ready listeners. destroy unsubscribes
 * and drops the updater, after which every lookup gives its empty answer.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * The current device's video partners, filled by a VideoPartnersModelUpdater (the partner,
 * exclusion and UI destination searches) and answered from its PartnersDataModel. A VIDEO_PARTNERS
 * callback, or a UI cache update message, starts a fresh updater. A host whose local mind runs on
 * a remote host (a diskless client) does not host the MSO's own providers.
 */
public class VideoPartnersModelImpl extends HxObject implements VideoPartnersModel, ModelListener3 {
	public FeatureAvailabilityModel mFeatureAvailabilityModel;
	public HwCapsModel mHwCapsModel;
	public HomeScreenFeatures mHomeScreenFeatures;
	public LocalMindHostModel mLocalMindHostModel;
	public StreamingDeviceType mDeviceType;
	/**
	 * Replaced on each startUpdater, so only the newest updater's data is read.
	 */
	public VideoPartnersModelUpdater mUpdater;
	/**
	 * False from each startUpdater until onModelReady, and false again after destroy.
	 */
	public boolean mIsReady;
	public Array<ModelListener3> mReadyListeners = new Array<ModelListener3>();
	public UpdateMessageSource mUpdateMessageSource;
	/**
	 * Kept so that destroy can remove the same closure instance it added to the data update
	 * signal.
	 */
	public Closure mDataUpdateCallback;

	public VideoPartnersModelImpl(FeatureAvailabilityModel featureAvailabilityModel, HwCapsModel hwCapsModel, HomeScreenFeatures homeScreenFeatures, LocalMindHostModel localMindHostModel, ApplicationActivationModel activationModel, UpdateMessageSource updateMessageSource, StreamingDeviceType deviceType, Object unused) {
		this.mFeatureAvailabilityModel = featureAvailabilityModel;
		this.mHwCapsModel = hwCapsModel;
		this.mHomeScreenFeatures = homeScreenFeatures;
		this.mLocalMindHostModel = localMindHostModel;
		this.mDeviceType = deviceType;
		if (updateMessageSource != null) {
			this.mUpdateMessageSource = updateMessageSource;
			// The closure names startUpdater by its string, so renaming that method silently stops
			// the refresh on data updates.
			this.mDataUpdateCallback = new Closure(this, "startUpdater");
			updateMessageSource.get_dataUpdateSignal().add(this.mDataUpdateCallback);
		}
		// Started here, so isReady is false until the first updater's searches are in.
		this.startUpdater();
	}

	public void startUpdater() {
		if (this.mUpdater != null) {
			this.mUpdater.destroy();
		}
		this.mIsReady = false;
		Device device = DeviceManager.get();
		// Diskless comes from the home screen features when they exist. Otherwise it is true only
		// when the hardware capabilities are ready and say the host cannot record. For example,
		// with no home screen features, caps ready and canRecord false, it is true; with caps not
		// yet ready, it is false.
		boolean isDiskless = this.mHomeScreenFeatures != null ? Runtime.toBool(this.mHomeScreenFeatures.get_isDiskless().get_value()) : (this.mHwCapsModel != null && this.mHwCapsModel.get_isReady() && !this.mHwCapsModel.get_canRecord());
		// Without a device the body id passed is null; whether IP VOD browsing is enabled is read
		// from the runtime values.
		this.mUpdater = new VideoPartnersModelUpdater(this, device == null ? null : new Id(device.getBodyId()), this.mFeatureAvailabilityModel, isDiskless, RuntimeValues.getBool(RuntimeValueEnum.IP_VOD_BROWSE_ENABLED, null, null), this.mDeviceType);
	}

	public PartnersDataModel data() {
		// Null after destroy or before the updater has data; each lookup below treats null as no
		// data.
		return this.mUpdater == null ? null : this.mUpdater.mPartnersData;
	}

	@Override
	public void onModelStarted(boolean started) {
	}

	@Override
	public void onModelReady() {
		this.mIsReady = true;
		// Loops over a copy, so a listener that removes itself while being told leaves the loop
		// intact; the settings list's PartnersReady does exactly that.
		Array<ModelListener3> listeners = this.mReadyListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelReady();
		}
	}

	@Override
	public void addReadyListener(ModelListener3 listener) {
		// A listener already present is not added again, so it hears each ready only once.
		if (this.mReadyListeners.indexOf(listener, null) < 0) {
			this.mReadyListeners.push(listener);
		}
	}

	@Override
	public void removeReadyListener(ModelListener3 listener) {
		this.mReadyListeners.remove(listener);
	}

	@Override
	public void onModelError(ModelError error) {
		// The error is only logged: mIsReady stays false and no ready listener is told.
		Logger.feedLogger(LogLevel.ERROR, "VideoPartnersModelImpl", "partner searches failed" + (error == null ? "" : ": " + error.getDebugMessage()));
	}

	@Override
	public boolean isReady() {
		return this.mIsReady;
	}

	@Override
	public void destroy() {
		if (this.mUpdateMessageSource != null) {
			this.mUpdateMessageSource.get_dataUpdateSignal().remove(this.mDataUpdateCallback);
			this.mUpdateMessageSource = null;
			this.mDataUpdateCallback = null;
		}
		if (this.mUpdater != null) {
			this.mUpdater.destroy();
			this.mUpdater = null;
		}
		this.mIsReady = false;
	}

	@Override
	public boolean periodicRefresh(CallbackPolicyEvent which) {
		// Only VIDEO_PARTNERS restarts the searches; for any other event, false is returned and
		// nothing changes.
		if (which != CallbackPolicyEvent.VIDEO_PARTNERS) {
			return false;
		}
		this.startUpdater();
		return true;
	}

	@Override
	public Array<Id> getPartnerIds() {
		Array<Id> ids = new Array<Id>();
		PartnersDataModel data = this.data();
		for (int i = 0; data != null && i < data.mAllPartnersList.length; i++) {
			// Each partner's field 39 is taken as its Id, in the order of the full partner list,
			// with user-excluded partners included.
			ids.push((Id) DeviceQueryModel.field(data.mAllPartnersList.__get(i).getPartnerInfo(), 39));
		}
		return ids;
	}

	@Override
	public Array<Id> getPartnerIdsForScreen(Object screen) {
		Array<Id> ids = new Array<Id>();
		PartnersDataModel data = this.data();
		for (int i = 0; data != null && i < data.mAllPartnersList.length; i++) {
			PartnerInfoModelImpl partner = (PartnerInfoModelImpl) data.mAllPartnersList.__get(i);
			// Partners the user excluded in the settings are left out, and the order of the rest
			// is kept.
			if (!partner.mIsUserExcluded) {
				ids.push((Id) DeviceQueryModel.field(partner.getPartnerInfo(), 39));
			}
		}
		return ids;
	}

	@Override
	public PartnerInfoModel getInfoForPartnerId(Id partnerId, boolean createIfNotExists) {
		PartnersDataModel data = this.data();
		// The map is keyed by the id's string form.
		PartnerInfoModel model = partnerId == null || data == null ? null : data.mPartnerInfoByIdMap.get(partnerId.toString());
		if (model == null && createIfNotExists && partnerId != null) {
			PartnerInfo webPartner = new PartnerInfo();
			// The new partner carries the id in the same field 39 that getPartnerIds reads. It is
			// not put into the data map, so each call makes a fresh model.
			DeviceQueryModel.put(webPartner, 39, partnerId);
			model = new PartnerInfoModelImpl(webPartner);
		}
		return model;
	}

	@Override
	public PartnerInfoModel getMsoPartnerInfoModel() {
		PartnersDataModel data = this.data();
		return data == null ? null : data.mMsoPartnerInfo;
	}

	@Override
	public Id getPartnerIdForBrandingPartnerId(Id brandingPartnerId) {
		PartnersDataModel data = this.data();
		return brandingPartnerId == null || data == null ? null : data.mPartnerIdByBrandingPartnerMap.get(brandingPartnerId.toString());
	}

	@Override
	public Id getPartnerIdForUiDestinationId(Id uiDestinationId) {
		PartnersDataModel data = this.data();
		return uiDestinationId == null || data == null ? null : data.mPartnerIdByUidIdMap.get(uiDestinationId.toString());
	}

	@Override
	public DestinationInstanceModel getDestinationForPartnerId(Id partnerId) {
		PartnersDataModel data = this.data();
		return partnerId == null || data == null ? null : data.mDestinationByPartnerIdMap.get(partnerId.toString());
	}

	@Override
	public String getAppDownloadLocation(Id partnerId) {
		DestinationInstanceModel destination = this.getDestinationForPartnerId(partnerId);
		return destination == null ? null : destination.getAppDownloadLocation();
	}

	@Override
	public String getUriForPartnerId(Id partnerId) {
		DestinationInstanceModel destination = this.getDestinationForPartnerId(partnerId);
		// Unlike the other lookups, a missing destination gives an empty string rather than null.
		return destination == null ? "" : destination.getUri();
	}

	/** The player location of the partner's linear client (LinearClient 2544). */
	@Override
	public String getPlayerLocationUriForLinearClientPartnerId(Id partnerId) {
		PartnersDataModel data = this.data();
		Object client = partnerId == null || data == null ? null : data.mLinearClientAndPartnerIdsMap.get(partnerId.toString());
		// A map entry that is not a TrioObject also gives null.
		return client instanceof TrioObject ? Runtime.toString(DeviceQueryModel.field((TrioObject) client, 2544)) : null;
	}

	@Override
	public boolean isPartnerHostsMsoProvider(Id partnerId) {
		// The partner id is not consulted: the result is true when no local mind host model is set
		// or its local mind host is not remote.
		return this.mLocalMindHostModel == null || !this.mLocalMindHostModel.get_isLocalMindHostRemote();
	}
}
