package unnamed;

/** A screen presenting a schedule flow, told when the flow stops to ask or to report an error. */
public interface ScheduleFlowPresenter {
	void onFlowInterrupted();
}
