/*
 * A singleton with a private constructor and a single method that does nothing.
 */
package unnamed;

public final class EmptyHolder {
  public static final EmptyHolder INSTANCE = new EmptyHolder();

  private EmptyHolder() {}

  /**
   * Do nothing.
   */
  public final void noop() {}
}
