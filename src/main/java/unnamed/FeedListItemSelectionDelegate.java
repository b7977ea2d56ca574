/*
 * Keeps a selection of feed items and, when the selection is applied, walks the list model one
 * item at a time to subscribe or unsubscribe each subscription item so it matches the selected
 * set. processSelectedItems stores the selected map in mItemMap, resets mCurrentItemIndex and
 * starts the walk in onSubscribeOrUnsubscribeDone. Each call of that method starts at most one
 * subscribe or unsubscribe and then returns, so the walk moves on only when it is called again as
 * the item's registered listener. Once the index passes the last item, the list model, which must
 * be a FeedListModelImpl, is notified. The reflective accessors expose the two fields and the
 * public methods by name.
 */
package unnamed;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class FeedListItemSelectionDelegate extends ListItemSelectionDelegateImpl implements DeviceSubscriptionListener {
	public FeedListItemSelectionDelegate(ListModel listModel, SelectionListener listener) {
		super((EmptyObject.EMPTY));
		__hx_ctor_com_torvatro_uimodels_model_home_FeedListItemSelectionDelegate(this, listModel, listener);
	}

	public FeedListItemSelectionDelegate(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/**
	 * Position of the next item the walk will examine; it is advanced as each item is fetched, so
	 * after a call it already points past the item just handled.
	 */
	public int mCurrentItemIndex;

	/**
	 * Selected items keyed by selectable unique id, as passed to processSelectedItems; during the
	 * walk a present key calls for a subscription and an absent key for an unsubscription.
	 */
	public StringMap<SelectableItem> mItemMap;

	public static void __hx_ctor_com_torvatro_uimodels_model_home_FeedListItemSelectionDelegate(FeedListItemSelectionDelegate self, ListModel listModel, SelectionListener listener) {
		self.mCurrentItemIndex = 0;
		ListItemSelectionDelegateImpl.__hx_ctor_com_torvatro_uimodels_model_ListItemSelectionDelegateImpl(self, listModel, listener, null);
	}

	public static Object __hx_create(Array arg) {
		return new FeedListItemSelectionDelegate(((ListModel) (arg.__get(0))), ((SelectionListener) (arg.__get(1))));
	}

	public static Object __hx_createEmpty() {
		return new FeedListItemSelectionDelegate(((EmptyObject) (EmptyObject.EMPTY)));
	}

	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		// Dispatches on the name's hash and then confirms with equals, since different names can
		// share a hash; any unmatched name goes to the superclass.
		switch (field.hashCode()) {
			case -383715693: {
				if (field.equals("mCurrentItemIndex")) {
					this.mCurrentItemIndex = ((int) (value));
					return value;
				}

				break;
			}
		}

		return super.__hx_setField_f(field, value, handleProperties);
	}

	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 473638940: {
				if (field.equals("mItemMap")) {
					this.mItemMap = ((StringMap<SelectableItem>) (value));
					return value;
				}

				break;
			}

			case -383715693: {
				if (field.equals("mCurrentItemIndex")) {
					this.mCurrentItemIndex = ((int) (Runtime.toInt(value)));
					return value;
				}

				break;
			}
		}

		return super.__hx_setField(field, value, handleProperties);
	}

	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case -383715693: {
				if (field.equals("mCurrentItemIndex")) {
					return ((double) (this.mCurrentItemIndex));
				}

				break;
			}
		}

		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case 1233257532: {
				if (field.equals("abortSelection")) {
					return ((Closure) (new Closure(this, "abortSelection")));
				}

				break;
			}

			case -1656273361: {
				if (field.equals("selectItem")) {
					return ((Closure) (new Closure(this, "selectItem")));
				}

				break;
			}

			case 1611799205: {
				if (field.equals("onSubscribeOrUnsubscribeDone")) {
					return ((Closure) (new Closure(this, "onSubscribeOrUnsubscribeDone")));
				}

				break;
			}

			case -1315394634: {
				if (field.equals("processSelectedItems")) {
					return ((Closure) (new Closure(this, "processSelectedItems")));
				}

				break;
			}

			case -383715693: {
				if (field.equals("mCurrentItemIndex")) {
					return this.mCurrentItemIndex;
				}

				break;
			}

			case 473638940: {
				if (field.equals("mItemMap")) {
					return this.mItemMap;
				}

				break;
			}
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field.hashCode()) {
			case 1233257532: {
				if (field.equals("abortSelection")) {
					return Runtime.slowCallField(this, field, dynargs);
				}

				break;
			}

			case -1656273361: {
				if (field.equals("selectItem")) {
					return Runtime.slowCallField(this, field, dynargs);
				}

				break;
			}

			case -1315394634: {
				if (field.equals("processSelectedItems")) {
					return Runtime.slowCallField(this, field, dynargs);
				}

				break;
			}

			case 1611799205: {
				if (field.equals("onSubscribeOrUnsubscribeDone")) {
					// Called directly because it takes no arguments; the other methods go through
					// the slower generic call.
					this.onSubscribeOrUnsubscribeDone();
					return null;
				}

				break;
			}
		}

		return super.__hx_invokeField(field, dynargs);
	}

	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mItemMap");
		baseArr.push("mCurrentItemIndex");
		super.__hx_getFields(baseArr);
	}

	/**
	 * After the base abort, marks each subscription item that already has a subscription id as
	 * selected again, so the selection flags match the existing subscriptions.
	 */
	public void abortSelection() {
		super.abortSelection();
		int len = this.mListModel.getCount();
		int i = 0;
		while (true) {
			int index = i++;
			if (!(index < len)) {
				break;
			}

			ListItem item = this.mListModel.getItem(index, false);
			if ((item instanceof SubscriptionModel)) {
				SubscriptionModel pitem = ((SubscriptionModel) (item));
				if (!(pitem.getSubscriptionId() == null)) {
					pitem.setSelected(true);
				}
			}
		}
	}

	public void onSubscribeOrUnsubscribeDone() {
		// Worked example: items A (has id, key absent), B (no id, key present), C (no id, key
		// absent). Index 0 unsubscribes A and returns with index 1; the next call subscribes B and
		// leaves index 2; the next finds nothing to do for C, recurses with index 3 and notifies
		// the model.
		if ((this.mCurrentItemIndex < this.mListModel.getCount())) {
			ListItem item = this.mListModel.getItem(this.mCurrentItemIndex++, false);
			if ((item instanceof SubscriptionModel)) {
				SubscriptionModel pitem = ((SubscriptionModel) (item));
				{
					SubscriptionModel subModel = pitem;
					if (!(subModel.getSubscriptionId() == null)) {
						if ((this.mItemMap.get(subModel.getSelectableItemUniqueId()) == null)) {
							// Registers this delegate on the item before starting the unsubscribe,
							// then returns so that no second operation starts alongside it.
							subModel.setSubscribeOrUnsubscribeOnepassListener(this);
							subModel.unsubscribeOnePass();
							return;
						}

					} else // Do subscription
					if (!(this.mItemMap.get(subModel.getSelectableItemUniqueId()) == null)) {
						subModel.setSubscribeOrUnsubscribeOnepassListener(this);
						subModel.subscribeOnePass();
						return;
					}
					// Nothing to change for this item; move on to the next one

				}

			}

			// Items needing no change, including items that are not subscription models, are
			// skipped by recursing at once, so a long run of them adds one stack frame per item.
			this.onSubscribeOrUnsubscribeDone();
		} else
		// All items are processed
		{
			((FeedListModelImpl) (this.mListModel)).notifyOnePassesSubscribed();
		}
	}

	/**
	 * mCurrentItemIndex is reset here, so every walk starts at the first item.
	 */
	public void processSelectedItems(StringMap<SelectableItem> selectedItemsMap, Object forceSelection) {
		// The force flag is evaluated but its value is not used.
		if (!Runtime.eq(forceSelection, null)) {
			Runtime.toBool(forceSelection);
		}

		this.mItemMap = selectedItemsMap;
		// Each walk starts again from the first item.
		this.mCurrentItemIndex = 0;
		this.onSubscribeOrUnsubscribeDone();
	}

	public void selectItem(boolean add, SelectableItem item) {
		// The mutex guards mSelectionMap and mSelectionCount; every path falls through to the
		// release at the end.
		this.mMutex.acquire();
		if (add) {
			// Adding an id that is already present, or adding when there is no map, changes
			// nothing and sends no count update; removal acts only on a present id, so each change
			// to the count matches a change to the map.
			if ((((this.mSelectionMap != null)) && ((!(this.mSelectionMap.exists(item.getSelectableItemUniqueId())))))) {
				this.mSelectionMap.set(item.getSelectableItemUniqueId(), item);
				this.mSelectionCount++;
				if ((this.mSelectionListner != null)) {
					this.mSelectionListner.onSelectionCount(this.mSelectionCount);
				}

			}

		} else if ((((this.mSelectionMap != null)) && ((this.mSelectionMap.exists(item.getSelectableItemUniqueId()))))) {
			this.mSelectionMap.remove(item.getSelectableItemUniqueId());
			this.mSelectionCount--;
			if ((this.mSelectionListner != null)) {
				this.mSelectionListner.onSelectionCount(this.mSelectionCount);
			}

		}

		this.mMutex.release();
	}

}
