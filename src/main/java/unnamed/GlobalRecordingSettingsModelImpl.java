/*
 * Loads every setting from the shared preference store in update, which the constructor calls.
 * saveSettings writes them all back with one editor commit. Setters and copyFrom only change the
 * fields, so nothing persists until saveSettings runs. Keys are the per-device prefix plus the
 * setting name, so each body keeps its own set. Enum settings are stored by constant name and read
 * back through enumValue. Numbers are stored as floats and truncated to int when read.
 */
package unnamed;

import com.torvatro.core.trio.ConsumptionSource;
import com.torvatro.core.trio.CostFilter;
import com.torvatro.core.trio.DeletionPolicy;
import com.torvatro.core.trio.HdPreference;
import com.torvatro.core.trio.ShowStatus;
import com.torvatro.shared.common.GlobalRecordingSettingsStartFrom;

import haxe.lang.HxObject;

/**
 * The device's default recording (OnePass) settings, kept in the shared preferences under
 * "recordingSettings.<body id>.<name>". Ready at once; until saved, the defaults apply (a
 * network DVR records in the cloud).
 */
public class GlobalRecordingSettingsModelImpl extends HxObject implements RecordingSettings {
	/**
	 * Returned by get_defaultDownloadKeepAtMost; it is not saved or loaded with the other
	 * settings.
	 */
	public static final int DEFAULT_DOWNLOAD_KEEP_AT_MOST = 5;

	/**
	 * Fixed at construction, so this model keeps reading and writing the same device's keys even
	 * if the current device changes later.
	 */
	public String mPrefix;
	/**
	 * Read only in update, to choose the default for recordTiVoCloud.
	 */
	public BodyConfigModel mBodyConfigModel;
	/**
	 * isReady is always true, so this signal marks no loading step; destroy shuts it down.
	 */
	public ReadySignal mReadySignal = new ReadySignal("GlobalRecordingSettingsModel.ready");
	public int mStartPaddingSeconds;
	public int mEndPaddingSeconds;
	public DeletionPolicy mDeletionPolicy;
	public int mMaxRecordings;
	public boolean mAutomaticPadding;
	public boolean mClipOverlapping;
	public boolean mAutoRecordSuggestions;
	public boolean mPromptToExtendLive;
	public boolean mRecordTiVoCloud;
	public boolean mAlwaysDisplayOptions;
	public ShowStatus mShowStatus;
	public GlobalRecordingSettingsStartFrom mStartFromSeason;
	public ConsumptionSource mConsumptionSource;
	public CostFilter mCostFilter;
	public HdPreference mHdPreference;

	public GlobalRecordingSettingsModelImpl(LocalMindHostModel localMindHostModel, FeatureAvailabilityModel featureAvailabilityModel, BodyConfigModel bodyConfigModel) {
		Device device = DeviceManager.get();
		// For example, a body id of tsn:123 gives keys such as
		// recordingSettings.tsn:123.startPaddingSeconds.
		this.mPrefix = "recordingSettings." + (device == null ? "" : device.getBodyId()) + ".";
		this.mBodyConfigModel = bodyConfigModel;
		// Loads the saved values straight away, so the getters are valid as soon as construction
		// ends.
		this.update();
	}

