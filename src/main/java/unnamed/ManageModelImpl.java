/*
 * Lazily creates and caches four schedule and recording models, one per getter, and exposes them
 * to the Haxe runtime through string-keyed reflection. Each getter builds its model on the first
 * call using that call's arguments; later calls return the cached instance and ignore new
 * arguments. __hx_getField returns the cached fields directly and wraps method names in Closures,
 * __hx_invokeField unpacks positional Array arguments and calls the getters, and __hx_setField
 * replaces a cached model, which the matching getter then returns instead of building one.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class ManageModelImpl extends HxObject implements ManageModel {
	public CloudToDoListModel mCloudToDoListModel;
	public RecordingHistoryModel mRecordingHistoryModel;
	public SeasonPassListModel mSeasonPassListModel;
	public ToDoListModel mToDoListModel;

	/**
	 * Builds without running the Haxe constructor; __hx_createEmpty uses this path.
	 */
	public ManageModelImpl(final EmptyObject empty) {
	}

	public ManageModelImpl() {
		__hx_ctor_com_torvatro_uimodels_model_manage_ManageModelImpl(this);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_manage_ManageModelImpl(final ManageModelImpl manageModelImpl) {
	}

	public static Object __hx_createEmpty() {
		return new ManageModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * The argument array is ignored.
	 */
	public static Object __hx_create(final Array array) {
		return new ManageModelImpl();
	}

	@Override
	public Object __hx_getField(final String s, final boolean b, final boolean b2, final boolean b3) {
		// Names not matched fall to HxObject; a method name yields a Closure bound to this, not
		// the model, so the getter is not run here.
		switch (s) {
			default: {
				return super.__hx_getField(s, b, b2, b3);
			}
			case "getToDoListModel": {
				return new Closure(this, "getToDoListModel");
			}
			case "mRecordingHistoryModel": {
				return this.mRecordingHistoryModel;
			}
			case "mSeasonPassListModel": {
				return this.mSeasonPassListModel;
			}
			case "getRecordingHistoryModel": {
				return new Closure(this, "getRecordingHistoryModel");
			}
			case "mCloudToDoListModel": {
				return this.mCloudToDoListModel;
			}
			case "mToDoListModel": {
				return this.mToDoListModel;
			}
			case "getSeasonPassListModel": {
				return new Closure(this, "getSeasonPassListModel");
			}
			case "getCloudToDoListModel": {
				return new Closure(this, "getCloudToDoListModel");
			}
		}
	}

	@Override
	public Object __hx_setField(final String s, final Object mRecordingHistoryModel, final boolean b) {
		switch (s) {
			default: {
				return super.__hx_setField(s, mRecordingHistoryModel, b);
			}
			case "mRecordingHistoryModel": {
				return this.mRecordingHistoryModel = (RecordingHistoryModel) mRecordingHistoryModel;
			}
			case "mSeasonPassListModel": {
				return this.mSeasonPassListModel = (SeasonPassListModel) mRecordingHistoryModel;
			}
			case "mCloudToDoListModel": {
				return this.mCloudToDoListModel = (CloudToDoListModel) mRecordingHistoryModel;
			}
			case "mToDoListModel": {
				return this.mToDoListModel = (ToDoListModel) mRecordingHistoryModel;
			}
		}
	}

	@Override
	public Object __hx_invokeField(final String s, final Array array) {
		switch (s) {
			default: {
				return super.__hx_invokeField(s, array);
			}
			case "getRecordingHistoryModel": {
				return this.getRecordingHistoryModel((RecordingHistoryListener) array.__get(0));
			}
			case "getToDoListModel": {
				return this.getToDoListModel((ToDoListListener) array.__get(0), (ScheduleContext) array.__get(1), (ScheduleFlowListener) array.__get(2));
			}
			case "getSeasonPassListModel": {
				// Here ScheduleContext comes first and index 1 is converted with Runtime.toBool,
				// matching getSeasonPassListModel's parameter order rather than
				// getToDoListModel's.
				return this.getSeasonPassListModel((ScheduleContext) array.__get(0), haxe.lang.Runtime.toBool(array.__get(1)), (ScheduleFlowListener) array.__get(2));
			}
			case "getCloudToDoListModel": {
				return this.getCloudToDoListModel();
			}
		}
	}

	@Override
	public void __hx_getFields(final Array<String> array) {
		// Only the four cached fields are listed, not the getters.
		array.push("mRecordingHistoryModel");
		array.push("mCloudToDoListModel");
		array.push("mToDoListModel");
		array.push("mSeasonPassListModel");
		super.__hx_getFields(array);
	}

	@Override
	public CloudToDoListModel getCloudToDoListModel() {
		// Without a listener argument this model is created on first call and shared by every
		// later caller.
		if (this.mCloudToDoListModel == null) {
			this.mCloudToDoListModel = new CloudToDoListModelImpl();
		}
		return this.mCloudToDoListModel;
	}

	@Override
	public RecordingHistoryModel getRecordingHistoryModel(final RecordingHistoryListener recordingHistoryListener) {
		if (this.mRecordingHistoryModel == null) {
			// The listener from the first call is kept inside the model; listeners passed later
			// are ignored while the cache is set.
			this.mRecordingHistoryModel = new RecordingHistoryModelImpl(recordingHistoryListener);
		}
		return this.mRecordingHistoryModel;
	}

	@Override
	public SeasonPassListModel getSeasonPassListModel(final ScheduleContext scheduleContext, final boolean b, final ScheduleFlowListener scheduleFlowListener) {
		if (this.mSeasonPassListModel == null) {
			// b is passed as the third constructor argument, after the flow listener, with a fixed
			// true as the fourth.
			this.mSeasonPassListModel = new SeasonPassListModelImpl(scheduleContext, scheduleFlowListener, b, true);
		}
		return this.mSeasonPassListModel;
	}

	@Override
	public ToDoListModel getToDoListModel(final ToDoListListener toDoListListener, final ScheduleContext scheduleContext, final ScheduleFlowListener scheduleFlowListener) {
		if (this.mToDoListModel == null) {
			// As with the other getters, the first call's listener and context are the ones the
			// cached model keeps.
			this.mToDoListModel = new ToDoListModelImpl(toDoListListener, scheduleContext, scheduleFlowListener);
		}
		return this.mToDoListModel;
	}
}
