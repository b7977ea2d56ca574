package unnamed;

import com.torvatro.uimodels.model.watchvideo.TrickPlaySpeed;
import com.torvatro.uimodels.model.watchvideo.TrickplayBarMode;

import haxe.lang.IHxObject;

/**
 * The trickplay bar: its mode, the span it shows (begin and end), the play position, offset and
 * speed, and the virtual position (the real time of the play position), all in milliseconds.
 */
public interface TrickPlayModel extends IHxObject {
	TrickplayBarMode getMode();

	double getPlayBegin();

	double getPlayEnd();

	double getPlayPosition();

	double getPlayOffset();

	double getPlayVirtualPosition();

	TrickPlaySpeed getPlaySpeed();

	double getTotalDuration();
}
