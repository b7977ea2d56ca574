/*
 * Callback interface receiving index changes, flag changes and view events.
 */
package unnamed;

public interface ViewStateListener {
	void onIndexChanged(int index);

	void onFlagChanged(final boolean val);

	void onEventReceived(final ViewEvent evt);
}
