/*
 * Declares what a My Shows row offers its views: display fields and their presence checks, image
 * URLs at a requested width and height, flags for its kind and state, and factories for the models
 * opened from it. Child list, OnePass folder and content view models are reached through paired
 * create and get methods. Deletion listeners are added and removed through matching calls, and
 * selection is read and set through inSelectionMode, isSelected and setSelected.
 */
package unnamed;

import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.util.ImageUrlType;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;
import com.torvatro.uimodels.model.myshows.MyShowsStatusIndicator;
import com.torvatro.uimodels.model.myshows.OnePassSort;

import haxe.lang.IHxObject;

/**
 * One show of a My Shows list: its title, images and status, and the models built from it.
 */
public interface ShowListItem extends IHxObject {
	void activateSingleItemFolderMode(boolean enabled);
	void addDeletionListener(DeletionListener listener);
	ContentViewModel createCloudContentViewModel();
	ContentViewModel createCollectionContentViewModel();
	/**
	 * This is the only one of the three content view model factories that takes a
	 * ContentDetailLevel.
	 */
	ContentViewModel createContentViewModel(ContentDetailLevel detailLevel);
	IfYouLikeThisListModel createIfYouLikeThisModel();
	ShowListModel createMyShowsChildListModel();
	OnePassEditModel createOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort);
	void expressDelete();
	ActionList getActionListModel();
	/**
	 * The URL and image getters from here through getImageUrl take an int width and height.
	 * getContentImageModel also takes an allowFallback flag, and getImageUrl an ImageUrlType.
	 */
	BroadbandOfferUrls getBroadbandOfferUrls(int width, int height);
	String getChannelLogoUrl(int width, int height);
	ContentImageModel getContentImageModel(int width, int height, boolean allowFallback);
	String getDescription();
	double getDisplayTime();
	String getFallbackImageUrl(int width, int height);
	int getFolderCount();
	MyShowsFolderType getFolderType();
	SearchRange getHydraContentViewModel();
	String getImageUrl(int width, int height, ImageUrlType type);
	InfoCardModel getInfoCardModel();
	ShowListModel getMyShowsChildListModel();
	OnePassEditModel getOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort);
	double getOriginalAirDate();
	ShowListModel getParentListModel();
	PartnerInfoModel2 getPartnerInfoModel();
	int getPlayedPercent();
	double getRecordingEndPosition();
	double getRecordingStartPosition();
	SeasonEpisodeInfo getSeasonInfo();
	MyShowsStatusIndicator getStatusIndicator();
	String getSubtitle();
	TitleModel getTitleModel();
	/**
	 * Several of the has methods from here through hasTitle pair with getters above, for example
	 * hasDisplayTime with getDisplayTime and hasSeasonInfo with getSeasonInfo.
	 */
	boolean hasDisplayTime();
	boolean hasFolderCount();
	boolean hasOriginalAirDate();
	boolean hasPlayedPercent();
	boolean hasRecording();
	boolean hasSeasonInfo();
	boolean hasSubtitle();
	boolean hasTitle();
	boolean inSelectionMode();
	boolean isAdSkip();
	boolean isAdult();
	boolean isDeleted();
	boolean isFolder();
	boolean isMovie();
	boolean isNew();
	boolean isOnePass();
	boolean isSelected();
	boolean isSeries();
	boolean isSpecialFolder();
	boolean isStreamingAvailable();
	boolean isTeam();
	void logDynamicItemSelect();
	void logItemSelectedEvent();
	void playOnDevice(StreamingEventListener streamingListener, PlayOnDeviceOptions options, PlayOnDeviceListener listener);
	/**
	 * Takes back a listener that was given to addDeletionListener.
	 */
	void removeDeletionListener(DeletionListener listener);
	void setSelected(boolean selected);
	boolean shouldObscureAdultContent();
}
