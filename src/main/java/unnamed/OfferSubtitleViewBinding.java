/*
 * Wraps an already inflated offer-subtitle layout whose root is a LinearLayout, and exposes its
 * duration text, subtitle text, new-item icon and end-quote text views as final fields. The
 * private constructor is reached only through bind, which looks up each child by resource ID and
 * either returns a binding with every field filled or throws, so no field of a built binding is
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

public final class OfferSubtitleViewBinding {
    /**
     * Root handed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TivoTextView durationView;

    @NonNull
    public final TivoTextView offerSubtitle;

    @NonNull
    public final ImageView offerSubtitleNewIcon;

    @NonNull
    public final TivoTextView subtitleEndQuote;

    private OfferSubtitleViewBinding(@NonNull LinearLayout rootView, @NonNull TivoTextView durationView,
            @NonNull TivoTextView offerSubtitle, @NonNull ImageView offerSubtitleNewIcon,
            @NonNull TivoTextView subtitleEndQuote) {
        this.rootView = rootView;
        this.durationView = durationView;
        this.offerSubtitle = offerSubtitle;
        this.offerSubtitleNewIcon = offerSubtitleNewIcon;
        this.subtitleEndQuote = subtitleEndQuote;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferSubtitleViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the ID that
        // was not found, and the error message below can name it.
        int id;
        // Each null lookup breaks out of this labeled block to the error path; only when all four
        // views are found does the return inside it skip that path.
        missingId: {
            id = R.id.offerDuration;
            TivoTextView durationView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }

            id = R.id.offerSubTitle;
            TivoTextView offerSubtitle = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (offerSubtitle == null) {
                break missingId;
            }

            id = R.id.offerSubtitleNewIcon;
            ImageView offerSubtitleNewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerSubtitleNewIcon == null) {
                break missingId;
            }

            id = R.id.subtitleEndQuote;
            TivoTextView subtitleEndQuote = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleEndQuote == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a LinearLayout; any other view type
            // makes bind throw ClassCastException instead of the missing-view error.
            return new OfferSubtitleViewBinding((LinearLayout) rootView, durationView, offerSubtitle,
                    offerSubtitleNewIcon, subtitleEndQuote);
        }
        // getResourceName turns the failing numeric ID into its resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
