/*
 * Presents a content view model as a program info card, passing its action list and adult flag
 * through. When the card owns the model, it destroys the model along with itself.
 */
package unnamed;

import com.torvatro.uimodels.model.infocard.InfoCardType;

import haxe.lang.HxObject;
import haxe.root.Array;

/** The info card of a program: its content view model's actions and adult flag. */
public class InfoCardModelImpl extends HxObject implements InfoCardModel {
	public ContentViewModel mViewModel;
	public boolean mOwnsViewModel;
	public Array<ListModelListener2> mListeners = new Array<ListModelListener2>();

	/** ownsViewModel: the card destroys the view model when it is destroyed. */
	public InfoCardModelImpl(ContentViewModel viewModel, Boolean ownsViewModel) {
		this.mViewModel = viewModel;
		// A null flag counts as false, so the card leaves the model alone.
		this.mOwnsViewModel = ownsViewModel != null && ownsViewModel;
	}

	@Override
	public void addListener(ListModelListener2 listener) {
		// Null listeners and duplicates are ignored.
		if (listener != null && this.mListeners.indexOf(listener, null) < 0) {
			this.mListeners.push(listener);
		}
	}

	@Override
	public void removeListener(ListModelListener2 listener) {
		this.mListeners.remove(listener);
	}

	@Override
	public InfoCardType getInfoCardType() {
		return InfoCardType.PROGRAM;
	}

	@Override
	public ActionList getActionListModel() {
		return this.mViewModel == null ? null : this.mViewModel.getActionListModel();
	}

	@Override
	public boolean isAdult() {
		return this.mViewModel != null && this.mViewModel.isAdult();
	}

	@Override
	public void destroy() {
		this.mListeners = new Array<ListModelListener2>();
		if (this.mOwnsViewModel && this.mViewModel != null) {
			this.mViewModel.destroy();
		}
		// Once destroyed, the card has no model, so getActionListModel returns null and isAdult
		// returns false.
		this.mViewModel = null;
	}
}
