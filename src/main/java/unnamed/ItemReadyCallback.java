/*
 * Holds an item, its view and a listener as a zero-argument Haxe Function; invoking it calls
 * onItemReady on the listener with that item and view, and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class ItemReadyCallback extends Function {
   public ModelHost item;
   public ItemView itemView;
   public ItemReadyListener owner;

   public ItemReadyCallback(ModelHost item, ItemView itemView, ItemReadyListener owner) {
      super(0, 0);
      this.item = item;
      this.itemView = itemView;
      this.owner = owner;
   }

   @Override
   public Object __hx_invoke0_o() {
      this.owner.onItemReady(this.item, this.itemView);
      return null;
   }
}
