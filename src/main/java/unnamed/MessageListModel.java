package unnamed;

import haxe.lang.IHxObject;

/**
 * The user's messages, kept up to date by the push notifications that add, remove or announce
 * them.
 */
public interface MessageListModel extends IHxObject {
	void onProcessMessage(ProcessMessageNotification notification);

	void onRemoveMessage(RemoveMessageNotification notification);

	void onRemoveAllMessages(RemoveAllMessagesNotification notification);

	void onServiceCallMessageReceived();

	void destroy();
}
