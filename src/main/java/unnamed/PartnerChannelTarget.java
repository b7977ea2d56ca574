package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.IHxObject;

/** A partner app channel the user went to: its destination, its channel, its launch details. */
public interface PartnerChannelTarget extends IHxObject {
	Id getPartnerChannelDestinationId();

	Channel getChannel();

	TrioObject getLinearAppLaunchDetails();

	void sendDeepLinkViewEvent();
}
