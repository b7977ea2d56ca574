package unnamed;

import com.torvatro.android.buckeye.R;

/**
 * The attribute sets that the app's custom views read from their layouts.
 */
public final class AttrIds {
	/** color, alpha duration, alpha delay, centre radius, outer radius, scale duration. */
	public static final int[] voiceAnimatingViewAttrs = R.styleable.VoiceAnimatingView;

	/** VideoQualityWidget's attributes: disabled, quality level, dot spacing. */
	public static final int[] videoQualityWidgetAttrs = R.styleable.VideoQualityWidget;

	private AttrIds() {
	}
}
