package unnamed;

/**
 * Texts shaped for screen readers.
 */
public final class AccessibilityHelper {

	private AccessibilityHelper() {
	}

	/**
	 * A channel number read digit by digit, its separators read as words: "702" gives "7 0 2",
	 * "7-1" gives "7 dash 1". Null gives "".
	 */
	public static String toSpokenNumber(String number) {
		if (number == null) {
			return "";
		}
		StringBuilder spoken = new StringBuilder();
		for (char c : number.toCharArray()) {
			if (Character.isWhitespace(c)) {
				continue;
			}
			if (spoken.length() > 0) {
				spoken.append(' ');
			}
			if (c == '-') {
				spoken.append("dash");
			} else if (c == '.') {
				spoken.append("point");
			} else {
				spoken.append(c);
			}
		}
		return spoken.toString();
	}

	/**
	 * An identifier read character by character, without its separators: "746-0001" gives
	 * "7 4 6 0 0 0 1". Null gives "".
	 */
	public static String formatForSpeech(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder spoken = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (!Character.isLetterOrDigit(c)) {
				continue;
			}
			if (spoken.length() > 0) {
				spoken.append(' ');
			}
			spoken.append(c);
		}
		return spoken.toString();
	}

	/**
	 * Stops screen readers from announcing the view as clickable (it keeps its click handling).
	 */
	public static void disableClickAccessibility(android.view.View view) {
		androidx.core.view.ViewCompat.setAccessibilityDelegate(view, new androidx.core.view.AccessibilityDelegateCompat() {
			@Override
			public void onInitializeAccessibilityNodeInfo(android.view.View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				info.setClickable(false);
				info.removeAction(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
			}
		});
	}

	/** What a screen reader says a tap on the view does ("double tap to ..."). */
	public static void setClickActionDescription(android.view.View view, String actionDescription) {
		androidx.core.view.ViewCompat.replaceAccessibilityAction(view,
				androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
				actionDescription, null);
	}
}
