// Stand-in for a piece of the remote-config SDK bundled in the app (not served here): the texts that read as true or false.
package unnamed;

import java.util.regex.Pattern;

public final class BooleanPatterns {
	private BooleanPatterns() {
	}

	public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

	public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
}
