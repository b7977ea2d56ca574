package unnamed;

/**
 * Hears the layout of views.
 */
public interface ViewLayoutCallback {
}
