package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingModify;
import com.torvatro.core.trio.SubscriptionConflicts;
import com.torvatro.core.trio.Success;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.option.OptionListType;
import com.torvatro.uimodels.model.option.OptionSetType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * The keep-until options of a recording on the current DVR (MODIFY_KEEP_UNTIL_ONLY): committed, it
 * asks the DVR to keep the recording until the user deletes it (RecordingModify). The DVR applies
 * the change, or answers the conflicts it would cause: the flow then shows them
 * (KeepUntilConflictsModelImpl over this task), and cancelOrClipOtherShowsKeepUntil sends the
 * change again accepting them. The prompt shows no option lists, so the session holds none.
 */
public class KeepUntilOptionSetSession extends HxObject implements OptionSetSession, RecordingTaskModel {
	public static String TAG = "KeepUntilOptionSetSession";
	public Recording mRecording;
	public ScheduleFlowListener mScheduleFlowListener;
	public SubscriptionConflicts mConflicts;
	public Query mQuery;
	/** Called once the change is applied after its conflicts were accepted (may be null). */
	public Function mDone;

	public KeepUntilOptionSetSession(Recording recording, ScheduleFlowListener scheduleFlowListener) {
		this.mRecording = recording;
		this.mScheduleFlowListener = scheduleFlowListener;
	}

	@Override
	public OptionSetType getSetType() {
		return OptionSetType.MODIFY_KEEP_UNTIL_ONLY;
	}

	@Override
	public int getListCount() {
		return 0;
	}

	@Override
	public OptionList getOptionList(int listIndex, ViewStateListener viewStateListener) {
		return null;
	}

	@Override
	public OptionList getOptionListByTypeOrNull(OptionListType type, ViewStateListener viewStateListener) {
		return null;
	}

	/** The prompt commits on the UI thread: the request goes out from the core thread. */
	@Override
	public void commitWithOptions() {
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.updateFlowState(ScheduleFlowState.SCHEDULING, -1);
		}
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				send(null, null);
				return null;
			}
		});
	}

	@Override
	public void cancel() {
		destroy();
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.onFlowIdle();
		}
	}

	@Override
	public Recording get_recordingToModify() {
		return this.mRecording;
	}

	@Override
	public SubscriptionConflicts get_conflicts() {
		return this.mConflicts;
	}

	/** Sends the change again, accepting the shows that won't record or are clipped. */
	@Override
	public void cancelOrClipOtherShowsKeepUntil(Function done) {
		this.mDone = done;
		send((Array<?>) DeviceQueryModel.field(this.mConflicts, 2504), (Array<?>) DeviceQueryModel.field(this.mConflicts, 2505));
	}

	private void send(Array<?> wontRecord, Array<?> clipped) {
		Id bodyId = new Id(Runtime.toString(AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceBodyId()));
		RecordingModify request = RecordingModify.create(bodyId, (Id) DeviceQueryModel.field(this.mRecording, 218), null, wontRecord, clipped);
		destroy();
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(request, TAG, null, null);
		this.mQuery.get_responseSignal().add(new Closure(this, "onModifyResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onModifyError"));
		this.mQuery.start(null, null);
	}

	public void onModifyResponse() {
		Object response = this.mQuery.get_response();
		if (response instanceof SubscriptionConflicts) {
			this.mConflicts = (SubscriptionConflicts) response;
			if (this.mScheduleFlowListener != null) {
				this.mScheduleFlowListener.suppressAndDismissProgress();
				this.mScheduleFlowListener.showKeepUntilConflict(new KeepUntilConflictsModelImpl(this, null, this.mScheduleFlowListener));
			}
			return;
		}
		if (!(response instanceof Success)) {
			onModifyError();
			return;
		}
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.suppressAndDismissProgress();
		}
		if (this.mDone != null) {
			this.mDone.__hx_invoke0_o();
		}
	}

	public void onModifyError() {
		Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, "Keep-until change failed"}));
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.suppressAndDismissProgress();
			Object response = this.mQuery.get_response();
			this.mScheduleFlowListener.showScheduleErrorDialog(response instanceof TrioError ? ErrorFactory.create((TrioError) response)
					: ErrorFactory.createWithTrioErrorCode(com.torvatro.core.trio.ErrorCode.INTERNAL_ERROR, "unexpected condition."),
					ActionType.MODIFY);
		}
	}

	@Override
	public void setListener(ModelListener3 listener) {
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

	/** Drops the request on its way, if any. */
	@Override
	public void destroy() {
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
	}
}
