/*
 * Stands in for transcoder selection using static members only, so its state is shared across
 * every caller and every instance. Callers can set glideStatusNeedsUpdate and zero the two
 * counters with resetCounters, then read the counters after the code under test runs.
 * updateOOHPrefs and isGlideStatusNeedsUpdate are the only methods that count calls. All of the
 * transcoder, compatibility and callback methods ignore their arguments. They either do nothing or
 * return a fixed value: false, null, an empty string or StreamErrorEnum.NONE.
 */
package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.lang.HxObject;

public class TranscoderSelectorMock extends HxObject
{
	/**
	 * Counts updateOOHPrefs calls since the last resetCounters. The count persists between uses
	 * until that reset.
	 */
	public static  int updateOOHPrefsCallCount;
	
	
	/**
	 * Its only effect is incrementing updateOOHPrefsCallCount.
	 */
	public static   void updateOOHPrefs()
	{
		unnamed.TranscoderSelectorMock.updateOOHPrefsCallCount++;
	}
	
	
	/**
	 * Simulates the glide status needs update flag
	 */
	public static  int glideStatusNeedsUpdateCallCount;
	
	/**
	 * Returned by isGlideStatusNeedsUpdate. It is false unless set, and resetCounters leaves it
	 * unchanged.
	 */
	public static  boolean glideStatusNeedsUpdate;
	
	public static   boolean isGlideStatusNeedsUpdate()
	{
		// Logs a trace message with source position info through haxe.Log.trace before counting,
		// so each query shows in the log.
		haxe.Log.trace.__hx_invoke2_o(((double) (0) ), "TranscoderSelectorMock::isGlideStatusNeedsUpdate called!", ((double) (0) ), new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.stream.setup.TranscoderSelectorMock", "TranscoderSelectorMock.hx", "isGlideStatusNeedsUpdate"}, new java.lang.String[]{"lineNumber"}, new double[]{((double) (69) )}));
		// The count rises on every call, including repeated ones, while the returned flag stays as
		// set.
		unnamed.TranscoderSelectorMock.glideStatusNeedsUpdateCallCount++;
		return unnamed.TranscoderSelectorMock.glideStatusNeedsUpdate;
	}
	
	
	/**
	 * Zeroes both counters but keeps glideStatusNeedsUpdate as it is.
	 */
	public static   void resetCounters()
	{
		unnamed.TranscoderSelectorMock.updateOOHPrefsCallCount = 0;
		unnamed.TranscoderSelectorMock.glideStatusNeedsUpdateCallCount = 0;
	}
	
	
	public   TranscoderSelectorMock( )
	{
		unnamed.TranscoderSelectorMock.__hx_ctor_com_torvatro_uimodels_stream_setup_TranscoderSelectorMock(this);
	}
	
	
	public static   void __hx_ctor_com_torvatro_uimodels_stream_setup_TranscoderSelectorMock(TranscoderSelectorMock __hx_this)
	{
	}
	
	
	/**
	 * Callback stub that accepts the session values and records nothing.
	 */
	public static   void onStreamingSessionCreated(String token, String transcoderBodyId)
	{
	}
	
	
	public static   void onSetupSuccesful(String selectedTranscoderCibBodyId, String selectedTranscoderName, boolean compatible)
	{
	}
	
	
	/**
	 * Gives false whatever devices and flags are passed.
	 */
	public static   boolean runCompatibilityChecks(Device clientDevice, Device transcoder, boolean isLocalIpFlow, boolean reportTelemetry)
	{
		return false;
	}
	
	
	public static   boolean bestTranscoderHasOOhPref(boolean bTryForceUpdate)
	{
		return false;
	}
	
	
	public static   boolean isTranscoderSetupForOOH(String bodyId)
	{
		return false;
	}
	
	
	/**
	 * Gives null for every input, so callers get no transcoder and must cope with null.
	 */
	public static   Device selectBestTranscoder(boolean useReverseGeoIp, boolean keepCurrentTranscoder)
	{
		return null;
	}
	
	
	public static   Device getLastPairedTranscoder(DeviceManager deviceMgrs)
	{
		return null;
	}
	
	
	public static   Device getLastConfiguredTranscoder(DeviceManager deviceMgrs)
	{
		return null;
	}
	
	
	public static   Device findCompatibleTranscoderFromAccount(Device dvr, DeviceManager deviceMgrs, boolean useReverseGeoIp, boolean reportTelemetry, boolean pollGlide)
	{
		return null;
	}
	
	
	/**
	 * This and the other compatibility and disabled-reason queries report StreamErrorEnum.NONE
	 * regardless of their arguments.
	 */
	public static   StreamErrorEnum getTranscoderCompatibilityErrorForAwayStreaming(Device dvr, boolean reportTelemetry)
	{
		return com.torvatro.shim.stream.StreamErrorEnum.NONE;
	}
	
	
	public static   StreamErrorEnum getTranscoderCompatibilityErrorForLocalStreaming(Device dvr, boolean reportTelemetry)
	{
		return com.torvatro.shim.stream.StreamErrorEnum.NONE;
	}
	
	
	public static   StreamErrorEnum getTranscoderCompatibilityErrorForAwayDownload(Device dvr, boolean reportTelemetry)
	{
		return com.torvatro.shim.stream.StreamErrorEnum.NONE;
	}
	
	
	public static   StreamErrorEnum getTranscoderCompatibilityErrorForLocalDownload(Device dvr, boolean reportTelemetry)
	{
		return com.torvatro.shim.stream.StreamErrorEnum.NONE;
	}
	
	
	public static   StreamErrorEnum getTranscoderCompatibilityError(String transcoderBodyId, Device dvr, boolean reportTelemetry, boolean isAwayStreaming, boolean isLocalIpFlow, boolean skipGlideCheck)
	{
		return com.torvatro.shim.stream.StreamErrorEnum.NONE;
	}
	
	
	public static   boolean isAnyTranscoderAvailableInAccount(DeviceManager deviceMgrs)
	{
		return false;
	}
	
	
	public static   boolean isLastConfiguredTranscoderPresent()
	{
		return false;
	}
	
	
	/**
	 * Gives an empty string rather than null.
	 */
	public static   java.lang.String getLastConfiguredDVRBodyIdForXCoderSetup()
	{
		return "";
	}
	
	
	public static   StreamErrorEnum getTranscoderDisabledReason(String transcoderBodyId, Device dvr, boolean reportTelemetry, boolean isAwayStreaming, boolean isLocalIpFlow, boolean isSetupFlow)
	{
		return com.torvatro.shim.stream.StreamErrorEnum.NONE;
	}
	
	
	public static   StreamErrorEnum getDisabledReason(DeviceManager deviceMgrs, String dvrBodyId, boolean reportTelemetry, boolean isSetupFlow)
	{
		return com.torvatro.shim.stream.StreamErrorEnum.NONE;
	}
	
	
	public  TranscoderSelectorMock(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public static   java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new TranscoderSelectorMock();
	}
	
	
	public static   java.lang.Object __hx_createEmpty()
	{
		return new TranscoderSelectorMock(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
}
