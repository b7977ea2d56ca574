package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * What to watch now: the offers airing now for the current DVR (an OfferSearch on body 80 with the
 * airing window 584/581 both now; the OfferList holds them in 1320).
 */
public class HydraWhatToWatchModelImpl extends QueryListModel implements HydraWhatToWatchModel {

	public HydraWhatToWatchModelImpl() {
		super("HydraWhatToWatchModel");
	}

	@Override
	protected ITrioObject createRequest() {
		com.torvatro.core.trio.Id bodyId = currentBodyId();
		if (bodyId == null) {
			return null;
		}
		Date now = Date.fromTime(System.currentTimeMillis());
		OfferSearch search = OfferSearch.create();
		DeviceQueryModel.put(search, 80, bodyId);
		DeviceQueryModel.put(search, 584, now);
		DeviceQueryModel.put(search, 581, now);
		return search;
	}

	@Override
	protected List<ListItem> parseResponse(TrioObject response) {
		List<ListItem> items = new ArrayList<>();
		for (Object record : elements(response, 1320)) {
			if (record instanceof TrioObject) {
				items.add(new RecordItem((TrioObject) record));
			}
		}
		return items;
	}
}
