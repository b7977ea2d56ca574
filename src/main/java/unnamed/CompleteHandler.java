package unnamed;

/**
 * The callback that a CallbackHolder runs, with no argument, once its task is complete.
 */
public interface CompleteHandler {

	void invoke();
}
