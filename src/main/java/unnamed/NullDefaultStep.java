/*
 * Immutable wrapper around a non-null string; useForNull returns a copy whose own useForNull
 * throws, so a null default can be given at most once per chain.
 */
package unnamed;

public class NullDefaultStep {

  private final String value;

  private NullDefaultStep(String value) {
    this.value = com.google.common.base.Preconditions.checkNotNull(value);
  }

  private NullDefaultStep(NullDefaultStep parent) {
    this.value = parent.value;
  }

  public static NullDefaultStep of(String value) {
    return new NullDefaultStep(value);
  }

  /**
   * A null argument fails here with NullPointerException before any copy is built.
   */
  public NullDefaultStep useForNull(String nullValue) {
    com.google.common.base.Preconditions.checkNotNull(nullValue);
    return new NullDefaultStep(this) {
      @Override
      public NullDefaultStep useForNull(String nullValue) {
        throw new UnsupportedOperationException("already specified useForNull");
      }
    };
  }

}
