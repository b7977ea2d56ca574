/*
 * Binder interface whose single call requests a service and supplies callbacks for the reply.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceInterface extends IInterface {
    void getService(com.google.android.gms.common.internal.IGmsCallbacks callbacks, GetServiceRequest request);
}
