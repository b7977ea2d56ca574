package unnamed;

import haxe.lang.IHxObject;

/**
 * A channel of the lineup as the guide and player see it (ChannelItemModel is the one the channel
 * model builds).
 */
public interface Channel2 extends IHxObject {
}
