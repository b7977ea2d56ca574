package unnamed;

/** Something shown or sent that can still be called off (a confirmation toast, for one). */
public interface CancelableRequest {
	void cancel();
}
