package unnamed;

/** The content view model of a wishlist: it gives the editor that renames it. */
public interface WishlistContentViewModel extends ActionListener {
	WishlistEditor getWishlistEditor(RenameAction renameAction);
}
