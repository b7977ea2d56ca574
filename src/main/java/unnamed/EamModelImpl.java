package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torvatro.android.screens.EasAlertActivity;
import com.torvatro.core.trio.Eam;
import com.torvatro.core.trio.EamDone;
import com.torvatro.core.trio.EamSearch;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * The emergency alert model of the app, made with it. Each sign-in (the network is up) starts its EAM query
 * (EamSearch, 80 the body signed in to); every alert of the answer (an EamList, 2650) not raised
 * yet is raised, oldest first, by starting EasAlertActivity with its text, media type and media
 * URL, so a newer alert takes the screen over an older one. The screen closes them newest first:
 * eamDone tells the service (EamDone) about the newest alert raised and not closed yet. While the
 * display is prohibited (HDMI unplugged), alerts wait and are raised once it is allowed again.
 */
public class EamModelImpl extends EamModel {
	public static final String TAG = "EamModelImpl";

	public Context mContext;
	public SignInListenerDelegate mSignInListenerDelegate;
	public String mBodyId;
	public boolean mDisplayProhibited;
	/** The ids of the alerts raised and not closed yet, oldest first. */
	public Array<String> mRaised = new Array<String>();
	/** Every alert id raised since the sign-in, so an answer does not raise one twice. */
	public Array<String> mSeen = new Array<String>();
	/** Alerts that came while the display was prohibited, oldest first. */
	public Array<Eam> mWaiting = new Array<Eam>();

	/** The model follows the sign-in through the listener that the sign-in manager adds (getSignInListener). */
	public EamModelImpl(Context context) {
		this.mContext = context.getApplicationContext();
		this.mSignInListenerDelegate = new SignInListenerDelegate();
		this.mSignInListenerDelegate.signInWanSuccessfulFunc = new NetworkUpCallback(this);
		this.mSignInListenerDelegate.signInLanSuccessfulFunc = new NetworkUpCallback(this);
		this.mSignInListenerDelegate.signOutDoneFunc = new DestroyEamQueryFunction(this);
	}

	/** Each sign-in (re)starts the EAM query; a sign-out stops it. */
	public SignInListener getSignInListener() {
		return this.mSignInListenerDelegate;
	}

	@Override
	public void startEamQuery() {
		Device device = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
		if (device == null) {
			return;
		}
		if (!device.getBodyId().equals(this.mBodyId)) {
			this.mBodyId = device.getBodyId();
			this.mRaised = new Array<String>();
			this.mSeen = new Array<String>();
			this.mWaiting = new Array<Eam>();
		}
		EamSearch search = EamSearch.create();
		DeviceQueryModel.put(search, 80, new Id(this.mBodyId));
		final Query query = QueryFactory2.get_factory().createListen(search, TAG, null, null);
		this.mEamServiceQuery = query;
		query.get_responseSignal().add(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				onEamResponse(query);
				return null;
			}
		});
		query.get_errorSignal().add(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				Logger.feedLogger(LogLevel.WARNING, TAG, "EAM query failed: " + query.get_response());
				return null;
			}
		});
		query.start(null, null);
		this.notifyModelStarted(true);
	}

	@Override
	public void notifyModelStarted(boolean started) {
		Logger.feedLogger(LogLevel.INFO, TAG, "EAM model started for " + this.mBodyId + ": " + started);
	}

	public void onEamResponse(Query query) {
		if (query != this.mEamServiceQuery || !(query.get_response() instanceof TrioObject)) {
			return;
		}
		Array<Object> alerts = DeviceQueryModel.list((TrioObject) query.get_response(), 2650);
		for (int i = 0; i < alerts.length; i++) {
			Eam alert = (Eam) alerts.__get(i);
			String id = String.valueOf(DeviceQueryModel.field(alert, 2651));
			if (this.mSeen.indexOf(id, null) < 0) {
				this.mSeen.push(id);
				this.mWaiting.push(alert);
			}
		}
		this.raiseWaiting();
	}

	/** Raises the waiting alerts, oldest first, unless the display is prohibited. */
	public void raiseWaiting() {
		if (this.mDisplayProhibited) {
			return;
		}
		Array<Eam> waiting = this.mWaiting;
		this.mWaiting = new Array<Eam>();
		for (int i = 0; i < waiting.length; i++) {
			Eam alert = waiting.__get(i);
			this.mRaised.push(String.valueOf(DeviceQueryModel.field(alert, 2651)));
			final Intent intent = new Intent(this.mContext, EasAlertActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.putExtra("EAS_TEXT_MESSAGE", (String) DeviceQueryModel.field(alert, 2652));
			if (DeviceQueryModel.field(alert, 2653) != null) {
				intent.putExtra("EAS_CONTENT_TYPE", (String) DeviceQueryModel.field(alert, 2653));
				intent.putExtra("EAS_MEDIA_URL", (String) DeviceQueryModel.field(alert, 2654));
			}
			new Handler(Looper.getMainLooper()).post(() -> this.mContext.startActivity(intent));
		}
	}

	/** The newest alert showing was closed: the service hears so, with the reason. */
	@Override
	public void eamDone(final String reason) {
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				if (mRaised.length == 0) {
					return null;
				}
				EamDone done = EamDone.create();
				DeviceQueryModel.put(done, 80, new Id(mBodyId));
				DeviceQueryModel.put(done, 2651, new Id(mRaised.pop()));
				DeviceQueryModel.put(done, 2656, reason);
				QueryFactory2.get_factory().createFireAndForget(done, TAG, null).start(null, null);
				return null;
			}
		});
	}

	@Override
	public void prohibitDisplay(boolean doProhibition) {
		this.mDisplayProhibited = doProhibition;
		if (!doProhibition) {
			CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
				@Override
				public Object __hx_invoke0_o() {
					raiseWaiting();
					return null;
				}
			});
		}
	}
}
