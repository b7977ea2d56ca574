package unnamed;

/**
 * Tells listeners whether the account must move to the standalone app.
 */
public interface AppMigrationModel extends ImpulsePpvInfoModelInterface {
	void addAppMigrationListener(AppMigrationListener listener);

	void removeAppMigrationListener(AppMigrationListener listener);
}
