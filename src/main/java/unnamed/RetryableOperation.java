package unnamed;

import haxe.lang.IHxObject;

/**
 * An asynchronous operation which may need to be retried.
 */
public interface RetryableOperation extends IHxObject {
    public void destroy();

    public String getPurpose();

    public BackoffType getBackoffType();

    /**
     * Delays are in seconds. Each one is computed from the previous delay.
     */
    public int getNextDelay(int previousDelaySeconds);

    public void performOperation();

    public void addModelListener(ModelListener3 listener);

    public void removeModelListener(ModelListener3 listener);
}
