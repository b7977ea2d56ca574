/*
 * Inflates or wraps the conflict_schedule_item row and holds typed references to its seven text
 * views. inflate builds the view tree and hands it to bind. bind looks up each required child by
 * id in a fixed order, then either returns a binding holding all of them or throws naming the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

/**
 * Binding for conflict_schedule_item, one conflict row.
 */
public final class ScheduleItemBinding {
    /**
     * The row itself. bind casts the view it is given to LinearLayout, so the layout's root must
     * be one.
     */
    private final LinearLayout rootView;

    public final TivoTextView channelView;

    public final TivoTextView dateView;

    public final TivoTextView headerView;

    public final TivoTextView overlapTimeView;

    public final TivoTextView overlapView;

    public final TivoTextView timeView;

    public final TivoTextView titleView;

    private ScheduleItemBinding(LinearLayout rootView, TivoTextView channelView, TivoTextView dateView, TivoTextView headerView, TivoTextView overlapTimeView, TivoTextView overlapView, TivoTextView timeView, TivoTextView titleView) {
        this.rootView = rootView;
        this.channelView = channelView;
        this.dateView = dateView;
        this.headerView = headerView;
        this.overlapTimeView = overlapTimeView;
        this.overlapView = overlapView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent with attach set to false, so the parent's layout params apply, then
     * adds the row to parent only when attachToParent is true. The binding comes from bind either
     * way.
     */
    public static ScheduleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conflict_schedule_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduleItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this labelled block leaves id on the
        // view that was not found. For example, a row lacking overlapView skips the timeView and
        // titleView lookups and reports overlapView's id.
        missingId: {
            id = R.id.channelView;
            TivoTextView channelView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (channelView == null) {
                break missingId;
            }

            id = R.id.dateView;
            TivoTextView dateView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.headerView;
            TivoTextView headerView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.overlapTimeView;
            TivoTextView overlapTimeView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (overlapTimeView == null) {
                break missingId;
            }

            id = R.id.overlapView;
            TivoTextView overlapView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (overlapView == null) {
                break missingId;
            }

            id = R.id.timeView;
            TivoTextView timeView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TivoTextView titleView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ScheduleItemBinding((LinearLayout) rootView, channelView, dateView, headerView, overlapTimeView, overlapView, timeView, titleView);
        }
        // Turns the numeric id into its resource name, so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
