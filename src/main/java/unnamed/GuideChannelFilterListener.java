package unnamed;

import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

/**
 * Implemented by code that must react to a change of the guide channel filter type.
 */
public interface GuideChannelFilterListener {
    /**
     * We've changed the channel filter
     */
    public void onChannelFilterTypeChanged(GuideChannelFilterType channelFilterType);
}
