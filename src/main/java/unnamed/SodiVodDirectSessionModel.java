package unnamed;

import com.torvatro.core.trio.Offer;

/** An IP VOD session that the app opens with the SODI session manager directly. */
public class SodiVodDirectSessionModel extends SodiVodSessionModel {
	public SodiVodDirectSessionModel(Offer offer, boolean floatingSlot, boolean channelResolved) {
		super(offer, floatingSlot, channelResolved);
	}

	@Override
	public String getSessionKind() {
		return "sodiVodDirect";
	}
}
