package unnamed;

import org.apache.commons.text.translate.CharSequenceTranslator;

import java.io.IOException;
import java.io.Writer;

/**
 * <p>Provides an abstract base class for translators that translate the whole input at once
 * and therefore only accept a starting index of zero. </p>
 */
abstract class SingleCodePointTranslator extends CharSequenceTranslator {
	/**
	 * Anonymous classes have no simple name, so their binary name is used to keep the error
	 * message readable.
	 */
	private String describeClass() {
		Class c = getClass();

		return (c.isAnonymousClass()) ? (c.getName()) : (c.getSimpleName());
	}

	/**
	 * Translates the whole input, which the subclasses are forced to implement.
	 * 
	 * @param input CharSequence that is being translated
	 * @param out Writer to translate the text to
	 * @throws IOException if the Writer produces an IOException
	 */
	abstract void translateCodePoints(CharSequence input, Writer out) throws IOException;

	/**{@inheritDoc}*/
	@Override
	public int translate(CharSequence input, int index, Writer out) throws IOException {
		// the whole input is translated in one go, so only a start at index zero is supported
		if (index != 0) {
			throw new IllegalArgumentException(describeClass() + ".translate(final CharSequence input, final int index, final Writer out) "
					+ "can not handle a non-zero index.");
		} else {
			translateCodePoints(input, out);
			// Reports code points consumed, not chars. For example, "a" plus one surrogate pair is
			// 3 chars and returns 2.
			return Character.codePointCount(input, index, input.length());
		}
	}
}
