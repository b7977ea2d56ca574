package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.scheduling.DeletePromptActionType;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Core-thread task of DeleteOrStopRecordingActionImpl: sends the request for the option the user
 * chose (stop or cancel: the cancel request; delete options: the delete request) for the action's
 * recording, then hands the answer to the action: handleRecordingDeleteResponse, or handleError
 * when the service refuses.
 */
public class DeleteActionTask extends Function {
	public DeletePromptActionType actionType;
	public DeleteOrStopRecordingActionImpl action;

	public DeleteActionTask(DeletePromptActionType actionType, DeleteOrStopRecordingActionImpl action) {
		super(0, 0);
		this.actionType = actionType;
		this.action = action;
	}

	@Override
	public Object __hx_invoke0_o() {
		Recording recording = this.action.mRecording;
		Id bodyId = new Id(Runtime.toString(this.action.mDevice.getBodyId()));
		Id recordingId = (Id) DeviceQueryModel.field(recording, 218);
		ITrioObject request;
		switch (this.actionType) {
			case STOP_RECORDING:
			case CANCEL_RECORDING:
			case STOP_RECORDING_AND_REPLACE_WITH_BOOKMARK:
				request = this.action.getCancelRecordingRequest(bodyId, recordingId, subscriptionId(recording));
				break;
			default:
				request = this.action.getDeleteRecordingRequest(bodyId, recordingId);
				break;
		}
		Query query = QueryFactory2.get_factory().createQuestionAnswer(request, DeleteOrStopRecordingActionImpl.TAG, null, null);
		this.action.mQuery = query;
		query.get_responseSignal().add(new Closure(this, "onResponse"));
		query.get_errorSignal().add(new Closure(this, "onError"));
		// A recording kept by another body than this device is sent there.
		query.start(this.action.createQueryHeaders(bodyId, (Id) DeviceQueryModel.field(recording, 80)), null);
		return null;
	}

	public void onResponse() {
		if (this.action.mQuery.get_response() instanceof TrioError) {
			this.action.handleError();
		} else {
			this.action.handleRecordingDeleteResponse(this.actionType);
		}
	}

	public void onError() {
		this.action.handleError();
	}

	/** The recording's first subscription's id (653, 159); null when it has none. */
	private static Id subscriptionId(Recording recording) {
		Array<?> identifiers = (Array<?>) DeviceQueryModel.field(recording, 653);
		if (identifiers == null || identifiers.length == 0 || identifiers.__get(0) == null) {
			return null;
		}
		return (Id) DeviceQueryModel.field((TrioObject) identifiers.__get(0), 159);
	}
}
