/*
 * Follows HDMI connect and disconnect events from the device and, when a runtime flag enables it,
 * turns a disconnect into a grace timer and a reconnect into either cancelling that timer or
 * clearing EAM suppression and notifying listeners. handleDeviceStateChange is the entry point,
 * registered with AppInstaller at construction; it consults isEnabled, drives
 * deferDisconnectionHandling and isInGracePeriod through the shared mGraceTimer, and finally
 * records the event in mHdmiPreviouslyConnected, which isHdmiConnected reports. The __hx_ methods
 * expose fields and methods by name for Haxe's dynamic access, and destroy tears down the timer,
 * the listeners and the registration.
 */
package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

/**
 * Tracks the HDMI connection state of the set top box.
 *
 * When HDMI is disconnected a single grace period timer is started. If HDMI is reconnected while the grace period
 * is running, the timer is cancelled; otherwise EAM suppression is cleared and the listeners are notified.
 */
public class HdmiConnectionModel extends HxObject implements HdmiModel {
    /**
     * Grace duration in milliseconds: 60e3 is 60000, the value passed to the timer and printed in
     * the start log line.
     */
    public static double GRACE_PERIOD = 60e3; //60 seconds
    public static String CN = "HdmiModel";

    /** Whether HDMI was connected at the last device state change. */
    public boolean mHdmiPreviouslyConnected;

    /** The timer running the grace period after HDMI has been disconnected */
    public RunningTimer mGraceTimer;

    /** The listeners that are notified of HDMI connection changes */
    public Array<HdmiListener> mListeners;

    public HdmiConnectionModel()
    {
        __hx_ctor_com_torvatro_uimodels_model_HdmiModelImpl(this);
    }

    /**
     * Skips all initialization, leaving mListeners null and mHdmiPreviouslyConnected false until
     * fields are set, for example through __hx_setField.
     */
    public HdmiConnectionModel(EmptyObject empty)
    {
    }

    public static Object __hx_create(Array array)
    {
        return new HdmiConnectionModel();
    }

    public static Object __hx_createEmpty()
    {
        return new HdmiConnectionModel(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_HdmiModelImpl(HdmiConnectionModel model)
    {
        model.mListeners = new Array<HdmiListener>();
        // Assumes connected at start, so a first event of connected counts as no change and
        // neither cancels a timer nor notifies listeners.
        model.mHdmiPreviouslyConnected = true;

        haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "HdmiModel",
                "HDMI connection initialized to connected => " + Std.string(Boolean.valueOf(model.mHdmiPreviouslyConnected))}));

