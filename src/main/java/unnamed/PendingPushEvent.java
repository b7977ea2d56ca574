package unnamed;

import haxe.lang.ParamEnum;

/**
 * An event from the platform's push service, handed to the push model's handler: CONFIGS (index 0)
 * asks for the transport's configs, TOKEN (1) brings the app's token, MESSAGE (2) brings an
 * incoming message.
 */
public class PendingPushEvent extends ParamEnum {
	public static final String[] TAGS = {"CONFIGS", "TOKEN", "MESSAGE"};

	public PendingPushEvent(int index, Object[] params) {
		super(index, params);
	}

	public static PendingPushEvent CONFIGS(PushNotificationConfigs configs) {
		return new PendingPushEvent(0, new Object[]{configs});
	}

	public static PendingPushEvent TOKEN(PushNotificationToken token) {
		return new PendingPushEvent(1, new Object[]{token});
	}

	public static PendingPushEvent MESSAGE(PushNotification message) {
		return new PendingPushEvent(2, new Object[]{message});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
