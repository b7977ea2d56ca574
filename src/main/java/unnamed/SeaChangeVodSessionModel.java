package unnamed;

import com.torvatro.core.trio.Offer;

/** An IP VOD session of a SeaChange session manager (also named SeachangeVodSessionModel) for an offer (153). */
public abstract class SeaChangeVodSessionModel extends PlaybackSessionModel {
	public Offer mOffer;
	public boolean mResume;

	public SeaChangeVodSessionModel(Offer offer, boolean resume) {
		this.mOffer = offer;
		this.mResume = resume;
	}

	@Override
	public String getSessionContentId() {
		Object id = this.mOffer.mFields.get(153);
		return id == null ? null : id.toString();
	}
}