        // Routes device events to handleDeviceStateChange by name through a closure; destroy
        // removes a closure built the same way.
        AppInstaller.addDeviceEventListener(new Closure(model, "handleDeviceStateChange"));
    }

    /**
     * Data fields return their current values while each method name returns a fresh closure bound
     * to this object; unknown names fall through to HxObject.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "mHdmiPreviouslyConnected":
                return mHdmiPreviouslyConnected;
            case "handleDeviceStateChange":
                return new Closure(this, "handleDeviceStateChange");
            case "mGraceTimer":
                return mGraceTimer;
            case "notifyListeners":
                return new Closure(this, "notifyListeners");
            case "removeListener":
                return new Closure(this, "removeListener");
            case "addListener":
                return new Closure(this, "addListener");
            case "mListeners":
                return mListeners;
            case "supressEam":
                return new Closure(this, "supressEam");
            case "deferDisconnectionHandling":
                return new Closure(this, "deferDisconnectionHandling");
            case "isHdmiConnected":
                return new Closure(this, "isHdmiConnected");
            case "destroy":
                return new Closure(this, "destroy");
            case "isEnabled":
                return new Closure(this, "isEnabled");
            case "isInGracePeriod":
                return new Closure(this, "isInGracePeriod");
            default:
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
        }
    }

    /**
     * Only the three data fields are listed; methods are reachable through __hx_getField but are
     * not enumerated here.
     */
    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mGraceTimer");
        fields.push("mListeners");
        fields.push("mHdmiPreviouslyConnected");
        super.__hx_getFields(fields);
    }

    /**
     * Arguments are taken by position from args, with booleans converted through Runtime.toBool;
     * the three boolean queries return their result and every other method yields null.
     */
    @Override
    public Object __hx_invokeField(String field, Array args) {
        switch (field) {
            case "handleDeviceStateChange":
                handleDeviceStateChange((DeviceStateEvent) args.__get(0));
                break;
            case "notifyListeners":
                notifyListeners(haxe.lang.Runtime.toBool(args.__get(0)));
                break;
            case "removeListener":
                removeListener((HdmiListener) args.__get(0));
                break;
            case "addListener":
                addListener((HdmiListener) args.__get(0));
                break;
            case "supressEam":
                supressEam(haxe.lang.Runtime.toBool(args.__get(0)));
                break;
            case "deferDisconnectionHandling":
                deferDisconnectionHandling();
                break;
            case "isHdmiConnected":
                return isHdmiConnected();
            case "destroy":
                destroy();
                break;
            case "isEnabled":
                return isEnabled();
            case "isInGracePeriod":
                return isInGracePeriod();
            default:
                return super.__hx_invokeField(field, args);
        }
        return null;
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mListeners":
                mListeners = (Array) value;
                return value;
            case "mGraceTimer":
                mGraceTimer = (RunningTimer) value;
                return value;
            case "mHdmiPreviouslyConnected":
                mHdmiPreviouslyConnected = haxe.lang.Runtime.toBool(value);
                return value;
            default:
                return super.__hx_setField(field, value, handleProperties);
        }
    }

    /**
     * Null is reported through Asserts and then ignored; a listener already found by indexOf is
     * not added again.
     */
    @Override
    public void addListener(HdmiListener listener) {
        if (null == listener)
        {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.uimodels.model.HdmiModelImpl", "HdmiModelImpl.hx", "addListener"},
                    new String[]{"lineNumber"}, new double[]{43.0}));
        }
        if (null != listener)
        {
            int index = mListeners.indexOf(listener, null);
            if (index < 0)
            {
                mListeners.push(listener);
            }
        }
    }

    /**
     * Starts a new grace timer only when none exists or the last one has stopped, so repeated
     * disconnect events while the timer runs neither restart nor extend it.
     */
    public void deferDisconnectionHandling() {
        if (mGraceTimer == null || !mGraceTimer.get_running()) {

            haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "HdmiModel",
                    "Starting " + haxe.lang.Runtime.toString(Double.valueOf(GRACE_PERIOD)) + " ms grace timer..."}));

            if (mGraceTimer != null) {
                //The previous timer has stopped, so it needs to be cleaned up
                TimerManager.get().destroyTimer(mGraceTimer);
            }

            // The new timer calls back into this model through GraceTimerCallback and is created
            // with GRACE_PERIOD; isInGracePeriod reports true while it runs.
            mGraceTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new GraceTimerCallback(this),
                    true, "HDMI disconnect", GRACE_PERIOD, 1);
        }
    }

    /**
     * Stops and destroys any grace timer before dropping the reference, so isInGracePeriod is
     * false afterwards.
     */
    @Override
    public void destroy() {
        if (mGraceTimer != null)
        {
            mGraceTimer.stop();
            TimerManager.get().destroyTimer(mGraceTimer);
            mGraceTimer = null;
        }

        // Pops in place rather than replacing the array, so the same list object stays referenced
        // and ends empty.
        while (mListeners.length > 0)
        {
            mListeners.pop();
        }

        AppInstaller.removeDeviceEventListener(new Closure(this, "handleDeviceStateChange"));

    }

    /**
     * Example trace, starting connected with the flag on: false starts the 60000 ms timer and
     * records disconnected; true within the period stops and destroys the timer without notifying
     * anyone; true after the timer has stopped instead calls supressEam(false) and
     * notifyListeners(true). Repeated true events do nothing because the reconnect branch needs
     * the previous state to be disconnected.
     */
    public void handleDeviceStateChange(DeviceStateEvent de) {

        //When disconnected this passes false
        //A grace period is started unless one is already running
        //When connected this passes true
        //If in a grace period the timer is cancelled otherwise EAM suppression is cleared and listeners are notified
        boolean hdmi_connected = haxe.lang.Runtime.toBool(de.params[0]);

        haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "HdmiModel",
                "HDMI connection changed to " + (hdmi_connected ? "connected" : "DIS-connected")}));

        // With the feature disabled, events still update mHdmiPreviouslyConnected below but start
        // no timer and notify no one.
        if (isEnabled())
        {
            //Disconnected
            if (!hdmi_connected)
            {
                deferDisconnectionHandling();
            }
            //If have been disconnected and now are connected
            else if (!mHdmiPreviouslyConnected && hdmi_connected)
            {
                //And already on a grace period
                if (isInGracePeriod())
                {
                    //Cancel any active grace period
                    mGraceTimer.stop();
                    // Destroyed through TimerManager after stopping and then cleared, so
                    // isInGracePeriod turns false and the next disconnect creates a fresh timer.
                    TimerManager.get().destroyTimer(mGraceTimer);
                    mGraceTimer = null;
                }
                //Not in a grace period - clear EAM suppression and notify
                else
                {
                    supressEam(false);
                    notifyListeners(true);
                }
            }
        }

        // Recorded after the branches because the reconnect check above must compare against the
        // state from the previous event.
        mHdmiPreviouslyConnected = hdmi_connected;
    }

    /**
     * Reads the runtime flag afresh on every call, so a change takes effect on the next event;
     * each read is also logged.
     */
    public boolean isEnabled() {
        boolean flag = RuntimeValues.getBool(RuntimeValueEnum.ENABLE_STOP_STREAMING_ON_HDMI_DISCONNECT_REMOVE_WHEN_JIRA_WSIPCL_9697_RESOLVED, null, null);
        haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "HdmiModel",
                "isEnabled => " + Std.string(Boolean.valueOf(flag))}));
        return flag;
    }

    @Override
    public boolean isHdmiConnected() {
        // Returns the state from the last event, not a live query, and starts as true before any
        // event arrives.
        return mHdmiPreviouslyConnected;
    }

    /**
     * True only while a timer exists and is running; a stopped timer still held in the field
     * counts as no grace period.
     */
    public boolean isInGracePeriod() {
        return (mGraceTimer != null && mGraceTimer.get_running());
    }

    public void notifyListeners(boolean flag) {
        haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "HdmiModel",
                "Notifying " + mListeners.length + " listeners of HDMI connected = " + Std.string(Boolean.valueOf(flag))}));

        // Iterates over a copy, so listeners that add or remove listeners from inside their
        // callbacks do not change this pass.
        Array<HdmiListener> listeners = this.mListeners.copy();
        int i = 0;
        while (i < listeners.length) {
            HdmiListener l = listeners.__get(i);
            i++;

            if (flag) {
                l.onHdmiConnected();
            }
            else {
                l.onHdmiDisconnected();
            }

            haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "HdmiModel",
                    Std.string(l) + " notified"}));
        }

    }

    @Override
    public void removeListener(HdmiListener listener) {
        // Null and unknown listeners are ignored without any report, unlike addListener, which
        // reports null.
        if (listener != null && this.mListeners.indexOf(listener, null) >= 0)
            this.mListeners.remove(listener);
    }

    /**
     * Sets whether the EAM display is prohibited.
     */
    public void supressEam(boolean flag) {

        // The cast throws ClassCastException if the model is not DisplayProhibitable; a null model
        // makes the call do nothing, including the log line.
        DisplayProhibitable eamModel = (DisplayProhibitable) AppPreferences.getEamModel();
        if (eamModel != null)
        {
            haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "HdmiModel",
                    "Set EAM suppression => " + Std.string(Boolean.valueOf(flag))}));
            eamModel.prohibitDisplay(flag);
        }
    }

}
