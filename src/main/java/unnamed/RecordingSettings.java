/*
 * Contract for a recording settings source: paired get_ and set_ accessors for padding, deletion
 * policy, recording limits, show status, season start and several boolean options, plus readiness,
 * saving, updating and teardown. Each set_ method returns a value of its property's type. The
 * members marked @Override come from the readiness and settings-source interfaces this one
 * extends, so an implementation satisfies all three through this single type.
 */
package unnamed;

abstract public interface RecordingSettings extends haxe.lang.IHxObject, unnamed.ReadyStateObject, unnamed.SettingsSource
{
	@Override
	abstract public  void saveSettings();
	
	abstract public  int get_startPaddingSeconds();
	
	abstract public  int set_startPaddingSeconds(int startPaddingSeconds);
	
	abstract public  int get_endPaddingSeconds();
	
	abstract public  int set_endPaddingSeconds(int endPaddingSeconds);
	
	abstract public  com.torvatro.core.trio.DeletionPolicy get_deletionPolicy();
	
	abstract public  com.torvatro.core.trio.DeletionPolicy set_deletionPolicy(com.torvatro.core.trio.DeletionPolicy deletionPolicy);
	
	abstract public  int get_maxRecordings();
	
	abstract public  int set_maxRecordings(int maxRecordings);
	
	abstract public  boolean get_automaticPadding();
	
	abstract public  boolean set_automaticPadding(boolean automaticPadding);
	
	abstract public  boolean get_clipOverlapping();
	
	abstract public  boolean set_clipOverlapping(boolean clipOverlapping);
	
	abstract public  boolean get_autoRecordSuggestions();
	
	abstract public  boolean set_autoRecordSuggestions(boolean autoRecordSuggestions);
	
	abstract public  boolean get_promptToExtendLive();
	
	abstract public  boolean set_promptToExtendLive(boolean promptToExtendLive);
	
	abstract public  boolean get_recordTiVoCloud();
	
	abstract public  boolean set_recordTiVoCloud(boolean recordTiVoCloud);
	
	abstract public  boolean get_alwaysDisplayOptions();
	
	abstract public  boolean set_alwaysDisplayOptions(boolean alwaysDisplayOptions);
	
	abstract public  com.torvatro.core.trio.ShowStatus get_showStatus();
	
	abstract public  com.torvatro.core.trio.ShowStatus set_showStatus(com.torvatro.core.trio.ShowStatus showStatus);
	
	abstract public  com.torvatro.shared.common.GlobalRecordingSettingsStartFrom get_startFromSeason();
	
	abstract public  com.torvatro.shared.common.GlobalRecordingSettingsStartFrom set_startFromSeason(com.torvatro.shared.common.GlobalRecordingSettingsStartFrom startFromSeason);
	
	@Override
	abstract public  com.torvatro.core.trio.ConsumptionSource get_consumptionSource();
	
	@Override
	abstract public  com.torvatro.core.trio.ConsumptionSource set_consumptionSource(com.torvatro.core.trio.ConsumptionSource consumptionSource);
	
	@Override
	abstract public  com.torvatro.core.trio.CostFilter get_costFilter();
	
	@Override
	abstract public  com.torvatro.core.trio.CostFilter set_costFilter(com.torvatro.core.trio.CostFilter costFilter);
	
	@Override
	abstract public  com.torvatro.core.trio.HdPreference get_hdPreference();
	
	@Override
	abstract public  com.torvatro.core.trio.HdPreference set_hdPreference(com.torvatro.core.trio.HdPreference hdPreference);
	
	@Override
	abstract public  unnamed.ReadySignal2 get_readySignal();
	
	@Override
	abstract public  boolean isReady();
	
	/**
	 * Unlike saveSettings and destroy, update is declared only here and is not inherited.
	 */
	abstract public  void update();
	
	@Override
	abstract public  void destroy();
	
	/**
	 * Read-only: this interface has no matching set_ method for it.
	 */
	abstract public  int get_defaultDownloadKeepAtMost();
	
}
