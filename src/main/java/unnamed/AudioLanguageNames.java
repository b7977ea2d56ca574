/*
 * Turns an audio track language into the name the user sees: null, QAB and NAMED fall back to the
 * "other" resource string, MUL, NAR and QAA each have their own resource string, and every other
 * language goes through Locale under a lower-case code, with FRE, PER and MAO first swapped for
 * the codes written next to them.
 */
package unnamed;

import android.content.Context;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.stream.AudioTrackLanguage;

import java.util.Locale;

/**
 * The name an audio track's language is shown under, in the device's language.
 */
public final class AudioLanguageNames {
	private AudioLanguageNames() {
	}

	public static String getDisplayName(Context context, AudioTrackLanguage language) {
		if (language == null) {
			return context.getString(R.string.AUDIO_LANGUAGE_OTHER);
		}
		switch (language) {
			case MUL:
				return context.getString(R.string.AUDIO_LANGUAGE_MULTIPLE);
			case NAR:
				return context.getString(R.string.AUDIO_LANGUAGE_NARRATION);
			case QAA:
				return context.getString(R.string.AUDIO_LANGUAGE_ORIGINAL);
			case QAB:
			case NAMED:
				return context.getString(R.string.AUDIO_LANGUAGE_OTHER);
			case FRE:
				return languageName("fra");
			case PER:
				return languageName("fas");
			case MAO:
				return languageName("mi");
			default:
				return languageName(language.name().toLowerCase(Locale.ROOT));
		}
	}

	/**
	 * Falls back to the code itself when Locale gives an empty name; otherwise it upper-cases the
	 * first character under the default locale, so "español" becomes "Español".
	 */
	private static String languageName(String iso639Code) {
		String name = new Locale(iso639Code).getDisplayLanguage();
		return name.isEmpty() ? iso639Code : name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
	}
}
