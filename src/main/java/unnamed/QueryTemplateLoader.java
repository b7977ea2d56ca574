/*
 * Starts loading query templates and exposes a signal for when they are ready.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface QueryTemplateLoader extends IHxObject {
    ReadySignal2 get_queryTemplateReadySignal();

    void start();
}
