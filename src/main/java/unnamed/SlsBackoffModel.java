/*
 * Contract for a backoff model that reports its purpose, type, current delay, iteration and state,
 * notifies registered backoff listeners, is given a retryable operation and offers
 * forceNextIteration, alongside destroy, start, stop and setListener.
 */
package unnamed;

import com.torvatro.uimodels.common.BackoffState;

import haxe.lang.IHxObject;

public interface SlsBackoffModel extends IHxObject, ImpulsePpvInfoModelInterface
{
	void addBackoffListener(BackoffListener listener);
	String getPurpose();
	BackoffType getType();
	int getCurrentDelay();
	int getIteration();
	BackoffState getState();
	void setOperationModel(RetryableOperation opModel);
	void forceNextIteration();
	void removeBackoffListener(BackoffListener listener);
	@Override
	public void destroy();
	
	@Override
	public void setListener(ModelListener3 listener);
	
	@Override
	public void start();
	
	@Override
	public void stop();
	
}
