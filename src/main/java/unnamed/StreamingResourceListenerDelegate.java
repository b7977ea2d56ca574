/*
 * Turns streaming-resource notifications into jobs for the download service. Each callback logs,
 * builds an Intent for the class that BaseDownloadingService.getServiceClass returns, sets a
 * request type for requiring or releasing a transcoder, and passes the Intent to
 * BaseDownloadingService.scheduleDownloadJob.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.utils.TivoLogger;

public class StreamingResourceListenerDelegate implements StreamingResourceListener {
    /**
     * Used only as the Context for the Intents built below.
     */
    protected FragmentActivity activity;

    public StreamingResourceListenerDelegate(FragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStreamingResourceRequired(String transcoderId) {
        TivoLogger.debug("StreamingResourceListenerDelegate", "onStreamingResourceRequired transcoder = "+ transcoderId);
        Intent i = new Intent(this.activity, BaseDownloadingService.getServiceClass());
        i.putExtra("requestType", "requireTranscoderForStreaming");
        // The transcoderId extra is left off for null or empty ids, so the service finds no such
        // key rather than an empty value.
        if(transcoderId != null && transcoderId.length() != 0)
            i.putExtra("transcoderId", transcoderId);
        BaseDownloadingService.scheduleDownloadJob(i);
    }

    @Override
    public void onStreamingResourceReleased(String transcoderId) {

        TivoLogger.debug("StreamingResourceListenerDelegate", "onStreamingResourceReleased transcoder = "+ transcoderId);
        Intent i = new Intent(this.activity, BaseDownloadingService.getServiceClass());
        i.putExtra("requestType", "releaseTranscoderForStreaming");
        // Same rule as the require path: a null or empty id adds no extra.
        if(transcoderId != null && transcoderId.length() != 0)
            i.putExtra("transcoderId", transcoderId);
        BaseDownloadingService.scheduleDownloadJob(i);
    }


}
