package unnamed;

import com.torvatro.uimodels.model.watchvideo.TrickplayBarMode;

/** The trickplay bar as the playback model drives it: mode, content, cache and quick mode. */
public interface TrickPlayModelApi extends TrickPlayModel {
	void setMode(TrickplayBarMode mode);

	void updateContentDetails(VideoContentViewModel content);

	double getCacheStartPosition();

	double getCacheDuration();

	double getEndMarginDurationMs();

	void setQuickModeEnabled(boolean enabled);

	void destroy();
}
