package unnamed;

import haxe.lang.Function;

/** The shared matcher of a Spanish audio stream. */
public class LanguageMatcher extends Function {
	public static LanguageMatcher instance;

	public LanguageMatcher() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double d, Object stream) {
		return ((AudioStreamInfo) stream).get_language() == AudioLanguage.SPA;
	}
}
