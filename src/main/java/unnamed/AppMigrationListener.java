package unnamed;

import haxe.lang.IHxObject;

/**
 * Hears whether the user must move to another app (with its name and id) before signing in.
 */
public interface AppMigrationListener extends IHxObject {
	void onAppMigrationRequired(String appMigrationId, String appMigrationHostName);

	void onAppMigrationNotRequired();
}
