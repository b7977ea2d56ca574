package unnamed;

import haxe.lang.IHxObject;

/**
 * The list of upcoming showings of a content item or collection (also reached as ScheduledListModel, ScheduleListModel and SimpleListModel).
 */
public interface UpcomingListModel extends IHxObject {
}
