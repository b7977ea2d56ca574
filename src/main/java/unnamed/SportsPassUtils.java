package unnamed;

import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.TeamSportsEventInfo;
import com.torvatro.core.trio.TrioObject;

/** Reading the sports event of content. */
public final class SportsPassUtils {
	private SportsPassUtils() {
	}

	/** The content's game (334: its teams, league and sport); null when it is not a game. */
	public static TeamSportsEventInfo getTeamSportsEventInfo(IContentFields content) {
		Object info = content == null ? null : DeviceQueryModel.field((TrioObject) content, 334);
		return info instanceof TeamSportsEventInfo ? (TeamSportsEventInfo) info : null;
	}
}
