package unnamed;

import com.torvatro.core.util.StatusIndicator;
import com.torvatro.shared.util.ProgramType;
import com.torvatro.uimodels.model.ScheduleStatusIndicator;
import com.torvatro.uimodels.model.contentmodel.StatusMessageEnum;

import haxe.lang.IHxObject;

/**
 * The status line of a content item (why it cannot be recorded, when it expires...): its icon, its
 * message and the times it names.
 */
public interface StatusMessageModel extends IHxObject {
	boolean hasActualStartTime();

	boolean hasActualEndTime();

	double getActualStartTime();

	double getActualEndTime();

	boolean hasExpirationTime();

	double getExpirationTime();

	ScheduleStatusIndicator getScheduleStatusIndicator();

	StatusIndicator getStatusIndicator();

	StatusMessageEnum getStatusMessageEnum();

	ProgramType getProgramType();

	String getAdditionString();
}
