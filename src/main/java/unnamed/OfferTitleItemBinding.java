/*
 * View binding for the offer title row layout, which holds nine required child views of a
 * TableLayout root as final fields. inflate builds the layout from
 * R.layout.offer_list_item_title_layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks each view up by id in a fixed order. It then either builds the binding or
 * throws, naming the first id it did not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

public final class OfferTitleItemBinding {
    private final TableLayout rootView;

    public final ImageView channelLiveTvAppIcon;

    public final TivoTextView movieYear;

    public final ImageView offerCatchUpIcon;

    public final TivoTextView offerMainTitle;

    public final ImageView offerStatusIcon;

    public final TableRow offerTitle;

    public final ImageView offerTitleNewIcon;

    public final ImageView offerTitlePPVIcon;

    public final RelativeLayout offerTitleSuffix;

    private OfferTitleItemBinding(TableLayout rootView, ImageView channelLiveTvAppIcon,
            TivoTextView movieYear, ImageView offerCatchUpIcon,
            TivoTextView offerMainTitle, ImageView offerStatusIcon,
            TableRow offerTitle, ImageView offerTitleNewIcon,
            ImageView offerTitlePPVIcon, RelativeLayout offerTitleSuffix) {
        this.rootView = rootView;
        this.channelLiveTvAppIcon = channelLiveTvAppIcon;
        this.movieYear = movieYear;
        this.offerCatchUpIcon = offerCatchUpIcon;
        this.offerMainTitle = offerMainTitle;
        this.offerStatusIcon = offerStatusIcon;
        this.offerTitle = offerTitle;
        this.offerTitleNewIcon = offerTitleNewIcon;
        this.offerTitlePPVIcon = offerTitlePPVIcon;
        this.offerTitleSuffix = offerTitleSuffix;
    }

    /**
     * Each lookup that returns null breaks out of the labelled block, so a returned binding never
     * holds a null view.
     */
    public static OfferTitleItemBinding bind(View rootView) {
        // id holds the resource id of the view being looked up, for the error message
        int id;
        // Leaving this block by break means a lookup failed; id still holds the failing resource
        // id, which is used below for the message.
        missingId: {
            id = R.id.channelLiveTvAppIcon;
            ImageView channelLiveTvAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (channelLiveTvAppIcon == null) {
                break missingId;
            }

            id = R.id.movieYear;
            TivoTextView movieYear = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (movieYear == null) {
                break missingId;
            }

            id = R.id.offerCatchUpIcon;
            ImageView offerCatchUpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerCatchUpIcon == null) {
                break missingId;
            }

            id = R.id.offerMainTitle;
            TivoTextView offerMainTitle = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (offerMainTitle == null) {
                break missingId;
            }

            id = R.id.offerStatusIcon;
            ImageView offerStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerStatusIcon == null) {
                break missingId;
            }

            id = R.id.offerTitle;
            TableRow offerTitle = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (offerTitle == null) {
                break missingId;
            }

            id = R.id.offerTitleNewIcon;
            ImageView offerTitleNewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerTitleNewIcon == null) {
                break missingId;
            }

            id = R.id.offerTitlePPVIcon;
            ImageView offerTitlePPVIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerTitlePPVIcon == null) {
                break missingId;
            }

            id = R.id.offerTitleSuffix;
            RelativeLayout offerTitleSuffix = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (offerTitleSuffix == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast requires the layout root to be
            // a TableLayout, otherwise ClassCastException is thrown.
            return new OfferTitleItemBinding((TableLayout) rootView, channelLiveTvAppIcon, movieYear,
                    offerCatchUpIcon, offerMainTitle, offerStatusIcon, offerTitle, offerTitleNewIcon,
                    offerTitlePPVIcon, offerTitleSuffix);
        }
        // Example: if offerStatusIcon is absent, the first four lookups succeed, id equals
        // R.id.offerStatusIcon, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static OfferTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfferTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.offer_list_item_title_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
