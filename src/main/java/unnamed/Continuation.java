/*
 * Maps a finished result to a follow-on task; may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface Continuation<TResult, TContinuationResult> {
    ResultTask<TContinuationResult> continueWith(TResult result) throws JSONException;
}
