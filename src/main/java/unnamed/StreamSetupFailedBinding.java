/*
 * Binds the stream setup failed layout. inflate builds the view tree, and bind looks up each of
 * ten required child views by id and stores them in final fields next to the RelativeLayout root.
 * bind fails fast with a NullPointerException naming the first missing id, so a layout that drops
 * or renames a view fails when binding, not on first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;

public final class StreamSetupFailedBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final ViewSwitcher buttonSwitcher;

  public final TivoButton notNow;

  public final TivoButton okButton;

  public final LinearLayout oneButtonLayout;

  public final TivoTextView setupFailedErrorCode;

  public final TivoTextView setupFailedReason;

  public final TivoTextView setupFailedTitle;

  public final TivoButton streamingHelp;

  public final TivoButton tryAgainButton;

  public final LinearLayout twoButtonsLayout;

  private StreamSetupFailedBinding(RelativeLayout rootView,
      ViewSwitcher buttonSwitcher, TivoButton notNow,
      TivoButton okButton, LinearLayout oneButtonLayout,
      TivoTextView setupFailedErrorCode, TivoTextView setupFailedReason,
      TivoTextView setupFailedTitle, TivoButton streamingHelp,
      TivoButton tryAgainButton, LinearLayout twoButtonsLayout) {
    this.rootView = rootView;
    this.buttonSwitcher = buttonSwitcher;
    this.notNow = notNow;
    this.okButton = okButton;
    this.oneButtonLayout = oneButtonLayout;
    this.setupFailedErrorCode = setupFailedErrorCode;
    this.setupFailedReason = setupFailedReason;
    this.setupFailedTitle = setupFailedTitle;
    this.streamingHelp = streamingHelp;
    this.tryAgainButton = tryAgainButton;
    this.twoButtonsLayout = twoButtonsLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StreamSetupFailedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs;
    // attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.stream_setup_failed_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static StreamSetupFailedBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing and the block is left, id still holds
    // that view's id for the error message.
    missingId: {
      id = R.id.buttonSwitcher;
      // findChildViewById searches the descendants of rootView for the id.
      ViewSwitcher buttonSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitcher == null) {
        break missingId;
      }

      id = R.id.notNow;
      TivoButton notNow = (TivoButton) ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.okButton;
      TivoButton okButton = (TivoButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.oneButtonLayout;
      LinearLayout oneButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (oneButtonLayout == null) {
        break missingId;
      }

      id = R.id.setupFailedErrorCode;
      TivoTextView setupFailedErrorCode = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupFailedErrorCode == null) {
        break missingId;
      }

      id = R.id.setupFailedReason;
      TivoTextView setupFailedReason = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupFailedReason == null) {
        break missingId;
      }

      id = R.id.setupFailedTitle;
      TivoTextView setupFailedTitle = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (setupFailedTitle == null) {
        break missingId;
      }

      id = R.id.streamingHelp;
      TivoButton streamingHelp = (TivoButton) ViewBindings.findChildViewById(rootView, id);
      if (streamingHelp == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      TivoButton tryAgainButton = (TivoButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.twoButtonsLayout;
      LinearLayout twoButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (twoButtonsLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so it must be the root of this layout.
      return new StreamSetupFailedBinding((RelativeLayout) rootView, buttonSwitcher, notNow,
          okButton, oneButtonLayout, setupFailedErrorCode, setupFailedReason, setupFailedTitle,
          streamingHelp, tryAgainButton, twoButtonsLayout);
    }
    // Reached only through break. getResourceName gives the full name, for example
    // package:id/okButton when okButton is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
