/*
 * Holds a configuration value as text plus a type code and converts it on request. Type 0 makes
 * every getter return a default ("", 0, 0.0 or false) without reading the text. Any other type
 * makes getString require non-null text, while the numeric and boolean getters parse the trimmed
 * text and report failures as IllegalArgumentException.
 */
package unnamed;

public class StringValue implements ConfigValue {
	private final int type;
	private final String text;

	StringValue(final String string, final int type) {
		this.text = string;
		this.type = type;
	}

	@Override
	public int getType() {
		return this.type;
	}

	@Override
	public String getString() {
		if (this.type == 0) {
			return "";
		}
		// A null text with a nonzero type throws here, before any conversion in the other getters.
		this.requireValue();
		return this.text;
	}

	@Override
	public long getLong() {
		if (this.type == 0) {
			return 0L;
		}
		// " 42 " trims to "42" and returns 42; "4x" throws IllegalArgumentException wrapping the
		// parse error.
		final String trim = this.getTrimmedString();
		try {
			return Long.valueOf(trim);
		}
		catch (NumberFormatException ex) {
			throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trim, "long"), ex);
		}
	}

	@Override
	public double getDouble() {
		if (this.type == 0) {
			return 0.0;
		}
		// " 1.5 " trims to "1.5" and returns 1.5; text that Double.valueOf rejects throws
		// IllegalArgumentException.
		final String trim = this.getTrimmedString();
		try {
			return Double.valueOf(trim);
		}
		catch (NumberFormatException ex) {
			throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trim, "double"), ex);
		}
	}

	@Override
	public boolean getBoolean() {
		if (this.type == 0) {
			return false;
		}
		final String trim = this.getTrimmedString();
		// The TRUE pattern is tried before the FALSE pattern; trimmed text matching neither
		// throws.
		if (BooleanPatterns.TRUE_PATTERN.matcher(trim).matches()) {
			return true;
		}
		if (BooleanPatterns.FALSE_PATTERN.matcher(trim).matches()) {
			return false;
		}
		throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trim, "boolean"));
	}

	private String getTrimmedString() {
		return this.getString().trim();
	}

	private void requireValue() {
		if (this.text == null) {
			throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
		}
	}
}
