/*
 * Supplies the message and link used for social sharing, plus a handle.
 */
package unnamed;

import haxe.lang.IHxObject;

/**
 * Social share information.
 */
public interface SocialShareInfo extends IHxObject {

    String getMessageForSocialShare();
    String getShareUri();
    String getTwitterHandle();
}
