/*
 * Callbacks for a model's lifecycle: start, progress in percent, pause, resume and stop.
 */
package unnamed;

public interface ModelListener2
{
	public abstract void onStart();
	public abstract void onProgress(int percent);
	public abstract void onPause();
	public abstract void onResume();
	public abstract void onStop();
}
