package unnamed;

import haxe.lang.Function;

/** Finds an audio stream in the given language. */
public class LanguageStreamMatcher extends Function {
	public AudioLanguage language;

	public LanguageStreamMatcher(AudioLanguage language) {
		super(1, 0);
		this.language = language;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object stream) {
		return ((AudioStreamInfo) stream).get_language() == this.language;
	}
}
