package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The user's messages, as the push notifications tell them: a message to process is kept by its
 * message id (one that comes again replaces the one kept), a remove takes that message out, and
 * a remove-all empties the list. AppContext creates it with the push model, behind the same flag.
 */
public class MessageListModelImpl extends HxObject implements MessageListModel {
	public static String TAG = "MessageListModelImpl";

	/** The messages, oldest first. */
	public Array<ProcessMessageNotification> mMessages = new Array<ProcessMessageNotification>();

	public MessageListModelImpl() {
	}

	@Override
	public void onProcessMessage(ProcessMessageNotification notification) {
		this.removeById(notification.metaInfoMessageId);
		this.mMessages.push(notification);
		Logger.feedLogger(LogLevel.INFO, TAG, "message " + notification.metaInfoMessageId + " added, " + this.mMessages.length + " in the list");
	}

	@Override
	public void onRemoveMessage(RemoveMessageNotification notification) {
		this.removeById(notification.metaInfoMessageId);
		Logger.feedLogger(LogLevel.INFO, TAG, "message " + notification.metaInfoMessageId + " removed, " + this.mMessages.length + " in the list");
	}

	@Override
	public void onRemoveAllMessages(RemoveAllMessagesNotification notification) {
		this.mMessages = new Array<ProcessMessageNotification>();
		Logger.feedLogger(LogLevel.INFO, TAG, "all messages removed");
	}

	@Override
	public void onServiceCallMessageReceived() {
		Logger.feedLogger(LogLevel.INFO, TAG, "service call message received");
	}

	@Override
	public void destroy() {
		this.mMessages = new Array<ProcessMessageNotification>();
	}

	void removeById(String messageId) {
		for (int i = this.mMessages.length - 1; i >= 0; i--) {
			if (haxe.lang.Runtime.valEq(this.mMessages.__get(i).metaInfoMessageId, messageId)) {
				this.mMessages.splice(i, 1);
			}
		}
	}
}
