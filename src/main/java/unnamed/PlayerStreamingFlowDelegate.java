package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The streaming flow of the player screen: it shows the session's errors and prompts over the
 * player, and ends the screen when the flow ends.
 */
public class PlayerStreamingFlowDelegate extends StreamingSessionFlowDelegate {

    PlayerStreamingFlowDelegate(FragmentActivity activity, StreamingSessionModel sessionModel) {
        super(activity);
        this.streamingSession = sessionModel;
    }

    @Override
    public void onStreamingFinished() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
