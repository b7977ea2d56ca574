/*
 * Drives a permanent delete of one recording behind a confirmation dialog. executeAction builds a
 * delete prompt model from the recording and shows it through the schedule flow listener. The
 * prompt's single action calls onExecutePermanentlyDeleteAction, which sets the flow state to
 * DELETING and hands a CoreThreadTask built on this action to the core thread. The two handle
 * methods report the outcome to the listener and to mPostExecuteAction. The __hx_ methods expose
 * fields and methods by name to the Haxe runtime.
 */
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.DeletePromptActionType;
import com.torvatro.uimodels.model.scheduling.DeletePromptType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class PermanentlyDeleteRecordingAction extends ActionImpl {
   public static String TAG = "PermanentlyDeleteAction";

   /**
    * Kept raw here, while ActionImpl receives it wrapped in TrioObjectWrapper.
    */
   public Recording mRecording;

   /**
    * Assigned only through __hx_setField in this class. It must be set before the error handler
    * runs with a listener present, since its response is read there.
    */
   public Query mQuery;

   public DeletePromptModel2 mDeletePromptModel;

   /**
    * May be null, in which case the UI calls in executeAction and both handlers are skipped;
    * onExecutePermanentlyDeleteAction uses it without a check.
    */
   public ScheduleFlowListener mScheduleFlowListener;

   public PermanentlyDeleteRecordingAction(EmptyObject empty) {
      super(EmptyObject.EMPTY);
   }

   /**
    * Reflective factory: the array holds action type, flag, action listener, recording and
    * schedule flow listener in that order.
    */
   public static Object __hx_create(Array arr) {
      return new PermanentlyDeleteRecordingAction((ActionType) arr.__get(0), Runtime.toBool(arr.__get(1)), (ActionListener) arr.__get(2), (Recording) arr.__get(3), (ScheduleFlowListener) arr.__get(4));
   }

   public static Object __hx_createEmpty() {
      return new PermanentlyDeleteRecordingAction(EmptyObject.EMPTY);
   }

   /**
    * Shared initializer called by the public constructor after super(EmptyObject.EMPTY); base
    * setup runs first, then the recording and listener are stored.
    */
   public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_PermanentlyDeleteActionImpl(PermanentlyDeleteRecordingAction permanentlyDeleteRecordingAction, ActionType actionType, boolean flag, ActionListener context, Recording recording, ScheduleFlowListener listener) {
      ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(permanentlyDeleteRecordingAction, actionType, flag, context, new TrioObjectWrapper(recording));
      permanentlyDeleteRecordingAction.mRecording = recording;
      permanentlyDeleteRecordingAction.mScheduleFlowListener = listener;
   }

   public PermanentlyDeleteRecordingAction(ActionType actionType, boolean flag, ActionListener context, Recording recording, ScheduleFlowListener listener) {
      super(EmptyObject.EMPTY);
      __hx_ctor_com_torvatro_uimodels_model_contentmodel_PermanentlyDeleteActionImpl(this, actionType, flag, context, recording, listener);
   }

   /**
    * Fields return their values, methods return a Closure bound to this, and unknown names are
    * passed to ActionImpl.
    */
   @Override
   public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      switch(field) {
      case "mDeletePromptModel":
         return this.mDeletePromptModel;
      case "mRecording":
         return this.mRecording;
      case "mQuery":
         return this.mQuery;
      case "executeAction":
         return new Closure(this, "executeAction");
      case "mScheduleFlowListener":
         return this.mScheduleFlowListener;
      case "handlePermanentlyRecordingDeleteResponse":
         return new Closure(this, "handlePermanentlyRecordingDeleteResponse");
      case "onExecutePermanentlyDeleteAction":
         return new Closure(this, "onExecutePermanentlyDeleteAction");
      case "handlePermanentlyRecordingDeleteError":
         return new Closure(this, "handlePermanentlyRecordingDeleteError");
      default:
         return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
      }
   }

   @Override
   public void __hx_getFields(Array<String> baseArr) {
      baseArr.push("mScheduleFlowListener");
      baseArr.push("mDeletePromptModel");
      baseArr.push("mQuery");
      baseArr.push("mRecording");
      super.__hx_getFields(baseArr);
   }

   /**
    * Void methods return null, and executeAction goes through Runtime.slowCallField. The default
    * branch sits before the last cases, which does not affect which case matches.
    */
   @Override
   public Object __hx_invokeField(String field, Array dynamicArgs) {
      switch(field) {
      case "onExecutePermanentlyDeleteAction":
         this.onExecutePermanentlyDeleteAction((DeletePromptActionType) dynamicArgs.__get(0));
         return null;
      default:
         return super.__hx_invokeField(field, dynamicArgs);
      case "executeAction":
         return Runtime.slowCallField(this,field,dynamicArgs);
      case "handlePermanentlyRecordingDeleteError":
         this.handlePermanentlyRecordingDeleteError();
         return null;
      case "handlePermanentlyRecordingDeleteResponse":
         this.handlePermanentlyRecordingDeleteResponse();
         return null;
      }
   }

   @Override
   public Object __hx_setField(String field, Object value, boolean handleProperties) {
      switch(field) {
      case "mDeletePromptModel":
         this.mDeletePromptModel = (DeletePromptModel2) value;
         return value;
      case "mRecording":
         this.mRecording = (Recording) value;
         return value;
      case "mQuery":
         this.mQuery = (Query) value;
         return value;
      case "mScheduleFlowListener":
         this.mScheduleFlowListener = (ScheduleFlowListener) value;
         return value;
      default:
         return super.__hx_setField(field, value, handleProperties);
      }
   }

   @Override
   public void executeAction() {
      // A missing title field gives a null title rather than a string made from null.
      UpNextTitle upNextTitle = new UpNextTitle();
      // field 161 holds the recording title
      Object object = this.mRecording.mFields.get(161);
      upNextTitle.setTitle(object == null ? null : Runtime.toString(object));
      Recording recording = this.mRecording;
      // The audit call receives whether field 311 was already read and whether it is present,
      // before the raw read. The value, converted by Runtime.toBool, becomes the prompt model's
      // last argument.
      recording.mDescriptor.auditGetValue(311, recording.mHasCalled.exists(311), recording.mFields.exists(311));
      boolean isPermanent = Runtime.toBool(recording.mFields.get(311));
      this.mDeletePromptModel = new DeletePromptModel2(upNextTitle, null, false, false, isPermanent);
      DeletePromptModel2 promptModel = this.mDeletePromptModel;
      promptModel.setDeleteType(DeletePromptType.PERMANENTLY_DELETE_RECORDING);
      // The Closure names the method by string, so a rename must also update the matching case in
      // __hx_invokeField.
      promptModel.addAction(new DeletePromptAction(new Closure(this, "onExecutePermanentlyDeleteAction"), DeletePromptActionType.PERMANENTLY_DELETE_RECORDING));
      ScheduleFlowListener scheduleFlowListener = this.mScheduleFlowListener;
      // With no listener nothing is shown, and the action neither passes nor fails.
      if(scheduleFlowListener != null) {
         scheduleFlowListener.showDeleteDialog(this.mDeletePromptModel);
      }

   }

   public void handlePermanentlyRecordingDeleteError() {
      Object log = Logger.get();
      LogLevel logLevel = LogLevel.ERROR;
      String tag = "PermanentlyDeleteAction";
      Runtime.callField(log,"log",new Array(new Object[]{logLevel, tag, "PermanentlyDeleteRecordingActionImpl - Failed to permanently delete recordings!"}));
      if(this.mScheduleFlowListener != null) {
         // A TrioError response maps through ErrorFactory.create; anything else, including a null
         // response, becomes INTERNAL_ERROR with a fixed message.
         ModelError error = this.mQuery.get_response() instanceof TrioError ? ErrorFactory.create((TrioError)this.mQuery.get_response()) : ErrorFactory.createWithTrioErrorCode(ErrorCode.INTERNAL_ERROR, "unexpected condition.");
         this.mScheduleFlowListener.showScheduleErrorDialog(error, ActionType.PERMANENTLY_DELETE_RECORDING);
      }

      // Runs whether or not a listener exists, so the post-execute callback always hears of the
      // failure.
      this.mPostExecuteAction.actionFailed(this.getActionType());
   }

   /**
    * Success path. Only the PERMANENTLY_DELETE_RECORDING type builds a confirmation event. Any
    * other type still reaches suppressAndDismissProgress and actionPassed.
    */
   public void handlePermanentlyRecordingDeleteResponse() {
      ActionType actionType = this.getActionType();
      SubscribeConfirmEvent scheduleFlowEvent = null;
      switch (actionType) {
         case PERMANENTLY_DELETE_RECORDING:
            scheduleFlowEvent = new SubscribeConfirmEvent(null, SubscribeConfirmType.RECORDING_DELETED_PERMANENTLY);
            break;
         default:
            break;
      }

      // Progress is dismissed before the confirmation prompt appears; without a listener both are
      // skipped, but actionPassed below still runs.
      ScheduleFlowListener scheduleFlowListener = this.mScheduleFlowListener;
      if(scheduleFlowListener != null) {
         scheduleFlowListener.suppressAndDismissProgress();
         if(scheduleFlowEvent != null) {
            this.mScheduleFlowListener.showRecordAndWatchPrompt(scheduleFlowEvent);
         }
      }

      this.mPostExecuteAction.actionPassed(this.getActionType());
   }
   /**
    * The argument is unused. The flow state is set to DELETING before the CoreThreadTask wrapping
    * this action is handed to transferToCoreThread.
    */
   public void onExecutePermanentlyDeleteAction(DeletePromptActionType actionType) {
      this.mScheduleFlowListener.updateFlowState(ScheduleFlowState.DELETING, -1);
      CoreThreadDispatcher.transferToCoreThread(new CoreThreadTask(this));
   }
}
