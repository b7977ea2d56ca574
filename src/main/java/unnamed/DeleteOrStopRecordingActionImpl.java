/*
 * Shows a delete, stop or cancel prompt for one recording and carries out the option the user
 * picks. executeAction reads the recording's fields into a DeletePromptModel2, adds one
 * DeletePromptAction per option allowed by the action type, the series flag and the device, and
 * hands the model to the schedule-flow listener's delete dialog. Each option calls back
 * onExecuteDeleteAction, which stores the choice, updates mActionType and the flow state, and
 * queues a DeleteActionTask on the core thread. handleRecordingDeleteResponse either calls
 * handleResponse at once or starts a query whose response and error signals both lead to
 * handleResponse, which shows a confirmation and reports success to mPostExecuteAction. The __hx_
 * methods expose the fields and methods by name to the Haxe runtime.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.ContentLocatorCreate;
import com.torvatro.core.trio.ContentStatusStore;
import com.torvatro.core.trio.DeletionPolicy;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.PlayedStatus;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.SubscriptionIdentifier;
import com.torvatro.core.trio.SubscriptionType;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;
import com.torvatro.core.util.LogLevel;
import com.torvatro.platform.logger.DiagnosticLogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.DeletePromptActionType;
import com.torvatro.uimodels.model.scheduling.DeletePromptType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.IMap;
import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import java.util.GregorianCalendar;

/**
 * Holds the state of one delete or stop flow. mSelectedDeletePromptActionType is assigned only in
 * onExecuteDeleteAction, so that method must run before handleResponse, which switches on the
 * stored value.
 */
public class DeleteOrStopRecordingActionImpl extends ActionImpl
{
	/**
	 * Assigned once in the static initializer to a nested DynamicObject shaped as fields, then
	 * getDevice, then test_overridable.
	 */
	public static Object __meta__;
	/**
	 * Used as the log tag in every Logger call here and as the label in all three
	 * createQuestionAnswer calls.
	 */
	public static String TAG;
	/**
	 * Assigned a fixed string in the constructor helper and reachable by name through
	 * __hx_getField and __hx_setField.
	 */
	public String DELETE_RECORDING_ID;
	public String REPLACE_RECORDING_WITH_STREAMING_VIDEO_ID;
	/**
	 * Replaced on every executeAction call, so options added by an earlier call never carry over
	 * into a new dialog.
	 */
	public DeletePromptModel2 mDeletePromptModel;
	/**
	 * Captured once by the constructor helper through getDevice; isEnabled and the stop-option
	 * check in executeAction read this stored device rather than asking for the device again.
	 */
	public Device mDevice;
	/**
	 * False unless the constructor's isOnePass argument is non-null and converts to true.
	 */
	public boolean mIsOnePass;
	/**
	 * handleError casts this query's response to TrioError when building the error.
	 */
	public Query mQuery;
	public Recording mRecording;
	/**
	 * May be null; executeAction, handleResponse and doHandleError check it before use.
	 */
	public ScheduleFlowListener mScheduleFlowListener;
	/**
	 * The option the user picked in the delete dialog; handleResponse maps it to the confirmation
	 * type.
	 */
	public DeletePromptActionType mSelectedDeletePromptActionType;

