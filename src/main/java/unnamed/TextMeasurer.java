package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Measures how wide a text is drawn at a size and typeface, in pixels.
 */
public final class TextMeasurer {
	private TextMeasurer() {
	}

	public static int getTextWidth(String text, int textSizePx, Typeface typeface) {
		if (text == null || text.isEmpty()) {
			return 0;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSizePx);
		paint.setTypeface(typeface);
		return (int) Math.ceil(paint.measureText(text));
	}
}
