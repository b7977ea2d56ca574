package unnamed;

import haxe.lang.IHxObject;

/**
 * The partner sources (video providers) a piece of content comes from, with their names, logos
 * and the icons shown beside them.
 */
public interface PartnerInfoModel2 extends IHxObject {
	int getPartnerSourceCount();

	String getSourceName(int index);

	String getSourceLogoUrl(int index, int imageWidth, int imageHeight);

	boolean showLiveIcon();

	boolean showTvIcon();
}
