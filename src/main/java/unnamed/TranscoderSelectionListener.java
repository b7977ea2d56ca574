/*
 * Receives discovery events: a plain event, a prompt to pick a transcoder, and an error.
 */
package unnamed;

public interface TranscoderSelectionListener
{

	void onEvent();

	void promptUserToSelectTranscoder(TranscoderInfo info);

	void showDiscoveryError();
}
