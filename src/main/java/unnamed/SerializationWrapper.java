package unnamed;

import java.io.Serializable;

/**
 * Wraps a value with either a {@link SerializableWrapper} or a {@link NonSerializableWrapper}
 * depending on whether or not it is {@link Serializable}.
 */
public final class SerializationWrapper {

  /**
   * Returns the value unchanged if it is already wrapped, otherwise returns it wrapped.
   */
  public static <T> WrappedValue<T> wrap(WrappedValue<T> value) {
    // Already-wrapped values return as-is, so wrapping twice never nests wrappers.
    if (value instanceof NonSerializableWrapper || value instanceof SerializableWrapper) {
      return value;
    }

    // If the value is serializable, wrap it in a serializable wrapper, otherwise wrap in a
    // non-serializable one.
    if (value instanceof Serializable) {
      // The test is on the wrapper object passed in, not on what it holds.
      return new SerializableWrapper<>(value);
    }
    
    return new NonSerializableWrapper<>(value);
  }
}
