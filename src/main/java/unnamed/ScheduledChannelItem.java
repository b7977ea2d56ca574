/*
 * Exposes a Channel2, a date with a presence check, a time, and a duplicate-channel flag.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface ScheduledChannelItem extends IHxObject {


    public Channel2 getChannel();

    public double getDate();

    public boolean hasDate();

    public double getTime();

    public boolean isDuplicateChannel();
}
