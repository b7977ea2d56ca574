package unnamed;

import com.torvatro.core.trio.Offer;

import haxe.lang.EmptyObject;

/**
 * An IP VOD session of the SODI session manager (also named SodiStreamingSessionModel) for an
 * offer (153); floatingSlot plays the offer's alternate (448) when it has one.
 */
public abstract class SodiVodSessionModel extends PlaybackSessionModel implements SodiSessionModel {
	public Offer mOffer;
	public boolean mFloatingSlot;
	public boolean mChannelResolved;

	public SodiVodSessionModel(EmptyObject empty) {
		super(empty);
	}

	public SodiVodSessionModel(Offer offer, boolean floatingSlot, boolean channelResolved) {
		this.mOffer = offer;
		this.mFloatingSlot = floatingSlot;
		this.mChannelResolved = channelResolved;
	}

	@Override
	public String getSessionContentId() {
		Object offer = this.mFloatingSlot && this.mOffer.mFields.get(448) != null ? this.mOffer.mFields.get(448) : this.mOffer;
		Object id = ((Offer) offer).mFields.get(153);
		return id == null ? null : id.toString();
	}
}
