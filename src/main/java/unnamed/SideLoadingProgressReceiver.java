/*
 * Broadcast receiver that turns side-loading progress intents into actions. It reads a task id and
 * an integer state, lets the side-loading manager handle premium deletion, completion notice and
 * resume, and forwards the intent to registered listeners for the progress states. The listeners
 * are held in a synchronized list and notified from a copy.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SideLoadingProgressReceiver extends BroadcastReceiver {
  /**
   * The list is synchronized so listeners can be added or removed while a broadcast is being
   * handled.
   */
  private List<SideLoadingListener> listeners = Collections.synchronizedList(new ArrayList<>());

  public SideLoadingProgressReceiver() {
  }

  private List<SideLoadingListener> copyListeners() {
    // Iterating a copy means a listener that adds or removes listeners during its callback cannot
    // disturb the loop; the copy constructor reads the synchronized list in one locked step.
    return new ArrayList<>(this.listeners);
  }

  public void addListener(SideLoadingListener listener) {
    this.listeners.add(listener);
  }

  public void removeListener(SideLoadingListener listener) {
    this.listeners.remove(listener);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    int taskId = intent.getIntExtra("taskId", -1);
    // An intent without a taskId extra reads as -1 and is ignored.
    if (taskId != -1) {
      // An intent without a state extra is ignored even when it carries a task id.
      if (intent.hasExtra("state")) {
        int intState = intent.getIntExtra("state", 0);
        SideLoadingProgressState state = SideLoadingProgressStates.fromInt(intState);
        switch(state) {
          case WAITING_FOR_PREMIUM_DELETE:
            // These two waiting states are handled by the manager alone, and listeners are not
            // notified.
            AppPreferences.getSideLoadingManager().deletePremiumRecording(taskId, true);
            break;
          case WAITING_FOR_NOTIFY_CLIENT_DOWNLOAD_COMPLETE:
            AppPreferences.getSideLoadingManager().notifyClientAfterDownloadComplete(taskId, true);
            break;
          case IN_PROGRESS:
            // IN_PROGRESS first has the manager refresh the UI for the resumed task, then notifies
            // listeners like the other progress states.
            AppPreferences.getSideLoadingManager().updateUIOnResumeDone(taskId);
            // falls through to notify the listeners
          case ERROR:
          case COMPLETE:
          case DELETE:
          case AUTO_PAUSED:
          case PAUSED_BY_USER:
            for (SideLoadingListener listener : this.copyListeners()) {
              // Null entries in the list are skipped.
              if (listener != null) {
                listener.onSideLoadingProgress(intent);
              }
            }
            break;
          // Any other state is ignored.
          default:
            break;
        }

      }
    }
  }
}
