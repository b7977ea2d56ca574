/*
 * Lets an RxJava Consumer run a non-null Kotlin Function1: accept passes each item to invoke and
 * drops its result.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ConsumerAdapter implements Consumer {
    private final Function1 action;

    ConsumerAdapter(Function1 action) {
        Intrinsics.checkNotNullParameter(action, "function");
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
