package unnamed;

import com.torvatro.core.trio.Offer;

/** The Cubiware VOD session the player model opens. */
public class CubiwareVodSessionModel2 extends CubiwareVodSessionModel {
	public CubiwareVodSessionModel2(Offer offer, boolean autoResume) {
		super(offer, autoResume);
	}

	@Override
	public String getSessionKind() {
		return "cubiwareVod";
	}
}
