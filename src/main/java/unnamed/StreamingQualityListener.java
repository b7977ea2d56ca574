package unnamed;

import com.torvatro.uimodels.stream.VideoModeEnum;

/**
 * Hears the streaming quality the user chose; the flag is the one the chooser was opened with.
 */
public interface StreamingQualityListener {
	void onStreamingQualityChanged(VideoModeEnum mode, boolean flag);
}
