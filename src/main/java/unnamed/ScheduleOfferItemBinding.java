/*
 * Holds typed references to the views of one schedule offer row: the offer item, the progress bar
 * and its layout, the row container, a divider and a start-time text. `inflate` creates the row
 * from the `schedule_item` layout and, if asked, adds it to a parent. Both paths end in `bind`,
 * which resolves each child by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.guide.GuideScheduleOfferListItemView;
import com.torvatro.android.widget.TivoTextView;

public final class ScheduleOfferItemBinding {
    public final GuideScheduleOfferListItemView offerItemView;

    public final ProgressBar progressBar;

    public final LinearLayout progressBarLayout;

    private final LinearLayout rootView;

    public final LinearLayout scheduleItemView;

    public final View scheduleOfferDivider;

    public final TivoTextView startTime;

    private ScheduleOfferItemBinding(LinearLayout rootView, GuideScheduleOfferListItemView offerItemView, ProgressBar progressBar, LinearLayout progressBarLayout, LinearLayout scheduleItemView, View scheduleOfferDivider, TivoTextView startTime) {
        this.rootView = rootView;
        this.offerItemView = offerItemView;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
        this.scheduleItemView = scheduleItemView;
        this.scheduleOfferDivider = scheduleOfferDivider;
        this.startTime = startTime;
    }

    /**
     * The six lookups run in a fixed order and stop at the first miss. Example: if
     * `progressBarLayout` is absent, `id` still holds its id, and the exception names that
     * resource.
     */
    public static ScheduleOfferItemBinding bind(View rootView) {
        int id = R.id.offerItemView;
        GuideScheduleOfferListItemView offerItemView = (GuideScheduleOfferListItemView) ViewBindings.findChildViewById(rootView, id);
        if (offerItemView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.progressBarLayout;
                LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (progressBarLayout != null) {
                    id = R.id.scheduleItemView;
                    LinearLayout scheduleItemView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (scheduleItemView != null) {
                        id = R.id.scheduleOfferDivider;
                        // The divider is typed as a plain `View`, so it needs no cast.
                        View scheduleOfferDivider = ViewBindings.findChildViewById(rootView, id);
                        if (scheduleOfferDivider != null) {
                            id = R.id.startTime;
                            TivoTextView startTime = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
                            if (startTime != null) {
                                // `bind` is only given a complete set; the root has to be a
                                // `LinearLayout`, or this cast throws.
                                return new ScheduleOfferItemBinding((LinearLayout) rootView, offerItemView, progressBar, progressBarLayout, scheduleItemView, scheduleOfferDivider, startTime);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as `NullPointerException` at bind time, not later when a field
        // is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScheduleOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the method gets the row's own root back, not the
        // parent. That root is then added by hand, which means `parent` must be non-null when
        // `attachToParent` is true.
        View root = inflater.inflate(R.layout.schedule_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root view, meant to be placed in a list or parent.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
