package unnamed;

/**
 * The one row selected in a screen's lists: its selection type (which list it is in) and
 * position. Each new selection tells the old and the new row's listener.
 */
public class SelectionController {

	/** Hears that the row at the position changed its selected state. */
	public interface SelectionListener {
		void onSelectionChanged(int position);
	}

	/** No selection type: nothing selected. */
	public static final int NONE = 0;

	private int selectionType = NONE;
	private int selectedPosition = -1;
	private SelectionListener listener;

	/** Selects the row at the position in the list of the given type. */
	public void setSelection(int selectionType, int position, SelectionListener listener) {
		int oldPosition = this.selectedPosition;
		SelectionListener oldListener = this.listener;
		this.selectionType = selectionType;
		this.selectedPosition = position;
		this.listener = listener;
		if (oldListener != null && oldPosition >= 0 && (oldListener != listener || oldPosition != position)) {
			oldListener.onSelectionChanged(oldPosition);
		}
		if (listener != null && position >= 0) {
			listener.onSelectionChanged(position);
		}
	}

	public int getSelectionType() {
		return selectionType;
	}

	/** -1 when nothing is selected. */
	public int getSelectedPosition() {
		return selectedPosition;
	}
}
