package unnamed;

import haxe.lang.IHxObject;

/**
 * Provides an access token.
 */
public interface AccessTokenProvider extends IHxObject {

  /**
   * This interface defines no caching, expiry or null rules for the token.
   */
  String getAccessToken();
}
