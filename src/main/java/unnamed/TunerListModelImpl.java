/*
 * Presents the video inputs that occupy a tuner slot as an indexed list, leaving out the tuner
 * playing live and sorting the rest by remote owner name. Construction builds one item per such
 * input and registers for player state changes. Both item callbacks and player changes with the
 * lowest delta bit set call startDampTimer, whose timer ends in handleDampTimeout; that rebuilds
 * mItems and notifies mListener and the additional listeners. While the model is suspended,
 * requests only set mIsDirty, and freezeUpdates(false) then rebuilds at once. mRunningState
 * follows construct, start, stop and destroy, and the __hx_ methods expose the same members by
 * name for Haxe reflection.
 */
package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.List;
import haxe.root.Type;

public class TunerListModelImpl extends HxObject implements TunerListModel {
    /**
     * Leaves every field at its Java default (null or false), builds no tuner list and does not
     * register with the player. __hx_createEmpty uses this constructor for reflective creation.
     */
    public TunerListModelImpl(EmptyObject empty) {
    }

    public TunerListModelImpl() {
        __hx_ctor_com_torvatro_uimodels_model_watchvideo_TunerListModelImpl(this);
    }

    /**
     * Order matters here. mTuners must exist before initPlayer pushes items into it, and
     * initPlayer must create mPlayer before stateChangeListenerAdd reads its state.
     */
    public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_TunerListModelImpl(TunerListModelImpl instance) {
        instance.mAdditionalListeners = new List<>();
        // Because the model starts dirty and suspended, the first start() call, through
        // freezeUpdates(false), finds mIsDirty set and builds mItems at once instead of waiting
        // for the damp timer.
        instance.mIsDirty = true;
        instance.mIsSuspended = true;
        instance.mItems = new Array<>(new TunerListItemModel[0]);
        instance.mTuners = new Array<>(new TunerListItemModel[0]);
        instance.mRunningState = ModelRunningState.NEW;
        instance.initPlayer();
        instance.stateChangeListenerAdd();
    }

    /**
     * True only when index is in 0..mItems.length-1, an action listener is set and that item has a
     * view model; otherwise select, record and showInfo do nothing. Example: with 3 items, index 3
     * or -1 gives false.
     */
    public boolean isActionable(int index) {
        return (0 <= index) && mItems != null && mItems.length > index && mActionListener != null &&
                (mItems.__get(index).getViewModel() != null);
    }

    @Override
    public void setActionListener(TunerListActionListener listener) {
        mActionListener = listener;
    }

    @Override
    public int getLowestKnownIndex() {
        return 0;
    }

    /**
     * Equals getCount() - 1, so an empty list yields -1.
     */
    @Override
    public int getHighestKnownIndex() {
        return mItems.length - 1;
    }

    /**
     * The model is marked started and reported before it is unsuspended, so mListener sees
     * onModelStarted ahead of the onModelReady that freezeUpdates(false) produces.
     */
    @Override
    public void start() {
        mRunningState = ModelRunningState.STARTED;
        if (mListener != null) {
            mListener.onModelStarted(true);
        }
        freezeUpdates(false);
    }

    /**
     * Suspends (true) or resumes (false) this model and every tuner item. Asking for the current
     * state returns at once, so items are never toggled twice.
     */
    @Override
    public void freezeUpdates(boolean onOff) {
        if (mIsSuspended == onOff) {
            return;
        }
        mIsSuspended = onOff;
        for (int i = 0; i < mTuners.length; i++) {
            TunerListItemModel item = mTuners.__get(i);
            item.freezeUpdates(onOff);
        }
        // Suspending drops any pending damp timer. Changes that arrive meanwhile only set mIsDirty
        // through startDampTimer.
        if (onOff) {
            if (mDampTimer != null) {
                mDampTimer.stop();
                TimerManager.get().destroyTimer(mDampTimer);
                mDampTimer = null;
            }
        } else {
            // A rebuild is owed only if changes came in while suspended or none has run yet.
            // Otherwise mItems is still current and listeners are simply told the model is ready.
            if (mIsDirty) {
                // don't start timer, just do the work now
                handleDampTimeout(null);
            } else {
                if (null != mListener) {
                    mListener.onModelReady();
                }
            }
        }
    }

    /**
     * Suspends before marking the model STOPPED, which cancels any pending damp timer and freezes
     * each tuner item.
     */
    @Override
    public void stop() {
        freezeUpdates(true);
        mRunningState = ModelRunningState.STOPPED;
    }

