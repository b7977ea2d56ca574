/*
 * Holds one conflict row. Its fields are filled one at a time through the setters and read back
 * through the ConflictItem getters. The icon comes from the section's shared options, the channel
 * text joins the number and the call sign, and the row counts as clipping when either end flag is
 * set.
 */
package unnamed;

import com.torvatro.core.trio.VideoResolution;
import com.torvatro.uimodels.model.scheduling.ConflictClippedType;
import com.torvatro.uimodels.model.scheduling.ConflictIconType;
import com.torvatro.uimodels.model.scheduling.ConflictListType;

import haxe.lang.HxObject;

/**
 * A row of a conflict list, filled by ConflictItemListBuilder from one conflict offer and its
 * section's options.
 */
public class ConflictListItem extends HxObject implements ConflictItem {
	/**
	 * These options are shared by every row of one section. When they are null, getIcon falls back
	 * to ICON_NONE.
	 */
	public ConflictItemOptions mOptions;
	public ConflictListType mHeaderType;
	public String mTitle;
	public double mStartTime;
	public double mEndTime;
	/**
	 * This class has no setters for these two flags; they change only through the public fields.
	 * isClipping returns true when either one is set.
	 */
	public boolean mStartClipping;
	public boolean mEndClipping;
	public ConflictClippedType mClippedType;
	public VideoResolution mVideoResolution;
	public boolean mIsAdult;
	public boolean mIsPpv;
	public String mChannelNumber;
	public String mCallSign;
	public String mWinningOfferTitle;
	public double mWinningOfferStartTime;
	public double mWinningOfferEndTime;

	public ConflictListItem(ConflictItemOptions options) {
		this.mOptions = options;
	}

	public void setHeaderType(ConflictListType headerType) {
		this.mHeaderType = headerType;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public void setStartTime(double startTime) {
		this.mStartTime = startTime;
	}

	public void setEndTime(double endTime) {
		this.mEndTime = endTime;
	}

	public void setClippedType(ConflictClippedType clippedType) {
		this.mClippedType = clippedType;
	}

	public void setVideoResolution(VideoResolution videoResolution) {
		this.mVideoResolution = videoResolution;
	}

	public void setAdult(boolean isAdult) {
		this.mIsAdult = isAdult;
	}

	public void setPpv(boolean isPpv) {
		this.mIsPpv = isPpv;
	}

	public void setChannelNumber(String channelNumber) {
		this.mChannelNumber = channelNumber;
	}

	public void setCallSign(String callSign) {
		this.mCallSign = callSign;
	}

	public void setWinningOfferTitle(String title) {
		this.mWinningOfferTitle = title;
	}

	public void setWinningOfferStartTime(double startTime) {
		this.mWinningOfferStartTime = startTime;
	}

	public void setWinningOfferEndTime(double endTime) {
		this.mWinningOfferEndTime = endTime;
	}

	@Override
	public ConflictListType getHeaderType() {
		return mHeaderType;
	}

	@Override
	public ConflictIconType getIcon() {
		// A row built without options gets no icon rather than failing.
		return mOptions != null ? mOptions.getIcon() : ConflictIconType.ICON_NONE;
	}

	@Override
	public String getTitle() {
		return mTitle;
	}

	@Override
	public double getStartTime() {
		return mStartTime;
	}

	@Override
	public double getEndTime() {
		return mEndTime;
	}

	@Override
	public String getChannelNumberAndCallSign() {
		// Empty strings count as missing. For example, "7" with "KABC" gives "7 KABC", "7" with ""
		// gives "7", null with "KABC" gives "KABC", and two missing parts give null.
		boolean hasNumber = mChannelNumber != null && !mChannelNumber.isEmpty();
		boolean hasCallSign = mCallSign != null && !mCallSign.isEmpty();
		if (!hasNumber && !hasCallSign) {
			return null;
		}
		return hasNumber && hasCallSign ? mChannelNumber + " " + mCallSign : hasNumber ? mChannelNumber : mCallSign;
	}

	@Override
	public boolean isClipping() {
		return mStartClipping || mEndClipping;
	}

	@Override
	public ConflictClippedType getClippedType() {
		return mClippedType;
	}

	@Override
	public String getWinningOfferTitle() {
		return mWinningOfferTitle;
	}

	@Override
	public String toString() {
		// The channel part goes through getChannelNumberAndCallSign, so a row without a channel
		// prints "null" there.
		return "ConflictListItem(" + mHeaderType + ", " + mTitle + ", " + getChannelNumberAndCallSign() + ", clipped "
				+ mClippedType + ", loses to " + mWinningOfferTitle + ")";
	}
}
