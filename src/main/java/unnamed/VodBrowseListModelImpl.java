package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElement;
import com.torvatro.core.trio.UiNavigateAction;

import haxe.lang.Runtime;

import java.util.ArrayList;
import java.util.List;

/**
 * The video-on-demand catalogue of the current DVR: the UI elements of its display area
 * FIND_TV_MOVIES_VIDEOS (a UiElementSearch on body 80 and area 2519; the UiElementList holds them
 * in 2416). Each is an offering titled 161; choosing it sends the DVR where its navigate action
 * (743) points.
 */
public class VodBrowseListModelImpl extends QueryListModel implements VodBrowseListModel {

	public VodBrowseListModelImpl() {
		super("VodBrowseListModel");
	}

	@Override
	protected ITrioObject createRequest() {
		com.torvatro.core.trio.Id bodyId = currentBodyId();
		if (bodyId == null) {
			return null;
		}
		return AppLinkSearchFactory.createDisplayAreaSearch(bodyId, UiDisplayArea.FIND_TV_MOVIES_VIDEOS);
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		for (Object record : elements(response, 2416)) {
			if (record instanceof UiElement) {
				items.add(new VodBrowseItem((UiElement) record));
			}
		}
		return items;
	}

	@Override
	public VodBrowseListItemModel getVodBrowseListItemModel(int index, boolean prefetch) {
		ListItem item = getItem(index, prefetch);
		return item instanceof VodBrowseItem ? (VodBrowseItem) item : null;
	}

	/** One UI element of the catalogue. */
	public static class VodBrowseItem extends RecordItem implements VodBrowseListItemModel {

		public VodBrowseItem(UiElement element) {
			super(element);
		}

		@Override
		public String getTitle() {
			return Runtime.toString(DeviceQueryModel.field(mRecord, 161));
		}

		/** The catalogue's elements lead to their destination, not to a further level. */
		@Override
		public boolean isFolder() {
			return false;
		}

		/** Sends the DVR where the element's navigate action points. */
		@Override
		public void onItemSelected() {
			Object action = DeviceQueryModel.field(mRecord, 743);
			if (action instanceof UiNavigateAction) {
				QueryFactory2.get_factory().createQuestionAnswer(UiNavigateFactory.createFromUiNavigateAction((UiNavigateAction) action, null),
						"VodBrowseListModel", null, null).start(null, null);
			}
		}
	}
}
