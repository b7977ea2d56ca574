/*
 * No-argument callback that rejects the promise it holds with the reboot-required streaming-setup
 * abort reason.
 */
package unnamed;

import com.torvatro.uimodels.stream.setup.StreamingSetupAbortReason;
import com.torvatro.uimodels.stream.setup.impl.OK;
import com.torvatro.uimodels.stream.setup.impl.ThreadSafePromise;

import haxe.lang.Function;

public class RebootRejectFunction extends Function {
    public ThreadSafePromise<OK> promise;

    public RebootRejectFunction(ThreadSafePromise<OK> promise) {
        super(0, 0);
        this.promise = promise;
    }

    @Override
    public Object __hx_invoke0_o() {
        // Rejects with a fixed reason; the callback takes no input to choose another.
        this.promise.reject(StreamingSetupAbortReason.TCD_REBOOT_REQUIRED);
        return null;
    }
}
