package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElementSearch;

import haxe.root.Array;

/**
 * VOD detection for the current device: the entry points of its video-on-demand browse
 * (UiElementSearch, 80 body id, 2519 the display area FIND_TV_MOVIES_VIDEOS; UiElementList 2416).
 * Refreshed with the video partners.
 */
public class VodBrowseModelImpl extends DeviceQueryModel implements VodBrowseModel {
	public Array<Object> mUiElements = new Array<Object>();

	public VodBrowseModelImpl(ModelListener3 listener) {
		super(null, "VodBrowseModelImpl");
		this.addListener(listener);
	}

	@Override
	protected ITrioObject createRequest() {
		Device device = DeviceManager.get();
		if (device == null) {
			return null;
		}
		UiElementSearch search = new UiElementSearch();
		put(search, 80, new Id(device.getBodyId()));
		put(search, 2519, UiDisplayArea.FIND_TV_MOVIES_VIDEOS);
		return search;
	}

	@Override
	protected void parseResponse(TrioObject response) {
		this.mUiElements = list(response, 2416);
	}

	@Override
	public boolean periodicRefresh(CallbackPolicyEvent which) {
		if (which != CallbackPolicyEvent.VIDEO_PARTNERS) {
			return false;
		}
		this.start();
		return true;
	}
}
