/*
 * Live log event data with a readable and settable query id.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface LiveLogModel extends IHxObject, LiveLogEventData {
  public String getLiveLogQueryId();

  public void setLiveLogQueryId(String queryId);

}
