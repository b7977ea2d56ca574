/*
 * Binder interface: dispatch takes a zzs and an IObjectWrapper, returns a boolean, and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteStatusCallback extends IInterface {
    boolean dispatch(final zzs request, final IObjectWrapper wrapped) throws RemoteException;
}
