package unnamed;

import com.torvatro.core.trio.ConsumptionSource;
import com.torvatro.core.trio.CostFilter;
import com.torvatro.core.trio.HdPreference;

import haxe.lang.IHxObject;

/**
 * Settings that choose which offers a recording takes, saved as a whole.
 */
public interface SettingsSource extends IHxObject {
	void saveSettings();

	ConsumptionSource get_consumptionSource();

	ConsumptionSource set_consumptionSource(ConsumptionSource consumptionSource);

	CostFilter get_costFilter();

	CostFilter set_costFilter(CostFilter costFilter);

	HdPreference get_hdPreference();

	HdPreference set_hdPreference(HdPreference hdPreference);
}
