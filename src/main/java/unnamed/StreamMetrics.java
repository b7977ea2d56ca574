package unnamed;

import haxe.lang.IHxObject;

/** What the player shows of the stream it plays (channel, source, audio, copy protection). */
public interface StreamMetrics extends IHxObject {
}
