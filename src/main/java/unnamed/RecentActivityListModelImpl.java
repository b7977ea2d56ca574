/*
 * Lists recent-activity feed items for the current device and wraps each FeedItem in a
 * RecentActivityListItemImpl that shares the deletion delegate. onCreateMinder builds the query
 * from the device body id and a runtime size limit, and it keys the query by destination body id
 * plus class name. The __hx_getField, __hx_invokeField and __hx_setField overrides expose members
 * by name for Haxe reflection, and any unknown name falls through to FeedListModelImpl.
 */
package unnamed;

import com.torvatro.core.trio.FeedItem;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.RecentActivityItemFind;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Type;

public class RecentActivityListModelImpl extends FeedListModelImpl implements RecentActivityListModel {

	/**
	 * Passed to createIdResolveMinder as the query tag.
	 */
	public static String TAG = "RecentyActivityListModelImpl";
	/**
	 * Shared with every list item created by onCreateListItem, and also returned as the selection
	 * delegate.
	 */
	public RecentActivityDeletionDelegate mDeletionDelegate;

	/**
	 * Skips initialisation; __hx_createEmpty uses it to make an instance whose Haxe constructor
	 * has not run.
	 */
	public RecentActivityListModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/**
	 * Calls super with EMPTY first and then runs the Haxe constructor function, which does the
	 * real initialisation.
	 */
	public RecentActivityListModelImpl(QueryOptions queryOptions) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_home_RecentActivityListModelImpl(this, queryOptions);
	}

	/**
	 * Reads the QueryOptions argument from slot 0 of the dynamic argument array.
	 */
	public static Object __hx_create(Array array) {
		return new RecentActivityListModelImpl((QueryOptions) array.__get(0));
	}

	public static Object __hx_createEmpty() {
		return new RecentActivityListModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Hands an empty-string first argument and the queryOptions to FeedListModelImpl's
	 * initialiser, with every other argument null.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_home_RecentActivityListModelImpl(
			RecentActivityListModelImpl model, QueryOptions queryOptions) {
		FeedListModelImpl.__hx_ctor_com_torvatro_uimodels_model_home_FeedListModelImpl(model, "",
				queryOptions, null, null, null, null,
				null, null, null, null, null);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Method names return a Closure bound to this for later dynamic calls. Only
		// mDeletionDelegate returns a stored value.
		return switch (field) {
			case "getRecentActivityListItem" -> new Closure(this, "getRecentActivityListItem");
			case "getSelectionDelegate" -> new Closure(this, "getSelectionDelegate");
			case "mDeletionDelegate" -> this.mDeletionDelegate;
			case "onCreateListItem" -> new Closure(this, "onCreateListItem");
			case "onCreateMinder" -> new Closure(this, "onCreateMinder");
			case "onDestroy" -> new Closure(this, "onDestroy");
			case "setSelectionDelegate" -> new Closure(this, "setSelectionDelegate");
			default -> super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		};
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Appends this class's one field before the parent adds its own.
		baseArr.push("mDeletionDelegate");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		return switch (field) {
			// These four run through Runtime.slowCallField, while the next two are called directly
			// after their dynamic arguments are converted. setSelectionDelegate yields null
			// because it returns void.
			case "onDestroy", "onCreateListItem", "onCreateMinder", "getSelectionDelegate" ->
				Runtime.slowCallField(this, field, dynargs);
			case "getRecentActivityListItem" -> getRecentActivityListItem(Runtime.toInt(dynargs.__get(0)),
					Runtime.toBool(dynargs.__get(1)));
			case "setSelectionDelegate" -> {
				setSelectionDelegate((SelectionDelegate) dynargs.__get(0));
				yield null;
			}
			default -> super.__hx_invokeField(field, dynargs);
		};

	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		return switch (field) {
			// The assignment expression returns the stored value. The cast throws
			// ClassCastException for an object of another type.
			case "mDeletionDelegate" -> this.mDeletionDelegate = (RecentActivityDeletionDelegate) value;
			default -> super.__hx_setField(field, value, handleProperties);
		};
	}

	@Override
	public RecentActivityListItem getRecentActivityListItem(int index, boolean v) {
		// The cast expects items built by onCreateListItem, so any other item type throws
		// ClassCastException.
		return (RecentActivityListItemImpl) getItem(index, v);
	}

	@Override
	public SelectionDelegate getSelectionDelegate() {
		// Stays null until setSelectionDelegate receives a RecentActivityDeletionDelegate.
		return mDeletionDelegate;
	}

	@Override
	public BaseModel2 onCreateListItem(Object modelItem, int index) {
		return new RecentActivityListItemImpl(mDeletionDelegate, (FeedItem) modelItem, index);
	}

	@Override
	public ListMinder onCreateMinder() {
		// Without a current device no minder is built and null is returned.
		if(!DeviceManager.hasCurrentDevice()) {
			return null;
		} else {
			Device bodyInfo = DeviceManager.get();
			String asString = Runtime.toString(bodyInfo.getBodyId());
			RecentActivityItemFind find = RecentActivityItemFind.create(new Id(asString));
			int maxItems = RuntimeValues.getInt(RuntimeValueEnum.MAXIMUM_RECENT_ACTIVITY_ITEMS, null, null);
			// A non-positive runtime value falls back to 1000; for example, 0 becomes 1000.
			if(maxItems <= 0) {
				maxItems = 1000;
			}

			String currentContextDestBodyId = bodyInfo.getBodyId();
			// A non-null destination body id from the current context replaces the device's own
			// body id.
			if(ContextManager.getInstance().getCurrentContextDestBodyId() != null) {
				currentContextDestBodyId = ContextManager.getInstance().getCurrentContextDestBodyId();
			}

			// The key becomes the body id, an underscore and this class's name, for example a body
			// id "b1" gives "b1_" followed by the class name.
			currentContextDestBodyId = currentContextDestBodyId + "_" + Type.getClassName(Type.getClass(this));
			this.mQueryKey = currentContextDestBodyId;
			return QueryBagFactory.get().createIdResolveMinder(find, TAG,
					null, Boolean.FALSE, null,
					QueryOptions.createTimeoutQueryProperties(QueryTimeoutValue.STANDARD_LONG, Boolean.TRUE),
					maxItems, null, null, null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The delegate is destroyed once and then cleared, so a repeated onDestroy skips it.
		if(this.mDeletionDelegate != null) {
			this.mDeletionDelegate.destroy();
			this.mDeletionDelegate = null;
		}
	}

	@Override
	public void setSelectionDelegate(SelectionDelegate selectionDelegate) {
		// Delegates of any other type are ignored, and the previous delegate stays in place.
		if(selectionDelegate instanceof RecentActivityDeletionDelegate) {
			this.mDeletionDelegate = (RecentActivityDeletionDelegate) selectionDelegate;
		}
	}
}
