package unnamed;

/** Told when a download task's stored state changes (the state as SideLoadingProgressStates.toInt). */
public interface DbListener {
	void onStateUpdated(int taskId, int state);
}
