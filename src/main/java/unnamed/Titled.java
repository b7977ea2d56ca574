package unnamed;

/**
 * Something shown with a title.
 */
public interface Titled {
	String getTitle();
}
