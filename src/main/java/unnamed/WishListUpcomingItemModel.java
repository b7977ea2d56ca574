/*
 * Model for one upcoming airing in a wishlist; it extends the base upcoming-item model with an
 * action list. The list is built lazily by `getActionListModel` from the offer's prioritized
 * recording. It holds a stop action while that recording is in progress, a cancel action while it
 * is only scheduled, and otherwise nothing. Both actions share the executable-action and
 * schedule-flow listeners passed to the constructor. The `__hx_*` overrides make the three added
 * fields reachable by name.
 */
package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class WishListUpcomingItemModel extends UpcomingItemModelImpl {
    /**
     * Cached action list; it stays null until the first `getActionListModel` call and is then
     * reused.
     */
    public ActionListModel2 mActionListModel;
    public ActionListener mExecutableAction;
    public ScheduleFlowListener mScheduleFlowListener;

    public WishListUpcomingItemModel(ActionListener executableAction, Offer offer, double time, ScheduleFlowListener scheduleFlowListener) {
        super(EmptyObject.EMPTY);
        // The superclass is created empty and the init helper below fills it in, so the base
        // fields are set before this class's own fields.
        __hx_ctor_com_torvatro_uimodels_model_upcoming_WishListUpcomingItemModelImpl(this, executableAction, offer, time, scheduleFlowListener);
    }

    public WishListUpcomingItemModel(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array args) {
        // The arguments are taken by position: listener, offer, time (converted to a double) and
        // schedule-flow listener.
        return new WishListUpcomingItemModel((ActionListener) args.__get(0), (Offer) args.__get(1), haxe.lang.Runtime.toDouble(args.__get(2)), (ScheduleFlowListener) args.__get(3));
    }

    public static Object __hx_createEmpty() {
        return new WishListUpcomingItemModel(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_upcoming_WishListUpcomingItemModelImpl(WishListUpcomingItemModel model, ActionListener executableAction, Offer offer, double time, ScheduleFlowListener scheduleFlowListener) {
        // The base initializer runs first and sets the offer and time that `getActionListModel`
        // later reads as `mOffer`.
        UpcomingItemModelImpl.__hx_ctor_com_torvatro_uimodels_model_upcoming_UpcomingItemModelImpl(model, offer, time);
        model.mExecutableAction = executableAction;
        model.mScheduleFlowListener = scheduleFlowListener;
    }

    @Override
    public Object __hx_getField(String fieldName, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // `getActionListModel` is returned as a bound closure, while the other names return field
        // values.
        switch (fieldName) {
            case "mExecutableAction":
                return this.mExecutableAction;
            case "mActionListModel":
                return this.mActionListModel;
            case "getActionListModel":
                return new Closure(this, "getActionListModel");
            case "mScheduleFlowListener":
                return this.mScheduleFlowListener;
            default:
                return super.__hx_getField(fieldName, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mExecutableAction");
        fields.push("mScheduleFlowListener");
        // Only fields are listed; the method name is left out.
        fields.push("mActionListModel");
        super.__hx_getFields(fields);
    }

    @Override
    public Object __hx_setField(String fieldName, Object value, boolean handleProperties) {
        byte index = -1;
        // Each case is the `String.hashCode` of the name it guards, checked with `equals`; any
        // other name, including `getActionListModel`, is passed on to the superclass.
        switch (fieldName.hashCode()) {
            case 283826605:
                if (fieldName.equals("mExecutableAction")) {
                    index = 0;
                }
                break;
            case 604404584:
                if (fieldName.equals("mActionListModel")) {
                    index = 1;
                }
                break;
            case 1444385862:
                if (fieldName.equals("mScheduleFlowListener")) {
                    index = 2;
                }
        }

        switch (index) {
            case 0:
                this.mExecutableAction = (ActionListener) value;
                return value;
            case 1:
                this.mActionListModel = (ActionListModel2) value;
                return value;
            case 2:
                this.mScheduleFlowListener = (ScheduleFlowListener) value;
                return value;
            default:
                return super.__hx_setField(fieldName, value, handleProperties);
        }
    }

    @Override
    public ActionList getActionListModel() {
        // The list is built once, so later changes to the offer's recordings do not change it; it
        // can be rebuilt only by setting `mActionListModel` back to null through `__hx_setField`.
        if (this.mActionListModel == null) {
            this.mActionListModel = new ActionListModel2();
            TrioObject offer = this.mOffer;
            // field 561 of the offer holds its recordings
            offer.mDescriptor.auditGetValue(561, offer.mHasCalled.exists(561), offer.mFields.exists(561));
            // With no recording, the list stays empty.
            Recording recording = RecordingConverter.getPrioritizedRecording((Array) offer.mFields.get(561));
            if (recording != null) {
                // The in-progress check comes first, so a recording that is both in progress and
                // scheduled gets a stop action, not a cancel.
                if (RecordingConverter.isRecordingInProgress(recording)) {
                    ActionType type = ActionType.STOP_RECORDING;
                    this.mActionListModel.addAction(type, new DeleteOrStopRecordingActionImpl(type, true, this.mExecutableAction, recording, this.mScheduleFlowListener, Boolean.FALSE));
                } else if (RecordingConverter.isRecordingScheduled(recording)) {
                    ActionType type = ActionType.CANCEL_RECORDING;
                    this.mActionListModel.addAction(type, new DeleteOrStopRecordingActionImpl(type, true, this.mExecutableAction, recording, this.mScheduleFlowListener, Boolean.FALSE));
                }
            }
        }

        return this.mActionListModel;
    }
}
