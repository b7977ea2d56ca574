/*
 * Declares the callbacks a streaming session sends to its screen, on top of the tuner-conflict
 * callbacks; the listener is registered through StreamingSessionModel.setStreamingFlowListener.
 * Several callbacks pass an object back, such as StreamFlowError or StreamingNetworkInfo, and the
 * listener carries the user's answer into the session through that object's methods rather than
 * through a return value.
 */
package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;
import com.torvatro.uimodels.stream.RestartStreamSessionReason;
import com.torvatro.uimodels.stream.StreamNetworkStatus;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.seachange.SeaChangeUrlParams;

/**
 * Hears a streaming session's flow (also named the streaming flow listener and the session
 * callback handler): creation, restart and release, errors, network changes, and the questions
 * the session needs the screen to put to the user.
 */
public interface StreamingEventListener extends TunerConflictListener {
	void onStreamingSessionCreationStarted();

	void onStreamingSessionCreated();

	void onSessionCreateResponseReceived();

	void onSetStreamingSessionId(int streamingSessionId);

	void onStreamingSessionModelCreated(boolean hasModel);

	void onStreamingSessionModelDone();

	void onStreamingSessionRequired(String reason);

	void onStreamingSessionReleased(String reason);

	void onStreamingSessionRestartRequired(RestartStreamSessionReason reason);

	void onStreamingSessionRestarted();

	/**
	 * flowError lets the listener run the failed step again with tryStreamingAgain, or end the
	 * flow with cancelStreamingOnError.
	 */
	void onSessionFlowError(StreamErrorEnum sessionErrorCode, int httpStatus, String platformErrorCode, StreamFlowError flowError);

	void onStreamingNetworkStatusUpdate(StreamNetworkStatus status);

	/**
	 * The listener answers with streamingNetworkInfo.allowStreamingOnCellular, which lets the
	 * session go on, or doNotAllowStreamingOnCellular, which stops it.
	 */
	void onStreamingNetworkChangedToCellular(StreamingNetworkInfo streamingNetworkInfo);

	void onCellularStreamingNotAllowed(CellularNetworkInfo cellularNetworkInfo);

	void onTranscoderCellularStreamingNotAllowed();

	void onTranscoderLiveTvCellularStreamingNotAllowed();

	void onAuthenticationErrorOccured();

	void onHandleDeepLinkUrl(SeaChangeUrlParams urlParams);

	void onContentSwitchStarted(StreamingContentType contentType);

	void onContentSwitched(StreamingContentType contentType);

	void onChannelChangeFailed(StreamErrorEnum errorCode);

	void onParentalControlRestrictedDueToAccount(String pin);

	void onParentalControlRestrictedDueToPIN(String pin, ParentalControlInfo parentalControlInfo);

	void onParentalControlRestrictedDueToHideAdult(ParentalControlRestrictionType restrictionType, ParentalControlInfo parentalControlInfo);

	void onDeleteExpiredSideload(StreamErrorEnum errorCode, int numExpiredItems, String dialogMsg, SideloadInfo sideloadInfo);

	void onCleanupRequired(String streamRestore, boolean isDsHalt);

	void showCleanupDialog(CleanupDialog cleanupView);
}
