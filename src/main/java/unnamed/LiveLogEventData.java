package unnamed;

import haxe.lang.IHxObject;

/** What the live log knows of a content a play request comes from (LiveLogModel carries the query id). */
public interface LiveLogEventData extends IHxObject {
}
