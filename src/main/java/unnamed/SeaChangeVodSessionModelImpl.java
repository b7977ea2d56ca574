package unnamed;

import com.torvatro.core.trio.Offer;

/** The SeaChange VOD session the player model opens. */
public class SeaChangeVodSessionModelImpl extends SeaChangeVodSessionModel {
	public SeaChangeVodSessionModelImpl(Offer offer, boolean resume) {
		super(offer, resume);
	}

	@Override
	public String getSessionKind() {
		return "seaChangeVod";
	}
}
