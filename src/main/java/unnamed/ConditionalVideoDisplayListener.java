package unnamed;

import com.torvatro.uimodels.stream.VideoDisplayConditionEnum;

import haxe.lang.IHxObject;

/**
 * Told when the video of a show may or may not be displayed.
 */
public interface ConditionalVideoDisplayListener extends IHxObject {
	void onVideoDisplayConditionChanged(VideoDisplayConditionEnum condition);
}
