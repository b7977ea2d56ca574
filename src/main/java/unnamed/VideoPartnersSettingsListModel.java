package unnamed;

import haxe.lang.IHxObject;

/** The video partners (providers) the settings list, each of which the user may exclude. */
public interface VideoPartnersSettingsListModel extends IHxObject, ListModel {
	VideoPartnersSettingsListItem getVideoPartnersSettingsListItem(int index, boolean prefetch);
}
