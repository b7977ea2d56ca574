package unnamed;

import android.os.SystemClock;

/**
 * A clock based on time since boot, so wall-clock changes do not affect it.
 */
public class ElapsedRealtimeClock implements BaseModel {
  public ElapsedRealtimeClock() {}
  /**
   * Returns the current time in milliseconds since boot, including time spent in deep sleep.
   */
  @Override
  public long getTime() {
    return SystemClock.elapsedRealtime();
  }
}
