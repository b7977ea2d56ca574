/*
 * Wraps the extra part of a schedule row, whose root is a LinearLayout. inflate adds the view to
 * the parent itself when asked, then passes it to bind, which checks for null and casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvatro.android.buckeye.R;

/**
 * Binding for guide_schedule_offer_list_item, the part a schedule row adds to an offer row.
 */
public final class GuideScheduleOfferListItemBinding {
    private final LinearLayout rootView;

    private GuideScheduleOfferListItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GuideScheduleOfferListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout's own root, the LinearLayout, while the parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.guide_schedule_offer_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideScheduleOfferListItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new GuideScheduleOfferListItemBinding((LinearLayout) rootView);
    }
}
