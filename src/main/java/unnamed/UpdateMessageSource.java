package unnamed;

import com.torvatro.core.trio.UiCacheUpdateMessage;
import com.torvatro.core.trio.UpdateMessageType;

import haxe.lang.IHxObject;

/**
 * Source of update messages by type, with signals for readiness and data updates.
 */
public interface UpdateMessageSource extends IHxObject {
   UiCacheUpdateMessage getUpdateMessageForType(UpdateMessageType type);
   void deleteUpdateMessage(UiCacheUpdateMessage message);
   ReadySignal2 get_dataUpdateSignal();

   /**
    * Current readiness; get_readySignal is the signal for changes to it.
    */
   boolean get_isReady();

   ReadySignal2 get_readySignal();
}
