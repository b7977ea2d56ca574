/*
 * Inflates or wraps the schedule_list layout and holds typed references to its channel picker,
 * content layout, date view and empty view. inflate creates the view tree and passes it to bind.
 * bind fetches the four children by id and returns them together, or throws for the first one it
 * cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.HorizontalScrollPicker;
import com.torvatro.android.widget.TivoTextView;

/**
 * Binding for schedule_list.
 */
public final class ScheduleListBinding {
    private final LinearLayout rootView;

    public final HorizontalScrollPicker channelPicker;

    public final LinearLayout contentLayout;

    public final TivoTextView dateView;

    public final TivoTextView emptyView;

    private ScheduleListBinding(LinearLayout rootView, HorizontalScrollPicker channelPicker,
            LinearLayout contentLayout, TivoTextView dateView, TivoTextView emptyView) {
        this.rootView = rootView;
        this.channelPicker = channelPicker;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.emptyView = emptyView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is given to the inflater only for its layout params. The view is added to it
     * here, and only when attachToParent is true.
     */
    public static ScheduleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.schedule_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduleListBinding bind(View rootView) {
        int id;
        // Lookups run in the order channelPicker, contentLayout, dateView, emptyView. id is set
        // before each one, so on a break it names the first missing view, and the later views are
        // never looked up.
        missingId: {
            id = R.id.channelPicker;
            HorizontalScrollPicker channelPicker = (HorizontalScrollPicker) ViewBindings.findChildViewById(rootView, id);
            if (channelPicker == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dateView;
            TivoTextView dateView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TivoTextView emptyView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            return new ScheduleListBinding((LinearLayout) rootView, channelPicker, contentLayout, dateView, emptyView);
        }
        // The exception carries the view's resource name, not its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
