package unnamed;

import haxe.lang.IHxObject;

/**
 * Haxe-object interface with a single getter that returns PlaybackStats.
 */
public interface StreamingVideoQualityMetricsProvider extends IHxObject
{
	
	public  PlaybackStats getStreamingVideoQualityMetrics();
	
}
