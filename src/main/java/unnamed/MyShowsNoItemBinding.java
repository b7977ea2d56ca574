/*
 * Binds the my-shows empty-state layout to typed fields for its learn-more button, its no-item
 * text and its up-cell view. `bind` looks up each child by resource id. It builds the holder only
 * when every view is found; otherwise it throws with the name of the first missing id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;

public final class MyShowsNoItemBinding {
    public final TivoButton learnMoreButton;

    public final TivoTextView noItemText;

    private final LinearLayout rootView;

    public final LinearLayout upCell;

    private MyShowsNoItemBinding(LinearLayout rootView, TivoButton learnMoreButton, TivoTextView noItemText, LinearLayout upCell) {
        this.rootView = rootView;
        this.learnMoreButton = learnMoreButton;
        this.noItemText = noItemText;
        this.upCell = upCell;
    }

    /**
     * `id` is reassigned before each lookup, so after a failed lookup it still holds the id that
     * was not found.
     */
    public static MyShowsNoItemBinding bind(View rootView) {
        int id = R.id.myshowsLearnMoreButton;
        TivoButton learnMoreButton = (TivoButton) ViewBindings.findChildViewById(rootView, id);
        if (learnMoreButton != null) {
            id = R.id.myshowsNoItemViewText;
            TivoTextView noItemText = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (noItemText != null) {
                id = R.id.myshowsUpCellView;
                LinearLayout upCell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (upCell != null) {
                    // The root must be a `LinearLayout`, or this cast throws `ClassCastException`.
                    return new MyShowsNoItemBinding((LinearLayout) rootView, learnMoreButton, noItemText, upCell);
                }
            }
        }
        // Only reached when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
