package unnamed;

/**
 * A model whose data an updater can ask it to fetch again.
 */
public interface AppGlobalDataProvider extends ImpulsePpvInfoModelInterface {
	void startUpdate();
}
