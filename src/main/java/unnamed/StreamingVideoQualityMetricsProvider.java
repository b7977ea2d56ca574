package unnamed;

import haxe.lang.IHxObject;

/**
 * Haxe-object interface with a single getter that returns VideoPlaybackStats.
 */
public interface StreamingVideoQualityMetricsProvider extends IHxObject
{
	
	public  VideoPlaybackStats getStreamingVideoQualityMetrics();
	
}
