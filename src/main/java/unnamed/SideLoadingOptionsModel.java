package unnamed;

/** What the download options dialog needs to know about a recording, and the download it confirms. */
public interface SideLoadingOptionsModel {
	boolean isRecordingAlreadyDownloaded();
	boolean isRecordingTooShort();
	/** The user confirmed: the recording's download is scheduled and starts. */
	void scheduleSideLoading();
}
