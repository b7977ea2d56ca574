/*
 * Android binder-style interface carrying an id and timestamped named events.
 */
package unnamed;

public interface IPlaybackService extends android.os.IInterface
{
	
	int getId();
	
	
	void onEvent(java.lang.String origin, java.lang.String name, android.os.Bundle params, long timestamp);
	
	
}
