package unnamed;

import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MyShowsItem;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.Function;

/**
 * The content view model of a recording on a DVR: a My Shows item (MyShowsListItemModelHelper
 * picks it; a show, or a single recording, 510, which start() first finds on the item's DVR) or
 * a recording of a show's episodes. A deleted recording (of the recently deleted folder) can be
 * recovered or deleted for good; any other recording made or being made can also be downloaded.
 */
public class RecordingContentViewModel extends VideoContentViewModel {
	public Query mItemRecordingQuery;

	/** The second argument is not used. */
	public RecordingContentViewModel(ITrioObject item, Object unused) {
		super(item);
		if (item instanceof MyShowsItem) {
			this.applyContentData((MyShowsItem) item);
		}
	}

	/** A single recording of My Shows is found on its DVR first, then the model starts as that recording's. */
	@Override
	public void start() {
		Object recordingId = this.mSeed instanceof MyShowsItem ? field(this.mSeed, 510) : null;
		if (!(recordingId instanceof Id) || this.mItemRecordingQuery != null) {
			super.start();
			return;
		}
		RecordingSearch search = BookmarkRequests.set(BookmarkRequests.set(new RecordingSearch(), 80, field(this.mSeed, 80)), 218, recordingId);
		this.mItemRecordingQuery = QueryFactory2.get_factory().createQuestionAnswer(search, "RecordingContentViewModel", null, null);
		final RecordingContentViewModel model = this;
		this.mItemRecordingQuery.get_responseSignal().add(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				TrioObject recording = DeviceQueryModel.first((TrioObject) model.mItemRecordingQuery.get_response(), 143);
				if (recording instanceof Recording) {
					model.populateWithRecording((Recording) recording);
				}
				model.start();
				return null;
			}
		});
		this.mItemRecordingQuery.get_errorSignal().add(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				Object response = model.mItemRecordingQuery.get_response();
				model.notifyModelError(response instanceof TrioError ? ErrorFactory.create((TrioError) response)
						: ErrorFactory.createWithTrioErrorCode(com.torvatro.core.trio.ErrorCode.INTERNAL_ERROR, "no recording"));
				return null;
			}
		});
		this.mItemRecordingQuery.start(null, null);
	}

	@Override
	public void addActionItems(ICollectionFields collectionFields) {
		if (this.mSeed instanceof Recording && field(this.mSeed, 5) == RecordingBodyState.DELETED) {
			Recording recording = (Recording) this.mSeed;
			this.mActionListModel.addAction(ActionType.RECOVER_RECORDING,
					new RecoverRecordingAction(ActionType.RECOVER_RECORDING, true, this, recording, this.mScheduleFlowListener));
			this.mActionListModel.addAction(ActionType.PERMANENTLY_DELETE_RECORDING,
					new PermanentlyDeleteRecordingAction(ActionType.PERMANENTLY_DELETE_RECORDING, true, this, recording, this.mScheduleFlowListener));
			return;
		}
		super.addActionItems(collectionFields);
		if (this.isDownloadable()) {
			this.mActionListModel.addAction(ActionType.DOWNLOAD, new DownloadAction(this));
		}
	}
}
