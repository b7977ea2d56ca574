package unnamed;

import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

/**
 * Hears that the guide's channel filter changed.
 */
public interface ChannelFilterChangeListener {
	void onChannelFilterChange(GuideChannelFilterType filterType);
}
