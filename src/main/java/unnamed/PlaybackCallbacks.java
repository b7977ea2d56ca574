/*
 * Callbacks a playback flow reports to: cancel, retry, message display, mapped errors and
 * completion.
 */
package unnamed;

public interface PlaybackCallbacks {

    void onCancel();
    void onRetry();
    void showMessage(String title, String message, boolean highlight);
    void onError(PlaybackErrorMapper.PlaybackError errorInfo);
    void onComplete();
}
