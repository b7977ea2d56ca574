package unnamed;

/**
 * Recording settings being edited: a copy of the global ones; saving copies them back into the
 * global settings and saves those.
 */
public class RecordingSettingsModelImpl extends GlobalRecordingSettingsModelImpl implements RecordingSettingsModel {
	public RecordingSettings mGlobalRecordingSettings;

	public RecordingSettingsModelImpl(RecordingSettings globalRecordingSettings) {
		super(null, null, null);
		this.mGlobalRecordingSettings = globalRecordingSettings;
		this.update();
	}

	/** Takes the global settings' values again. */
	@Override
	public void update() {
		if (this.mGlobalRecordingSettings != null) {
			this.copyFrom(this.mGlobalRecordingSettings);
		}
	}

	@Override
	public void saveSettings() {
		if (this.mGlobalRecordingSettings instanceof GlobalRecordingSettingsModelImpl) {
			((GlobalRecordingSettingsModelImpl) this.mGlobalRecordingSettings).copyFrom(this);
		}
		this.mGlobalRecordingSettings.saveSettings();
	}
}