    /**
     * Unregisters from the player first, so no later state change can restart the damp timer, then
     * tears down the timer and every tuner item. mAdditionalListeners becomes null, so
     * addListener, removeListener and notifyItemsReady must not be called after this.
     */
    @Override
    public void destroy() {
        stateChangeListenerRemove();

        if (mDampTimer != null) {
            mDampTimer.stop();
            TimerManager.get().destroyTimer(mDampTimer);
            mDampTimer = null;
        }
        for (int i = 0; i < mTuners.length; i++) {
            TunerListItemModel item = mTuners.__get(i);
            item.destroy();
        }
        mAdditionalListeners = null;
        mRunningState = ModelRunningState.DESTROYED;
    }

    @Override
    public ModelRunningState getRunningState() {
        return mRunningState;
    }

    @Override
    public InfoCardProvider getInfoCardViewAllProvider() {
        return null;
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    /**
     * Returns the entry for an index in 0..getCount()-1. Any other index is logged as an error
     * under the class's short name and yields null.
     */
    @Override
    public ListItem getItem(int index, boolean asynchronous) {
        if ((0 > index) || (null == mItems) || (mItems.length <= index)) {
            String CN = Type.getClassName(Type.getClass(this));
            // Keeps the text after the last dot of the qualified class name, so
            // a.b.TunerListModelImpl becomes TunerListModelImpl. With no dot, lastIndexOf gives -1
            // and the whole name is kept.
            CN = StringExt.substr(CN, StringExt.lastIndexOf(CN, ".", null) + 1, null);
            Logger.feedLogger(LogLevel.ERROR, CN, ("getItem: bad index " + index));
            return null;
        } else {
            return mItems.__get(index);
        }
    }

    /**
     * Expects index in 0..getCount()-1; the item itself serves as the info card provider.
     */
    @Override
    public InfoCardProvider getInfoCardModelProvider(int index, boolean asynchronous) {
        return mItems.__get(index);
    }

    /**
     * Selection, windowing and item-data notifications are accepted but have no effect in this
     * model.
     */
    @Override
    public void onListItemDataReady(int index) {
    }

    @Override
    public void resetSelection() {
    }

    @Override
    public void setSelectedIndex(int index) {
    }

    @Override
    public void setCurrentWindows(Array<ModelWindow> currentWindows,
                                  boolean clearListeners) {
    }

    @Override
    public void setCurrentWindowWrappable(int upper, int lower, boolean wrap) {
    }

    @Override
    public void notifySelectionModeStarted() {
    }

    @Override
    public void notifySelectionModeEnded() {
    }

    @Override
    public void select(int index) {
        if (isActionable(index)) {
            mActionListener.onSelect(mItems.__get(index));
        }
    }

    @Override
    public void record(int index) {
        if (isActionable(index)) {
            mActionListener.onRecord(mItems.__get(index));
        }
    }

    /**
     * Unlike select and record, this passes the listener the index rather than the item.
     */
    @Override
    public void showInfo(int index) {
        if (isActionable(index)) {
            mActionListener.onShowInfo(index);
        }
    }

    /**
     * Identity mapping: positions in mItems are used as given.
     */
    @Override
    public int remapIndex(int index) {
        return index;
    }

    @Override
    public void setListener(ModelListener3 listener) {
        mListener = listener;
    }

    /**
     * Haxe List.push inserts at the head, so notifyItemsReady calls the newest listener first.
     */
    @Override
    public void addListener(ListModelListener listener) {
        mAdditionalListeners.push(listener);
    }

    @Override
    public void removeListener(ListModelListener listener) {
        mAdditionalListeners.remove(listener);
    }

    /**
     * Calls onItemsReady(index, count) on every additional listener, treating a null count as 1.
     * The Haxe list is walked node by node: each node is an array holding the listener in slot 0
     * and the next node in slot 1, and null ends the list.
     */
    public void notifyItemsReady(int index, Object count) {
        if (null == count) {
            count = 1;
        }
        Array node = mAdditionalListeners.h;
        while (null != node) {
            Object listener = node.__get(0);
            node = (Array) node.__get(1);
            ((ListModelListener) listener).onItemsReady(index, Runtime.toInt(count));
        }
    }

    /**
     * Damps rebuild requests from tuner items and player state changes. While suspended it only
     * records mIsDirty so that freezeUpdates(false) rebuilds later. Otherwise an existing timer is
     * reset and restarted, so a burst of calls within DAMP_TIMEOUT ends in one handleDampTimeout
     * after the last call.
     */
    public void startDampTimer() {
        if (mIsSuspended) {
            if (mDampTimer != null) {
                mDampTimer.stop();
                TimerManager.get().destroyTimer(mDampTimer);
                mDampTimer = null;
            }
            mIsDirty = true;
            return;
        }

        if (mDampTimer != null) {
            mDampTimer.reset();
            mDampTimer.start();
        } else {
            // The first request creates a screen-scoped running timer that calls handleDampTimeout
            // after DAMP_TIMEOUT.
            mDampTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.SCREEN,
                    new Closure(this, "handleDampTimeout"), false, "TunerListModel",
                    DAMP_TIMEOUT, 1);
        }
    }