	static
	{
		// Haxe reflection metadata: getDevice is marked as test_overridable
		DynamicObject testOverridableMeta = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null}, new String[0],
				new double[0]);
		DynamicObject getDeviceMeta = new DynamicObject(new String[]{"getDevice"}, new Object[]{testOverridableMeta}, new String[0],
				new double[0]);
		__meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{getDeviceMeta}, new String[0], new double[0]);
		TAG = "DeleteOrStopRecordingAction";
	}

	/**
	 * Delegates to the static constructor helper so that the EmptyObject constructor can skip all
	 * initialisation. isOnePass is an Object so that null can be passed and read as false.
	 */
	public DeleteOrStopRecordingActionImpl(ActionType actionType, boolean isEnabled, ActionListener actionContext, Recording recording,
			ScheduleFlowListener scheduleFlowListener, Object isOnePass)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_DeleteOrStopRecordingActionImpl(this, actionType, isEnabled, actionContext,
				recording, scheduleFlowListener, isOnePass);
	}

	/**
	 * Allocates without running the constructor helper, leaving every instance field at its Java
	 * default until set by name.
	 */
	public DeleteOrStopRecordingActionImpl(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}

	/**
	 * Reflective factory that reads the constructor arguments by position; index 1 goes through
	 * Runtime.toBool and index 5 is passed unconverted.
	 */
	public static Object __hx_create(Array arr)
	{
		return new DeleteOrStopRecordingActionImpl((ActionType) arr.__get(0), haxe.lang.Runtime.toBool(arr.__get(1)),
				(ActionListener) arr.__get(2), (Recording) arr.__get(3), (ScheduleFlowListener) arr.__get(4), arr.__get(5));
	}

	public static Object __hx_createEmpty()
	{
		return new DeleteOrStopRecordingActionImpl(EmptyObject.EMPTY);
	}

	/**
	 * Sets the two ID strings and resets mIsOnePass, converts isOnePass before the ActionImpl
	 * helper runs, then stores the recording, the listener, the device and the converted flag. The
	 * base helper receives the recording wrapped in a TrioObjectWrapper.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_DeleteOrStopRecordingActionImpl(
			DeleteOrStopRecordingActionImpl __hx_this, ActionType actionType, boolean isEnabled, ActionListener actionContext,
			Recording recording, ScheduleFlowListener scheduleFlowListener, Object isOnePass)
	{
		__hx_this.REPLACE_RECORDING_WITH_STREAMING_VIDEO_ID = "9";
		__hx_this.DELETE_RECORDING_ID = "8";
		__hx_this.mIsOnePass = false;
		// A null argument becomes false; any other value goes through Runtime.toBool, so
		// Boolean.TRUE gives true.
		boolean isOnePassBool = !haxe.lang.Runtime.eq(isOnePass, null) ? haxe.lang.Runtime.toBool(isOnePass) : false;
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(__hx_this, actionType, isEnabled, actionContext,
				new TrioObjectWrapper(recording));
		__hx_this.mRecording = recording;
		__hx_this.mScheduleFlowListener = scheduleFlowListener;
		// getDevice is called through virtual dispatch, so an override in a subclass supplies the
		// device here.
		__hx_this.mDevice = __hx_this.getDevice();
		__hx_this.mIsOnePass = isOnePassBool;
	}

	/**
	 * Returns field values directly and returns methods as Closure objects bound to this; names
	 * not listed fall through to ActionImpl.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mRecording":
				return mRecording;
			case "logRecordingEvent":
				return new Closure(this, "logRecordingEvent");
			case "mQuery":
				return mQuery;
			case "REPLACE_RECORDING_WITH_STREAMING_VIDEO_ID":
				return REPLACE_RECORDING_WITH_STREAMING_VIDEO_ID;
			case "mSelectedDeletePromptActionType":
				return mSelectedDeletePromptActionType;
			case "onExecuteDeleteAction":
				return new Closure(this, "onExecuteDeleteAction");
			case "logOnePassDeletion":
				return new Closure(this, "logOnePassDeletion");
			case "createQueryHeaders":
				return new Closure(this, "createQueryHeaders");
			case "mDevice":
				return mDevice;
			case "mDeletePromptModel":
				return mDeletePromptModel;
			case "mIsOnePass":
				return mIsOnePass;
			case "executeAction":
				return new Closure(this, "executeAction");
			case "getDevice":
				return new Closure(this, "getDevice");
			case "getDeletionPolicy":
				return new Closure(this, "getDeletionPolicy");
			case "getDeleteRecordingRequest":
				return new Closure(this, "getDeleteRecordingRequest");
			case "handleResponse":
				return new Closure(this, "handleResponse");
			case "doHandleError":
				return new Closure(this, "doHandleError");
			case "getCancelRecordingRequest":
				return new Closure(this, "getCancelRecordingRequest");
			case "mScheduleFlowListener":
				return mScheduleFlowListener;
			case "handleError":
				return new Closure(this, "handleError");
			case "DELETE_RECORDING_ID":
				return DELETE_RECORDING_ID;
			case "handleRecordingDeleteResponse":
				return new Closure(this, "handleRecordingDeleteResponse");
			case "isEnabled":
				return new Closure(this, "isEnabled");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Appends the nine instance fields of this class, then lets ActionImpl append its own; the
	 * static fields are not listed.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("REPLACE_RECORDING_WITH_STREAMING_VIDEO_ID");
		baseArr.push("DELETE_RECORDING_ID");
		baseArr.push("mIsOnePass");
		baseArr.push("mDevice");
		baseArr.push("mScheduleFlowListener");
		baseArr.push("mSelectedDeletePromptActionType");
		baseArr.push("mDeletePromptModel");
		baseArr.push("mQuery");
		baseArr.push("mRecording");
		super.__hx_getFields(baseArr);
	}

	/**
	 * Switches on String.hashCode first, then confirms each match with equals so that two names
	 * sharing a hash cannot be confused. Void methods break and end at the final return null,
	 * methods with a result return it directly, and any miss sets unhandled.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		int hashCode = field.hashCode();
		int unhandled = 0;
		switch (hashCode)
		{
			case -1236763763:
				if (field.equals("logRecordingEvent"))
				{
					logRecordingEvent();
					break;
				}
				unhandled = 1;
				break;
			case -538386569:
				if (field.equals("onExecuteDeleteAction"))
				{
					onExecuteDeleteAction((DeletePromptActionType) dynargs.__get(0));
					break;
				}
				unhandled = 1;
				break;
			case -382449503:
				if (field.equals("logOnePassDeletion"))
				{
					logOnePassDeletion((DeletePromptActionType) dynargs.__get(0));
					break;
				}
				unhandled = 1;
				break;
			case -64202566:
				if (field.equals("createQueryHeaders"))
				{
					return createQueryHeaders((Id) dynargs.__get(0), (Id) dynargs.__get(1));
				}
				unhandled = 1;
				break;
			case 340866571:
			// isEnabled and executeAction are not called directly here; a match is sent to
			// Runtime.slowCallField, which dispatches by name.
			case 2105594551:
				if (hashCode == 2105594551 && field.equals("isEnabled") || field.equals("executeAction"))
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				unhandled = 1;
				break;
			case 360857932:
				if (field.equals("getDevice"))
				{
					return getDevice();
				}
				unhandled = 1;
				break;
			case 366194582:
				if (field.equals("getDeletionPolicy"))
				{
					return getDeletionPolicy();
				}
				unhandled = 1;
				break;
			case 368719391:
				if (field.equals("getDeleteRecordingRequest"))
				{
					return getDeleteRecordingRequest((Id) dynargs.__get(0), (Id) dynargs.__get(1));
				}
				unhandled = 1;
				break;
			case 385302153:
				if (field.equals("handleResponse"))
				{
					handleResponse();
					break;
				}
				unhandled = 1;
				break;
			case 1010103093:
				if (field.equals("doHandleError"))
				{
					doHandleError((ModelError) dynargs.__get(0));
					break;
				}
				unhandled = 1;
				break;
			case 1092116718:
				if (field.equals("getCancelRecordingRequest"))
				{
					return getCancelRecordingRequest((Id) dynargs.__get(0), (Id) dynargs.__get(1), (Id) dynargs.__get(2));
				}
				unhandled = 1;
				break;
			case 1469451456:
				if (field.equals("handleError"))
				{
					handleError();
					break;
				}
				unhandled = 1;
				break;
			case 1970647061:
				if (field.equals("handleRecordingDeleteResponse"))
				{
					handleRecordingDeleteResponse((DeletePromptActionType) dynargs.__get(0));
					break;
				}
				unhandled = 1;
				break;
			default:
				unhandled = 1;
				break;
		}
		// Any name not matched above goes to the ActionImpl dispatcher.
		if (unhandled != 0)
		{
			return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}

	/**
	 * Assigns known fields with the runtime's conversions, toString for the ID strings and toBool
	 * for mIsOnePass, and returns the value as given; other names go to ActionImpl.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mRecording":
				mRecording = (Recording) value;
				return value;
			case "mQuery":
				mQuery = (Query) value;
				return value;
			case "REPLACE_RECORDING_WITH_STREAMING_VIDEO_ID":
				REPLACE_RECORDING_WITH_STREAMING_VIDEO_ID = haxe.lang.Runtime.toString(value);
				return value;
			case "mSelectedDeletePromptActionType":
				mSelectedDeletePromptActionType = (DeletePromptActionType) value;
				return value;
			case "mDevice":
				mDevice = (Device) value;
				return value;
			case "mDeletePromptModel":
				mDeletePromptModel = (DeletePromptModel2) value;
				return value;
			case "mIsOnePass":
				mIsOnePass = haxe.lang.Runtime.toBool(value);
				return value;
			case "mScheduleFlowListener":
				mScheduleFlowListener = (ScheduleFlowListener) value;
				return value;
			case "DELETE_RECORDING_ID":
				DELETE_RECORDING_ID = haxe.lang.Runtime.toString(value);
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Returns null when either id is null or both ids give the same string. Otherwise it returns a
	 * FireAndForgetRequest whose header map carries recordingManagedByBodyId under
	 * X_DESTINATION_BODY_ID; for example ids printing as A and B yield a request with destination
	 * B.
	 */
	public FireAndForgetRequest createQueryHeaders(Id fromBodyId, Id recordingManagedByBodyId)
	{
		FireAndForgetRequest request = null;
		if (recordingManagedByBodyId != null && fromBodyId != null
				&& !haxe.lang.Runtime.valEq(recordingManagedByBodyId.toString(), fromBodyId.toString()))
		{
			request = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
			IMap headers = request.get_queryHeadersDict();
			String destinationBodyId = recordingManagedByBodyId.toString();
			headers.set(HttpHeaders.X_DESTINATION_BODY_ID, destinationBodyId);
		}
		return request;
	}

	/**
	 * Logs the failure and reports it to mPostExecuteAction before looking at the listener, so the
	 * failure is reported even when no listener is set to show the error dialog.
	 */
	public void doHandleError(ModelError error)
	{
		haxe.lang.Runtime.callField(Logger.get(), "log",
				new Array(new Object[]{LogLevel.ERROR, TAG,
				"DeleteRecordingActionImpl - Failed handling action " + Std.string(getActionType())}));
		mPostExecuteAction.actionFailed(getActionType());
		ScheduleFlowListener scheduleFlowListener = this.mScheduleFlowListener;
		if (scheduleFlowListener != null)
		{
			scheduleFlowListener.showScheduleErrorDialog(error, getActionType());
		}
	}

	@Override
	public void executeAction()
	{
		UpNextTitle upNextTitle = new UpNextTitle();
		// Values are read from mFields by numeric key; a missing entry reads as null and each read
		// below supplies its own default.
		Object title = this.mRecording.mFields.get(161);
		EpisodeInfo episodeInfo = null;
		upNextTitle.setTitle(title == null ? null : haxe.lang.Runtime.toString(title));
		Object series = this.mRecording.mFields.get(267);
		// A missing value counts as not a series.
		boolean isSeries = haxe.lang.Runtime.toBool(series == null ? Boolean.FALSE : series);
		Object collectionType = this.mRecording.mFields.get(239);
		// A null collection type is unequal to MOVIE, so such a recording is treated as not a
		// movie.
		boolean isMovie = (collectionType == null ? null : (CollectionType) collectionType) == CollectionType.MOVIE;
		if (isMovie)
		{
			Object movieYear = this.mRecording.mFields.get(277);
			// A missing year becomes -1.
			upNextTitle.setMovieYear(haxe.lang.Runtime.toInt(movieYear == null ? Integer.valueOf(-1) : movieYear));
		}
		else
		{
			boolean hasSeasonNumber = false;
			boolean hasEpisodeNumbers = false;
			// Season and episode data are checked only for series; mHasCalled is marked before
			// each presence check, and auditGetValue is called before the episode array is read.
			if (isSeries)
			{
				TrioObject recording = this.mRecording;
				recording.mHasCalled.set(314, Boolean.TRUE);
				hasSeasonNumber = recording.mFields.get(314) != null;
				if (hasSeasonNumber)
				{
					TrioObject auditedRecording = this.mRecording;
					auditedRecording.mDescriptor.auditGetValue(321, auditedRecording.mHasCalled.exists(321),
							auditedRecording.mFields.exists(321));
					// An empty episode array leaves hasEpisodeNumbers false, and then no
					// EpisodeInfo is built.
					hasEpisodeNumbers = ((Array) auditedRecording.mFields.get(321)).length > 0;
				}
			}
			if (isSeries && hasSeasonNumber && hasEpisodeNumbers)
			{
				Object seasonNumber = this.mRecording.mFields.get(314);
				Object seasonNumberOrDefault = seasonNumber == null ? Integer.valueOf(-1) : seasonNumber;
				TrioObject recording = this.mRecording;
				recording.mDescriptor.auditGetValue(321, recording.mHasCalled.exists(321),
						recording.mFields.exists(321));
				Object episodeNumber = ((Array) recording.mFields.get(321)).__get(0);
				// Only the first entry of the episode array is used; for example season 2 with
				// episodes [5, 6] gives EpisodeInfo(2, 5, 0.0).
				episodeInfo = new EpisodeInfo(haxe.lang.Runtime.toInt(seasonNumberOrDefault), haxe.lang.Runtime.toInt(episodeNumber), 0.0);
				Object episodeTitle = this.mRecording.mFields.get(160);
				upNextTitle.setSubtitle(episodeTitle != null ? haxe.lang.Runtime.toString(episodeTitle) : null);
			}
		}
		// episodeInfo stays null for movies and for series that lack a season or episode value.
		this.mDeletePromptModel = new DeletePromptModel2(upNextTitle, episodeInfo, Boolean.valueOf(isMovie), Boolean.valueOf(isSeries), null);
		ActionType actionType = getActionType();
		DeletePromptModel2 deletePromptModel;
		DeletePromptAction deletePromptAction;
		// Each case sets the prompt type and adds options in order. For example a non-series
		// STOP_RECORDING gets STOP_RECORDING, STOP_AND_DELETE_RECORDING and
		// DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING, all calling onExecuteDeleteAction.
		switch (actionType)
		{
			case DELETE_RECORDING:
				this.mDeletePromptModel.setDeleteType(DeletePromptType.DELETE_RECORDING);
				this.mDeletePromptModel.addAction(new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
						DeletePromptActionType.DELETE_RECORDING));
				// The streaming-replacement option is added only for recordings that are not
				// series; every case except CANCEL_RECORDING follows this rule.
				if (!isSeries)
				{
					deletePromptModel = this.mDeletePromptModel;
					deletePromptAction = new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
							DeletePromptActionType.DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING);
					deletePromptModel.addAction(deletePromptAction);
				}
				break;
			case STOP_AND_DELETE_RECORDING:
				this.mDeletePromptModel.setDeleteType(DeletePromptType.STOP_AND_DELETE_RECORDING);
				// On a device with a cloud scheduler the plain stop option is left out, so only
				// stop-and-delete remains.
				if (!mDevice.hasCloudScheduler())
				{
					this.mDeletePromptModel.addAction(new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
							DeletePromptActionType.STOP_RECORDING));
				}
				this.mDeletePromptModel.addAction(new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
						DeletePromptActionType.STOP_AND_DELETE_RECORDING));
				if (!isSeries)
				{
					deletePromptModel = this.mDeletePromptModel;
					deletePromptAction = new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
							DeletePromptActionType.DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING);
					deletePromptModel.addAction(deletePromptAction);
				}
				break;
			case STOP_RECORDING:
				this.mDeletePromptModel.setDeleteType(DeletePromptType.STOP_RECORDING);
				this.mDeletePromptModel.addAction(new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
						DeletePromptActionType.STOP_RECORDING));
				this.mDeletePromptModel.addAction(new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
						DeletePromptActionType.STOP_AND_DELETE_RECORDING));
				if (!isSeries)
				{
					deletePromptModel = this.mDeletePromptModel;
					deletePromptAction = new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
							DeletePromptActionType.DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING);
					deletePromptModel.addAction(deletePromptAction);
				}
				break;
			case CANCEL_RECORDING:
				this.mDeletePromptModel.setDeleteType(DeletePromptType.CANCEL_RECORDING);
				deletePromptModel = this.mDeletePromptModel;
				deletePromptAction = new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"), DeletePromptActionType.CANCEL_RECORDING);
				deletePromptModel.addAction(deletePromptAction);
				break;
			case REPLACE_RECORDING_WITH_STREAMING_VIDEO:
				this.mDeletePromptModel.setDeleteType(DeletePromptType.REPLACE_RECORDING_WITH_STREAMING_VIDEO);
				if (!isSeries)
				{
					deletePromptModel = this.mDeletePromptModel;
					deletePromptAction = new DeletePromptAction(new Closure(this, "onExecuteDeleteAction"),
							DeletePromptActionType.DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING);
					deletePromptModel.addAction(deletePromptAction);
				}
				break;
			// Any other action type returns without a dialog; mDeletePromptModel is still
			// replaced, but with no delete type or options.
			default:
				return;
		}
		ScheduleFlowListener scheduleFlowListener = this.mScheduleFlowListener;
		if (scheduleFlowListener != null)
		{
			scheduleFlowListener.showDeleteDialog(this.mDeletePromptModel);
		}
	}

	/**
	 * A cloud recording id is cancelled by unsubscribing from subscriptionId; any other id by a
	 * cancel request that carries a one-element id array.
	 */
	public ITrioObject getCancelRecordingRequest(Id bodyId, Id recId, Id subscriptionId)
	{
		if (AssetUtils.isCloudRecordingId(recId))
		{
			return SubscriptionRequests.createUnsubscribeRequest(bodyId, subscriptionId);
		}
		return BookmarkRequests.createCancelRecording(bodyId, new Array<>(new Id[]{recId}));
	}

	/**
	 * A cloud recording id gets a single-id cloud delete request; any other id a delete request
	 * with a one-element id array.
	 */
	public ITrioObject getDeleteRecordingRequest(Id bodyId, Id recId)
	{
		if (AssetUtils.isCloudRecordingId(recId))
		{
			return BookmarkRequests.createDeleteCloudRecordingRequest(bodyId, recId);
		}
		return BookmarkRequests.createDeleteRecordingRequest(bodyId, new Array<>(new Id[]{recId}));
	}

	/**
	 * Returns the recording's deletion policy as a string, or the WHEN_SPACE_NEEDED string when
	 * there is no recording or no policy value.
	 */
	public String getDeletionPolicy()
	{
		TrioObject recording = this.mRecording;
		boolean hasRecording = recording != null;
		boolean hasDeletionPolicy = false;
		if (hasRecording)
		{
			// mHasCalled is marked for the key before the presence check, as with the other
			// optional fields in this class.
			recording.mHasCalled.set(638, Boolean.TRUE);
			hasDeletionPolicy = recording.mFields.get(638) != null;
		}
		if (hasRecording && hasDeletionPolicy)
		{
			Object deletionPolicy = this.mRecording.mFields.get(638);
			return Std.string(deletionPolicy == null ? null : (DeletionPolicy) deletionPolicy);
		}
		return Std.string(DeletionPolicy.WHEN_SPACE_NEEDED);
	}

	/**
	 * Reads the current device from the app context; __meta__ marks this method as
	 * test_overridable.
	 */
	public Device getDevice()
	{
		return AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
	}

	/**
	 * Builds a ModelError from the query's response and hands it to doHandleError.
	 */
	public void handleError()
	{
		doHandleError(ErrorFactory.create((TrioError) mQuery.get_response()));
	}

	/**
	 * Picks a follow-up request from the chosen option and the recording's fields. A delete choice
	 * with a key-25 value updates status or cancels a subscription. A replacement choice for a
	 * movie or special with key-25 and key-238 values creates a content locator. Every other case
	 * calls handleResponse at once without a request.
	 */
	public void handleRecordingDeleteResponse(DeletePromptActionType delPromptActionType)
	{
		// The body id of the stored device is set under key 80 on the locator and status requests
		// and passed to the cancel request.
		Id bodyId = new Id(haxe.lang.Runtime.toString(mDevice.getBodyId()));
		TrioObject recording = this.mRecording;
		IntMap<Object> hasCalled = recording.mHasCalled;
		Boolean trueValue = Boolean.TRUE;
		hasCalled.set(218, trueValue);
		// sourceId stays null when the recording has no key-218 value.
		Id sourceId;
		if (recording.mFields.get(218) != null)
		{
			TrioObject auditedRecording = this.mRecording;
			auditedRecording.mDescriptor.auditGetValue(218, auditedRecording.mHasCalled.exists(218),
					auditedRecording.mFields.exists(218));
			sourceId = (Id) auditedRecording.mFields.get(218);
		}
		else
		{
			sourceId = null;
		}
		boolean stopAndDeleteRequest = delPromptActionType == DeletePromptActionType.STOP_AND_DELETE_RECORDING
				|| delPromptActionType == DeletePromptActionType.DELETE_SINGLE_SHOW
				|| delPromptActionType == DeletePromptActionType.DELETE_RECORDING;
		boolean hasContentSourceId = false;
		// Key 25 is checked only for the three delete choices; without it those choices fall
		// through to the replacement checks below.
		if (stopAndDeleteRequest)
		{
			TrioObject checkedRecording = this.mRecording;
			checkedRecording.mHasCalled.set(25, trueValue);
			hasContentSourceId = checkedRecording.mFields.get(25) != null;
		}
		Query query;
		ReadySignal2 errorSignal;
		Closure errorHandler;
		if (!(stopAndDeleteRequest && hasContentSourceId))
		{
			boolean replaceBookmarkRequest = delPromptActionType == DeletePromptActionType.DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING
					|| delPromptActionType == DeletePromptActionType.DELETE_AND_REPLACE_WITH_BOOKMARKS
					|| delPromptActionType == DeletePromptActionType.STOP_RECORDING_AND_REPLACE_WITH_BOOKMARK;
			boolean hasSource = false;
			boolean hasContentId = false;
			if (replaceBookmarkRequest)
			{
				TrioObject checkedRecording = this.mRecording;
				checkedRecording.mHasCalled.set(25, trueValue);
				hasSource = checkedRecording.mFields.get(25) != null;
				if (hasSource)
				{
					TrioObject contentRecording = this.mRecording;
					contentRecording.mHasCalled.set(238, trueValue);
					hasContentId = contentRecording.mFields.get(238) != null;
				}
			}
			// Without a replacement choice and both values, no request is sent and handleResponse
			// runs synchronously.
			if (!(replaceBookmarkRequest && hasSource && hasContentId))
			{
				handleResponse();
				return;
			}
			Object collectionType = this.mRecording.mFields.get(239);
			CollectionType collType;
			if (collectionType == null)
			{
				collType = null;
			}
			else
			{
				collType = (CollectionType) collectionType;
			}
			// Only MOVIE and SPECIAL get a content locator request; a null collection type also
			// ends here.
			if (collType != CollectionType.MOVIE && collType != CollectionType.SPECIAL)
			{
				handleResponse();
				return;
			}
			TrioObject contentRecording = this.mRecording;
			contentRecording.mDescriptor.auditGetValue(238, contentRecording.mHasCalled.exists(238),
					contentRecording.mFields.exists(238));
			Id contentId = (Id) contentRecording.mFields.get(238);
			TrioObject sourceRecording = this.mRecording;
			sourceRecording.mDescriptor.auditGetValue(25, sourceRecording.mHasCalled.exists(25), sourceRecording.mFields.exists(25));
			TrioObject request = ContentLocatorCreate.create(contentId, (Id) sourceRecording.mFields.get(25));
			request.mDescriptor.auditSetValue(80, bodyId);
			request.mFields.set(80, bodyId);
			// Only this query passes QueryOptions, with the CONTENT_SEARCH timeout; the other two
			// pass null options.
			query = QueryFactory2.get_factory()
					.createQuestionAnswer(request, TAG, null,
					new QueryOptions(trueValue, Integer.valueOf(0), QueryTimeoutValue.CONTENT_SEARCH));
			// Both the response and the error signal lead to handleResponse, so the confirmation
			// runs whether the request succeeds or fails.
			query.get_responseSignal().add(new Closure(this, "handleResponse"));
			errorSignal = query.get_errorSignal();
			errorHandler = new Closure(this, "handleResponse");
		}
		else
		{
			TrioObject sourceMapRecording = this.mRecording;
			sourceMapRecording.mDescriptor.auditGetValue(653, sourceMapRecording.mHasCalled.exists(653),
					sourceMapRecording.mFields.exists(653));
			// Only the first subscription identifier in the array is used.
			TrioObject subscriptionIdentifier = (SubscriptionIdentifier) ((Array) sourceMapRecording.mFields.get(653)).__get(0);
			Id subscriptionId;
			if (subscriptionIdentifier != null)
			{
				subscriptionIdentifier.mDescriptor.auditGetValue(159, subscriptionIdentifier.mHasCalled.exists(159),
						subscriptionIdentifier.mFields.exists(159));
				subscriptionId = (Id) subscriptionIdentifier.mFields.get(159);
			}
			else
			{
				subscriptionId = null;
			}
			boolean isCloudRecording = AssetUtils.isCloudRecordingId(sourceId);
			boolean hasSubscriptionId = false;
			boolean isSingleOffer = false;
			if (isCloudRecording)
			{
				hasSubscriptionId = subscriptionId != null;
				if (hasSubscriptionId)
				{
					subscriptionIdentifier.mDescriptor.auditGetValue(219, subscriptionIdentifier.mHasCalled.exists(219),
							subscriptionIdentifier.mFields.exists(219));
					isSingleOffer = (SubscriptionType) subscriptionIdentifier.mFields.get(219) == SubscriptionType.SINGLE_OFFER;
				}
			}
			// A cancel request is sent only when sourceId is a cloud recording id and the first
			// identifier has an id and type SINGLE_OFFER; every other case takes the status update
			// below.
			if (isCloudRecording && hasSubscriptionId && isSingleOffer)
			{
				ITrioObject cancelRecordingRequest = getCancelRecordingRequest(bodyId, sourceId, subscriptionId);
				query = QueryFactory2.get_factory().createQuestionAnswer(cancelRecordingRequest, TAG, null, null);
				query.get_responseSignal().add(new Closure(this, "handleResponse"));
				errorSignal = query.get_errorSignal();
				errorHandler = new Closure(this, "handleResponse");
			}
			else
			{
				TrioObject sourceRecording = this.mRecording;
				sourceRecording.mDescriptor.auditGetValue(25, sourceRecording.mHasCalled.exists(25),
						sourceRecording.mFields.exists(25));
				// Marks the content named by key 25 as PlayedStatus.DELETED for this body.
				TrioObject recStatus = ContentStatusStore.create((Id) sourceRecording.mFields.get(25));
				recStatus.mDescriptor.auditSetValue(80, bodyId);
				recStatus.mFields.set(80, bodyId);
				PlayedStatus status = PlayedStatus.DELETED;
				recStatus.mDescriptor.auditSetValue(1153, status);
				recStatus.mFields.set(1153, status);
				query = QueryFactory2.get_factory().createQuestionAnswer(recStatus, TAG, null, null);
				query.get_responseSignal().add(new Closure(this, "handleResponse"));
				errorSignal = query.get_errorSignal();
				errorHandler = new Closure(this, "handleResponse");
			}
		}
		// The error handler is added once here for whichever branch built the query, and only then
		// is the query started.
		errorSignal.add(errorHandler);
		query.start(null, null);
	}

	/**
	 * Maps the stored choice to a confirmation type; choices not listed, such as
	 * DELETE_SINGLE_SHOW, show no prompt but still dismiss progress and report success.
	 */
	public void handleResponse()
	{
		DeletePromptActionType selectedDeletePromptActionType = this.mSelectedDeletePromptActionType;
		SubscribeConfirmType type;
		switch (selectedDeletePromptActionType)
		{
			case STOP_RECORDING:
				type = SubscribeConfirmType.RECORDING_STOP;
				break;
			case CANCEL_RECORDING:
				type = SubscribeConfirmType.RECORDING_CANCEL;
				break;
			case DELETE_RECORDING:
				type = SubscribeConfirmType.RECORDING_DELETE;
				break;
			case STOP_AND_DELETE_RECORDING:
				type = SubscribeConfirmType.RECORDING_STOP_AND_DELETE;
				break;
			case DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING:
			case STOP_RECORDING_AND_REPLACE_WITH_BOOKMARK:
			case DELETE_AND_REPLACE_WITH_BOOKMARKS:
				type = SubscribeConfirmType.RECORDING_DELETE_SHOW_REPLACE_BOOKMARK;
				break;
			default:
				type = null;
				break;
		}
		ScheduleFlowListener scheduleFlowListener = this.mScheduleFlowListener;
		if (scheduleFlowListener != null)
		{
			scheduleFlowListener.suppressAndDismissProgress();
			if (type != null)
			{
				SubscribeConfirmEvent deleteEvent = new SubscribeConfirmEvent(null, type);
				this.mScheduleFlowListener.showRecordAndWatchPrompt(deleteEvent);
			}
		}
		// When the recording has an id, a stored flag under drmAlertCheckBoxChecked followed by
		// that id string is reset to false and committed; if the key is absent, nothing is
		// written.
		TrioObject recording = this.mRecording;
		recording.mHasCalled.set(218, Boolean.TRUE);
		if (recording.mFields.get(218) != null)
		{
			TrioObject auditedRecording = this.mRecording;
			auditedRecording.mDescriptor.auditGetValue(218, auditedRecording.mHasCalled.exists(218),
					auditedRecording.mFields.exists(218));
			String recId = ((Id) auditedRecording.mFields.get(218)).toString();
			if (AppPreferences.getSharedPreferences().hasKey("drmAlertCheckBoxChecked" + recId))
			{
				TrioObject keyRecording = this.mRecording;
				keyRecording.mDescriptor.auditGetValue(218, keyRecording.mHasCalled.exists(218),
						keyRecording.mFields.exists(218));
				String persistanceRecId = ((Id) keyRecording.mFields.get(218)).toString();
				AppPreferences.getSharedPreferences().getEditor().putBool("drmAlertCheckBoxChecked" + persistanceRecId, false).commit();
			}
		}
		// Success is reported on every path through this method, including when it was reached
		// from a query's error signal.
		mPostExecuteAction.actionPassed(getActionType());
	}

	/**
	 * With a cloud scheduler the device must also meet CLOUD_RECORDING_DELETE; otherwise only the
	 * base check applies.
	 */
	@Override
	public boolean isEnabled()
	{
		return (mDevice.hasCloudScheduler() ? mDevice.checkFeatureRequirements(FeatureRequirement.CLOUD_RECORDING_DELETE) : true)
				&& super.isEnabled();
	}

	/**
	 * Logs an error when the recording has no key-218 value.
	 */
	public void logOnePassDeletion(DeletePromptActionType delPromptActionType)
	{
		TrioObject recording = this.mRecording;
		recording.mHasCalled.set(218, Boolean.TRUE);
		if (recording.mFields.get(218) == null)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log",
					new Array(new Object[]{LogLevel.ERROR, TAG, "Cannot Log DOPI without a recordingId"}));
		}
	}

	/**
	 * Fills mAnalyticsData with the recording type, channel name and number, start time and
	 * deletion policy, then sends it to Analytics and DiagnosticLog. Nothing happens when
	 * mAnalyticsData or mRecording is null.
	 */
	public void logRecordingEvent()
	{
		if (mAnalyticsData != null)
		{
			TrioObject recording = this.mRecording;
			if (recording != null)
			{
				IntMap<Object> hasCalled = recording.mHasCalled;
				Boolean trueValue = Boolean.TRUE;
				hasCalled.set(218, trueValue);
				Object recordingIdValue = recording.mFields.get(218);
				Id recId;
				if (recordingIdValue != null)
				{
					TrioObject auditedRecording = this.mRecording;
					auditedRecording.mDescriptor.auditGetValue(218, auditedRecording.mHasCalled.exists(218),
							auditedRecording.mFields.exists(218));
					recId = (Id) auditedRecording.mFields.get(218);
				}
				else
				{
					recId = null;
				}
				// Cloud recording ids are tagged cloudRecording and all others recording.
				String recType = AssetUtils.isCloudRecordingId(recId) ? "cloudRecording" : "recording";
				mAnalyticsData.set("recordingType", recType);
				TrioObject channelRecording = this.mRecording;
				channelRecording.mHasCalled.set(133, trueValue);
				// Channel name and number are added only when the channel exists and each has a
				// value, and the start time is checked only inside this channel branch.
				if (channelRecording.mFields.get(133) != null)
				{
					TrioObject nameRecording = this.mRecording;
					nameRecording.mDescriptor.auditGetValue(133, nameRecording.mHasCalled.exists(133),
							nameRecording.mFields.exists(133));
					TrioObject channel = (Channel) nameRecording.mFields.get(133);
					channel.mHasCalled.set(171, trueValue);
					if (channel.mFields.get(171) != null)
					{
						TrioObject channelNameRecording = this.mRecording;
						channelNameRecording.mDescriptor.auditGetValue(133, channelNameRecording.mHasCalled.exists(133),
								channelNameRecording.mFields.exists(133));
						TrioObject namedChannel = (Channel) channelNameRecording.mFields.get(133);
						namedChannel.mDescriptor.auditGetValue(171, namedChannel.mHasCalled.exists(171),
								namedChannel.mFields.exists(171));
						String channelName = haxe.lang.Runtime.toString(namedChannel.mFields.get(171));
						mAnalyticsData.set("channelName", channelName);
					}
					TrioObject numberRecording = this.mRecording;
					numberRecording.mDescriptor.auditGetValue(133, numberRecording.mHasCalled.exists(133),
							numberRecording.mFields.exists(133));
					TrioObject numberChannel = (Channel) numberRecording.mFields.get(133);
					numberChannel.mHasCalled.set(203, trueValue);
					if (numberChannel.mFields.get(203) != null)
					{
						TrioObject channelNumberRecording = this.mRecording;
						channelNumberRecording.mDescriptor.auditGetValue(133, channelNumberRecording.mHasCalled.exists(133),
								channelNumberRecording.mFields.exists(133));
						TrioObject numberedChannel = (Channel) channelNumberRecording.mFields.get(133);
						numberedChannel.mDescriptor.auditGetValue(203, numberedChannel.mHasCalled.exists(203),
								numberedChannel.mFields.exists(203));
						String channelNumber = Std.string((ChannelNumber) numberedChannel.mFields.get(203));
						mAnalyticsData.set("channelNumber", channelNumber);
					}
					TrioObject startTimeRecording = this.mRecording;
					startTimeRecording.mHasCalled.set(629, trueValue);
					if (startTimeRecording.mFields.get(629) != null)
					{
						TrioObject auditedStartRecording = this.mRecording;
						auditedStartRecording.mDescriptor.auditGetValue(629, auditedStartRecording.mHasCalled.exists(629),
								auditedStartRecording.mFields.exists(629));
						Date startTimeInternal = (Date) auditedStartRecording.mFields.get(629);
						// Build the local calendar lazily from the UTC one
						if (startTimeInternal.calendar == null)
						{
							(startTimeInternal.calendar = new GregorianCalendar())
									.setTimeInMillis(startTimeInternal.utcCalendar.getTimeInMillis());
						}
						// The local calendar's millis are turned back into a Date before being
						// formatted as day, month, year and 24-hour time.
						String startTime = TimeUtil.formatToDayMonthYear24hTime(
								Date.fromTime(haxe.lang.Runtime.toDouble(startTimeInternal.calendar.getTimeInMillis())));
						mAnalyticsData.set("startTime", startTime);
					}
				}
				// Always added, falling back to WHEN_SPACE_NEEDED.
				String deletionPolicy = getDeletionPolicy();
				mAnalyticsData.set("deletionPolicy", deletionPolicy);
				Analytics.logEvent("deleteRecording", mAnalyticsData);
				DiagnosticLog.logEvent(DiagnosticLogLevel.INFO, "deleteRecording", mAnalyticsData);
			}
		}
	}

	/**
	 * Stores the choice for handleResponse, logs analytics for CANCEL_RECORDING, DELETE_RECORDING,
	 * STOP_AND_DELETE_RECORDING, DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING and
	 * DELETE_AND_REPLACE_WITH_BOOKMARKS, sets mActionType and the flow state for most choices, and
	 * then queues DeleteActionTask.
	 */
	public void onExecuteDeleteAction(DeletePromptActionType delPromptActionType)
	{
		this.mSelectedDeletePromptActionType = delPromptActionType;
		ActionType type;
		ScheduleFlowListener scheduleFlowListener;
		ScheduleFlowState state;
		switch (delPromptActionType)
		{
			case STOP_RECORDING:
				mActionType = ActionType.STOP_RECORDING;
				scheduleFlowListener = this.mScheduleFlowListener;
				state = ScheduleFlowState.STOPPING;
				scheduleFlowListener.updateFlowState(state, -1);
				break;
			case CANCEL_RECORDING:
				logRecordingEvent();
				mActionType = ActionType.CANCEL_RECORDING;
				scheduleFlowListener = this.mScheduleFlowListener;
				state = ScheduleFlowState.CANCELING;
				scheduleFlowListener.updateFlowState(state, -1);
				break;
			case DELETE_RECORDING:
				logRecordingEvent();
				type = ActionType.DELETE_RECORDING;
				mActionType = type;
				scheduleFlowListener = this.mScheduleFlowListener;
				state = ScheduleFlowState.DELETING;
				scheduleFlowListener.updateFlowState(state, -1);
				break;
			case STOP_AND_DELETE_RECORDING:
				logRecordingEvent();
				type = ActionType.STOP_AND_DELETE_RECORDING;
				mActionType = type;
				scheduleFlowListener = this.mScheduleFlowListener;
				state = ScheduleFlowState.DELETING;
				scheduleFlowListener.updateFlowState(state, -1);
				break;
			// Streaming replacement logs analytics but leaves mActionType and the flow state
			// unchanged.
			case DELETE_RECORDINGS_AND_REPLACE_WITH_STREAMING:
				logRecordingEvent();
				break;
			case STOP_RECORDING_AND_REPLACE_WITH_BOOKMARK:
				break;
			// Bookmark replacement is recorded under the REPLACE_RECORDING_WITH_STREAMING_VIDEO
			// action type.
			case DELETE_AND_REPLACE_WITH_BOOKMARKS:
				logRecordingEvent();
				type = ActionType.REPLACE_RECORDING_WITH_STREAMING_VIDEO;
				mActionType = type;
				scheduleFlowListener = this.mScheduleFlowListener;
				state = ScheduleFlowState.DELETING;
				scheduleFlowListener.updateFlowState(state, -1);
				break;
			// Other choices keep the current mActionType but still set the deleting state.
			default:
				scheduleFlowListener = this.mScheduleFlowListener;
				state = ScheduleFlowState.DELETING;
				scheduleFlowListener.updateFlowState(state, -1);
				break;
		}
		// Queued last, after mSelectedDeletePromptActionType and mActionType have been updated for
		// the chosen option.
		CoreThreadDispatcher.transferToCoreThread(new DeleteActionTask(delPromptActionType, this));
	}
}
