/*
 * Contract for pushing a string payload to a connected client.
 */
package unnamed;

public interface ClientMessageSender extends haxe.lang.IHxObject
{
	abstract public  void sendMessageToClient(java.lang.String payload);
}
