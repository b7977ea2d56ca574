package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * What the overlay about a recording that will be extended shows (the title of what is recorded),
 * and what runs when the user answers it.
 */
public class ExtendedOverlayInfo extends HxObject {
	public String mTitle;
	public Function mOnAnswer;

	public ExtendedOverlayInfo(EmptyObject empty) {
	}

	public ExtendedOverlayInfo(String title, Function onAnswer) {
		this.mTitle = title;
		this.mOnAnswer = onAnswer;
	}

	public String getTitle() {
		return this.mTitle;
	}

	/** The user answered the overlay. */
	public void answer() {
		this.mOnAnswer.__hx_invoke0_o();
	}
}
