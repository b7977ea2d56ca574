/*
 * Returns a new Firebase Performance Timer on each createTimer call.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public class TimerFactory {

    public Timer createTimer() {
        return new Timer();
    }

}
