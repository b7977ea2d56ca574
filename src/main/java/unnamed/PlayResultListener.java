package unnamed;

import com.torvatro.shared.common.VideoPlayResult;

import haxe.lang.IHxObject;

/** Hears the result of a play request: the result, a subcode and details. */
public interface PlayResultListener extends IHxObject {
	void onVideoPlayResult(VideoPlayResult result, int subcode, String details);
}
