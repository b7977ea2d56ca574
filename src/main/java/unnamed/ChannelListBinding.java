/*
 * Wraps an inflated channel_list layout so callers reach its views through typed fields. inflate
 * builds the view tree and hands it to bind, which finds the guide child (wrapped in its own
 * GuideBinding) and the progress bar, and builds the binding only when both are found. The root
 * view is also gestureLayout, so those two fields hold the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.GestureInterceptingLinearLayout;

/**
 * Binding for channel_list; the root itself is gestureLayout.
 */
public final class ChannelListBinding {
    private final GestureInterceptingLinearLayout rootView;

    public final GestureInterceptingLinearLayout gestureLayout;

    public final GuideBinding guideBinding;

    public final ProgressBar progressBar;

    private ChannelListBinding(GestureInterceptingLinearLayout rootView, GestureInterceptingLinearLayout gestureLayout,
            GuideBinding guideBinding, ProgressBar progressBar) {
        this.rootView = rootView;
        this.gestureLayout = gestureLayout;
        this.guideBinding = guideBinding;
        this.progressBar = progressBar;
    }

    public GestureInterceptingLinearLayout getRoot() {
        return rootView;
    }

    public static ChannelListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards only when attachToParent is true;
        // in that case parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.channel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelListBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the view that was not found, which the exception below reports.
        missingId: {
            // The root must itself be a GestureInterceptingLinearLayout; any other root fails here
            // with a ClassCastException rather than the missing-view error.
            GestureInterceptingLinearLayout gestureLayout = (GestureInterceptingLinearLayout) rootView;

            id = R.id.guideBinding;
            View guideBindingView = ViewBindings.findChildViewById(rootView, id);
            if (guideBindingView == null) {
                break missingId;
            }
            GuideBinding guideBinding = GuideBinding.bind(guideBindingView);

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ChannelListBinding((GestureInterceptingLinearLayout) rootView, gestureLayout, guideBinding,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
