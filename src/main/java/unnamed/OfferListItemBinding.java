/*
 * View binding for the offer list item layout: a LinearLayout root holding a subtitle frame and a
 * title layout, each wrapped in its own nested binding. inflate builds the view, optionally
 * attaches it, then passes it to bind, which looks up both children by ID and throws if either is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;

public final class OfferListItemBinding
{
    private final LinearLayout root;
    public final OfferSubtitleViewBinding offerSubtitle;
    public final OfferTitleItemBinding offerTitle;
    private OfferListItemBinding(LinearLayout root, OfferSubtitleViewBinding offerSubtitle, OfferTitleItemBinding offerTitle)
    {
        this.root = root;
        this.offerSubtitle = offerSubtitle;
        this.offerTitle = offerTitle;
    }

    public static OfferListItemBinding bind(View rootView)
    {
        int id;
        // The subtitle frame is checked first, so when both children are missing the exception
        // names the subtitle frame's ID.
        id = R.id.offerSubtitleFrame;
        View offerSubtitleFrame = ViewBindings.findChildViewById(rootView, id);
        if(offerSubtitleFrame != null)
        {
            OfferSubtitleViewBinding offerSubtitle = OfferSubtitleViewBinding.bind(offerSubtitleFrame);
            id = R.id.offerTitleLayout;
            View offerTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if(offerTitleLayout != null)
            {
                OfferTitleItemBinding offerTitle = OfferTitleItemBinding.bind(offerTitleLayout);

                // Assumes rootView is a LinearLayout; any other view type throws
                // ClassCastException.
                return new OfferListItemBinding((LinearLayout) rootView, offerSubtitle, offerTitle);
            }
        }
        // id holds the first required view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static OfferListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Inflating with false keeps root as the inflated layout itself, not the parent, which
        // bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.offer_list_item, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }

        return OfferListItemBinding.bind(root);
    }

}
