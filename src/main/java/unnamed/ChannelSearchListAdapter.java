/*
 * Connects a ChannelSearchListModel to an Android list. The constructor registers the adapter as
 * the model's listener, and each model notification is posted to the UI thread through the
 * activity before it touches views or callbacks. Counts and items are read from the model on every
 * call, so a redraw after notifyDataSetChanged shows the model's current state. Row views are
 * reused whenever the list hands one back.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvatro.android.screens.guide.GuideActivity;
import com.torvatro.android.utils.TivoLogger;

/**
 * Adapter for Channel Search Screens to display results.
 */
public class ChannelSearchListAdapter extends BaseAdapter
  implements ChannelSearchListener2
{
  /**
   * Listener interface to be notified when results are changed.
   */
  public interface SearchResultListener {
    void onResultChanged();
  }

  ChannelSearchListAdapter(Activity activity,
      ChannelSearchListModel model,
      SearchCallback callback,
      SearchResultListener listener)
  {
    this.model = model;
    this.activity = activity;
    this.callback = callback;
    model.setListener(this);
    this.listener = listener;
  }

  @Override
  public void onDataChanged()
  {
    // runOnUiThread makes notifyDataSetChanged run on the UI thread, which adapter updates
    // require, whatever thread the model calls from.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run()
      {
        notifyDataSetChanged();
        if (listener != null) {
          listener.onResultChanged();
        }
      }
    });
  }

  @Override
  public void onShowGuide()
  {
    // Only a GuideActivity has showGuide, so for any other activity this event is dropped.
    if (activity instanceof GuideActivity) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          ((GuideActivity) activity).showGuide();
        }
      });
    }
  }

  @Override
  public void onLoadComplete()
  {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (callback != null) {
          callback.onComplete();
        }
      }
    });
  }

  @Override
  public int getCount()
  {
    TivoLogger.log("ChannelSearchListAdapter",
        "Count from adapter: " + model.getCount());
    return model.getCount();
  }

  @Override
  public Object getItem(int position)
  {
    return model.getChannelSearchItem(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id, so an id names a row slot, not a particular channel, and can
    // change when the data changes.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    ChannelSearchItemView searchItemView;
    // A null view means there is no recycled row; a non-null one is cast on the assumption that
    // this adapter created it.
    if (view == null) {
      searchItemView = new ChannelSearchItemView(activity);
    }
    else {
      searchItemView = (ChannelSearchItemView) view;
    }
    searchItemView.setItem(model.getChannelSearchItem(position));
    return searchItemView;
  }

  private ChannelSearchListModel model;
  private Activity activity;
  private SearchCallback callback;
  private SearchResultListener listener;
}
