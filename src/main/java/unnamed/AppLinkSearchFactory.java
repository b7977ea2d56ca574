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

	/** The apps of the display area that no channel is bound to. */
	public static UiElementSearch createUnboundAppSearch(Id bodyId, UiDisplayArea displayArea) {
		return createDisplayAreaSearch(bodyId, displayArea);
	}

	/** The apps through which channels are subscribed to: those of the apps menu. */
	public static UiElementSearch createChannelSubscriptionAppSearch(Id bodyId) {
		return createDisplayAreaSearch(bodyId, UiDisplayArea.APPS_MENU);
	}

	/** The apps bound to a station (206) in a display area, with a button type (745). */
	public static UiElementSearch createAppSearch(Id bodyId, Id stationId, UiDisplayArea displayArea, com.torvatro.core.trio.ButtonType buttonType) {
		UiElementSearch search = createDisplayAreaSearch(bodyId, displayArea);
		DeviceQueryModel.put(search, 206, stationId);
		DeviceQueryModel.put(search, 745, buttonType);
		return search;
	}

	/**
	 * The ads to show while a live showing is paused: rotating ads (745) of the live TV area for the
	 * station (206), the content (25), collection (238) and categories (508, empty when it has none),
	 * at most count (681).
	 */
	public static UiElementSearch createPauseAdSearch(Id bodyId, Id stationId, Id contentId, Id collectionId,
			haxe.root.Array<Object> categories, int count) {
		UiElementSearch search = createAppSearch(bodyId, stationId, UiDisplayArea.LIVE_TV, com.torvatro.core.trio.ButtonType.SIMPLE_ROTATING_AD);
		DeviceQueryModel.put(search, 25, contentId);
		DeviceQueryModel.put(search, 238, collectionId);
		DeviceQueryModel.put(search, 508, categories != null ? categories : new haxe.root.Array<Object>());
		DeviceQueryModel.put(search, 681, count);
		return search;
	}

	/**
	 * The ads to show while an on-demand offer is paused: rotating ads (745) of the on-demand area
	 * for its provider (43), asset (52) and offer (153), at most count (681).
	 */
	public static UiElementSearch createVodPauseAdSearch(Id bodyId, String providerId, String assetId, String offerId, int count) {
		UiElementSearch search = createDisplayAreaSearch(bodyId, UiDisplayArea.FIND_TV_MOVIES_VIDEOS);
		DeviceQueryModel.put(search, 745, com.torvatro.core.trio.ButtonType.SIMPLE_ROTATING_AD);
		DeviceQueryModel.put(search, 43, providerId);
		DeviceQueryModel.put(search, 52, assetId);
		DeviceQueryModel.put(search, 153, offerId == null ? null : new Id(offerId));
		DeviceQueryModel.put(search, 681, count);
		return search;
	}

	/** The icon shown all the time over a station's live TV (206), with no button type. */
	public static UiElementSearch createPersistentIconSearch(Id bodyId, Id stationId) {
		UiElementSearch search = createDisplayAreaSearch(bodyId, UiDisplayArea.LIVE_TV);
		DeviceQueryModel.put(search, 206, stationId);
		return search;
	}
}
