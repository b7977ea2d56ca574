/*
 * Declares a channel guide's operations: finding a channel by index, by stbChannelIdString, or
 * relative to a reference channel; checking whether channel data and search are ready; and setting
 * channel and category filters, where some setters return a boolean. It also declares freeze,
 * refresh and refreshForSearch.
 */
package unnamed;

import com.torvatro.uimodels.model.guide.GuideCategoryFilterType;
import com.torvatro.uimodels.model.guide.GuideChannelFilterType;

import haxe.lang.IHxObject;

public interface GuideModel extends IHxObject  {
    public GuideChannelFilterType getCurrentChannelFilter();
    public Channel2 getChannelItemModel(int index);
    public Channel2 getChannelItemModelByStbChannelIdString(final String stbChannelIdString);
    public boolean isChannelDataReady();
    public boolean isAllChannelDataReady();
    public int getChannelCount();
    public Channel2 getClosestChannelItemModelByCim(Channel2 referenceChannel, boolean isDown, boolean skip);
    public void freeze(boolean flag);
    public boolean setGuideChannelFilter(GuideChannelFilterType aNewFilter);
    public void refresh();
    public boolean setGuideCategoryAndChannelFilter(GuideCategoryFilterType categoryFilter, GuideChannelFilterType channelFilter);
    public void setGuideCategoryFilter(GuideCategoryFilterType aNewCategory);
    public boolean isReadyForSearch();
    public void refreshForSearch();
    public GuideChannelFilterType getGuideChannelFilter();
}
