/*
 * Stores a wishlist on the current device by sending a store command as a query and reacting to
 * its outcome. Construction keeps the wishlist and a schedule-flow listener. executeAction looks
 * up the current device, builds the store command with its body id, and starts a question-answer
 * query with response and error handlers attached. On response the returned wishlist is passed on
 * and the post-execute and flow listeners are told; on error they get a failure. The __hx_ methods
 * let the Haxe runtime read, write, list and call members by name.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.IWishlistFields;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Wishlist;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.Asserts;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class StoreWishlistAction extends ActionImpl {
  public static String TAG = "StoreWishlistAction";

  public ScheduleFlowListener mScheduleFlowListener;
  public Device mDevice;
  /**
   * Set in executeAction and read by both handlers to detach themselves and, on success, to fetch
   * the response; null until then.
   */
  public Query mWishListStoreQuery;
  public ITrioObject mCommitCommand;
  /**
   * Handed, together with the stored response, to WishlistUtil.copyWishList after a successful
   * store.
   */
  public IWishlistFields mWishList;

  /**
   * Passes EmptyObject to the super constructor and leaves all setup to the static initializer,
   * which runs ActionImpl's initializer itself.
   */
  public StoreWishlistAction(ActionType type, boolean isDebugAction, ActionListener postExecuteAction, ITrioObject wishListObj, ScheduleFlowListener scheduleFlowListener) {
    super(EmptyObject.EMPTY);
    __hx_ctor_com_torvatro_uimodels_model_contentmodel_StoreWishlistActionImpl(this, type, isDebugAction, postExecuteAction, wishListObj, scheduleFlowListener);
  }

  /**
   * Nulls every field, initializes the ActionImpl part with a null fourth argument, then checks
   * the wishlist. A null wishListObj and a non-wishlist object are both logged at level 2 but not
   * rejected here. Null passes the cast and is stored, while a non-null object of another type
   * makes the cast throw ClassCastException.
   */
  public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_StoreWishlistActionImpl(StoreWishlistAction result, ActionType type, boolean isDebugAction, ActionListener postExecuteAction, ITrioObject wishListObj, ScheduleFlowListener scheduleFlowListener) {
    result.mScheduleFlowListener = null;
    result.mDevice = null;
    result.mWishListStoreQuery = null;
    result.mCommitCommand = null;
    result.mWishList = null;
    ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(result, type, isDebugAction, postExecuteAction, null);
    if (wishListObj == null) {
      Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.StoreWishlistActionImpl", "StoreWishlistActionImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{46.0}));
    }

    if (!(wishListObj instanceof IWishlistFields)) {
      Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.StoreWishlistActionImpl", "StoreWishlistActionImpl.hx", "new"}, new String[]{"lineNumber"}, new double[]{51.0}));
    }

    result.mWishList = (IWishlistFields) wishListObj;
    result.mScheduleFlowListener = scheduleFlowListener;
  }

  /**
   * Leaves every field null; __hx_createEmpty uses it when the runtime builds an instance without
   * arguments.
   */
  public StoreWishlistAction(EmptyObject empty) {
    super(EmptyObject.EMPTY);
  }

  public static Object __hx_createEmpty() {
    return new StoreWishlistAction(EmptyObject.EMPTY);
  }

  /**
   * Expects five elements in constructor order, with element 1 converted through Runtime.toBool
   * rather than a plain cast.
   */
  public static Object __hx_create(Array arr) {
    return new StoreWishlistAction(((ActionType) (arr.__get(0))), ((boolean) (Runtime.toBool(arr.__get(1)))), ((ActionListener) (arr.__get(2))), ((ITrioObject) (arr.__get(3))), ((ScheduleFlowListener) (arr.__get(4))));
  }

  /**
   * Wraps the command in a question-answer query tagged with this class name and timeout
   * properties built from QueryTimeoutValue.WISHLIST_STORE.
   */
  public Query createQuestionAnswer(ITrioObject command) {
    return QueryFactory2.get_factory().createQuestionAnswer(command, "StoreWishlistAction", null, QueryOptions.createTimeoutQueryProperties(QueryTimeoutValue.WISHLIST_STORE, false));
  }

  @Override
  public void executeAction() {
    // The device is looked up on each execution, not at construction, so the command targets
    // whichever device is current when the action runs.
    this.mDevice = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();

    if (this.mDevice == null) {
      Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.StoreWishlistActionImpl", "StoreWishlistActionImpl.hx", "executeAction"}, new String[]{"lineNumber"}, new double[]{63.0}));
    }

    // Only non-edit actions move the flow into SCHEDULING; this matches both handlers, which
    // dismiss progress only for non-edit types.
    switch (getActionType()) {
      case EDIT_WISHLIST:
        break;
      default:
        this.mScheduleFlowListener.updateFlowState(ScheduleFlowState.SCHEDULING, -1);
        break;
    }

    // The device body id is converted to a string and wrapped in an Id before the store command is
    // built.
    this.mCommitCommand = WishlistStoreFactory.createWishListStore(new Id(Runtime.toString(this.mDevice.getBodyId())), this.mWishList);
    this.mWishListStoreQuery = createQuestionAnswer(this.mCommitCommand);
    // Both handlers are attached before start, so a result delivered during start still reaches
    // them.
    this.mWishListStoreQuery.get_responseSignal().add(new Closure(this, "onStoreQueryResponse"));
    this.mWishListStoreQuery.get_errorSignal().add(new Closure(this, "onStoreQueryError"));
    this.mWishListStoreQuery.start(null, null);
  }

  public void onStoreQueryResponse() {
    // Both handlers are detached before any listener is notified.
    this.mWishListStoreQuery.get_responseSignal().remove(new Closure(this, "onStoreQueryResponse"));
    this.mWishListStoreQuery.get_errorSignal().remove(new Closure(this, "onStoreQueryError"));

    Wishlist response = (Wishlist) this.mWishListStoreQuery.get_response();
    WishlistUtil.copyWishList(response, this.mWishList);

    // The post-execute listener hears of success before any flow-listener work.
    if (this.mPostExecuteAction != null) {
      this.mPostExecuteAction.actionPassed(this.mActionType);
    }

    // Example: SAVE_WISHLIST dismisses progress and shows the prompt; EDIT_WISHLIST shows the
    // prompt without dismissing, since executeAction started no progress for it; any other type
    // dismisses progress and shows no prompt.
    if (this.mScheduleFlowListener != null) {
      switch (this.getActionType()) {
        case EDIT_WISHLIST:
          break;
        default:
          this.mScheduleFlowListener.suppressAndDismissProgress();
          break;
      }

      SubscribeConfirmEvent data = null;
      switch (this.getActionType()) {
        case EDIT_WISHLIST:
        case SAVE_WISHLIST:
          data = new SubscribeConfirmEvent(response, SubscribeConfirmType.WISHLIST_MODIFIED);
          break;
        default:
          break;
      }

      if (data != null) {
        this.mScheduleFlowListener.showRecordAndWatchPrompt(data);
      }
    }
  }

  /**
   * Mirrors the response path: detach both handlers, report failure to the post-execute listener,
   * then for non-edit types dismiss progress and show a scheduling error dialog carrying the
   * action type.
   */
  public void onStoreQueryError() {
    this.mWishListStoreQuery.get_responseSignal().remove(new Closure(this, "onStoreQueryResponse"));
    this.mWishListStoreQuery.get_errorSignal().remove(new Closure(this, "onStoreQueryError"));

    if (this.mPostExecuteAction != null) {
      this.mPostExecuteAction.actionFailed(this.mActionType);
    }

    switch (this.getActionType()) {
      case EDIT_WISHLIST:
        break;
      default:
        this.mScheduleFlowListener.suppressAndDismissProgress();
        this.mScheduleFlowListener.showScheduleErrorDialog(new ErrorFactory(ModelErrorCode.FAILED_TO_COMPLETE_SCHEDULING, "Scheduling failed for storing wishlist", "Scheduling failed for storing wishlist"), this.getActionType());
        break;
    }
  }

  /**
   * Exposes the store query for tests; null before executeAction has run.
   */
  public Query get_TESTONLY_wishListStoreQuery() {
    return this.mWishListStoreQuery;
  }

  @Override
  public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
    switch (field) {
      case "mDevice":
        return this.mDevice;

      case "mScheduleFlowListener":
        return this.mScheduleFlowListener;

      case "TESTONLY_wishListStoreQuery":
        return this.get_TESTONLY_wishListStoreQuery();

      case "mCommitCommand":
        return this.mCommitCommand;

      case "mWishListStoreQuery":
        return this.mWishListStoreQuery;

      case "onStoreQueryError":
        return new Closure(this, "onStoreQueryError");

      case "executeAction":
        return new Closure(this, "executeAction");

      case "createQuestionAnswer":
        return new Closure(this, "createQuestionAnswer");

      case "get_TESTONLY_wishListStoreQuery":
        return new Closure(this, "get_TESTONLY_wishListStoreQuery");

      case "onStoreQueryResponse":
        return new Closure(this, "onStoreQueryResponse");

      case "mWishList":
        return this.mWishList;
    }

    return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
  }

  @Override
  public Object __hx_invokeField(String field, Array dynamicArgs) {
    switch (field) {
      case "onStoreQueryError":
        this.onStoreQueryError();
        break;
      case "onStoreQueryResponse":
        this.onStoreQueryResponse();
        break;
      case "get_TESTONLY_wishListStoreQuery":
        return this.get_TESTONLY_wishListStoreQuery();

      case "createQuestionAnswer":
        return this.createQuestionAnswer(((ITrioObject) (dynamicArgs.__get(0))));

      case "executeAction":
        return Runtime.slowCallField(this, field, dynamicArgs);

      default:
        return super.__hx_invokeField(field, dynamicArgs);
    }
    return null;
  }

  @Override
  public Object __hx_setField(String field, Object value, boolean handleProperties) {
    switch (field) {
      case "mWishList":
        return this.mWishList = ((IWishlistFields) (value));

      case "mCommitCommand":
        return this.mCommitCommand = ((ITrioObject) (value));

      case "mWishListStoreQuery":
        return this.mWishListStoreQuery = ((Query) (value));

      case "mDevice":
        return this.mDevice = ((Device) (value));

      case "mScheduleFlowListener":
        return this.mScheduleFlowListener = ((ScheduleFlowListener) (value));
    }

    return super.__hx_setField(field, value, handleProperties);
  }

  @Override
  public void __hx_getFields(Array<String> baseArr) {
    baseArr.push("mScheduleFlowListener");

    baseArr.push("mDevice");

    baseArr.push("mWishListStoreQuery");

    baseArr.push("mCommitCommand");

    baseArr.push("mWishList");

    baseArr.push("TESTONLY_wishListStoreQuery");

    super.__hx_getFields(baseArr);
  }
}
