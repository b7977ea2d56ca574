package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MyShowsItem;
import com.torvatro.core.trio.MyShowsItemSearch;
import com.torvatro.core.trio.TrioObject;

import java.util.ArrayList;
import java.util.List;

/**
 * My Shows: the current DVR's My Shows items (a MyShowsItemSearch on body 80; the MyShowsItemList
 * holds them in 9516), then the downloads on this device, a folder of their own. Each row is a
 * RecordItem of a MyShowsItem.
 */
public class MyShowsModel extends QueryListModel {
	public final String mDownloadsTitle;

	public MyShowsModel(String downloadsTitle) {
		super("MyShowsModel");
		this.mDownloadsTitle = downloadsTitle;
	}

	@Override
	protected ITrioObject createRequest() {
		Id bodyId = currentBodyId();
		return bodyId == null ? null : MyShowsItemSearch.create(bodyId);
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		for (Object record : elements(response, 9516)) {
			if (record instanceof MyShowsItem) {
				items.add(new RecordItem((MyShowsItem) record));
			}
		}
		items.add(new RecordItem(MyShowsItem.create(currentBodyId(), 0, "downloads", true, null, 0, null, this.mDownloadsTitle)));
		return items;
	}
}
