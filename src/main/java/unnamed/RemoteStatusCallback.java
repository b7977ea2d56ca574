package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzj;

/**
 * Binder interface; dispatch throws RemoteException when the remote call fails.
 */
public interface RemoteStatusCallback extends IInterface {
    boolean dispatch(final zzj request, final WrappedObject wrapped) throws RemoteException;
}
