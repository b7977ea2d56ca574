/*
 * Contract for requesting Mind time, reporting through a system time listener, and stopping.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface MindTimeService extends IHxObject {
    void requestMindTime();

    void setSystemTimeListener(SystemTimeListener listener);

    void stop();
}
