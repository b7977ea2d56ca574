/*
 * Wraps a player text service so the models can use it as a text track: the id passes straight
 * through, the language code is turned into an AudioTrackLanguage, and a caption service is
 * offered only for closed-caption infos.
 */
package unnamed;

import com.torvatro.uimodels.stream.AudioTrackLanguage;
import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;

import haxe.lang.HxObject;

/** A player text service seen as a text track. */
public class TextTrackInfoAdapter extends HxObject implements TextTrackRef {
	public final TextServiceInfo mInfo;

	public TextTrackInfoAdapter(TextServiceInfo info) {
		this.mInfo = info;
	}

	/** Null for null. */
	public static TextTrackInfoAdapter fromITextServiceInfo(TextServiceInfo info) {
		return info == null ? null : new TextTrackInfoAdapter(info);
	}

	@Override
	public int getId() {
		return this.mInfo.get_id();
	}

	@Override
	public AudioTrackLanguage getLanguage() {
		return AudioTrackLanguageUtils.getAudioTrackLanguageForLangcode(this.mInfo.get_language());
	}

	@Override
	public TextTrackClosedCaptioningService getClosedCaptionService() {
		// Subtitle services, which are not ClosedCaptionServiceInfo, give null here.
		return this.mInfo instanceof ClosedCaptionServiceInfo ? ((ClosedCaptionServiceInfo) this.mInfo).get_service() : null;
	}
}
