package unnamed;

import haxe.root.Array;

public class VideoContentViewModel extends AbstractContentViewModel implements ActionListener, ContentItemModel3 {
	public double mRentalExpirationTime;

	// Looks up a float field by its name for reflective access.
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean isCheck) {
		// The hash code only narrows the choice; the equals check confirms the name, since
		// different strings can share a hash code.
		switch (field.hashCode()) {
			case -1273079699:
				if (field.equals("mRentalExpirationTime")) return this.mRentalExpirationTime;
		}

		// Any name not matched here, including one that shares the hash but fails equals, goes to
		// the parent class with the same flags.
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}

	// Lists the names of the fields that can be looked up reflectively.
	@Override
	public void __hx_getFields(Array<String> arr) {
		// This class's names are appended before the parent's, and this method never clears arr.
		// mRentalExpirationTime is the only one of these that the float lookup above returns.
		arr.push("mIsInPast");
		arr.push("mUpNextObject");
		arr.push("mValidateModel");
		arr.push("mWatchTv4ArmData");
		arr.push("mInbandRatingData");
		arr.push("mRecordingStateMonitor");
		arr.push("mMetacriticRatingQuery");
		arr.push("mExcitementRatingQuery");
		arr.push("mIpPpvInfoGetQuery");
		arr.push("mRecordingQuery");
		arr.push("mAdLinkModel");
		arr.push("mPlayNextModel");
		arr.push("mUpNextOfferModel");
		arr.push("mBroadbandOffersModel");
		arr.push("mCloudRecordingInfoModel");
		arr.push("mImpulsePpvInfoModel");
		arr.push("mSeasonPassInfoModel");
		arr.push("mLocatorModel");
		arr.push("mGetFromModel");
		arr.push("mPurchaseWindowDuration");
		arr.push("mPurchaseWindowStart");
		arr.push("mAvailableEndTime");
		arr.push("mTmsId");
		arr.push("mPartnerStationId");
		arr.push("mPartnerId");
		arr.push("mVodAssetId");
		arr.push("mVodContentSupplierPartnerId");
		arr.push("mVodProviderId");
		arr.push("mChannelItemModel");
		arr.push("mChannelServiceId");
		arr.push("mChannelSourceType");
		arr.push("mChannelAffiliate");
		arr.push("mIsIpPpv");
		arr.push("mIsPpvCopyProtected");
		arr.push("mIsPpvRecordable");
		arr.push("mIsChannelUhd");
		arr.push("mIsChannelHd");
		arr.push("mIsChannelDigital");
		arr.push("mIsChannelRadio");
		arr.push("mIsChannelAdult");
		arr.push("mIsChannelFavorite");
		arr.push("mIsChannelDirectTune");
		arr.push("mIsChannelEntitled");
		arr.push("mIsChannelReceived");
		arr.push("mIsChannelPreWatershed");
		arr.push("mIsUpNextNew");
		arr.push("mIsUpNextAdult");
		arr.push("mUpNextTitle");
		arr.push("mHasCc");
		arr.push("mIsRepeat");
		arr.push("mIsThreeD");
		arr.push("mIsIpVod");
		arr.push("mBlackoutPeriods");
		arr.push("mRentalExpirationTime");
		arr.push("mIsNetworkBased");
		arr.push("mCanSkipClips");
		arr.push("mIsUhd");
		arr.push("mIsRecordingInProgress");
		arr.push("mStbChannelId");
		arr.push("mChannelNum");
		arr.push("mRecordingId");
		arr.push("mContentFields");
		arr.push("mOfferFields");
		arr.push("mIsWatched");
		super.__hx_getFields(arr);
	}

}
