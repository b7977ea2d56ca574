package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Subscribe;
import com.torvatro.core.trio.SubscribeResult;
import com.torvatro.core.trio.SubscriptionConflicts;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Records what the action holds (mMdo: an offer, a subscription, a time on a channel) on the
 * current device: the flow shows SCHEDULING, the Subscribe request goes out, and on its answer the
 * flow ends with a confirmation (after the overlay about an extended recording, for actions that
 * show one), or with the error.
 */
public class ScheduleRecordingAction extends ActionImpl {
	public static String TAG = "ScheduleRecordingAction";
	public ITrioObject mMdo;
	public ScheduleFlowListener mScheduleFlowListener;
	public ActionCallbacks mActionCallbacks;
	public Query mQuery;
	public ITrioObject mSubscription;

	public ScheduleRecordingAction(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public ScheduleRecordingAction(ActionType actionType, boolean enabled, ActionListener actionListener, ITrioObject mdo,
			ScheduleFlowListener scheduleFlowListener, ActionCallbacks actionCallbacks, Object unused1, Object unused2, Object unused3,
			Object unused4) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_SubscribeActionImpl(this, actionType, enabled, actionListener, mdo,
				scheduleFlowListener, actionCallbacks, unused1, unused2, unused3, unused4);
	}

	/** The last four arguments are not used by this action. */
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_SubscribeActionImpl(ScheduleRecordingAction self,
			ActionType actionType, boolean enabled, ActionListener actionListener, ITrioObject mdo, ScheduleFlowListener scheduleFlowListener,
			ActionCallbacks actionCallbacks, Object unused1, Object unused2, Object unused3, Object unused4) {
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(self, actionType, enabled, actionListener,
				new TrioObjectWrapper(mdo));
		self.mMdo = mdo;
		self.mScheduleFlowListener = scheduleFlowListener;
		self.mActionCallbacks = actionCallbacks;
	}

	public static Object __hx_createEmpty() {
		return new ScheduleRecordingAction(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new ScheduleRecordingAction((ActionType) arr.__get(0), Runtime.toBool(arr.__get(1)), (ActionListener) arr.__get(2),
				(ITrioObject) arr.__get(3), (ScheduleFlowListener) arr.__get(4), (ActionCallbacks) arr.__get(5), arr.__get(6), arr.__get(7),
				arr.__get(8), arr.__get(9));
	}

	@Override
	public void executeAction() {
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.updateFlowState(ScheduleFlowState.SCHEDULING, -1);
		}
		Id bodyId = new Id(Runtime.toString(AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceBodyId()));
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(Subscribe.create(bodyId, this.mMdo), TAG, null, null);
		this.mQuery.get_responseSignal().add(new Closure(this, "onSubscribeResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onSubscribeError"));
		this.mQuery.start(null, null);
	}

	public void onSubscribeResponse() {
		if (this.mQuery.get_response() instanceof SubscriptionConflicts) {
			onSubscriptionConflicts((SubscriptionConflicts) this.mQuery.get_response());
			return;
		}
		if (!(this.mQuery.get_response() instanceof SubscribeResult)) {
			onSubscribeError();
			return;
		}
		this.mSubscription = (ITrioObject) DeviceQueryModel.field((SubscribeResult) this.mQuery.get_response(), 146);
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.suppressAndDismissProgress();
		}
		displayAutoExtendedOverlay();
	}

	/**
	 * The DVR did not record: what was asked clashes with other recordings. The flow ends with the
	 * conflicts shown.
	 */
	public void onSubscriptionConflicts(SubscriptionConflicts conflicts) {
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.suppressAndDismissProgress();
			this.mScheduleFlowListener.showExplicitConflict(new ExplicitConflictsModelImpl(conflicts));
		}
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionFailed(getActionType());
		}
	}

	public void onSubscribeError() {
		Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, TAG, "Scheduling failed for " + getActionType()}));
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.suppressAndDismissProgress();
			Object response = this.mQuery.get_response();
			this.mScheduleFlowListener.showScheduleErrorDialog(response instanceof TrioError ? ErrorFactory.create((TrioError) response)
					: ErrorFactory.createWithTrioErrorCode(com.torvatro.core.trio.ErrorCode.INTERNAL_ERROR, "unexpected condition."),
					getActionType());
		}
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionFailed(getActionType());
		}
	}

	/**
	 * Tells the user that the recording will be extended, before the confirmation; this action shows
	 * nothing and confirms at once.
	 */
	public void displayAutoExtendedOverlay() {
		onAutoExtendedRecording();
	}

	/** The user has seen the overlay about the extended recording: the flow confirms and ends. */
	public void onAutoExtendedRecording() {
		if (this.mScheduleFlowListener != null) {
			this.mScheduleFlowListener.showRecordAndWatchPrompt(new SubscribeConfirmEvent(this.mSubscription,
					SubscribeConfirmType.RECORDING_SCHEDULED));
		}
		if (this.mPostExecuteAction != null) {
			this.mPostExecuteAction.actionPassed(getActionType());
		}
	}
}
