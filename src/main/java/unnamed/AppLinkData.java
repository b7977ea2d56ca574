package unnamed;

import haxe.lang.IHxObject;

/** One app link (or ad): the URL that launches it, its name, and its image with where it goes on the screen. */
public interface AppLinkData extends IHxObject {
	String getLaunchUrl();

	String getName();

	String getImageUrl();

	int getImageWidth();

	int getImageHeight();

	double getImageX();

	double getImageY();
}
