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
import haxe.root.Date;

/**
 * The keep-until options of a recording on the current DVR (MODIFY_KEEP_UNTIL_ONLY): one list, of
 * keeping it until the date the DVR means to delete it at (642) or until the user deletes it, the
 * recording's own choice selected. Committed, it asks the DVR to keep the recording as chosen
 * (RecordingModify). The DVR applies the change (the recording then holds it, and the action has
 * passed), or answers the conflicts it would cause: the flow then shows them
 * (KeepUntilConflictsModelImpl over this task), and cancelOrClipOtherShowsKeepUntil sends the
 * change again accepting them.
 */
public class KeepUntilOptionSetSession extends HxObject implements OptionSetSession, RecordingTaskModel {
	public static String TAG = "KeepUntilOptionSetSession";
	public Recording mRecording;
	public ScheduleFlowListener mScheduleFlowListener;
	/** Told that the change passed (may be null). */
	public ActionListener mActionListener;
	public KeepUntilOptionList mKeepUntilList;
	public SubscriptionConflicts mConflicts;
	public Query mQuery;
	/** Called once the change is applied after its conflicts were accepted (may be null). */
	public Function mDone;

	public KeepUntilOptionSetSession(Recording recording, ScheduleFlowListener scheduleFlowListener, ActionListener actionListener) {
		this.mRecording = recording;
		this.mScheduleFlowListener = scheduleFlowListener;
		this.mActionListener = actionListener;
		this.mKeepUntilList = new KeepUntilOptionList((Date) DeviceQueryModel.field(recording, 642));
	}

	@Override
	public OptionSetType getSetType() {
		return OptionSetType.MODIFY_KEEP_UNTIL_ONLY;
	}

	@Override
	public int getListCount() {
		return 1;
	}

	@Override
	public OptionList getOptionList(int listIndex, ViewStateListener viewStateListener) {
		return listIndex == 0 ? this.mKeepUntilList : null;
	}

	@Override
	public OptionList getOptionListByTypeOrNull(OptionListType type, ViewStateListener viewStateListener) {
		return type == OptionListType.KEEP_UNTIL ? this.mKeepUntilList : null;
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
		RecordingModify request = RecordingModify.create(bodyId, (Id) DeviceQueryModel.field(this.mRecording, 218), this.mKeepUntilList.getSelectedDate(),
				wontRecord, clipped);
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
		BookmarkRequests.set(this.mRecording, 642, this.mKeepUntilList.getSelectedDate());
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.suppressAndDismissProgress();
		}
		if (this.mDone != null) {
			this.mDone.__hx_invoke0_o();
		}
		if (this.mActionListener != null) {
			this.mActionListener.actionPassed(ActionType.MODIFY);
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

	/** The keep-until choices: until the date (when the recording has one), or until the user deletes it. */
	public static class KeepUntilOptionList extends HxObject implements OptionList {
		public Array<Date> mDates = new Array<Date>();
		public int mSelectedIndex;

		public KeepUntilOptionList(Date keepUntil) {
			if (keepUntil != null) {
				this.mDates.push(keepUntil);
			}
			this.mDates.push(null);
		}

		@Override
		public int getCount() {
			return this.mDates.length;
		}

		@Override
		public String getLabel(int index) {
			android.content.Context context = com.torvatro.android.TivoApplication.getInstance();
			Date date = this.mDates.__get(index);
			return date == null ? context.getString(com.torvatro.android.buckeye.R.string.KEEP_UNTIL_I_DELETE)
					: context.getString(com.torvatro.android.buckeye.R.string.KEEP_UNTIL_DATE,
							android.text.format.DateFormat.getMediumDateFormat(context).format(new java.util.Date(date.utcCalendar.getTimeInMillis())));
		}

		@Override
		public int getSelectedIndex() {
			return this.mSelectedIndex;
		}

		@Override
		public void setSelectedIndex(int index) {
			this.mSelectedIndex = index;
		}

		/** The date chosen; null for until the user deletes it. */
		public Date getSelectedDate() {
			return this.mDates.__get(this.mSelectedIndex);
		}
	}
}
