package unnamed;

import com.torvatro.core.trio.Recording;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.lang.HxObject;

/** One row of the downloads table (SideLoadingTasks). */
public class SideLoadingItem extends HxObject {
	public int taskId;
	public String bodyId;
	public String recordingId;
	public String title;
	public SideLoadingProgressState state;
	public boolean isPremium;
	/** The DVR's recording that the task copies, as it was when the download was scheduled. */
	public Recording recording;
	/** The bytes copied and their share of the recording, as last reported. */
	public double downloadedSize;
	public double percent;
}
