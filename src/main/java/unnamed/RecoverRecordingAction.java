/*
 * Asks the core thread to recover a recording and reports the outcome to a schedule flow listener
 * and to the post-execute callback. executeAction puts the flow into ADDING and hands a
 * RecoverRecordingTask holding this action to the core thread. handleRecoverRecordingResponse and
 * handleRecoverRecordingError are the two outcome handlers: each dismisses progress, shows either
 * a prompt or an error dialog, and reports pass or fail for the action type. The static
 * constructor helper also gives the base action a wrapped copy of the recording. The __hx_ methods
 * give the dynamic runtime access by name to the three fields and to the handlers.
 */
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class RecoverRecordingAction extends ActionImpl {
    public static String TAG = "RecoverRecordingAction";
    /**
     * Read by handleRecoverRecordingError to decide which error to show.
     */
    public Query mQuery;
    public Recording mRecording;
    public ScheduleFlowListener mScheduleFlowListener;

    public RecoverRecordingAction(ActionType type, boolean enabled, ActionListener context, Recording recording,
            ScheduleFlowListener listener) {
        // The EmptyObject base constructor skips base initialisation; the static helper below does
        // it, so base setup runs first and this class's fields are set after it.
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_uimodels_model_contentmodel_RecoverRecordingActionImpl(this, type, enabled, context,
                recording, listener);
    }

    public RecoverRecordingAction(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array args) {
        return new RecoverRecordingAction((ActionType) args.__get(0), haxe.lang.Runtime.toBool(args.__get(1)),
                (ActionListener) args.__get(2), (Recording) args.__get(3), (ScheduleFlowListener) args.__get(4));
    }

    public static Object __hx_createEmpty() {
        return new RecoverRecordingAction(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_RecoverRecordingActionImpl(
            RecoverRecordingAction self, ActionType type, boolean enabled, ActionListener context,
            Recording recording, ScheduleFlowListener listener) {
        // The base action receives the recording wrapped in a TrioObjectWrapper, while mRecording
        // keeps the unwrapped Recording for this class's own use.
        ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(self, type, enabled, context,
                new TrioObjectWrapper(recording));
        self.mRecording = recording;
        self.mScheduleFlowListener = listener;
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "handleRecoverRecordingError":
                return new Closure(this, "handleRecoverRecordingError");
            case "mRecording":
                return mRecording;
            case "mQuery":
                return mQuery;
            case "handleRecoverRecordingResponse":
                return new Closure(this, "handleRecoverRecordingResponse");
            case "executeAction":
                return new Closure(this, "executeAction");
            case "mScheduleFlowListener":
                return mScheduleFlowListener;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mScheduleFlowListener");
        fields.push("mQuery");
        fields.push("mRecording");
        super.__hx_getFields(fields);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        switch (field) {
            case "executeAction":
                // executeAction is routed through the runtime's generic slow call path instead of
                // being called directly here.
                return haxe.lang.Runtime.slowCallField(this, field, args);
            case "handleRecoverRecordingResponse":
                handleRecoverRecordingResponse();
                break;
            case "handleRecoverRecordingError":
                handleRecoverRecordingError();
                break;
            default:
                return super.__hx_invokeField(field, args);
        }
        // Both handlers return nothing, so a dynamic call to either yields null.
        return null;
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mScheduleFlowListener":
                mScheduleFlowListener = (ScheduleFlowListener) value;
                return value;
            case "mQuery":
                mQuery = (Query) value;
                return value;
            case "mRecording":
                mRecording = (Recording) value;
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    @Override
    public void executeAction() {
        // mScheduleFlowListener must be non-null here. The state is set before the task is handed
        // over, so the flow is already in ADDING when either handler runs.
        mScheduleFlowListener.updateFlowState(ScheduleFlowState.ADDING, -1);
        CoreThreadDispatcher.transferToCoreThread(new RecoverRecordingTask(this));
    }

    public void handleRecoverRecordingError() {
        haxe.lang.Runtime.callField(Logger.get(), "log",
                new Array(new Object[]{LogLevel.ERROR, TAG, "RecoverRecordingActionImpl - Failed to recover recording!"}));
        // With no listener, only the log entry and the actionFailed report take place.
        if (mScheduleFlowListener != null) {
            // When this runtime flag is true, the progress indicator is left in place and only the
            // error dialog is shown.
            if (!RuntimeValues.getBool(RuntimeValueEnum.HACK_FOR_BZLLAPR_884_REMOVE_IN_JIRA_IPTV_10236, null, null)) {
                mScheduleFlowListener.suppressAndDismissProgress();
            }
            ModelError error;
            // A TrioError response is classified by its code; any other response, including null,
            // becomes a generic internal-error model error.
            if (mQuery.get_response() instanceof TrioError) {
                TrioError trioError = (TrioError) mQuery.get_response();
                // field 1003 holds the trio error code
                trioError.mDescriptor.auditGetValue(1003, trioError.mHasCalled.exists(1003),
                        trioError.mFields.exists(1003));
                // RESOURCE_UNAVAILABLE maps to FAILED_TO_RECOVER_RECORDING with a storage-space
                // message; every other code is converted by ErrorFactory.create.
                error = (ErrorCode) trioError.mFields.get(1003) == ErrorCode.RESOURCE_UNAVAILABLE
                        ? new ErrorFactory(ModelErrorCode.FAILED_TO_RECOVER_RECORDING, "not enough storage space.",
                        "not enough storage space.") : ErrorFactory.create(trioError);
            } else {
                error = ErrorFactory.createWithTrioErrorCode(ErrorCode.INTERNAL_ERROR, "unexpected condition.");
            }
            mScheduleFlowListener.showScheduleErrorDialog(error, null);
        }
        // This runs whether or not a listener exists, so the post-execute callback hears of the
        // failure in every case.
        mPostExecuteAction.actionFailed(getActionType());
    }

    public void handleRecoverRecordingResponse() {
        ActionType actionType = getActionType();
        SubscribeConfirmEvent event = null;
        // Only RECOVER_RECORDING produces a confirmation event; for other action types progress is
        // still dismissed and the action passes, but no prompt is shown.
        switch (actionType) {
            case RECOVER_RECORDING:
                event = new SubscribeConfirmEvent(null, SubscribeConfirmType.RECORDING_RECOVERED);
                break;
            default:
                break;
        }
        ScheduleFlowListener listener = this.mScheduleFlowListener;
        if (listener != null) {
            listener.suppressAndDismissProgress();
            if (event != null) {
                this.mScheduleFlowListener.showRecordAndWatchPrompt(event);
            }
        }
        // Reported after the listener work, whether or not a listener is set.
        mPostExecuteAction.actionPassed(getActionType());
    }
}
