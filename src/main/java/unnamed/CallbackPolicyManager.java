/*
 * Declares an interface in which most operations take a CallbackPolicyEvent, pairing
 * PeriodicRefreshable listener registration with customized callbacks, queries and forced updates.
 * The lifecycle members are re-declared from ImpulsePpvInfoModelInterface.
 */
package unnamed;

import haxe.lang.IHxObject;
import haxe.root.Date;

public interface CallbackPolicyManager extends IHxObject, ImpulsePpvInfoModelInterface {
    /**
     * Registration is keyed by the listener and event pair, and removal takes the same pair.
     */
    void addCallbackPolicyListener(PeriodicRefreshable arg1, CallbackPolicyEvent arg2);

    void addCustomizedCallback(CallbackPolicyEvent arg1, Date arg2, int arg3);

    @Override
    void destroy();

    int getNextRefreshTime(CallbackPolicyEvent arg1);

    boolean isCallbackPolicyTypeSupported(CallbackPolicyEvent arg1);

    boolean isThisTimeValid(CallbackPolicyEvent arg1, double arg2);

    void removeCallbackPolicyListener(PeriodicRefreshable arg1, CallbackPolicyEvent arg2);

    void removeCustomizedCallback(CallbackPolicyEvent arg1);

    @Override
    void setListener(ModelListener3 arg1);

    void signalWhenReady(ModelListener3 arg1);

    @Override
    void start();

    @Override
    void stop();

    void triggerPolicyUpdate(CallbackPolicyEvent arg1);
}
