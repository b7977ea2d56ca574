/*
 * Binds the views of the search result item layout into typed fields. inflate creates the layout
 * without attaching it, adds it to the parent when asked, and hands the root to bind. bind looks
 * up each required child by id and throws when one is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.android.widget.TivoMultiLineFadeSuffixTextView;
import com.torvatro.android.widget.TivoSingleLineFadeSuffixTextView;

public final class SearchResultItemBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rootLayout;

  public final TivoImageView imageView;

  public final TivoSingleLineFadeSuffixTextView subTitleTextView;

  public final LinearLayout textViewLayout;

  public final TivoMultiLineFadeSuffixTextView titleTextView;

  private SearchResultItemBinding(RelativeLayout rootView, RelativeLayout rootLayout,
      TivoImageView imageView, TivoSingleLineFadeSuffixTextView subTitleTextView,
      LinearLayout textViewLayout, TivoMultiLineFadeSuffixTextView titleTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.subTitleTextView = subTitleTextView;
    this.textViewLayout = textViewLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * The layout is always inflated with attach false and then added by hand, so bind receives the
   * inflated root itself rather than the parent; attachToParent true with a null parent throws.
   */
  public static SearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SearchResultItemBinding.bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the cast throws ClassCastException; the same view serves
   * as both rootView and rootLayout.
   */
  public static SearchResultItemBinding bind(View rootView) {
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    int id;
    // Each lookup stores its id before searching, so after a break id names the first missing
    // view, and the message reports that view's resource name.
    missingId: {
      id = R.id.imageView;
      TivoImageView imageView = (TivoImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TivoSingleLineFadeSuffixTextView subTitleTextView =
          (TivoSingleLineFadeSuffixTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.textViewLayout;
      LinearLayout textViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textViewLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TivoMultiLineFadeSuffixTextView titleTextView =
          (TivoMultiLineFadeSuffixTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SearchResultItemBinding(rootLayout, rootLayout, imageView, subTitleTextView,
          textViewLayout, titleTextView);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
