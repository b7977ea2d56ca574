package unnamed;

/** A row of the tuner list: a list item with an info card and the tuner's view model. */
public interface TunerListItemModelApi extends ListItem, InfoCardProvider {
	ShowDetailsModel getViewModel();
}
