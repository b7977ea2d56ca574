package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row of a reorderable list.
 */
public interface StartDragListener {
	void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
