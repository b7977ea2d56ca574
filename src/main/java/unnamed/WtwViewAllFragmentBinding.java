/*
 * Holds typed references to the views of the wtw_view_all_fragment layout. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by id and either returns a binding
 * or throws. The root itself serves as both rootView and wrapperLayout, so the layout's root must
 * be a RelativeLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoStaggeredGridView;
import com.torvatro.android.widget.TivoTextView;

public final class WtwViewAllFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TivoTextView emptyView;

  @NonNull
  public final TivoStaggeredGridView gridView;

  @NonNull
  public final RelativeLayout wrapperLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TivoTextView screenTitle;

  private WtwViewAllFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TivoTextView emptyView, @NonNull TivoStaggeredGridView gridView,
      @NonNull RelativeLayout wrapperLayout, @NonNull ProgressBar progressBar,
      @NonNull TivoTextView screenTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gridView = gridView;
    this.wrapperLayout = wrapperLayout;
    this.progressBar = progressBar;
    this.screenTitle = screenTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtwViewAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only when asked. A null parent with
    // attachToParent set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wtw_view_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtwViewAllFragmentBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and the first null result breaks out of the block. At
    // that point id still holds the missing view's id for the error message.
    missingId: {
      id = R.id.hydra2WhatToWatchViewAllEmptyView;
      TivoTextView emptyView = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hydra2WhatToWatchViewAllGridView;
      TivoStaggeredGridView gridView = (TivoStaggeredGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // No lookup is done here because the root view is the wrapper. A root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout wrapperLayout = (RelativeLayout) rootView;

      id = R.id.hydra2WhatToWatchViewAllProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.hydra2WhatToWatchViewAllScreenTitle;
      TivoTextView screenTitle = (TivoTextView) ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      return new WtwViewAllFragmentBinding((RelativeLayout) rootView, emptyView, gridView,
          wrapperLayout, progressBar, screenTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
