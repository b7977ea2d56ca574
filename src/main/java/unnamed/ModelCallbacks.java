/*
 * Callback pair through which a model reports state changes and delivers sign-in results.
 */
package unnamed;

public interface ModelCallbacks
{
	public void onStateChanged();
	
	public void onResultReceived(SignInResult result);
}
