package unnamed;

import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;

/** A closed-caption text service: a text service with its caption service. */
public interface ClosedCaptionServiceInfo extends TextServiceInfo {
	TextTrackClosedCaptioningService get_service();
}
