/*
 * Callback through which a component reports its new visibility.
 */
package unnamed;

public interface ChangeListener {
    void onVisibilityChanged(boolean visibility);
}
