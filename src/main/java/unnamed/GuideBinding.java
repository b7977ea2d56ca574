/*
 * Wraps the guide's empty view, whose root is a single TivoTextView. inflate adds the view to the
 * parent itself when asked, then hands it to bind, which casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

/**
 * Binding for guide_empty_view, the guide's no-channel view.
 */
public final class GuideBinding {
    private final TivoTextView rootView;

    private GuideBinding(TivoTextView rootView) {
        this.rootView = rootView;
    }

    public TivoTextView getRoot() {
        return rootView;
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root rather than the parent, so bind gets
        // the text view, while the parent still shapes its layout params.
        View root = inflater.inflate(R.layout.guide_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuideBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new GuideBinding((TivoTextView) rootView);
    }
}