    /**
     * Rebuilds the visible list. The timer argument is ignored, and the stored timer is destroyed
     * so that the next startDampTimer creates a fresh one. freezeUpdates also calls this directly
     * with null.
     */
    public void handleDampTimeout(RunningTimer timer) {
        if (mDampTimer != null) {
            mDampTimer.stop();
            TimerManager.get().destroyTimer(mDampTimer);
            mDampTimer = null;
        }

        // Finds the live VideoInput. For playback states with index 1 or 2, the first parameter is
        // a PlaybackSource, and only when that source's index is 0 is its first parameter the
        // input. Every other state leaves live null.
        PlaybackState state = mPlayer.get_state().get_playback();
        VideoInput live = null;
        switch (state.index) {
            case 1:
                PlaybackSource liveState = (PlaybackSource) state.params[0];
                switch (liveState.index) {
                    case 0:
                        live = (VideoInput) liveState.params[0];
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                if (((PlaybackSource) state.params[0]).index == 0) {
                    live = (VideoInput) ((PlaybackSource) state.params[0]).params[0];
                }
                break;
            default:
                break;
        }

        TunerListItemModel playing = null;
        // With nothing live, every tuner is listed. Otherwise the tuner whose input is the same
        // object as live is left out of mItems and remembered.
        if (live == null) {
            mItems = mTuners.copy();
        } else { // remove whatever we are playing now
            mItems = new Array<>(new TunerListItemModel[]{});
            for (int i = 0; i < mTuners.length; i++) {
                TunerListItemModel item = mTuners.__get(i);
                if (item.getVideoInput() == live) {
                    playing = item;
                } else {
                    mItems.push(item);
                }
            }
        }
        // Sorted by remote owner name through tunerListItemComparator; mTuners keeps its own
        // order.
        mItems.sort(new Closure(this, "tunerListItemComparator"));
        mIsDirty = false;
        if (null != mListener) {
            mListener.onModelReady();
        }
        // The playing tuner moves to the front of mTuners after mListener has been told the model
        // is ready. Example: mTuners [A, B, C] with B playing gives mItems sorted from [A, C], and
        // mTuners becomes [B, A, C].
        if (playing != null && playing != mTuners.__get(0)) {
            mTuners.remove(playing);
            mTuners.insert(0, playing);
        }
        // Reports the whole rebuilt range: index 0 with count getCount(), which is 2 in the
        // example above.
        notifyItemsReady(0, getCount());
    }

    /**
     * Creates the player and makes one TunerListItemModel for each input that occupies a tuner
     * slot, skipping all others. Each item gets a closure to startDampTimer, so its changes
     * trigger a damped rebuild.
     */
    public void initPlayer() {
        mPlayer = VideoPlatform.createVideoPlayer();
        Array inputs = VideoPlatform.getVideoInputsProvider().get_inputs();
        for (int i = 0; i < inputs.length; i++) {
            VideoInput input = (VideoInput) inputs.__get(i);
            if (input.get_occupiesTunerSlot()) {
                TunerListItemModel tuner = new TunerListItemModel(input,
                        new Closure(this, "startDampTimer"));
                mTuners.push(tuner);
                new DynamicObject(new String[0], new Object[0], new String[0], new double[0]);
            }
        }
    }

    /**
     * Orders items by remote owner name, taken as null when an item has no view model. A null name
     * sorts before any name and two nulls compare equal. Two names compare by String.compareTo,
     * reduced to -1, 0 or 1; for example Bob against Alice gives 1.
     */
    public int tunerListItemComparator(TunerListItemModelApi i0, TunerListItemModelApi i1) {
        String o0 = null == i0.getViewModel() ? null : i0.getViewModel().getRemoteOwnerName();
        String o1 = null == i1.getViewModel() ? null : i1.getViewModel().getRemoteOwnerName();
        if (o0 != null) {
            if (o1 != null) {
                return o0.compareTo(o1) > 0 ? 1 : o0.compareTo(o1) < 0 ? -1 : 0;
            } else {
                return 1;
            }
        }

        if (o1 != null) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Only a delta with its lowest bit set requests a rebuild; other change bits are ignored.
     */
    public void handleVideoPlayerStateChange(int delta) {
        if ((delta & 1) != 0) {
            startDampTimer();
        }
    }

    public void stateChangeListenerAdd() {
        mPlayer.get_state().get_stateChangeListener().add(new Closure(this, "handleVideoPlayerStateChange"));
    }

    /**
     * Removes the listener with a new closure that has the same target and method name as the one
     * added in stateChangeListenerAdd.
     */
    public void stateChangeListenerRemove() {
        mPlayer.get_state().get_stateChangeListener().remove(new Closure(this, "handleVideoPlayerStateChange"));
    }

    public static Object __meta__;
    /**
     * Reflective creation that skips the constructor logic (see the EmptyObject constructor).
     */
    public static Object __hx_createEmpty() {
        return new TunerListModelImpl(EmptyObject.EMPTY);
    }

    /**
     * Reflective creation that runs the full constructor; the argument array is not used.
     */
    public static Object __hx_create(Array arr) {
        return new TunerListModelImpl();
    }

    public static String CN;

    /**
     * Damping delay passed to the timer manager in startDampTimer; the static block sets it to
     * 300.
     */
    public static int DAMP_TIMEOUT;

    public static DebugEnvironment gDebugEnv;

    // Haxe field metadata and static defaults
    static {
        // Tags addListener and removeListener with inheritDoc, initPlayer with test_overridable,
        // and the two listener-registration methods with test_override. These are collected under
        // fields in __meta__.
        DynamicObject addListenerMeta = new DynamicObject(new String[]{"inheritDoc"}, new Object[]{null},
                new String[0], new double[0]);
        DynamicObject removeListenerMeta = new DynamicObject(new String[]{"inheritDoc"}, new Object[]{null},
                new String[0], new double[0]);
        DynamicObject initPlayerMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
                new String[0], new double[0]);
        DynamicObject stateChangeListenerAddMeta = new DynamicObject(new String[]{"test_override"},
                new Object[]{null}, new String[0], new double[0]);
        DynamicObject stateChangeListenerRemoveMeta = new DynamicObject(new String[]{"test_override"},
                new Object[]{null}, new String[0], new double[0]);
        DynamicObject fieldsMeta = new DynamicObject(new String[]{"addListener", "initPlayer", "removeListener",
                "stateChangeListenerAdd", "stateChangeListenerRemove"},
                new Object[]{addListenerMeta, initPlayerMeta, removeListenerMeta, stateChangeListenerAddMeta,
                        stateChangeListenerRemoveMeta}, new String[0], new double[0]);
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{fieldsMeta}, new String[0],
                new double[0]);
        CN = "TunerListModelImpl";
        DAMP_TIMEOUT = 300;
        gDebugEnv = null;
    }

