package unnamed;

import com.torvatro.shared.common.VideoPlayResult;

import haxe.lang.IHxObject;

/** Hears the result of each tune the channel navigation model makes. */
public interface TuneListener extends IHxObject {
	void onResult(VideoPlayResult result);
}
