package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadActionFlowType;

/**
 * Follows a download action (schedule, resume, stop, delete) through its prompts and progress; a
 * content model's side-loading listener.
 */
public interface SideLoadingActionFlowListener extends PlayOnDeviceOptions, SideLoadingListener {
	void onDeleteContent(DeletePromptModel deletePromptModel);
	void onSideLoadActionConfirmed(SideLoadActionFlowType actionFlowType);
	void onSideLoadScheduleError(StreamErrorEnum errorType);
	void onSideLoadStateChangeDone();
	void onSideLoadingOptionsModel(SideLoadingOptionsModel optionsModel);
	void onStateChangeInProgress(SideLoadActionFlowType actionFlowType);
}
