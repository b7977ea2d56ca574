/*
 * View binding for the wtw_tabs_layout layout, whose root view is itself the TivoTabLayout exposed
 * as tabLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTabLayout;

public final class WtwTabsLayoutBinding {
  @NonNull
  private final TivoTabLayout rootView;

  @NonNull
  public final TivoTabLayout tabLayout;

  private WtwTabsLayoutBinding(@NonNull TivoTabLayout rootView, @NonNull TivoTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static WtwTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtwTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.wtw_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtwTabsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so bind throws ClassCastException for any other view type.
    // rootView and tabLayout end up as the same object.
    TivoTabLayout tabLayout = (TivoTabLayout) rootView;

    return new WtwTabsLayoutBinding((TivoTabLayout) rootView, tabLayout);
  }
}
