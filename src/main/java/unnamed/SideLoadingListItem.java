package unnamed;

import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.util.ImageUrlType;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;
import com.torvatro.uimodels.model.myshows.MyShowsStatusIndicator;
import com.torvatro.uimodels.model.myshows.OnePassSort;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.lang.HxObject;

/**
 * A row of the downloads list (SideLoadingListModelImpl): a download task of the app's table with
 * the progress the download engine last reported. It shows the recording's title only; what a
 * show row does beyond that (details, actions, playback, folders) is not kept for a download here.
 */
public class SideLoadingListItem extends HxObject implements SideLoadingItem2 {
	public final SideLoadingItem mTask;
	public double mDownloadedSize;
	public double mPercent;
	public StreamErrorEnum mErrorType;
	public int mErrorCode;

	public SideLoadingListItem(SideLoadingItem task) {
		this.mTask = task;
	}

	private static UnsupportedOperationException unsupported(String what) {
		return new UnsupportedOperationException(what + " is not available for a download row");
	}

	@Override
	public int getOrderableItemUniqueId() {
		return mTask.taskId;
	}

	@Override
	public SideLoadingProgressState getSideLoadingProgressState() {
		return mTask.state;
	}

	@Override
	public double getDownloadedPercentsProgress() {
		return mTask.state == SideLoadingProgressState.COMPLETE ? 100 : mPercent;
	}

	@Override
	public double getDownloadedSize() {
		return mDownloadedSize;
	}

	/** Worked out from the bytes and the share last reported. */
	@Override
	public double getTotalSize() {
		return mPercent > 0 ? mDownloadedSize * 100 / mPercent : 0;
	}

	@Override
	public int getPercentWatched() {
		return 0;
	}

	/** A failed download without a reported reason counts as a plain failure. */
	@Override
	public StreamErrorEnum getErrorType() {
		if (mTask.state != SideLoadingProgressState.ERROR) {
			return null;
		}
		return mErrorType != null ? mErrorType : StreamErrorEnum.SIDELOAD_FAILED;
	}

	/** The recording went from the DVR (its reference was cleared) while the copy failed. */
	@Override
	public SideLoadErrorCode getSideLoadErrorCode() {
		return mTask.state == SideLoadingProgressState.ERROR && mTask.recordingId == null ? SideLoadErrorCode.NO_RECORDING : null;
	}

	@Override
	public boolean isRecordingInProgress() {
		return false;
	}

	@Override
	public boolean isPremiumContent() {
		return mTask.isPremium;
	}

	@Override
	public boolean isSideLoadingAllowed() {
		return true;
	}

	@Override
	public String getImageUrl(int width, int height) {
		return null;
	}

	/** Deletes the download (its task and the copy). */
	@Override
	public void expressDelete() {
		AppPreferences.getSideLoadingManager().deleteSideLoading(mTask.taskId);
	}

	@Override
	public boolean isDeleted() {
		return mTask.state == SideLoadingProgressState.DELETE;
	}

	@Override
	public boolean hasTitle() {
		return mTask.title != null;
	}

	@Override
	public TitleModel getTitleModel() {
		UpNextTitle title = new UpNextTitle();
		title.setTitle(mTask.title);
		return title;
	}

	@Override
	public boolean hasSubtitle() {
		return false;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public boolean hasDisplayTime() {
		return false;
	}

	@Override
	public double getDisplayTime() {
		return 0;
	}

	@Override
	public boolean isAdult() {
		return false;
	}

	@Override
	public boolean shouldObscureAdultContent() {
		return false;
	}

	@Override
	public boolean isMovie() {
		return false;
	}

	@Override
	public void activateSingleItemFolderMode(boolean enabled) {
		throw unsupported("activateSingleItemFolderMode");
	}

	@Override
	public void addDeletionListener(DeletionListener listener) {
		throw unsupported("addDeletionListener");
	}

	@Override
	public ContentViewModel createCloudContentViewModel() {
		throw unsupported("createCloudContentViewModel");
	}

	@Override
	public ContentViewModel createCollectionContentViewModel() {
		throw unsupported("createCollectionContentViewModel");
	}

	@Override
	public ContentViewModel createContentViewModel(ContentDetailLevel detailLevel) {
		throw unsupported("createContentViewModel");
	}

	@Override
	public IfYouLikeThisListModel createIfYouLikeThisModel() {
		throw unsupported("createIfYouLikeThisModel");
	}

	@Override
	public ShowListModel createMyShowsChildListModel() {
		throw unsupported("createMyShowsChildListModel");
	}

	@Override
	public OnePassEditModel createOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort) {
		throw unsupported("createOnePassFolderChildModel");
	}

	@Override
	public ActionList getActionListModel() {
		throw unsupported("getActionListModel");
	}

