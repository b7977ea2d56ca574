package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElementSearch;

/**
 * Searches for the service's UI elements (UiElementSearch: 80 body id, 2519 display area; the reply
 * is a UiElementList, 2416 the elements, each with its display area in 2519).
 */
public class AppLinkSearchFactory {
	public static UiElementSearch createFtuxVideoUrlSearch(Id bodyId) {
		return createDisplayAreaSearch(bodyId, UiDisplayArea.FIRST_TIME_USER_EXPERIENCE);
	}

	public static UiElementSearch createMyShowsOptionalFoldersSearch(Id bodyId) {
		return createDisplayAreaSearch(bodyId, UiDisplayArea.MY_SHOWS);
	}

	static UiElementSearch createDisplayAreaSearch(Id bodyId, UiDisplayArea displayArea) {
		UiElementSearch search = new UiElementSearch();
		DeviceQueryModel.put(search, 80, bodyId);
		DeviceQueryModel.put(search, 2519, displayArea);
		return search;
	}
}
