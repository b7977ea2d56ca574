package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears a schedule model: the day shown changed (in milliseconds), or the channel did.
 */
public interface ScheduleEventListener extends IHxObject {
	void onTimeChanged(double millis);

	void onChannelChanged(Channel2 channel);
}
