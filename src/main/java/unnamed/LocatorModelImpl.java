package unnamed;

import com.torvatro.core.trio.ContentLocatorSearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * Fetches the streaming locators of a content (ContentLocatorSearch: 25 content id, 80 body id; the
 * answer is a ContentLocatorList with the locators in 9503) into locators. The life cycle is
 * FetcherQueryModel's.
 */
public class LocatorModelImpl extends FetcherQueryModel implements LocatorModel {
	public static String CN = "LocatorModel";

	public Id mContentId;
	public Array<Object> locators;

	public LocatorModelImpl(Id contentId, Function callback) {
		super(CN, callback);
		this.mContentId = contentId;
	}

	@Override
	protected ITrioObject createRequest() {
		return BookmarkRequests.set(BookmarkRequests.set(new ContentLocatorSearch(), 25, this.mContentId), 80, currentBodyId());
	}

	@Override
	protected void parseResponse(TrioObject response) {
		this.locators = list(response, 9503);
	}
}
