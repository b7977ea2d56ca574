/*
 * Home-screen feature flags, each read either as a current boolean or as a `Bindable` that can be
 * observed. It also exposes a ready flag and a ready signal, plus a settable check-platform
 * string. Enabler and visibility requirements are each checked one at a time.
 */
package unnamed;

import com.torvatro.shared.common.EnablerRequirement;
import com.torvatro.shared.common.VisibilityRequirement;

import haxe.lang.IHxObject;

public interface HomeScreenFeatures extends IHxObject {
    Bindable<Object> getEnablerBindable(EnablerRequirement requirement);

    Bindable<Object> getVisibilityBindable(VisibilityRequirement requirement);

    boolean get_canPauseLiveTv();

    String get_checkPlatform();

    boolean get_isAutoRecordWishlistEnabled();

    Bindable<Object> get_isDiskless();

    boolean get_isLiveTvDataAvailable();

    Bindable<Object> get_isNdvr();

    boolean get_isReady();

    ReadySignal2 get_readySignal();

    /**
     * Point-in-time answer; `getEnablerBindable` gives the observable form for the same
     * requirement.
     */
    boolean isEnabled(EnablerRequirement requirement);

    boolean isHomeScreenShortcutAvailable();

    boolean isVisible(VisibilityRequirement requirement);

    String set_checkPlatform(String availability);
}
