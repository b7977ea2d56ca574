package unnamed;

/**
 * Provides a model.
 *
 */
public interface ModelProvider
{
	/**
	 * @return The model
	 */
	
	public ScreenModel get();
}
