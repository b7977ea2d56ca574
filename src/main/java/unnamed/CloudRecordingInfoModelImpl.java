package unnamed;

import com.torvatro.core.trio.CloudRecordingSearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * Fetches the cloud recordings of a content (CloudRecordingSearch: 80 body id, 25 content id; the
 * answer is a CloudRecordingList with the recordings in 1024) into recordings. The life cycle is
 * FetcherQueryModel's.
 */
public class CloudRecordingInfoModelImpl extends FetcherQueryModel implements QueryMinderControl {
	public static String CN = "CloudRecordingInfoModel";

	public Id mContentId;
	public Array<Object> recordings;

	public CloudRecordingInfoModelImpl(Id contentId, Function callback) {
		super(CN, callback);
		this.mContentId = contentId;
	}

	@Override
	protected ITrioObject createRequest() {
		return BookmarkRequests.set(BookmarkRequests.set(new CloudRecordingSearch(), 80, currentBodyId()), 25, this.mContentId);
	}

	@Override
	protected void parseResponse(TrioObject response) {
		this.recordings = list(response, 1024);
	}
}
