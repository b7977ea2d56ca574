package unnamed;

import com.torvatro.core.trio.Recording;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Changes how long the DVR keeps a recording (MODIFY): the flow shows the recording's keep-until
 * options (KeepUntilOptionSetSession), which the user commits or cancels, through the content
 * model's flow; a change the DVR applies passes the action.
 */
public class ModifyKeepUntilAction extends ActionImpl {
	public AbstractContentViewModel mContent;
	public Recording mRecording;

	public ModifyKeepUntilAction(AbstractContentViewModel content, Recording recording) {
		super(EmptyObject.EMPTY);
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(this, ActionType.MODIFY, true, content,
				new TrioObjectWrapper(recording));
		this.mContent = content;
		this.mRecording = recording;
	}

	@Override
	public void executeAction() {
		ScheduleFlowListener listener = this.mContent.mScheduleFlowListener;
		if (listener != null) {
			listener.showRecordingOptionsDialog(new RecordingOptionsEventImpl(false, new KeepUntilOptionSetSession(this.mRecording, listener, this.mPostExecuteAction)));
		}
	}
}
