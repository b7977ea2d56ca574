package unnamed;

import com.torvatro.core.trio.Channel;

import haxe.lang.IHxObject;

/** The live log as the playback model uses it: view start and stop events. */
public interface LiveLogManager2 extends IHxObject {
	void possiblySendViewStartEvent();

	void possiblySendViewStopEvent();

	void sendAppLinearViewStartEvent(Channel channel);
}
