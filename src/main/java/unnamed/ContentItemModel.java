/*
 * Declares the contract for one content entry in a show list, extending ShowListItem and the Haxe
 * object interface. Almost every method carries @Override, so it re-declares a member of a
 * superinterface. The members cover image, fallback and logo URLs sized by width and height,
 * several has/get pairs for optional data, and selection and deletion state. They also cover
 * factories for child, detail and related-content models, logging hooks and playback on a device.
 */
package unnamed;

import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.util.ImageUrlType;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;
import com.torvatro.uimodels.model.myshows.MyShowsStatusIndicator;
import com.torvatro.uimodels.model.myshows.OnePassSort;

import haxe.lang.IHxObject;

/**
 * An implementing class supplies every member listed here, including the re-declared ones, because
 * the interface gives no default bodies.
 */
public interface ContentItemModel extends IHxObject, ShowListItem {
  @Override
  public void activateSingleItemFolderMode(boolean enabled);

  @Override
  public void addDeletionListener(DeletionListener listener);

  @Override
  public ContentViewModel createCloudContentViewModel();

  @Override
  public ContentViewModel createCollectionContentViewModel();

  @Override
  public ContentViewModel createContentViewModel(ContentDetailLevel detailLevel);

  @Override
  public IfYouLikeThisListModel createIfYouLikeThisModel();

  @Override
  public ShowListModel createMyShowsChildListModel();

  /**
   * Takes the same listener, flag and sort as getOnePassFolderChildModel, so a caller can switch
   * between the create and get variants without changing its arguments.
   */
  @Override
  public OnePassEditModel createOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort);

  @Override
  public void expressDelete();

  @Override
  public ActionList getActionListModel();

  @Override
  public BroadbandOfferUrls getBroadbandOfferUrls(int width, int height);

  @Override
  public String getChannelLogoUrl(int width, int height);

  /**
   * Shares its width and height parameters with getImageUrl, getFallbackImageUrl and
   * getChannelLogoUrl, and adds the allowFallback flag.
   */
  @Override
  public ContentImageModel getContentImageModel(int width, int height, boolean allowFallback);

  @Override
  public String getDescription();

  /**
   * Times here and in getOriginalAirDate, getRecordingStartPosition and getRecordingEndPosition
   * come back as double, not as a date type.
   */
  @Override
  public double getDisplayTime();

  @Override
  public String getFallbackImageUrl(int width, int height);

  @Override
  public int getFolderCount();

  @Override
  public MyShowsFolderType getFolderType();

  @Override
  public SearchRange getHydraContentViewModel();

  @Override
  public String getImageUrl(int width, int height, ImageUrlType type);

  @Override
  public InfoCardModel getInfoCardModel();

  @Override
  public ShowListModel getMyShowsChildListModel();

  @Override
  public OnePassEditModel getOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort);

  @Override
  public double getOriginalAirDate();

  @Override
  public ShowListModel getParentListModel();

  @Override
  public PartnerInfoModel2 getPartnerInfoModel();

  @Override
  public int getPlayedPercent();

  @Override
  public double getRecordingEndPosition();

  @Override
  public double getRecordingStartPosition();

  @Override
  public SeasonEpisodeInfo getSeasonInfo();

  @Override
  public MyShowsStatusIndicator getStatusIndicator();

  @Override
  public String getSubtitle();

  @Override
  public TitleModel getTitleModel();

  /**
   * Each has method shares its suffix with a getter above, such as hasSubtitle with getSubtitle
   * and hasSeasonInfo with getSeasonInfo.
   */
  @Override
  public boolean hasDisplayTime();

  @Override
  public boolean hasFolderCount();

  @Override
  public boolean hasOriginalAirDate();

  @Override
  public boolean hasPlayedPercent();

  @Override
  public boolean hasRecording();

  @Override
  public boolean hasSeasonInfo();

  @Override
  public boolean hasSubtitle();

  @Override
  public boolean hasTitle();

  @Override
  public boolean inSelectionMode();

  @Override
  public boolean isAdSkip();

  @Override
  public boolean isAdult();

  public boolean isAvailableToWatch();

  @Override
  public boolean isDeleted();

  @Override
  public boolean isFolder();

  @Override
  public boolean isMovie();

  @Override
  public boolean isNew();

  @Override
  public boolean isOnePass();

  @Override
  public boolean isSelected();

  @Override
  public boolean isSeries();

  @Override
  public boolean isSpecialFolder();

  @Override
  public boolean isStreamingAvailable();

  @Override
  public boolean isTeam();

  @Override
  public void logDynamicItemSelect();

  @Override
  public void logItemSelectedEvent();

  /**
   * Returns nothing, so outcomes reach the caller only through the streaming listener and the
   * play-on-device listener arguments.
   */
  @Override
  public void playOnDevice(StreamingEventListener streamingListener, PlayOnDeviceOptions options, PlayOnDeviceListener listener);

  @Override
  public void removeDeletionListener(DeletionListener listener);

  @Override
  public void setSelected(boolean selected);

  @Override
  public boolean shouldObscureAdultContent();
}
