/*
 * View binding for the predictions carousel layout, holding its tab layout and view pager. inflate
 * attaches the layout to a required parent and then binds from that parent. bind looks up both
 * children by ID and throws if either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torvatro.android.buckeye.R;

public final class PredictionsCarouselBinding {
  private final View rootView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private PredictionsCarouselBinding(View rootView, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static PredictionsCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflation attaches the views to the parent, so binding then searches
    // the parent's children.
    inflater.inflate(R.layout.predictions_carousel, parent);
    return bind(parent);
  }

  public static PredictionsCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.predictionsTabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.predictionsViewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PredictionsCarouselBinding((View) rootView, tabLayout, viewPager);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
