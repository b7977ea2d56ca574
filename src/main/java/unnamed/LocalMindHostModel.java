package unnamed;

import haxe.lang.IHxObject;

/**
 * Where the body's local mind runs: on the body itself, or on its host DVR for a diskless body.
 * It is set up (and then ready) once the capability model knows whether the body is diskless.
 */
public interface LocalMindHostModel extends IHxObject {
	boolean get_isReady();

	ReadySignal2 get_readySignal();

	ReadySignal2 get_changedSignal();

	boolean get_isLocalMindHostRemote();

	void setupLocalMindHostModel(boolean isDiskless);

	void updateLocalMindHostModel(boolean isDiskless);
}
