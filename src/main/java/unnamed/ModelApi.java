package unnamed;

/**
 * A model that listeners register with.
 */
public interface ModelApi {
	void addListener(ModelListenerAdapter listener);
}
