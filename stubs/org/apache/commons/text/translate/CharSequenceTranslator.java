// Stand-in for a class of org.apache.commons:commons-text (1.10.0; not served here): translates the text at an index and says how many code points it consumed.
package org.apache.commons.text.translate;

import java.io.IOException;
import java.io.Writer;

public abstract class CharSequenceTranslator {
	public abstract int translate(CharSequence input, int index, Writer out) throws IOException;
}
