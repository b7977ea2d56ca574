package unnamed;

import haxe.lang.IHxObject;

/**
 * The body's configuration as the service reports it.
 */
public interface BodyConfigModel extends IHxObject {
	boolean get_isReady();

	ReadySignal2 get_readySignal();

	ReadySignal2 get_changedSignal();

	/** False for a config fetched for re-encryption only; such a model is queried again. */
	boolean get_hasFullBodyConfig();

	String getBaseImageUrl();

	boolean get_hideClearAndDelete();

	boolean get_isNdvr();

	/** Queries the config again so that its time zone is current; with notify, the changed signal follows. */
	void updateBodyConfigTimezone(boolean notify);
}
