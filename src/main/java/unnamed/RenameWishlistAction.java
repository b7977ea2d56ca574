/*
 * Renames a wishlist in two stages. First, executeAction gives this action, as a RenameAction, to
 * the content view model to obtain a WishlistEditor and passes the editor to the schedule flow
 * listener. Then onTitle performs the rename: it builds a wishlist store object for the current
 * device, writes the title and the titled-by-user flag, and starts a question-answer query whose
 * response and error signals are bound to the two handlers. On a response, the returned title and
 * flag are copied into mWishList and the action passes; on an error, it fails and a scheduling
 * error dialog is shown. The listener is optional throughout.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.IWishlistFields;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.Wishlist;
import com.torvatro.core.util.Asserts;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class RenameWishlistAction extends ActionImpl implements RenameAction {
    public static String TAG = "RenameWishlistAction";
    public ScheduleFlowListener mScheduleFlowListener;
    public IWishlistFields mWishList;
    /**
     * Holds the running store query so that the response handler can read its result; each onTitle
     * call replaces it.
     */
    public Query mWishListStoreQuery;
    public WishlistContentViewModel mWishlistContentViewModelImpl;

    public RenameWishlistAction(ActionType type, boolean enabled, WishlistContentViewModel contentViewModel,
            ITrioObject wishlist, ScheduleFlowListener listener) {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_uimodels_model_contentmodel_RenameWishlistActionImpl(this, type, enabled,
                contentViewModel, wishlist, listener);
    }

    public RenameWishlistAction(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array args) {
        return new RenameWishlistAction((ActionType) args.__get(0), haxe.lang.Runtime.toBool(args.__get(1)),
                (WishlistContentViewModel) args.__get(2), (ITrioObject) args.__get(3),
                (ScheduleFlowListener) args.__get(4));
    }

    public static Object __hx_createEmpty() {
        return new RenameWishlistAction(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_RenameWishlistActionImpl(
            RenameWishlistAction self, ActionType type, boolean enabled,
            WishlistContentViewModel mWishlistContentViewModelImpl, ITrioObject wishlist,
            ScheduleFlowListener mScheduleFlowListener) {
        // Null is passed as the base action's object; the wishlist is kept only in mWishList.
        ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(self, type, enabled,
                mWishlistContentViewModelImpl, null);
        // These checks only log through Asserts and never stop construction. A non-null wishlist
        // of another type fails at the cast below with ClassCastException, while a null one is
        // logged and stored.
        if (!(wishlist instanceof IWishlistFields)) {
            Asserts.INTERNAL_log(2,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.model.contentmodel.RenameWishlistActionImpl",
                    "RenameWishlistActionImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{40.0}));
        }
        // executeAction depends on this view model, yet a null value is only logged here and is
        // still stored.
        if (mWishlistContentViewModelImpl == null) {
            Asserts.INTERNAL_log(2,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.model.contentmodel.RenameWishlistActionImpl",
                    "RenameWishlistActionImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{41.0}));
        }
        self.mWishList = (IWishlistFields) wishlist;
        self.mScheduleFlowListener = mScheduleFlowListener;
        self.mWishlistContentViewModelImpl = mWishlistContentViewModelImpl;
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "onTitle":
                return new Closure(this, "onTitle");
            case "mWishlistContentViewModelImpl":
                return mWishlistContentViewModelImpl;
            case "mWishListStoreQuery":
                return mWishListStoreQuery;
            case "get_TESTONLY_wishListStoreQuery":
                return new Closure(this, "get_TESTONLY_wishListStoreQuery");
            case "mWishList":
                return mWishList;
            case "onWishListStoreError":
                return new Closure(this, "onWishListStoreError");
            case "executeAction":
                return new Closure(this, "executeAction");
            case "TESTONLY_wishListStoreQuery":
                return get_TESTONLY_wishListStoreQuery();
            case "onWishListStoreResponse":
                return new Closure(this, "onWishListStoreResponse");
            case "mScheduleFlowListener":
                return mScheduleFlowListener;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mWishlistContentViewModelImpl");
        fields.push("mWishListStoreQuery");
        fields.push("mWishList");
        fields.push("mScheduleFlowListener");
        fields.push("TESTONLY_wishListStoreQuery");
        super.__hx_getFields(fields);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        // Marks names not handled in the switch, so that they fall through to the base class
        // afterwards.
        boolean unhandled = false;
        switch (field) {
            case "onTitle":
                // Arguments arrive untyped and are converted: the first to a string, the second to
                // a boolean.
                onTitle(haxe.lang.Runtime.toString(args.__get(0)), haxe.lang.Runtime.toBool(args.__get(1)));
                break;
            case "get_TESTONLY_wishListStoreQuery":
                return get_TESTONLY_wishListStoreQuery();
            case "onWishListStoreError":
                onWishListStoreError();
                break;
            case "executeAction":
                // executeAction goes through the runtime's generic slow call path instead of being
                // called directly.
                return haxe.lang.Runtime.slowCallField(this, field, args);
            case "onWishListStoreResponse":
                onWishListStoreResponse();
                break;
            default:
                unhandled = true;
                break;
        }
        if (unhandled) {
            return super.__hx_invokeField(field, args);
        }
        return null;
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mWishlistContentViewModelImpl":
                mWishlistContentViewModelImpl = (WishlistContentViewModel) value;
                return value;
            case "mWishListStoreQuery":
                mWishListStoreQuery = (Query) value;
                return value;
            case "mWishList":
                mWishList = (IWishlistFields) value;
                return value;
            case "mScheduleFlowListener":
                mScheduleFlowListener = (ScheduleFlowListener) value;
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    @Override
    public void executeAction() {
        // getWishlistEditor receives this action as its RenameAction.
        WishlistEditor wishlistEditor = mWishlistContentViewModelImpl.getWishlistEditor(this);
        ScheduleFlowListener listener = this.mScheduleFlowListener;
        // Without a listener the editor is obtained but passed nowhere, and nothing else happens.
        if (listener != null) {
            listener.onWishlistEditor(wishlistEditor);
        }
    }

    /* ONLY call from UT tests! */
    public Query get_TESTONLY_wishListStoreQuery() {
        return mWishListStoreQuery;
    }

    @Override
    public void onTitle(String title, boolean titledByUser) {
        ScheduleFlowListener listener = this.mScheduleFlowListener;
        if (listener != null) {
            // Switches the flow to SCHEDULING before the request is built and sent.
            listener.updateFlowState(ScheduleFlowState.SCHEDULING, -1);
        }
        // The body id comes from the current device. The check below only logs when there is no
        // current device and does not return, so the request is still built.
        Id bodyId = new Id(haxe.lang.Runtime.toString(
                AppContext.getInstance().getDeviceManager().getCurrentDeviceBodyId()));
        if (AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal() == null) {
            Asserts.INTERNAL_log(2,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.model.contentmodel.RenameWishlistActionImpl",
                    "RenameWishlistActionImpl.hx", "onTitle"}, new String[]{"lineNumber"}, new double[]{68.0}));
        }
        // The factory builds the request object from this body id and wishlist; the new values are
        // then written into it.
        TrioObject store = WishlistStoreFactory.createWishListStore(bodyId, mWishList);
        // field 161 is the wishlist title, field 781 marks it as titled by the user
        store.mDescriptor.auditSetValue(161, title);
        // Each field update is paired: auditSetValue on the descriptor first, then the value in
        // mFields.
        store.mFields.set(161, title);
        // Boxed so that the field map stores a Boolean object.
        Boolean titledByUserValue = titledByUser;
        store.mDescriptor.auditSetValue(781, titledByUserValue);
        store.mFields.set(781, titledByUserValue);
        (mWishListStoreQuery = QueryFactory2.get_factory().createQuestionAnswer(store, "RenameWishlistAction", null, null))
                .get_responseSignal().add(new Closure(this, "onWishListStoreResponse"));
        // Both handlers are attached before start, so an outcome delivered during start still
        // finds a handler bound.
        mWishListStoreQuery.get_errorSignal().add(new Closure(this, "onWishListStoreError"));
        // Started last, so mWishListStoreQuery is already assigned when either handler reads it.
        mWishListStoreQuery.start(null, null);
    }

    public void onWishListStoreError() {
        // Failure is reported to the post-execute callback before the listener is told, and is
        // reported even when no listener exists.
        mPostExecuteAction.actionFailed(mActionType);
        ScheduleFlowListener listener = this.mScheduleFlowListener;
        if (listener != null) {
            listener.suppressAndDismissProgress();
            // The dialog gets a fixed FAILED_TO_COMPLETE_SCHEDULING error and the action type; the
            // query's own error is not inspected.
            this.mScheduleFlowListener.showScheduleErrorDialog(new ErrorFactory(ModelErrorCode.FAILED_TO_COMPLETE_SCHEDULING,
                    "Scheduling failed for rename wishlist", "Scheduling failed for rename wishlist"), getActionType());
        }
    }

    public void onWishListStoreResponse() {
        // The response is cast to Wishlist; a response of another type fails here with
        // ClassCastException.
        TrioObject wishlist = (Wishlist) mWishListStoreQuery.get_response();
        Object titleValue = wishlist.mFields.get(161);
        // A missing title field becomes the empty string, so this path never gives mWishList a
        // null title.
        String title = titleValue == null ? "" : haxe.lang.Runtime.toString(titleValue);
        mWishList.set_title(title);
        Object titledByUserValue = wishlist.mFields.get(781);
        // A missing flag is treated as false; for example, a response carrying only a title leaves
        // titledByUser false.
        Object titledByUser = titledByUserValue == null ? Boolean.FALSE : titledByUserValue;
        mWishList.set_titledByUser(haxe.lang.Runtime.toBool(titledByUser));
        // Success is reported after mWishList is updated and before progress is dismissed.
        mPostExecuteAction.actionPassed(mActionType);
        ScheduleFlowListener listener = this.mScheduleFlowListener;
        if (listener != null) {
            listener.suppressAndDismissProgress();
        }
    }
}
