package unnamed;

import com.torvatro.core.trio.Id;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Core-thread task of PermanentlyDeleteRecordingAction: sends the request that deletes the
 * action's recording for good to the body that keeps it, and hands the answer to the action.
 */
public class CoreThreadTask extends Function {
	public PermanentlyDeleteRecordingAction action;

	public CoreThreadTask(PermanentlyDeleteRecordingAction action) {
		super(0, 0);
		this.action = action;
	}

	@Override
	public Object __hx_invoke0_o() {
		// The recording's own body (80) keeps it; the current device's when the recording does not say.
		Id bodyId = (Id) DeviceQueryModel.field(this.action.mRecording, 80);
		if (bodyId == null) {
			bodyId = new Id(Runtime.toString(AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceBodyId()));
		}
		Id recordingId = (Id) DeviceQueryModel.field(this.action.mRecording, 218);
		Query query = QueryFactory2.get_factory().createQuestionAnswer(
				BookmarkRequests.createPermanentlyDeleteRecordingRequest(bodyId, new Array<>(new Id[]{recordingId})),
				PermanentlyDeleteRecordingAction.TAG, null, null);
		this.action.mQuery = query;
		query.get_responseSignal().add(new Closure(this.action, "handlePermanentlyRecordingDeleteResponse"));
		query.get_errorSignal().add(new Closure(this.action, "handlePermanentlyRecordingDeleteError"));
		query.start(null, null);
		return null;
	}
}
