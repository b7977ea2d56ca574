package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiCacheUpdateMessage;
import com.torvatro.core.trio.UiCacheUpdateMessageList;
import com.torvatro.core.trio.UiCacheUpdateMessageSearch;
import com.torvatro.core.trio.UpdateMessageType;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The current device's UI cache update messages, kept by a monitor query (UiCacheUpdateMessageSearch,
 * 80 body id; UiCacheUpdateMessageList 2530, each message's type in 2531). The first answer looks
 * the USB media server up; each later one tells the cached models to refresh (the feature flags and
 * the USB media server) and dispatches the data update signal.
 */
public class UiCacheUpdateMessageModelImpl extends HxObject implements UpdateMessageSource {
	public FeatureProvider mSpigotModel;
	public RefreshableSource mRefreshableModel;
	public Query mQuery;
	public Array<Object> mMessages = new Array<Object>();
	public boolean mIsReady;
	public ReadySignal mReadySignal = new ReadySignal("UiCacheUpdateMessageModel.ready");
	public ReadySignal mDataUpdateSignal = new ReadySignal("UiCacheUpdateMessageModel.dataUpdate");

	public UiCacheUpdateMessageModelImpl(FeatureProvider spigotModel, RefreshableSource refreshableModel, ApplicationActivationModel activationModel) {
		this.mSpigotModel = spigotModel;
		this.mRefreshableModel = refreshableModel;
		Device device = DeviceManager.get();
		if (device == null) {
			this.mIsReady = true;
			return;
		}
		UiCacheUpdateMessageSearch search = UiCacheUpdateMessageSearch.create();
		DeviceQueryModel.put(search, 80, new Id(device.getBodyId()));
		this.mQuery = QueryFactory2.get_factory().createMonitor(search, "UiCacheUpdateMessageModel", null, null);
		this.mQuery.get_responseSignal().add(new Closure(this, "onMessages"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onMessagesError"));
		this.mQuery.start(null, null);
	}

	/**
	 * The first answer is the current state: the feature flags, which their model loads itself, stay
	 * as they are, and the USB media server, which only its refresh looks up, is looked up. Each
	 * later answer is an update: both refresh and the data update signal is dispatched.
	 */
	public void onMessages() {
		QueryResponse response = this.mQuery.get_response();
		boolean update = this.mIsReady;
		if (response instanceof UiCacheUpdateMessageList) {
			this.mMessages = DeviceQueryModel.list((TrioObject) response, 2530);
			if (update && this.mSpigotModel != null) {
				this.mSpigotModel.doRefresh();
			}
			if (this.mRefreshableModel != null) {
				this.mRefreshableModel.doRefresh();
			}
		}
		this.markReady();
		if (update) {
			this.mDataUpdateSignal.dispatch();
		}
	}

	/** Without messages the cache is taken as current. */
	public void onMessagesError() {
		QueryResponse response = this.mQuery.get_response();
		Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, "UiCacheUpdateMessageModel", "monitor failed: " + (response instanceof TrioError ? response.toString() : null));
		this.markReady();
	}

	public void markReady() {
		if (!this.mIsReady) {
			this.mIsReady = true;
			this.mReadySignal.dispatch();
		}
	}

	@Override
	public UiCacheUpdateMessage getUpdateMessageForType(UpdateMessageType type) {
		for (int i = 0; i < this.mMessages.length; i++) {
			UiCacheUpdateMessage message = (UiCacheUpdateMessage) this.mMessages.__get(i);
			if (DeviceQueryModel.field(message, 2531) == type) {
				return message;
			}
		}
		return null;
	}

	/** A message that was acted on. */
	@Override
	public void deleteUpdateMessage(UiCacheUpdateMessage message) {
		this.mMessages.remove(message);
	}

	@Override
	public ReadySignal2 get_dataUpdateSignal() {
		return this.mDataUpdateSignal;
	}

	@Override
	public boolean get_isReady() {
		return this.mIsReady;
	}

	@Override
	public ReadySignal2 get_readySignal() {
		return this.mReadySignal;
	}
}
