/*
 * Ties a model to a result callback by wrapping this registration in a ModelListenerAdapter and
 * adding that adapter to the model as soon as it is constructed. The callback field is
 * package-visible, so code in the package can reach it.
 */
package unnamed;

public final class ListenerRegistration {

	private final ModelListenerAdapter receiver;
	private final ModelApi host;
	final Callbacks.ResultCallback callback;

	public ListenerRegistration(ModelApi modelApi, Callbacks.ResultCallback resultCallback) {
		this.callback = resultCallback;
		this.host = modelApi;
		this.receiver = new ModelListenerAdapter(this);
		this.host.addListener(this.receiver);
	}
}
