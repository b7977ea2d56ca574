/*
 * Playback view model for IP streaming that records each lifecycle step as a ModelRunningState
 * under TAG. Building it with a TrioObject and app handle runs the parent's setup and then marks
 * the model NEW; the EmptyObject constructor does neither, and is used by __hx_createEmpty. start
 * needs a listener already set: with one, it moves to STARTED and then notifies ready, ending in
 * READY; without one, it only logs. stop, destroy and notifyModelError each call the parent first
 * and then record STOPPED, DESTROYED or ERROR.
 */
package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * Video player view model for Cubiware playback. It tracks its running state and
 * reports itself ready as soon as it is started.
 */
public class CubiwareVideoPlayerViewModel extends AbstractIpStreamingVideoPlayerViewModelImpl {

	/**
	 * Passed with every state change this class makes.
	 */
	public static String TAG = "CubiwareVideoPlayerViewModelImpl";
	public CubiwareVideoPlayerViewModel(TrioObject mdo, int appHandle)
	{
		// The base gets EMPTY so it does no setup itself; the static constructor on the next line
		// does the real setup.
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_mediaplayer_CubiwareVideoPlayerViewModelImpl(this, mdo, appHandle);
	}

	public CubiwareVideoPlayerViewModel(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array args)
	{
		// Argument 0 is the TrioObject and argument 1 the app handle, converted with
		// Runtime.toInt.
		return new CubiwareVideoPlayerViewModel((TrioObject) args.__get(0), haxe.lang.Runtime.toInt(args.__get(1)));
	}

	public static Object __hx_createEmpty()
	{
		return new CubiwareVideoPlayerViewModel(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_mediaplayer_CubiwareVideoPlayerViewModelImpl(final CubiwareVideoPlayerViewModel me, final TrioObject mdo, final int appHandle)
	{
		// Parent setup runs before NEW is recorded.
		AbstractIpStreamingVideoPlayerViewModelImpl.__hx_ctor_com_torvatro_uimodels_model_mediaplayer_AbstractIpStreamingVideoPlayerViewModelImpl(me, mdo, appHandle);
		me.setModelState(ModelRunningState.NEW, TAG);
	}

	// Returns closures for this class's methods when looked up dynamically by name
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Only these names resolve to closures on this object; any other name falls through to the
		// parent's lookup.
		switch (field)
		{
			case "sendLiveLogViewStopEvent":
				return new Closure(this, "sendLiveLogViewStopEvent");
			case "stop":
				return new Closure(this, "stop");
			case "start":
				return new Closure(this, "start");
			case "isSeekable":
				return new Closure(this, "isSeekable");
			case "getCCString":
				return new Closure(this, "getCCString");
			case "initializeMdo":
				return new Closure(this, "initializeMdo");
			case "sendLiveLogViewStartEvent":
				return new Closure(this, "sendLiveLogViewStartEvent");
			case "supportLinearStreaming":
				return new Closure(this, "supportLinearStreaming");
			case "destroy":
				return new Closure(this, "destroy");
			case "notifyModelError":
				return new Closure(this, "notifyModelError");
			case "notifyModelReady":
				return new Closure(this, "notifyModelReady");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public void destroy() {
		super.destroy();
		setModelState(ModelRunningState.DESTROYED,TAG);
	}

	@Override
	public boolean isSeekable() {
		return true;
	}

	@Override
	public void start() {
		// With no listener, start logs and returns without changing state or notifying ready.
		if ( mVideoPlayerViewModelListener == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className","fileName","methodName"},new Object[]{"com.torvatro.uimodels.model.mediaplayer.CubiwareVideoPlayerViewModelImpl","CubiwareVideoPlayerViewModelImpl.hx","start"},new String[]{"lineNumber"},new double[]{34.0}));
			return;
		}

		setModelState(ModelRunningState.STARTED,TAG);
		// STARTED is set first, then this call sets READY, so a successful start ends in READY.
		notifyModelReady();
	}

	@Override
	public boolean supportLinearStreaming() {
		return false;
	}

	@Override
	public void stop() {
		super.stop();
		setModelState(ModelRunningState.STOPPED,TAG);
	}

	@Override
	public void notifyModelError(final ModelError errorInfo)
	{
		// The parent is notified before ERROR is recorded, as stop, destroy and notifyModelReady
		// do for their states.
		super.notifyModelError(errorInfo);
		setModelState(ModelRunningState.ERROR,TAG);
	}

	@Override
	public void notifyModelReady() {
		super.notifyModelReady();
		setModelState(ModelRunningState.READY,TAG);
	}

	@Override
	public void sendLiveLogViewStartEvent() {
	}

	@Override
	public void sendLiveLogViewStopEvent() {
	}

	@Override
	public void initializeMdo(final TrioObject mdo)
	{
		// A null or non-Offer value is logged and mOffer keeps its earlier value; only an Offer
		// replaces it.
		if (!(mdo instanceof Offer))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className","fileName","methodName"},new Object[]{"com.torvatro.uimodels.model.mediaplayer.CubiwareVideoPlayerViewModelImpl","CubiwareVideoPlayerViewModelImpl.hx","initializeMdo"},new String[]{"lineNumber"},new double[]{23.0}));
		}

		if (mdo instanceof Offer)
		{
			mOffer = (Offer) mdo;
		}
	}

	@Override
	public String getCCString ()
	{
		return null;
	}

}
