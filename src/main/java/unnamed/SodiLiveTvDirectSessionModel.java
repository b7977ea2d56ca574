package unnamed;

import com.torvatro.core.trio.Channel;

/** A live TV session that the app opens with the SODI session manager directly. */
public class SodiLiveTvDirectSessionModel extends SessionCreateRequest {
	public SodiLiveTvDirectSessionModel(Channel channel) {
		super(channel);
	}

	@Override
	public String getSessionKind() {
		return "sodiLiveTvDirect";
	}
}
