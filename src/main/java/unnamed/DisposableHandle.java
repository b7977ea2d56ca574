/*
 * A one-method disposal handle; empty() returns one whose dispose calls RxJava's shared no-op
 * EmptyDisposable.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public interface DisposableHandle {

    static DisposableHandle empty() {
        return EmptyDisposable.INSTANCE::dispose;
    }
    void dispose();
}
