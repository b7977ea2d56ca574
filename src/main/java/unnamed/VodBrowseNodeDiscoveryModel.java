package unnamed;

/**
 * Has the DVR discover its on-demand service node before an on-demand offer plays; the listener
 * hears when it is done.
 */
public interface VodBrowseNodeDiscoveryModel extends ImpulsePpvInfoModelInterface {
}
