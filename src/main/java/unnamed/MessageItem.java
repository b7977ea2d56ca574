/*
 * Describes one message for the UI: accessors for its content, placement, type, expiry and locale,
 * plus side-effecting calls that log it as processed, viewed or deleted and mark it read, on top
 * of MessageCommon.
 */
package unnamed;

import com.torvatro.platform.app.MessageDisplayArea;
import com.torvatro.uimodels.model.messaging.DeletedReason;
import com.torvatro.uimodels.model.messaging.MessageType;

import haxe.lang.IHxObject;
import haxe.root.Array;
import haxe.root.Date;

public interface MessageItem extends IHxObject, MessageCommon {
	public String getMessageBody();
	public String getSubject();
	public Array<MessageDisplayArea> getDisplayArea();
	public MessageType getMessageType();
	public Date getExpirationDate();
	public MessageLocale getMessageLocale();
	public void logMessageViewed();
	public void logMessageDeleted(DeletedReason deletionReason);
	public void markRead();
	public String getMessageId();
	public void logMessageProcessed();
}
