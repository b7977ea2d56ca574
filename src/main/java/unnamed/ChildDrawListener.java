package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for drawing RecyclerView child views.
 */
public interface ChildDrawListener {
    /**
     * Invoked when a child view is selected.
     *
     * @param view The selected view.
     */
    void onChildViewSelected(View view);

    /**
     * Invoked when a child view is cleared.
     *
     * @param view The cleared view.
     */
    void onChildViewCleared(View view);

    /**
     * Draws a child view on the canvas.
     *
     * @param canvas The canvas on which to draw the child view.
     * @param recyclerView The RecyclerView containing the child.
     * @param child The child view to be drawn.
     * @param dX The horizontal offset.
     * @param dY The vertical offset.
     * @param actionState The current action state.
     * @param isCurrentlyActive True if the child view is currently active, false otherwise.
     */
    void drawChild(Canvas canvas,
                   RecyclerView recyclerView,
                   View child,
                   float dX,
                   float dY,
                   int actionState,
                   boolean isCurrentlyActive);

    /**
     * Draws over a child view on the canvas.
     *
     * @param canvas The canvas on which to draw.
     * @param recyclerView The RecyclerView containing the child.
     * @param child The child view over which content is drawn.
     * @param dX The horizontal offset.
     * @param dY The vertical offset.
     * @param actionState The current action state.
     * @param isCurrentlyActive True if the child view is currently active, false otherwise.
     */
    void drawChildOver(Canvas canvas,
                       RecyclerView recyclerView,
                       View child,
                       float dX,
                       float dY,
                       int actionState,
                       boolean isCurrentlyActive);
}