    /**
     * Extra listeners told of rebuilt ranges by notifyItemsReady; null after destroy.
     */
    public List<ListModelListener> mAdditionalListeners;

    /**
     * Set when a rebuild is owed and cleared by handleDampTimeout.
     */
    public boolean mIsDirty;

    /**
     * While true, change requests set mIsDirty instead of starting the damp timer.
     */
    public boolean mIsSuspended;

    /**
     * Pending rebuild timer, or null when none is pending. Every place that stops it also destroys
     * it through TimerManager and clears this field.
     */
    public RunningTimer mDampTimer;

    public VideoPlayer mPlayer;

    public TunerListActionListener mActionListener;

    public ModelListener3 mListener;

    /**
     * The list shown to callers: mTuners minus the playing tuner, sorted. All index-based methods
     * read this list.
     */
    public Array<TunerListItemModel> mItems;

    /**
     * Every tuner-slot item in creation order, except that handleDampTimeout moves the playing
     * tuner to the front.
     */
    public Array<TunerListItemModel> mTuners;

    /**
     * NEW after full construction, then STARTED, STOPPED and DESTROYED as start, stop and destroy
     * run.
     */
    public ModelRunningState mRunningState;

    /**
     * Reflective field writes by name. Booleans go through Runtime.toBool and other fields are
     * cast; the given object is returned, and unknown names go to the superclass.
     */
    @Override
    public Object __hx_setField(String field, Object object, boolean throwErrors) {
        switch (field) {
            case "mListener":
                mListener = (ModelListener3) object;
                return object;
            case "mAdditionalListeners":
                mAdditionalListeners = (List) object;
                return object;
            case "mTuners":
                mTuners = (Array) object;
                return object;
            case "mRunningState":
                mRunningState = (ModelRunningState) object;
                return object;
            case "mPlayer":
                mPlayer = (VideoPlayer) object;
                return object;
            case "mIsDirty":
                mIsDirty = Runtime.toBool(object);
                return object;
            case "mItems":
                mItems = (Array) object;
                return object;
            case "mDampTimer":
                mDampTimer = (RunningTimer) object;
                return object;
            case "mActionListener":
                mActionListener = (TunerListActionListener) object;
                return object;
            case "mIsSuspended":
                mIsSuspended = Runtime.toBool(object);
                return object;
            default:
                return super.__hx_setField(field, object, throwErrors);
        }
    }

