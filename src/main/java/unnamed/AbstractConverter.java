package unnamed;

/**
 * Converts values of type {@code A} into type {@code B}. Subclasses implement
 * {@link #convertNonNull}; when null-safe, a {@code null} input gives a
 * {@code null} result and a non-null input must give a non-null result.
 */
public abstract class AbstractConverter<A, B> implements Transformer<A, B> {
	/**
	 * Fixed at construction; it decides whether null reaches convertNonNull.
	 */
	private final boolean nullSafe;

	/** Creates a null-safe converter. */
	protected AbstractConverter() {
		this(true);
	}

	/**
	 * @param nullSafe true if a {@code null} input should give {@code null}
	 *                 without calling {@link #convertNonNull}
	 */
	AbstractConverter(boolean nullSafe) {
		this.nullSafe = nullSafe;
	}

	/** Converts the given value of type {@code A} into type {@code B}. */
	public final B convert(A a) {
		return doConvert(a);
	}

	/**
	 * Does the actual conversion. When the converter is null-safe, this is
	 * never called with {@code null} and must not return {@code null}.
	 */
	protected abstract B convertNonNull(A value);

	@Override
	@Deprecated
	public final B apply(A a) {
		// Goes through convert, so both entry points share the same null handling.
		return convert(a);
	}

	/** Applies the null handling and delegates to {@link #convertNonNull}. */
	B doConvert(A a) {
		if (nullSafe) {
			return (a == null) ? null : com.google.common.base.Preconditions.checkNotNull(convertNonNull(a));
		}
		// Without null safety, null is passed to convertNonNull, which must handle it.
		return convertNonNull(a);
	}
}