	/** Reads the saved settings again. */
	@Override
	public void update() {
		PreferenceStore2 prefs = AppPreferences.getSharedPreferences();
		// A stored float is cast to int, dropping any fraction (30.7 reads as 30); a missing key
		// gives 0.
		this.mStartPaddingSeconds = (int) prefs.getFloat(this.mPrefix + "startPaddingSeconds", 0);
		this.mEndPaddingSeconds = (int) prefs.getFloat(this.mPrefix + "endPaddingSeconds", 0);
		// A stored name that matches no DeletionPolicy constant falls back to WHEN_SPACE_NEEDED
		// instead of throwing.
		this.mDeletionPolicy = enumValue(DeletionPolicy.class, prefs.getString(this.mPrefix + "deletionPolicy", null), DeletionPolicy.WHEN_SPACE_NEEDED);
		this.mMaxRecordings = (int) prefs.getFloat(this.mPrefix + "maxRecordings", 0);
		this.mAutomaticPadding = prefs.getBool(this.mPrefix + "automaticPadding", false);
		this.mClipOverlapping = prefs.getBool(this.mPrefix + "clipOverlapping", false);
		this.mAutoRecordSuggestions = prefs.getBool(this.mPrefix + "autoRecordSuggestions", false);
		this.mPromptToExtendLive = prefs.getBool(this.mPrefix + "promptToExtendLive", true);
		// The default follows the body config: true for a network DVR, and false when there is no
		// body config.
		this.mRecordTiVoCloud = prefs.getBool(this.mPrefix + "recordTiVoCloud", this.mBodyConfigModel != null && this.mBodyConfigModel.get_isNdvr());
		this.mAlwaysDisplayOptions = prefs.getBool(this.mPrefix + "alwaysDisplayOptions", false);
		this.mShowStatus = enumValue(ShowStatus.class, prefs.getString(this.mPrefix + "showStatus", null), ShowStatus.RERUNS_ALLOWED);
		this.mStartFromSeason = enumValue(GlobalRecordingSettingsStartFrom.class, prefs.getString(this.mPrefix + "startFromSeason", null), GlobalRecordingSettingsStartFrom.CURRENT_SEASON);
		this.mConsumptionSource = enumValue(ConsumptionSource.class, prefs.getString(this.mPrefix + "consumptionSource", null), ConsumptionSource.ALL);
		// The cost filter has no default, so it stays null until a valid name has been saved.
		this.mCostFilter = enumValue(CostFilter.class, prefs.getString(this.mPrefix + "costFilter", null), null);
		this.mHdPreference = enumValue(HdPreference.class, prefs.getString(this.mPrefix + "hdPreference", null), HdPreference.IF_POSSIBLE);
	}

	@Override
	public void saveSettings() {
		// A null enum is saved as empty text, which enumValue reads back as the fallback; so a
		// null cost filter comes back as null.
		AppPreferences.getSharedPreferences().getEditor()
				.putFloat(this.mPrefix + "startPaddingSeconds", this.mStartPaddingSeconds)
				.putFloat(this.mPrefix + "endPaddingSeconds", this.mEndPaddingSeconds)
				.putString(this.mPrefix + "deletionPolicy", name(this.mDeletionPolicy), false)
				.putFloat(this.mPrefix + "maxRecordings", this.mMaxRecordings)
				.putBool(this.mPrefix + "automaticPadding", this.mAutomaticPadding)
				.putBool(this.mPrefix + "clipOverlapping", this.mClipOverlapping)
				.putBool(this.mPrefix + "autoRecordSuggestions", this.mAutoRecordSuggestions)
				.putBool(this.mPrefix + "promptToExtendLive", this.mPromptToExtendLive)
				.putBool(this.mPrefix + "recordTiVoCloud", this.mRecordTiVoCloud)
				.putBool(this.mPrefix + "alwaysDisplayOptions", this.mAlwaysDisplayOptions)
				.putString(this.mPrefix + "showStatus", name(this.mShowStatus), false)
				.putString(this.mPrefix + "startFromSeason", name(this.mStartFromSeason), false)
				.putString(this.mPrefix + "consumptionSource", name(this.mConsumptionSource), false)
				.putString(this.mPrefix + "costFilter", name(this.mCostFilter), false)
				.putString(this.mPrefix + "hdPreference", name(this.mHdPreference), false)
				.commit();
	}

	/** Takes every value of other. */
	public void copyFrom(RecordingSettings other) {
		// Copies values only, with nothing saved until saveSettings; a null other throws
		// NullPointerException.
		this.mStartPaddingSeconds = other.get_startPaddingSeconds();
		this.mEndPaddingSeconds = other.get_endPaddingSeconds();
		this.mDeletionPolicy = other.get_deletionPolicy();
		this.mMaxRecordings = other.get_maxRecordings();
		this.mAutomaticPadding = other.get_automaticPadding();
		this.mClipOverlapping = other.get_clipOverlapping();
		this.mAutoRecordSuggestions = other.get_autoRecordSuggestions();
		this.mPromptToExtendLive = other.get_promptToExtendLive();
		this.mRecordTiVoCloud = other.get_recordTiVoCloud();
		this.mAlwaysDisplayOptions = other.get_alwaysDisplayOptions();
		this.mShowStatus = other.get_showStatus();
		this.mStartFromSeason = other.get_startFromSeason();
		this.mConsumptionSource = other.get_consumptionSource();
		this.mCostFilter = other.get_costFilter();
		this.mHdPreference = other.get_hdPreference();
	}

