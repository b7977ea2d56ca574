/*
 * Works out once whether a channel has an app bound to it, and keeps the navigate action that
 * opens that app. start() first tells the listeners it has started. It then becomes ready at once
 * when there is no channel, no destination id or no current device; otherwise it runs one query.
 * The query's response and error both reach onDestinationResponse, which builds the action and
 * calls ready(). A non-null mQuery means a lookup is pending; mIsReady and mUiAction hold the
 * result that isReady, hasBoundApp and getUiAction read.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNetworkInfoDirectTuneUiDestinationId;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiAction;
import com.torvatro.core.trio.UiDestinationInstanceList;
import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The app a channel is bound to. A direct-tune app channel's network info (175) names a UI
 * destination (1010); start() looks it up (UiDestinationInstanceSearch, answered by a
 * UiDestinationInstanceList, 2411) and its launch URI (2543) becomes the navigate action (1431 the
 * URI) that opens the app. A channel without one is ready at once, with no bound app.
 */
public class BoundAppModelImpl extends HxObject implements NavigableBoundAppModel {
	public static String TAG = "BoundAppModel";

	public Channel mChannel;
	public Array<ModelListener3> mListeners = new Array<ModelListener3>();
	public Query mQuery;
	public UiNavigateAction mUiAction;
	public boolean mIsReady;

	public BoundAppModelImpl(Channel channel) {
		this.mChannel = channel;
	}

	/** The UI destination of the channel's direct-tune network info, or null. */
	public Id getUiDestinationId() {
		Array<Object> infos = DeviceQueryModel.list(this.mChannel, 175);
		for (int i = 0; i < infos.length; i++) {
			if (infos.__get(i) instanceof ChannelNetworkInfoDirectTuneUiDestinationId) {
				Object id = DeviceQueryModel.field((TrioObject) infos.__get(i), 1010);
				return id instanceof Id ? (Id) id : null;
			}
		}
		return null;
	}

	@Override
	public void start() {
		// Every call, repeats included, sends onModelStarted with the current ready flag; the loop
		// runs over a copy so a listener can add or remove itself during the callback.
		Array<ModelListener3> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelStarted(this.mIsReady);
		}
		// Being ready or having a query pending ends the call here, so no more than one lookup
		// ever runs for a model.
		if (this.mIsReady || this.mQuery != null) {
			return;
		}
		Id destinationId = this.mChannel == null ? null : this.getUiDestinationId();
		Device device = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
		if (destinationId == null || device == null) {
			this.ready();
			return;
		}
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(
				PartnerQueryFactory.createUiDestinationSearch(new Array<Id>(new Id[] { destinationId }), new Id(device.getBodyId()),
						device.getDeviceType()),
				TAG, QuiesceActivityLevel.BACKGROUND, null);
		// The response and the error share one handler, so a failed query still ends in ready(),
		// just without a bound app.
		this.mQuery.get_responseSignal().add(new Closure(this, "onDestinationResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onDestinationResponse"));
		this.mQuery.start(null, null);
	}

	public void onDestinationResponse() {
		Object response = this.mQuery.get_response();
		// The response is read before destroy(); clearing mQuery afterwards means no lookup counts
		// as pending any more.
		this.mQuery.destroy();
		this.mQuery = null;
		TrioObject instance = response instanceof UiDestinationInstanceList ? DeviceQueryModel.first((UiDestinationInstanceList) response, 2411)
				: null;
		Object uri = instance == null ? null : DeviceQueryModel.field(instance, 2543);
		// The action is built only when a uri is present; a missing list, instance or uri leaves
		// mUiAction null, so hasBoundApp() is false.
		if (uri != null) {
			this.mUiAction = new UiNavigateAction();
			DeviceQueryModel.put(this.mUiAction, 1431, uri.toString());
		} else {
			Logger.feedLogger(LogLevel.INFO, TAG, "No bound app: " + response);
		}
		this.ready();
	}

	private void ready() {
		// The flag is set before listeners are told, so an isReady() call inside onModelReady
		// already returns true.
		this.mIsReady = true;
		Array<ModelListener3> listeners = this.mListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			listeners.__get(i).onModelReady();
		}
	}

	@Override
	public boolean isReady() {
		return this.mIsReady;
	}

	@Override
	public boolean hasBoundApp() {
		return this.mUiAction != null;
	}

	@Override
	public UiAction getUiAction() {
		return this.mUiAction;
	}

	@Override
	public void addListener(ModelListener3 listener) {
		// Null and duplicate listeners are ignored, so each listener hears each event once.
		if (listener != null && this.mListeners.indexOf(listener, null) < 0) {
			this.mListeners.push(listener);
		}
	}

	@Override
	public void removeListener(ModelListener3 listener) {
		this.mListeners.remove(listener);
	}
}
