/*
 * Declares a Haxe object that exposes a channel number and title.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface ChannelTitleModel extends IHxObject, Titled {
  public String getChannelNumber();

  @Override
  public String getTitle();
}
