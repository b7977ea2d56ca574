/*
 * Picks which transcoder device the app should use to stream or download a recording, and explains
 * with a StreamErrorEnum why transcoding is unavailable. The static methods share state kept in
 * app preferences: the last configured transcoder, the last configured DVR, a per-DVR last paired
 * transcoder and an OOH update flag. onSetupSuccesful and onStreamingSessionCreated write that
 * state, and selectBestTranscoder reads it. Selection walks a fixed order of candidates and
 * accepts the first one that passes runCompatibilityChecks, which builds on the capability checks
 * in getTranscoderCompatibilityError. When the static mockEnabled flag is set, most methods hand
 * their arguments to TranscoderSelectorMock instead.
 */
package unnamed;

import com.torvatro.core.trio.BodyHlsServingCapabilities;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.shared.util.TranscoderStreamingType;
import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.Log;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class TranscoderSelector extends HxObject
{
	public TranscoderSelector()
	{
		TranscoderSelector.__hx_ctor_com_torvatro_uimodels_stream_setup_TranscoderSelector(this);
	}

	/**
	 * Builds an instance without running the shared constructor body; __hx_createEmpty uses it
	 * when the runtime needs a bare object.
	 */
	public TranscoderSelector(EmptyObject empty)
	{

	}

	public static Object __hx_createEmpty()
	{
		return new TranscoderSelector(EmptyObject.EMPTY);
	}

	/**
	 * The argument array is ignored, and creation goes through the no-argument constructor.
	 */
	public static Object __hx_create(Array arr)
	{
		return new TranscoderSelector();
	}

	public static void __hx_ctor_com_torvatro_uimodels_stream_setup_TranscoderSelector(TranscoderSelector instance)
	{

	}

	/**
	 * Asks selectBestTranscoder for a non-special pick and reports whether that device has its OOH
	 * flag set. Returns false when no transcoder can be chosen.
	 */
	public static boolean bestTranscoderHasOOhPref(boolean transcoderForDownload)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.bestTranscoderHasOOhPref(transcoderForDownload);
		}
		Device bestTranscoder = TranscoderSelector.selectBestTranscoder(transcoderForDownload, false);
		if (bestTranscoder != null)
		{
			return TranscoderSelector.isTranscoderSetupForOOH(bestTranscoder.getBodyId());
		}
		else
		{
			return false;
		}
	}

	/**
	 * Scans the account's body-auth transcoder list and returns the first device that passes
	 * runCompatibilityChecks, or null if none does. When forSilverStreak is true, devices whose
	 * TSN is not a SilverStreak according to FriendlyNames are dropped before grouping.
	 */
	public static Device findCompatibleTranscoderFromAccount(Device currentDvr, DeviceManager deviceManager, boolean forSilverStreak, boolean transcoderForDownload, boolean isSpecialProgram)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.findCompatibleTranscoderFromAccount(currentDvr, deviceManager, forSilverStreak, transcoderForDownload, isSpecialProgram);
		}
		Array localTranscoders = new Array<Device>(new Device[]{});
		Array remoteTranscoders = new Array<Device>(new Device[]{});
		Array logTranscodersInfo = new Array<Device>(new Device[]{});
		Array transcoders = deviceManager.getTranscoderListFromBodyAuthDeviceList();
		{
			int _g = 0;
			while (_g < transcoders.length)
			{
				Device transcoderDevice = ((Device) transcoders.__get(_g));
				++_g;
				if (forSilverStreak && !FriendlyNames.isSilverStreak(FriendlyNames.getTsnFromBodyId(transcoderDevice.getBodyId())))
				{
					continue;
				}
				if (transcoderDevice.isLocalMode())
				{
					localTranscoders.push(transcoderDevice);
				}
				else
				{
					remoteTranscoders.push(transcoderDevice);
				}
			}
		}
		Array candidates = null;
		// Transcoders in the same mode as the current device are tried first. Within each group
		// the account list order is kept. For example, [remote A, local B] with a local current
		// device is tried as B, then A.
		if (deviceManager.getCurrentDeviceInternal().isLocalMode())
		{
			candidates = localTranscoders.concat(remoteTranscoders);
		}
		else
		{
			candidates = remoteTranscoders.concat(localTranscoders);
		}
		{
			int _g1 = 0;
			while (_g1 < candidates.length)
			{
				Device transcoderDevice1 = ((Device) candidates.__get(_g1));
				++_g1;
				if (TranscoderSelector.runCompatibilityChecks(currentDvr, transcoderDevice1, transcoderForDownload, isSpecialProgram))
				{
					return transcoderDevice1;
				}
			}
		}
		return null;
	}

	/**
	 * Returns NONE when a best transcoder exists and NO_TRANSCODER_AVAILABLE when the account has
	 * no transcoders. Otherwise it explains the failure using the last configured transcoder, or
	 * asks for setup if none was ever stored.
	 */
	public static StreamErrorEnum getDisabledReason(DeviceManager deviceManager, String dvrDeviceId, boolean transcoderForDownload, boolean isRecordingOfSpecialType)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getDisabledReason(deviceManager, dvrDeviceId, transcoderForDownload, isRecordingOfSpecialType);
		}
		StreamErrorEnum errorType = StreamErrorEnum.NONE;
		boolean anyTranscoderAvailableInAccount = TranscoderSelector.isAnyTranscoderAvailableInAccount(deviceManager);
		if (anyTranscoderAvailableInAccount == true)
		{
			Device bestTranscoder = TranscoderSelector.selectBestTranscoder(transcoderForDownload, isRecordingOfSpecialType);
			if (bestTranscoder == null)
			{
				Device lastConfiguredTranscoder = (Device) TranscoderSelector.getLastConfiguredTranscoder(deviceManager);
				if (lastConfiguredTranscoder == null)
				{
					errorType = StreamErrorEnum.ACTION_DISABLE_REASON_STREAMING_SETUP_REQUIRED;
				}
				else
				{
					// The transcoder's own body id is passed as the DVR id, and its local mode
					// chooses the in-home or away checks. It counts as the current DVR only when
					// its body id equals dvrDeviceId.
					errorType = TranscoderSelector.getTranscoderDisabledReason(lastConfiguredTranscoder.getBodyId(), lastConfiguredTranscoder, lastConfiguredTranscoder.isLocalMode(), isRecordingOfSpecialType, transcoderForDownload, haxe.lang.Runtime.valEq(dvrDeviceId, lastConfiguredTranscoder.getBodyId()));
				}
			}
		}
		else
		{
			errorType = StreamErrorEnum.NO_TRANSCODER_AVAILABLE;
		}
		return errorType;
	}

	public static String getLastConfiguredDVRBodyIdForXCoderSetup()
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getLastConfiguredDVRBodyIdForXCoderSetup();
		}
		return AppPreferences.getSharedPreferences().getString("lastConfiguredDVRBodyIDForXCoderSetup", null);
	}

	/**
	 * Resolves the body id stored under lastConfiguredTranscoder through the device manager. That
	 * id stays unset until onSetupSuccesful runs, and the result is whatever getTranscoderByBodyId
	 * returns for it.
	 */
	public static Device getLastConfiguredTranscoder(DeviceManager deviceManager)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getLastConfiguredTranscoder(deviceManager);
		}
		String lastConfiguredTranscoderBodyId = AppPreferences.getSharedPreferences().getString("lastConfiguredTranscoder", null);
		return deviceManager.getTranscoderByBodyId(lastConfiguredTranscoderBodyId);
	}

	public static Device getLastPairedTranscoder(DeviceManager deviceManager)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getLastPairedTranscoder(deviceManager);
		}
		// The key is prefixed with the current device's body id, so each DVR keeps its own
		// pairing. onSetupSuccesful and onStreamingSessionCreated write the same key shape using
		// the DVR body id they receive.
		String lastPairedTranscoderBodyId = AppPreferences.getSharedPreferences().getString((deviceManager.getCurrentDeviceBodyId() + "lastPairedTranscoder"), null);
		return deviceManager.getTranscoderByBodyId(lastPairedTranscoderBodyId);
	}

	/**
	 * Checks capabilities only and returns the first failing reason, or NONE. A transcoder that
	 * reports HLS capabilities must support transcoding remote recordings when it is not the DVR
	 * being watched. It is then tested by the in-home or away, download or streaming variant
	 * chosen from shouldConnectLocally and transcoderForDownload.
	 */
	public static StreamErrorEnum getTranscoderCompatibilityError(String currentDvrBodyId, Device transcoderDevice, boolean shouldConnectLocally, boolean isSpecialProgram, boolean transcoderForDownload, boolean isCurrentDvr)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getTranscoderCompatibilityError(currentDvrBodyId, transcoderDevice, shouldConnectLocally, isSpecialProgram, transcoderForDownload, isCurrentDvr);
		}
		StreamErrorEnum error = StreamErrorEnum.NONE;
		if (transcoderDevice.hasBodyHlsCapabilities())
		{
			if (!isCurrentDvr && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_TRANSCODING_REMOTE_RECORDINGS, null))
			{
				error = StreamErrorEnum.TRANSCODER_IS_NOT_COMPATIBLE_WITH_SELECTED_DVR;
			}
			else if (shouldConnectLocally)
			{
				if (transcoderForDownload)
				{
					error = TranscoderSelector.getTranscoderCompatibilityErrorForLocalDownload(transcoderDevice, isSpecialProgram);
				}
				else
				{
					error = TranscoderSelector.getTranscoderCompatibilityErrorForLocalStreaming(transcoderDevice, isSpecialProgram);
				}
			}
			else if (!shouldConnectLocally)
			{
				if (transcoderForDownload)
				{
					error = TranscoderSelector.getTranscoderCompatibilityErrorForAwayDownload(transcoderDevice, isSpecialProgram);
				}
				else
				{
					error = TranscoderSelector.getTranscoderCompatibilityErrorForAwayStreaming(transcoderDevice, isSpecialProgram);
				}
			}
		}
		else if (!isCurrentDvr && TransCoderDeviceUtils.isInternalTranscoderLimitedToDvr(currentDvrBodyId))
		{
			error = StreamErrorEnum.TRANSCODER_IS_NOT_COMPATIBLE_WITH_SELECTED_DVR;
		}
		return error;
	}

	/**
	 * Each of the four mode checks follows one pattern. Special programs need that mode's premium
	 * capability, other programs need the plain one, and the error names the mode. Example: a
	 * non-special away download on a device without SUPPORTS_SERVING_HLS_OUT_OF_HOME_DOWNLOADS
	 * yields TRANSCODER_DOWNLOAD_OOH_NOT_ALLOWED.
	 */
	public static StreamErrorEnum getTranscoderCompatibilityErrorForAwayDownload(Device transcoderDevice, boolean isSpecialProgram)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getTranscoderCompatibilityErrorForAwayDownload(transcoderDevice, isSpecialProgram);
		}
		StreamErrorEnum error = StreamErrorEnum.NONE;
		if (isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_OUT_OF_HOME_PREMIUM_DOWNLOADS, null))
		{
			error = StreamErrorEnum.TRANSCODER_PREMIUM_DOWNLOAD_OOH_NOT_ALLOWED;
		}
		else if (!isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_OUT_OF_HOME_DOWNLOADS, null))
		{
			error = StreamErrorEnum.TRANSCODER_DOWNLOAD_OOH_NOT_ALLOWED;
		}
		return error;
	}

	public static StreamErrorEnum getTranscoderCompatibilityErrorForAwayStreaming(Device transcoderDevice, boolean isSpecialProgram)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getTranscoderCompatibilityErrorForAwayStreaming(transcoderDevice, isSpecialProgram);
		}
		StreamErrorEnum error = StreamErrorEnum.NONE;
		if (isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_OUT_OF_HOME_PREMIUM_STREAMS, null))
		{
			error = StreamErrorEnum.TRANSCODER_PREMIUM_STREAMING_OOH_NOT_ALLOWED;
		}
		else if (!isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_OUT_OF_HOME_STREAMS, null))
		{
			error = StreamErrorEnum.TRANSCODER_STREAMING_OOH_NOT_ALLOWED;
		}
		return error;
	}

	/**
	 * Same pattern as the away checks, but it uses the IN_HOME capabilities and the IH errors.
	 */
	public static StreamErrorEnum getTranscoderCompatibilityErrorForLocalDownload(Device transcoderDevice, boolean isSpecialProgram)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getTranscoderCompatibilityErrorForLocalDownload(transcoderDevice, isSpecialProgram);
		}
		StreamErrorEnum error = StreamErrorEnum.NONE;
		if (isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_IN_HOME_PREMIUM_DOWNLOADS, null))
		{
			error = StreamErrorEnum.TRANSCODER_PREMIUM_DOWNLOAD_IH_NOT_ALLOWED;
		}
		else if (!isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_IN_HOME_DOWNLOADS, null))
		{
			error = StreamErrorEnum.TRANSCODER_DOWNLOAD_IH_NOT_ALLOWED;
		}
		return error;
	}

	public static StreamErrorEnum getTranscoderCompatibilityErrorForLocalStreaming(Device transcoderDevice, boolean isSpecialProgram)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getTranscoderCompatibilityErrorForLocalStreaming(transcoderDevice, isSpecialProgram);
		}
		StreamErrorEnum error = StreamErrorEnum.NONE;
		if (isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_IN_HOME_PREMIUM_STREAMS, null))
		{
			error = StreamErrorEnum.TRANSCODER_PREMIUM_STREAMING_IH_NOT_ALLOWED;
		}
		else if (!isSpecialProgram && !transcoderDevice.isBodyHlsCapabilitiesSupported(BodyHlsServingCapabilities.SUPPORTS_SERVING_HLS_IN_HOME_STREAMS, null))
		{
			error = StreamErrorEnum.TRANSCODER_STREAMING_IH_NOT_ALLOWED;
		}
		return error;
	}

	public static StreamErrorEnum getTranscoderDisabledReason(String currentDvrBodyId, Device transcoderDevice, boolean shouldConnectLocally, boolean isTranscodingSpecialProgram, boolean transcoderForDownload, boolean isCurrentDvr)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.getTranscoderDisabledReason(currentDvrBodyId, transcoderDevice, shouldConnectLocally, isTranscodingSpecialProgram, transcoderForDownload, isCurrentDvr);
		}
		StreamErrorEnum transcoderCompatibilityError = TranscoderSelector.getTranscoderCompatibilityError(currentDvrBodyId, transcoderDevice, shouldConnectLocally, isTranscodingSpecialProgram, transcoderForDownload, isCurrentDvr);
		// OOH setup is checked only when the capabilities pass and the connection is away. For
		// example, NONE with shouldConnectLocally false and no OOH flag for currentDvrBodyId
		// becomes TRANSCODER_NOT_SETUP_FOR_OOH_STREAMING. An earlier error, or a local connection,
		// is returned unchanged.
		if (!((transcoderCompatibilityError != StreamErrorEnum.NONE || shouldConnectLocally) || TranscoderSelector.isTranscoderSetupForOOH(currentDvrBodyId)))
		{
			transcoderCompatibilityError = StreamErrorEnum.TRANSCODER_NOT_SETUP_FOR_OOH_STREAMING;
		}
		return transcoderCompatibilityError;
	}

	/**
	 * True exactly when the body-auth transcoder list has at least one entry.
	 */
	public static boolean isAnyTranscoderAvailableInAccount(DeviceManager deviceManager)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.isAnyTranscoderAvailableInAccount(deviceManager);
		}
		boolean result = false;
		Array transcoderList = deviceManager.getTranscoderListFromBodyAuthDeviceList();
		if (transcoderList.length > 0)
		{
			Device transcoderDevice = ((Device) transcoderList.__get(0));
			result = true;
		}
		return result;
	}

	public static boolean isGlideStatusNeedsUpdate()
	{
		// The trace runs before the mock check, so the call is logged in mock mode as well.
		Log.trace.__hx_invoke2_o(0, "TranscoderSelector::isGlideStatusNeedsUpdate called!", 0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.stream.setup.TranscoderSelector", "TranscoderSelector.hx", "isGlideStatusNeedsUpdate"}, new String[]{"lineNumber"}, new double[]{287.0}));
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.isGlideStatusNeedsUpdate();
		}
		// Reads as true when the flag was never written; updateOOHPrefs also sets it to true.
		return AppPreferences.getSharedPreferences().getBool("oohPrefsUpdateRequired", true);
	}

	public static boolean isLastConfiguredTranscoderPresent()
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.isLastConfiguredTranscoderPresent();
		}
		// Only checks that an id was stored. Unlike getLastConfiguredTranscoder, it does not
		// resolve the id against the account's devices.
		String lastConfiguredTranscoderBodyId = AppPreferences.getSharedPreferences().getString("lastConfiguredTranscoder", null);
		return lastConfiguredTranscoderBodyId != null;
	}

	public static boolean isTranscoderSetupForOOH(String transcoderBodyId)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.isTranscoderSetupForOOH(transcoderBodyId);
		}
		// The OOH flag lives in the shim's property store under a per-body-id key from
		// SoftTsnPreferences, and reads as false when absent.
		return PropertyUtils.getBoolProperty(SoftTsnPreferences.getOohEnabledKey(transcoderBodyId), false, AppContext.getInstance().get_shimLoader().getPropertyStore());
	}

	public static void onSetupSuccesful(String transcoderId, String dvrBodyId, boolean shouldReportTranscoderSetupComplete)
	{
		if (mockEnabled == true)
		{
			TranscoderSelectorMock.onSetupSuccesful(transcoderId, dvrBodyId, shouldReportTranscoderSetupComplete);
			return;
		}
		// The three puts pass false as their last argument, and a single commit follows them, so
		// the keys are saved together.
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		boolean commit = false;
		editor.putString("lastConfiguredTranscoder", transcoderId, false);
		editor.putString(dvrBodyId + "lastPairedTranscoder", transcoderId, commit);
		editor.putString("lastConfiguredDVRBodyIDForXCoderSetup", dvrBodyId, commit);
		editor.commit();
		// The completion task, which carries shouldReportTranscoderSetupComplete, is handed to the
		// core thread rather than run here.
		SetupCompletionTask task = new SetupCompletionTask(shouldReportTranscoderSetupComplete, transcoderId);
		CoreThreadDispatcher.transferToCoreThread(task);
		// Records globally that stream setup has been performed.
		GlobalData.setGlobalData("streamSetupPerformed", "true");
	}

	/**
	 * Updates only the per-DVR pairing and leaves the last configured transcoder and DVR
	 * untouched. selectBestTranscoder therefore tries this pairing at its second step.
	 */
	public static void onStreamingSessionCreated(String transcoderId, String dvrBodyId)
	{
		if (mockEnabled == true)
		{
			TranscoderSelectorMock.onStreamingSessionCreated(transcoderId, dvrBodyId);
			return;
		}
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putString(dvrBodyId + "lastPairedTranscoder", transcoderId, false);
		editor.commit();
	}

	public static boolean runCompatibilityChecks(Device currentDvr, Device transcoder, boolean transcoderForDownload, boolean isSpecialProgram)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.runCompatibilityChecks(currentDvr, transcoder, transcoderForDownload, isSpecialProgram);
		}
		Device transcoderDevice = (Device) transcoder;
		// The transcoder counts as the current DVR when both body ids match.
		boolean isCurrentDvr = haxe.lang.Runtime.valEq(currentDvr.getBodyId(), transcoderDevice.getBodyId());
		// The capability check uses the transcoder's own body id as the DVR id and the
		// transcoder's own local mode to choose in-home or away.
		if (TranscoderSelector.getTranscoderCompatibilityError(transcoderDevice.getBodyId(), transcoderDevice, transcoderDevice.isLocalMode(), isSpecialProgram, transcoderForDownload, isCurrentDvr) != StreamErrorEnum.NONE)
		{
			return false;
		}
		// With a remote DVR, the DVR may disable OOH sideload for downloads or OOH streaming for
		// playback. The transcoder must also have its OOH flag set. With a local DVR, passing the
		// capability check is enough.
		if (!currentDvr.isLocalMode())
		{
			if (transcoderForDownload)
			{
				if (currentDvr.isTranscoderStreamingDisabled(TranscoderStreamingType.OOH_SIDELOAD))
				{
					return false;
				}
			}
			if (!transcoderForDownload)
			{
				if (currentDvr.isTranscoderStreamingDisabled(TranscoderStreamingType.OOH_STREAMING))
				{
					return false;
				}
			}
			return TranscoderSelector.isTranscoderSetupForOOH(transcoderDevice.getBodyId());
		}
		return true;
	}

	/**
	 * Returns the first compatible transcoder in this order: the last configured one (only if it
	 * was set up with this same DVR), then the last paired one for this DVR. When autoselection is
	 * enabled, it then tries the DVR itself, the last configured transcoder regardless of DVR, a
	 * SilverStreak from the account and finally any account transcoder. Returns null when the
	 * current DVR is null or nothing qualifies.
	 */
	public static Device selectBestTranscoder(boolean transcoderForDownload, boolean isSpecialProgram)
	{
		if (mockEnabled == true)
		{
			return TranscoderSelectorMock.selectBestTranscoder(transcoderForDownload, isSpecialProgram);
		}
		// Running in the background service is only logged through Asserts, and selection carries
		// on.
		if (AppContext.getInstance().getApplicationModel().isRunningInBackgroundService())
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.stream.setup.TranscoderSelector", "TranscoderSelector.hx", "selectBestTranscoder"}, new String[]{"lineNumber"}, new double[]{120.0}));
		}
		DeviceManager deviceManager = AppContext.getInstanceInternal().getDeviceManagerInternal();
		Device currentDvr = deviceManager.getCurrentDeviceInternal();
		if (currentDvr == null)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel.ERROR, "TranscoderSelector", "currentDvr is null. return null"}));
			return null;
		}
		String lastDvrBodyID = TranscoderSelector.getLastConfiguredDVRBodyIdForXCoderSetup();
		// The last configured transcoder is tried first only when it was set up for this DVR.
		// Otherwise it is retried later, and only under autoselection.
		if (haxe.lang.Runtime.valEq(lastDvrBodyID, currentDvr.getBodyId()))
		{
			Device lastConfiguredTranscoder = TranscoderSelector.getLastConfiguredTranscoder(deviceManager);
			if (lastConfiguredTranscoder != null)
			{
				if (TranscoderSelector.runCompatibilityChecks(currentDvr, lastConfiguredTranscoder, transcoderForDownload, isSpecialProgram))
				{
					return lastConfiguredTranscoder;
				}
			}
		}
		Device lastPairedTranscoder = TranscoderSelector.getLastPairedTranscoder(deviceManager);
		if (lastPairedTranscoder != null)
		{
			if (TranscoderSelector.runCompatibilityChecks(currentDvr, lastPairedTranscoder, transcoderForDownload, isSpecialProgram))
			{
				return lastPairedTranscoder;
			}
		}
		if (RuntimeValues.getBool(RuntimeValueEnum.TRANSCODER_AUTOSELECTION_ENABLED, null, null))
		{
			// Looks up the DVR's own body id among the transcoders, which covers a DVR that
			// transcodes for itself.
			Device currentDvrTranscoder = deviceManager.getTranscoderByBodyId(currentDvr.getBodyId());
			if (currentDvrTranscoder != null)
			{
				if (TranscoderSelector.runCompatibilityChecks(currentDvr, currentDvrTranscoder, transcoderForDownload, isSpecialProgram))
				{
					return currentDvrTranscoder;
				}
			}
			Device lastConfiguredTranscoder1 = TranscoderSelector.getLastConfiguredTranscoder(deviceManager);
			if (lastConfiguredTranscoder1 != null)
			{
				if (TranscoderSelector.runCompatibilityChecks(currentDvr, lastConfiguredTranscoder1, transcoderForDownload, isSpecialProgram))
				{
					return lastConfiguredTranscoder1;
				}
			}
			Device silverStreakTranscoder = TranscoderSelector.findCompatibleTranscoderFromAccount(currentDvr, deviceManager, true, transcoderForDownload, isSpecialProgram);
			if (silverStreakTranscoder != null)
			{
				return silverStreakTranscoder;
			}
			Device anyCompatibilityCheckTrancoder = TranscoderSelector.findCompatibleTranscoderFromAccount(currentDvr, deviceManager, false, transcoderForDownload, isSpecialProgram);
			return anyCompatibilityCheckTrancoder;
		}
		// Reached only when autoselection is off and neither remembered transcoder passed.
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array<Object>(new Object[]{LogLevel.ERROR, "TranscoderSelector", "failed to select best transcoder. return null"}));
		return null;
	}

	/**
	 * Process-wide switch read at the top of most methods and set through setMockApi; it affects
	 * every caller.
	 */
	public static boolean mockEnabled;

	public static void setMockApi(boolean isEnabled)
	{
		TranscoderSelector.mockEnabled = isEnabled;
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Dispatches by hash code, then confirms with equals in case of a hash collision.
		// updateOOHPrefs is the only name handled here; other names go to HxObject.
		switch (field.hashCode())
		{
			case 285614321:
			{
				if (field.equals("updateOOHPrefs"))
				{
					// Returns a closure bound to this instance so the runtime can call the method
					// later.
					return new Closure(this, "updateOOHPrefs");
				}
				break;
			}

		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field.hashCode())
		{
			case 285614321:
			{
				if (field.equals("updateOOHPrefs"))
				{
					this.updateOOHPrefs();
					// updateOOHPrefs returns void, so a dynamic invocation yields null.
					return null;
				}
				break;
			}

		}
		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Sets oohPrefsUpdateRequired to true and commits it before any request is made. It then
	 * starts one out-of-home info request per device in getTranscoderList. Results go to an
	 * OohInfoHandler for that device, and errors go to the shared ErrorHandler.
	 */
	public void updateOOHPrefs()
	{
		if (mockEnabled == true)
		{
			TranscoderSelectorMock.updateOOHPrefs();
			return;
		}
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putBool("oohPrefsUpdateRequired", true);
		editor.commit();
		DeviceManager dm = AppContext.getInstanceInternal().getDeviceManagerInternal();
		Array<TranscoderOohInfo> promises = new Array<TranscoderOohInfo>(new TranscoderOohInfo[]{});
		// getTranscoderList is a different source from the body-auth list used in selection. A
		// null or empty list means no requests are made, and only the flag changes.
		if ((dm.getTranscoderList() != null) && (dm.getTranscoderList().length > 0))
		{
			Array transcodersList = dm.getTranscoderList();
			{
				int _g = 0;
				while (_g < transcodersList.length)
				{
					Device transcoder = ((Device) transcodersList.__get(_g));
					++_g;
					promises.push(new TranscoderOohInfo(transcoder));
				}
			}
		}
		if (promises.length > 0)
		{
			{
				int _g1 = 0;
				while (_g1 < promises.length)
				{
					TranscoderOohInfo myPromise = ((TranscoderOohInfo) promises.__get(_g1));
					++_g1;
					// shared error handler, created on first use
					ErrorHandler errorHandler = ErrorHandler.instance;
					if (errorHandler == null)
					{
						errorHandler = new ErrorHandler();
						ErrorHandler.instance = errorHandler;
					}
					// Each request gets its own OohInfoHandler bound to its TranscoderOohInfo,
					// while all requests share one error handler.
					myPromise.requestOutOfHomeInfo().then(new OohInfoHandler(myPromise)).errorThen(errorHandler);
				}
			}
		}
	}

}
