package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Subscribe;
import com.torvatro.core.trio.SubscribeResult;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * A list item (a series of a feed) that the user can subscribe to as a OnePass, or unsubscribe
 * from. It holds the id of its subscription while one exists; each subscribe or unsubscribe
 * queries the DVR and then tells the listener it is done, whether it worked or not.
 */
public class SubscriptionModel extends HxObject implements ListItem, SelectableItem {
	public static String TAG = "SubscriptionModel";

	/** The item's unique id in the selection. */
	public String mUniqueId;
	/** What a subscription records (the series' collection), sent in the Subscribe request. */
	public TrioObject mSubscribeSource;
	/** The subscription's id while subscribed; null otherwise. */
	public Id mSubscriptionId;
	public boolean mSelected;
	public DeviceSubscriptionListener mListener;
	public Query mSubscribeQuery;
	public Query mUnsubscribeQuery;

	public SubscriptionModel(EmptyObject empty) {
	}

	public SubscriptionModel(String uniqueId, TrioObject subscribeSource, Id subscriptionId) {
		this.mUniqueId = uniqueId;
		this.mSubscribeSource = subscribeSource;
		this.mSubscriptionId = subscriptionId;
		this.mSelected = subscriptionId != null;
	}

	@Override
	public String getSelectableItemUniqueId() {
		return mUniqueId;
	}

	public Id getSubscriptionId() {
		return mSubscriptionId;
	}

	public void setSelected(boolean selected) {
		this.mSelected = selected;
	}

	public void setSubscribeOrUnsubscribeOnepassListener(DeviceSubscriptionListener listener) {
		this.mListener = listener;
	}

	private static String currentBodyId() {
		return Runtime.toString(AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceBodyId());
	}

	public void subscribeOnePass() {
		mSubscribeQuery = QueryFactory2.get_factory().createQuestionAnswer(Subscribe.create(new Id(currentBodyId()), mSubscribeSource), TAG, null, null);
		mSubscribeQuery.get_responseSignal().add(new Closure(this, "onSubscribeResponse"));
		mSubscribeQuery.get_errorSignal().add(new Closure(this, "onSubscribeError"));
		mSubscribeQuery.start(null, null);
	}

	public void unsubscribeOnePass() {
		new UnsubscribeTask(currentBodyId(), this).__hx_invoke0_o();
	}

	/** The Subscription made (field 146 of the result) carries its id (159). */
	public void onSubscribeResponse() {
		Object response = mSubscribeQuery.get_response();
		Object subscription = response instanceof SubscribeResult ? ((SubscribeResult) response).mFields.get(146) : null;
		Object id = subscription instanceof TrioObject ? ((TrioObject) subscription).mFields.get(159) : null;
		if (id instanceof Id) {
			mSubscriptionId = (Id) id;
			mSelected = true;
		} else {
			Logger.feedLogger(LogLevel.ERROR, TAG, "Subscribe answered without a subscription id");
		}
		done();
	}

	public void onSubscribeError() {
		Logger.feedLogger(LogLevel.ERROR, TAG, "Subscribe failed for " + mUniqueId);
		done();
	}

	public void onUnsubscribeResponse() {
		mSubscriptionId = null;
		mSelected = false;
		done();
	}

	public void onUnsubscribeError() {
		Logger.feedLogger(LogLevel.ERROR, TAG, "Unsubscribe failed for " + mUniqueId);
		done();
	}

	private void done() {
		if (mListener != null) {
			mListener.onSubscribeOrUnsubscribeDone();
		}
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "onSubscribeResponse":
				onSubscribeResponse();
				return null;
			case "onSubscribeError":
				onSubscribeError();
				return null;
			case "onUnsubscribeResponse":
				onUnsubscribeResponse();
				return null;
			case "onUnsubscribeError":
				onUnsubscribeError();
				return null;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
	}
}
