/*
 * Runs once with no arguments: it unregisters a listener from a preference store, then invokes a
 * follow-up action.
 */
package unnamed;

import haxe.lang.Function;

public class ListenerRemovingAction extends Function {
    public Listener listener;
    public PreferenceStore2 eventSource;
    public Function followUpAction;

    public ListenerRemovingAction(Listener listener, PreferenceStore2 eventSource, Function followUpAction) {
        super(0, 0);
        this.listener = listener;
        this.eventSource = eventSource;
        this.followUpAction = followUpAction;
    }

    @Override
    public Object __hx_invoke0_o() {
        // The listener is removed before the follow-up runs, so the follow-up cannot trigger it
        // again.
        this.eventSource.removeListener(this.listener);
        this.followUpAction.__hx_invoke0_o();
        return null;
    }
}
