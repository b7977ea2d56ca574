package unnamed;

import com.torvatro.core.trio.Channel;

/** A live TV session that the SODI session manager opens through the service. */
public class SodiLiveTvTivoSessionModel extends SessionCreateRequest {
	public SodiLiveTvTivoSessionModel(Channel channel) {
		super(channel);
	}

	@Override
	public String getSessionKind() {
		return "sodiLiveTvTivo";
	}
}