	/**
	 * Returns the fallback for a null or empty name, and for a name that matches no constant,
	 * since Enum.valueOf throws IllegalArgumentException then. Matching is case-sensitive: "ALL"
	 * gives ConsumptionSource.ALL, but "all" gives the fallback.
	 */
	public static <E extends Enum<E>> E enumValue(Class<E> type, String name, E fallback) {
		try {
			return name == null || name.isEmpty() ? fallback : Enum.valueOf(type, name);
		} catch (IllegalArgumentException e) {
			return fallback;
		}
	}

	/**
	 * The reverse of enumValue when saving: null becomes empty text, so it reads back as the
	 * fallback.
	 */
	public static String name(Enum<?> value) {
		return value == null ? "" : value.name();
	}

	@Override
	public ReadySignal2 get_readySignal() {
		return this.mReadySignal;
	}

	@Override
	public boolean isReady() {
		// Settings load synchronously in the constructor, so the model is ready from the start.
		return true;
	}

	@Override
	public void destroy() {
		// Only the signal is shut down; the saved preferences and in-memory values stay as they
		// are.
		this.mReadySignal.shutdown();
	}

	@Override
	public int get_defaultDownloadKeepAtMost() {
		return DEFAULT_DOWNLOAD_KEEP_AT_MOST;
	}

	/**
	 * Each setter returns the value it stores and changes only memory; call saveSettings to
	 * persist it.
	 */
	@Override public int get_startPaddingSeconds() { return this.mStartPaddingSeconds; }
	@Override public int set_startPaddingSeconds(int v) { return this.mStartPaddingSeconds = v; }
	@Override public int get_endPaddingSeconds() { return this.mEndPaddingSeconds; }
	@Override public int set_endPaddingSeconds(int v) { return this.mEndPaddingSeconds = v; }
	@Override public DeletionPolicy get_deletionPolicy() { return this.mDeletionPolicy; }
	@Override public DeletionPolicy set_deletionPolicy(DeletionPolicy v) { return this.mDeletionPolicy = v; }
	@Override public int get_maxRecordings() { return this.mMaxRecordings; }
	@Override public int set_maxRecordings(int v) { return this.mMaxRecordings = v; }
	@Override public boolean get_automaticPadding() { return this.mAutomaticPadding; }
	@Override public boolean set_automaticPadding(boolean v) { return this.mAutomaticPadding = v; }
	@Override public boolean get_clipOverlapping() { return this.mClipOverlapping; }
	@Override public boolean set_clipOverlapping(boolean v) { return this.mClipOverlapping = v; }
	@Override public boolean get_autoRecordSuggestions() { return this.mAutoRecordSuggestions; }
	@Override public boolean set_autoRecordSuggestions(boolean v) { return this.mAutoRecordSuggestions = v; }
	@Override public boolean get_promptToExtendLive() { return this.mPromptToExtendLive; }
	@Override public boolean set_promptToExtendLive(boolean v) { return this.mPromptToExtendLive = v; }
	@Override public boolean get_recordTiVoCloud() { return this.mRecordTiVoCloud; }
	@Override public boolean set_recordTiVoCloud(boolean v) { return this.mRecordTiVoCloud = v; }
	@Override public boolean get_alwaysDisplayOptions() { return this.mAlwaysDisplayOptions; }
	@Override public boolean set_alwaysDisplayOptions(boolean v) { return this.mAlwaysDisplayOptions = v; }
	@Override public ShowStatus get_showStatus() { return this.mShowStatus; }
	@Override public ShowStatus set_showStatus(ShowStatus v) { return this.mShowStatus = v; }
	@Override public GlobalRecordingSettingsStartFrom get_startFromSeason() { return this.mStartFromSeason; }
	@Override public GlobalRecordingSettingsStartFrom set_startFromSeason(GlobalRecordingSettingsStartFrom v) { return this.mStartFromSeason = v; }
	@Override public ConsumptionSource get_consumptionSource() { return this.mConsumptionSource; }
	@Override public ConsumptionSource set_consumptionSource(ConsumptionSource v) { return this.mConsumptionSource = v; }
	@Override public CostFilter get_costFilter() { return this.mCostFilter; }
	@Override public CostFilter set_costFilter(CostFilter v) { return this.mCostFilter = v; }
	@Override public HdPreference get_hdPreference() { return this.mHdPreference; }
	@Override public HdPreference set_hdPreference(HdPreference v) { return this.mHdPreference = v; }
}
