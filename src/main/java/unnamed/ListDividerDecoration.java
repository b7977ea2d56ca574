/*
 * Draws a divider beneath each RecyclerView row except the last. getItemOffsets reserves space
 * below those rows, and onDraw paints the divider into that space; both use the same height, the
 * drawable's intrinsic height but at least one pixel.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable below each row but the last, inset by the start and end margins, at
 * the given opacity (percent).
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

	private final Drawable divider;
	private final int marginStart;
	private final int marginEnd;

	public ListDividerDecoration(Context context, int marginStart, int marginEnd, int dividerResId, int alphaPercent) {
		// Mutating gives this decoration its own drawable state, so the alpha set next does not
		// change other users of the same resource.
		this.divider = context.getDrawable(dividerResId).mutate();
		// Percent becomes the 0–255 alpha range by integer division: 40 gives 40 * 255 / 100 =
		// 102.
		this.divider.setAlpha(alphaPercent * 255 / 100);
		this.marginStart = marginStart;
		this.marginEnd = marginEnd;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		RecyclerView.Adapter<?> adapter = parent.getAdapter();
		// A row without an adapter position, or the last row, gets no space.
		if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
			// The one-pixel floor keeps a line for a drawable whose intrinsic height is -1 or 0.
			outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 1));
		} else {
			outRect.setEmpty();
		}
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft() + marginStart;
		int right = parent.getWidth() - parent.getPaddingRight() - marginEnd;
		int height = Math.max(divider.getIntrinsicHeight(), 1);
		RecyclerView.Adapter<?> adapter = parent.getAdapter();
		// Without an adapter this is -1, which equals NO_POSITION, so only rows lacking a position
		// are skipped.
		int lastPosition = adapter == null ? -1 : adapter.getItemCount() - 1;
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (parent.getChildAdapterPosition(child) == lastPosition) {
				continue;
			}
			// The divider starts at the row's bottom, inside the gap that getItemOffsets reserved.
			int top = child.getBottom();
			divider.setBounds(left, top, right, top + height);
			divider.draw(canvas);
		}
	}
}