    /**
     * Reflective reads by name. Each method name yields a new Closure bound to this instance, each
     * field name yields its current value, and any other name is passed to the superclass.
     */
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheckField,
                                boolean handleProperties) {
        switch (field) {
            case "setCurrentWindows":
                return new Closure(this, "setCurrentWindows");
            case "setListener":
                return new Closure(this, "setListener");
            case "record":
                return new Closure(this, "record");
            case "select":
                return new Closure(this, "select");
            case "getHighestKnownIndex":
                return new Closure(this, "getHighestKnownIndex");
            case "setCurrentWindowWrappable":
                return new Closure(this, "setCurrentWindowWrappable");
            case "getItem":
                return new Closure(this, "getItem");
            case "getLowestKnownIndex":
                return new Closure(this, "getLowestKnownIndex");
            case "showInfo":
                return new Closure(this, "showInfo");
            case "removeListener":
                return new Closure(this, "removeListener");
            case "setSelectedIndex":
                return new Closure(this, "setSelectedIndex");
            case "notifyItemsReady":
                return new Closure(this, "notifyItemsReady");
            case "mTuners":
                return mTuners;
            case "freezeUpdates":
                return new Closure(this, "freezeUpdates");
            case "mRunningState":
                return mRunningState;
            case "isActionable":
                return new Closure(this, "isActionable");
            case "handleDampTimeout":
                return new Closure(this, "handleDampTimeout");
            case "resetSelection":
                return new Closure(this, "resetSelection");
            case "getRunningState":
                return new Closure(this, "getRunningState");
            case "getInfoCardViewAllProvider":
                return new Closure(this, "getInfoCardViewAllProvider");
            case "mListener":
                return mListener;
            case "mAdditionalListeners":
                return mAdditionalListeners;
            case "addListener":
                return new Closure(this, "addListener");
            case "stateChangeListenerAdd":
                return new Closure(this, "stateChangeListenerAdd");
            case "mDampTimer":
                return mDampTimer;
            case "tunerListItemComparator":
                return new Closure(this, "tunerListItemComparator");
            case "stateChangeListenerRemove":
                return new Closure(this, "stateChangeListenerRemove");
            case "mPlayer":
                return mPlayer;
            case "notifySelectionModeStarted":
                return new Closure(this, "notifySelectionModeStarted");
            case "mIsSuspended":
                return mIsSuspended;
            case "mIsDirty":
                return mIsDirty;
            case "destroy":
                return new Closure(this, "destroy");
            case "remapIndex":
                return new Closure(this, "remapIndex");
            case "notifySelectionModeEnded":
                return new Closure(this, "notifySelectionModeEnded");
            case "mActionListener":
                return mActionListener;
            case "getInfoCardModelProvider":
                return new Closure(this, "getInfoCardModelProvider");
            case "onListItemDataReady":
                return new Closure(this, "onListItemDataReady");
            case "initPlayer":
                return new Closure(this, "initPlayer");
            case "handleVideoPlayerStateChange":
                return new Closure(this, "handleVideoPlayerStateChange");
            case "getCount":
                return new Closure(this, "getCount");
            case "startDampTimer":
                return new Closure(this, "startDampTimer");
            case "start":
                return new Closure(this, "start");
            case "mItems":
                return mItems;
            case "stop":
                return new Closure(this, "stop");
            case "setActionListener":
                return new Closure(this, "setActionListener");
            default:
                return super.__hx_getField(field, throwErrors, isCheckField, handleProperties);
        }
    }

    /**
     * Adds the ten instance field names, then the superclass's.
     */
    @Override
    public void __hx_getFields(Array array) {
        array.push("mAdditionalListeners");
        array.push("mIsDirty");
        array.push("mIsSuspended");
        array.push("mDampTimer");
        array.push("mPlayer");
        array.push("mActionListener");
        array.push("mListener");
        array.push("mItems");
        array.push("mTuners");
        array.push("mRunningState");
        super.__hx_getFields(array);
    }

    /**
     * Calls a method by name, taking arguments in order from array and converting them with
     * Runtime.toInt or Runtime.toBool or by a cast. Methods that return a value return it, void
     * ones return null, and unknown names go to the superclass.
     */
    @Override
    public Object __hx_invokeField(String field, Array array) {
        switch (field) {
            case "setCurrentWindows":
                setCurrentWindows((Array) array.__get(0), Runtime.toBool(array.__get(1)));
                break;
            case "setListener":
                setListener((ModelListener3) array.__get(0));
                break;
            case "record":
                record(Runtime.toInt(array.__get(0)));
                break;
            case "select":
                select(Runtime.toInt(array.__get(0)));
                break;
            case "getHighestKnownIndex":
                return getHighestKnownIndex();
            case "setCurrentWindowWrappable":
                setCurrentWindowWrappable(Runtime.toInt(array.__get(0)),
                        Runtime.toInt(array.__get(1)), Runtime.toBool(array.__get(2)));
                break;
            case "getItem":
                return getItem(Runtime.toInt(array.__get(0)), Runtime.toBool(array.__get(1)));
            case "getLowestKnownIndex":
                return getLowestKnownIndex();
            case "showInfo":
                showInfo(Runtime.toInt(array.__get(0)));
                break;
            case "removeListener":
                removeListener((ListModelListener) array.__get(0));
                break;
            case "setSelectedIndex":
                setSelectedIndex(Runtime.toInt(array.__get(0)));
                break;
            case "notifyItemsReady":
                // The count is passed unconverted, so a null entry gets the default of 1.
                notifyItemsReady(Runtime.toInt(array.__get(0)), array.__get(1));
                break;
            case "freezeUpdates":
                freezeUpdates(Runtime.toBool(array.__get(0)));
                break;
            case "isActionable":
                return isActionable(Runtime.toInt(array.__get(0)));
            case "handleDampTimeout":
                handleDampTimeout((RunningTimer) array.__get(0));
                break;
            case "resetSelection":
                resetSelection();
                break;
            case "getRunningState":
                return getRunningState();
            case "getInfoCardViewAllProvider":
                return getInfoCardViewAllProvider();
            case "addListener":
                addListener((ListModelListener) array.__get(0));
                break;
            case "stateChangeListenerAdd":
                stateChangeListenerAdd();
                break;
            case "tunerListItemComparator":
                return tunerListItemComparator((TunerListItemModelApi) array.__get(0),
                        (TunerListItemModelApi) array.__get(1));
            case "stateChangeListenerRemove":
                stateChangeListenerRemove();
                break;
            case "notifySelectionModeStarted":
                notifySelectionModeStarted();
                break;
            case "destroy":
                destroy();
                break;
            case "remapIndex":
                return remapIndex(Runtime.toInt(array.__get(0)));
            case "notifySelectionModeEnded":
                notifySelectionModeEnded();
                break;
            case "getInfoCardModelProvider":
                return getInfoCardModelProvider(Runtime.toInt(array.__get(0)),
                        Runtime.toBool(array.__get(1)));
            case "onListItemDataReady":
                onListItemDataReady(Runtime.toInt(array.__get(0)));
                break;
            case "initPlayer":
                initPlayer();
                break;
            case "handleVideoPlayerStateChange":
                handleVideoPlayerStateChange(Runtime.toInt(array.__get(0)));
                break;
            case "getCount":
                return getCount();
            case "startDampTimer":
                startDampTimer();
                break;
            case "start":
                start();
                break;
            case "stop":
                stop();
                break;
            case "setActionListener":
                setActionListener((TunerListActionListener) array.__get(0));
                break;
            default:
                return super.__hx_invokeField(field, array);
        }
        return null;
    }


}
