package unnamed;

import com.torvatro.core.trio.TrioObject;

import haxe.lang.IHxObject;

/**
 * The voice assistant's cloud-to-cloud configuration of a body.
 */
public interface VoiceGaCloud2CloudConfigModel extends IHxObject, PeriodicRefreshable {
	void destroy();

	/** The reply that holds the refresh interval (field 972, seconds). */
	TrioObject get_voiceGaCloud2CloudConfigCallbackSeconds();
}
