/*
 * Handles selection for the video partners settings list, where an item counts as selected when
 * its partner is not excluded. selectItem keeps the selection map and count under a mutex and
 * reports each change to the selection listener. abortSelection resets each partner item's
 * selected flag from its stored exclusion. processSelectedItems does the reverse: it writes each
 * item's selected state back as an exclusion flag and logs one analytics event mapping providers
 * to their selection.
 */
package unnamed;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class VideoPartnersSettingsListItemSelectionDelegate extends ListItemSelectionDelegateImpl
{
// Constructors

    public VideoPartnersSettingsListItemSelectionDelegate(ListModel list)
    {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_uimodels_model_globalSettings_VideoPartnersSettingsListItemSelectionDelegate(this, list);
    }

    public VideoPartnersSettingsListItemSelectionDelegate(EmptyObject __temp_empty)
    {
        super(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_globalSettings_VideoPartnersSettingsListItemSelectionDelegate(VideoPartnersSettingsListItemSelectionDelegate __hx_this, ListModel list)
    {
        // The list is forwarded to the base class with its other two arguments null.
        ListItemSelectionDelegateImpl.__hx_ctor_com_torvatro_uimodels_model_ListItemSelectionDelegateImpl(__hx_this, list, null, null);
    }


    public static Object __hx_create(Array arr)
    {
        // Element 0 of the argument array must be a ListModel.
        return new VideoPartnersSettingsListItemSelectionDelegate(((ListModel) (arr.__get(0)) ));
    }

    public static Object __hx_createEmpty()
    {
        return new VideoPartnersSettingsListItemSelectionDelegate(((EmptyObject) (EmptyObject.EMPTY) ));
    }


// Methods

    @Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        // Exposes only the three overridden methods as closures; every other name is handled by
        // the base class.
        switch (field)
        {
            case "selectItem":
            {
                return new Closure(this, "selectItem");
            }
            case "processSelectedItems":
            {
                return new Closure(this, "processSelectedItems");
            }
            case "abortSelection":
            {
                return new Closure(this, "abortSelection");
            }

            default:
            {
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }

        }

    }


    @Override public void abortSelection()
    {
        // The base abort runs first, and the loop then overwrites each partner item's selected
        // flag.
        super.abortSelection();

        int index = 0;

        int numItems = this.mListModel.getCount();

        while ((index < numItems))
        {
            index++;
            // index is incremented before use, so i is the item being visited and the loop covers
            // 0 to count - 1.
            int i = (index - 1);
            ListItem item = this.mListModel.getItem(i, false);
            // Items of other types in the list keep their selected state.
            if (((item instanceof VideoPartnersSettingsListItem)))
            {
                VideoPartnersSettingsListItem videoPartnersSettingsListItem = ( (VideoPartnersSettingsListItem) (item) );
                // Example: an excluded partner becomes unselected, and a partner that is not
                // excluded becomes selected.
                videoPartnersSettingsListItem.setSelected(( ! (videoPartnersSettingsListItem.isPartnerUserExcluded()) ));
            }

        }

    }


    @Override public void processSelectedItems(StringMap<SelectableItem> list, Object bannerAdError)
    {
        boolean isBannerAdPlaying = (( (( (bannerAdError != null) ) ? (haxe.lang.Runtime.toBool(bannerAdError)) : (false) ) ));

        if (( (this.mListModel != null) ))
        {
            // Does nothing, and logs no event, unless the list model is a
            // VideoPartnersSettingsListModel.
            if (( (((Object) (this.mListModel) ) instanceof VideoPartnersSettingsListModel) ))
            {
                VideoPartnersSettingsListModel videoPartnersSettingsListModel = ( (VideoPartnersSettingsListModel) ((Object) (this.mListModel)) );

                StringMap<java.lang.String> providerToSelected = new StringMap<java.lang.String>();
                int index = 0;
                int numItems1 = videoPartnersSettingsListModel.getCount();
                while ((index < numItems1))
                {
                    index++;
                    int i = (index - 1);
                    VideoPartnersSettingsListItem videoPartnersSettingsListItem = videoPartnersSettingsListModel.getVideoPartnersSettingsListItem(i, false);

                    if (( (videoPartnersSettingsListItem != null) ))
                    {
                        // The returned map replaces the current one, so each non-null item's entry
                        // is built on the previous result.
                        providerToSelected = Analytics.setVideoProviderInfoMap(providerToSelected, videoPartnersSettingsListItem, videoPartnersSettingsListItem.isSelected());
                        // Selected and excluded being equal means the stored exclusion disagrees
                        // with the screen. Example: a selected but excluded partner is
                        // un-excluded, and an unselected partner that is not excluded becomes
                        // excluded. Items that already agree are left alone.
                        if (( (videoPartnersSettingsListItem.isSelected() == videoPartnersSettingsListItem.isPartnerUserExcluded()) ))
                        {
                            videoPartnersSettingsListItem.setPartnerExclusion(( ! (videoPartnersSettingsListItem.isPartnerUserExcluded()) ));
                        }

                    }

                }

                // Logged once per call, even when the list is empty and the map has no entries.
                Analytics.logEvent("videoProviderSettings", providerToSelected);
            }

        }

    }


    @Override public void selectItem(boolean select, SelectableItem item)
    {
        // The mutex covers the selection map, the count and the listener call, and is released at
        // the end.
        this.mMutex.acquire();
        if (select)
        {
            boolean selectedItemInSet = (( (( (this.mSelectionMap != null) ) ? ((this.mSelectionMap.exists(item.getSelectableItemUniqueId()))) : (false) ) ));

            // Adding an id that is already present is ignored, so the count cannot go above the
            // number of entries in the map. A null map means nothing changes.
            boolean saidOk = (( (( (this.mSelectionMap != null) ) ? ( ! (selectedItemInSet) ) : (false) ) ));
            if (saidOk)
            {
                this.mSelectionMap.set(item.getSelectableItemUniqueId(), ((SelectableItem) (item) ));
                int newCount = this.mSelectionCount + 1;
                this.mSelectionCount = newCount;
                if (( (this.mSelectionListner != null) ))
                {
                    this.mSelectionListner.onSelectionCount(newCount);
                }

            }

        }
        else
        {
            boolean selectedItemInSet = (( (( (this.mSelectionMap != null) ) ? ((this.mSelectionMap.exists(item.getSelectableItemUniqueId()))) : (false) ) ));

            // An item is removed only if its id is present, so the count never drops for items
            // that were never added.
            boolean saidOk = (( (( (this.mSelectionMap != null) ) ? (selectedItemInSet) : (false) ) ));
            if (saidOk)
            {
                this.mSelectionMap.remove(item.getSelectableItemUniqueId());
                int newCount = this.mSelectionCount - 1;
                this.mSelectionCount = newCount;
                if (( (this.mSelectionListner != null) ))
                {
                    // The listener receives the new count, never the item itself.
                    this.mSelectionListner.onSelectionCount(newCount);
                }

            }

        }
        this.mMutex.release();
    }




}
