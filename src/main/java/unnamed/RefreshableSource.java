/*
 * Contract for a source that has friendly and unique names, a search-capability flag and a change
 * signal, and that can be told to refresh.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface RefreshableSource extends IHxObject
{
	String get_friendlyName();

	String get_uniqueName();

	boolean get_isDmsSearchCapable();

	ReadySignal2 get_changedSignal();

	void doRefresh();
}
