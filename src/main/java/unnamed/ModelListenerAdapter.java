package unnamed;

/**
 * The listener that a ListenerRegistration registers with its model, on behalf of the
 * registration's callback.
 */
public class ModelListenerAdapter {
	final ListenerRegistration registration;

	public ModelListenerAdapter(ListenerRegistration registration) {
		this.registration = registration;
	}
}
