package unnamed;

import com.torvatro.uimodels.stream.AudioTrackLanguage;

import java.util.Locale;

/** Language codes to track languages. */
public final class AudioTrackLanguageUtils {
	private AudioTrackLanguageUtils() {
	}

	/** The language of an ISO 639-2 code ("eng", "spa", ...); null for null or a code with no language. */
	public static AudioTrackLanguage getAudioTrackLanguageForLangcode(String code) {
		if (code == null) {
			return null;
		}
		String name = code.trim().toUpperCase(Locale.ROOT);
		for (AudioTrackLanguage language : AudioTrackLanguage.values()) {
			if (language != AudioTrackLanguage.NAMED && language.name().equals(name)) {
				return language;
			}
		}
		return null;
	}
}
