package unnamed;

/**
 * Recording settings being edited, starting from the device's global recording settings; saving
 * makes them the new global ones.
 */
public interface RecordingSettingsModel extends RecordingSettings {
}
