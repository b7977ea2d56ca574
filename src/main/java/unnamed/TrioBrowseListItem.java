/*
 * Holds one Trio record and the handler for its selection as a browse list item. The two-argument
 * constructor and __hx_create both fill the fields through the static constructor body. The
 * EmptyObject constructor and __hx_createEmpty leave both fields null, and get_trioObject then
 * returns null.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/** A browse list item made from a Trio record; selecting it goes through the list's handler. */
public class TrioBrowseListItem extends BaseModel2 implements BrowseListItem {
	public ITrioObject mTrioObject;
	public BrowseSelectionHandler mSelectionHandler;

	public TrioBrowseListItem(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public TrioBrowseListItem(ITrioObject trioObject, BrowseSelectionHandler selectionHandler) {
		__hx_ctor_com_torvatro_uimodels_model_browse_TrioBrowseListItem(this, trioObject, selectionHandler);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_browse_TrioBrowseListItem(TrioBrowseListItem self, ITrioObject trioObject,
			BrowseSelectionHandler selectionHandler) {
		self.mTrioObject = trioObject;
		self.mSelectionHandler = selectionHandler;
	}

	public static Object __hx_createEmpty() {
		return new TrioBrowseListItem(EmptyObject.EMPTY);
	}

	/**
	 * Reads the record from index 0 and the handler from index 1 of the array and casts each, so
	 * the array must hold them in that order.
	 */
	public static Object __hx_create(Array arr) {
		return new TrioBrowseListItem((ITrioObject) arr.__get(0), (BrowseSelectionHandler) arr.__get(1));
	}

	public ITrioObject get_trioObject() {
		return this.mTrioObject;
	}
}
