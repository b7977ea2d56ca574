package unnamed;

import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;

import haxe.lang.EmptyObject;

/**
 * The argument of the player screen for an on-demand offer: its id, the streaming format of an IP
 * VOD asset (null for others), whether it is an on-device play and whether it is already playing.
 */
public class OfferArgumentModel extends ScreenArgumentModelBase {
	public String mOfferId;
	public MediaStreamingType mStreamingType;
	public boolean mIsOnDevice;
	public boolean mIsPlaying;

	public OfferArgumentModel(String offerId, MediaStreamingType streamingType, boolean isOnDevice, boolean isPlaying, Object unused1,
			Object unused2) {
		this.mOfferId = offerId;
		this.mStreamingType = streamingType;
		this.mIsOnDevice = isOnDevice;
		this.mIsPlaying = isPlaying;
	}

	public OfferArgumentModel(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public String getOfferId() {
		return this.mOfferId;
	}

	public MediaStreamingType getStreamingType() {
		return this.mStreamingType;
	}

	@Override
	public String toString() {
		return "OfferArgumentModel(" + this.mOfferId + ")";
	}
}
