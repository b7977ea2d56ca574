package unnamed;

import haxe.lang.IHxObject;

/** A show's title as the screens show it. */
public interface TitleModel extends IHxObject {
	String getTitle();

	/** The episode title; null when there is none. */
	String getSubtitle();

	/** The year of a movie as shown, e.g. "(1999)"; null or empty for other programs. */
	String getMovieYear();
}
