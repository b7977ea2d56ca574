package unnamed;

import com.torvatro.core.trio.Offer;

/** An IP VOD session of a Cubiware session manager for an offer (153). */
public abstract class CubiwareVodSessionModel extends PlaybackSessionModel {
	public Offer mOffer;
	public boolean mAutoResume;

	public CubiwareVodSessionModel(Offer offer, boolean autoResume) {
		this.mOffer = offer;
		this.mAutoResume = autoResume;
	}

	@Override
	public String getSessionContentId() {
		Object id = this.mOffer.mFields.get(153);
		return id == null ? null : id.toString();
	}
}
