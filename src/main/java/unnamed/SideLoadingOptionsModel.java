package unnamed;

/** What the download options dialog needs to know about a recording. */
public interface SideLoadingOptionsModel {
	boolean isRecordingAlreadyDownloaded();
	boolean isRecordingTooShort();
}
