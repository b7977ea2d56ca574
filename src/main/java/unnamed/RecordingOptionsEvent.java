package unnamed;

import haxe.lang.IHxObject;

/** A schedule flow asks for a recording's options (of a live recording or not). */
public interface RecordingOptionsEvent extends IHxObject {
	boolean isLive();

	OptionSetSession getOptionModel();
}
