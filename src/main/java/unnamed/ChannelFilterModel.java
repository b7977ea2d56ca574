package unnamed;

import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

import haxe.lang.IHxObject;

/**
 * The channel filters the guide offers for the current device, and the one in use.
 */
public interface ChannelFilterModel extends IHxObject {
	int getCount();

	GuideChannelFilterType getChannelFilterType(int index);

	GuideChannelFilterType getCurrentFilter();

	void setCurrentFilter(GuideChannelFilterType filterType);
}
