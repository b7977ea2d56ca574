package unnamed;

/**
 * A video partner (provider) in the settings list: whether the user excluded it, and whether it is
 * selected (shown) in the list; selected means not excluded once the settings are saved.
 */
public interface VideoPartnersSettingsListItem extends ListItem, SelectableItem {
	/** The partner's name, as the list shows it. */
	String getPartnerName();

	boolean isSelected();

	void setSelected(boolean selected);

	boolean isPartnerUserExcluded();

	void setPartnerExclusion(boolean excluded);
}