	@Override
	public BroadbandOfferUrls getBroadbandOfferUrls(int width, int height) {
		throw unsupported("getBroadbandOfferUrls");
	}

	@Override
	public String getChannelLogoUrl(int width, int height) {
		throw unsupported("getChannelLogoUrl");
	}

	@Override
	public ContentImageModel getContentImageModel(int width, int height, boolean allowFallback) {
		throw unsupported("getContentImageModel");
	}

	@Override
	public String getDescription() {
		throw unsupported("getDescription");
	}

	@Override
	public String getFallbackImageUrl(int width, int height) {
		throw unsupported("getFallbackImageUrl");
	}

	@Override
	public int getFolderCount() {
		throw unsupported("getFolderCount");
	}

	@Override
	public MyShowsFolderType getFolderType() {
		throw unsupported("getFolderType");
	}

	@Override
	public SearchRange getHydraContentViewModel() {
		throw unsupported("getHydraContentViewModel");
	}

	@Override
	public String getImageUrl(int width, int height, ImageUrlType type) {
		throw unsupported("getImageUrl");
	}

	@Override
	public InfoCardModel getInfoCardModel() {
		throw unsupported("getInfoCardModel");
	}

	@Override
	public ShowListModel getMyShowsChildListModel() {
		throw unsupported("getMyShowsChildListModel");
	}

	@Override
	public OnePassEditModel getOnePassFolderChildModel(OnePassFolderChildListener listener, boolean option, OnePassSort sort) {
		throw unsupported("getOnePassFolderChildModel");
	}

	@Override
	public double getOriginalAirDate() {
		throw unsupported("getOriginalAirDate");
	}

	@Override
	public ShowListModel getParentListModel() {
		throw unsupported("getParentListModel");
	}

	@Override
	public PartnerInfoModel2 getPartnerInfoModel() {
		throw unsupported("getPartnerInfoModel");
	}

	@Override
	public int getPlayedPercent() {
		throw unsupported("getPlayedPercent");
	}

	@Override
	public double getRecordingEndPosition() {
		throw unsupported("getRecordingEndPosition");
	}

	@Override
	public double getRecordingStartPosition() {
		throw unsupported("getRecordingStartPosition");
	}

	@Override
	public SeasonEpisodeInfo getSeasonInfo() {
		throw unsupported("getSeasonInfo");
	}

	@Override
	public MyShowsStatusIndicator getStatusIndicator() {
		throw unsupported("getStatusIndicator");
	}

	@Override
	public boolean hasFolderCount() {
		throw unsupported("hasFolderCount");
	}

	@Override
	public boolean hasOriginalAirDate() {
		throw unsupported("hasOriginalAirDate");
	}

	@Override
	public boolean hasPlayedPercent() {
		throw unsupported("hasPlayedPercent");
	}

	@Override
	public boolean hasRecording() {
		throw unsupported("hasRecording");
	}

	@Override
	public boolean hasSeasonInfo() {
		throw unsupported("hasSeasonInfo");
	}

	@Override
	public boolean inSelectionMode() {
		throw unsupported("inSelectionMode");
	}

	@Override
	public boolean isAdSkip() {
		throw unsupported("isAdSkip");
	}

	@Override
	public boolean isFolder() {
		throw unsupported("isFolder");
	}

	@Override
	public boolean isNew() {
		throw unsupported("isNew");
	}

	@Override
	public boolean isOnePass() {
		throw unsupported("isOnePass");
	}

	@Override
	public boolean isSelected() {
		throw unsupported("isSelected");
	}

	@Override
	public boolean isSeries() {
		throw unsupported("isSeries");
	}

	@Override
	public boolean isSpecialFolder() {
		throw unsupported("isSpecialFolder");
	}

	@Override
	public boolean isStreamingAvailable() {
		throw unsupported("isStreamingAvailable");
	}

	@Override
	public boolean isTeam() {
		throw unsupported("isTeam");
	}

	@Override
	public void logDynamicItemSelect() {
		throw unsupported("logDynamicItemSelect");
	}

	@Override
	public void logItemSelectedEvent() {
		throw unsupported("logItemSelectedEvent");
	}

	@Override
	public void playOnDevice(StreamingEventListener streamingListener, PlayOnDeviceOptions options, PlayOnDeviceListener listener) {
		throw unsupported("playOnDevice");
	}

	@Override
	public void removeDeletionListener(DeletionListener listener) {
		throw unsupported("removeDeletionListener");
	}

	@Override
	public void setSelected(boolean selected) {
		throw unsupported("setSelected");
	}

	@Override
	public boolean isAvailableToWatch() {
		throw unsupported("isAvailableToWatch");
	}
}
