package unnamed;

/** Stand-in: the A/B testing library's checked exception under the name ExperimentSyncManager uses. */
public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
