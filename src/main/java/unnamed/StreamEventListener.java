/*
 * Callback and query contract for streams. Start, update, error and close notifications report
 * stream events. getStreamStatus, getStreamDuration and getStreamCount let the implementer answer
 * queries about streams.
 */
package unnamed;

import haxe.root.Array;

/**
 * Interface for a listener class to get message about streams.
 */
public interface StreamEventListener {

    /**
     * A start carries a local flag, URL, sharing details and a StreamEventData payload; updates
     * carry a bucket-action array instead.
     */
    public void onStreamStarted(String streamId, boolean isLocal, String streamUrl, StreamInfo streamInfo, String uiRecipe, Array<String> filter, String owningUri, String partner, String sharedBy, String sharedByUri, StreamEventData data);

    public void onStreamUpdated(String streamId, String streamUrl, String uiRecipe, StreamInfo streamInfo, Array<String> bucketAction, StreamEventData data);

    public void onStreamError(StreamError error);

    public int getStreamStatus(String streamId, String bucketAction, StreamQuery query, String streamUrl, Array<String> filter);

    public double getStreamDuration(String streamId, String bucketAction, StreamQuery query);

    public void onStreamClosed(String streamId);

    public int getStreamCount(String sharedById, String partner, String localPlayerContract, Array<String> filter);

}
