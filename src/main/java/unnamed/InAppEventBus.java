/*
 * Process-wide publish/subscribe bus keyed by InAppEvent. emit pushes a message into the event's
 * PublishSubject, and subscribe2 attaches an action that runs on the Android main thread. Each
 * subscription is filed under its host object so that clearSubscriptions can dispose of them
 * together. Subjects and subscription groups live in static maps and are created on first use
 * under the instance lock.
 */
package unnamed;

import com.torvatro.android.framework.events.InAppEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class InAppEventBus {
    public static final InAppEventBus instance = new InAppEventBus();
    /**
     * One subject per event, never removed. As a PublishSubject it delivers a message only to
     * subscribers present when emit runs.
     */
    private static final HashMap<InAppEvent, PublishSubject<Object>> subjects = new HashMap<>();
    /**
     * Subscription groups keyed by host object, matched by its equals and hashCode.
     */
    private static final HashMap<Object, CompositeDisposable> lifeCycleDisposables = new HashMap<>();

    private InAppEventBus() {
    }

    private synchronized final CompositeDisposable getLifeCycleDisposables(Object lifeCycle) {
        CompositeDisposable compositeDisposables = InAppEventBus.lifeCycleDisposables.get(lifeCycle);
        if (compositeDisposables == null) {
            compositeDisposables = new CompositeDisposable();
            InAppEventBus.lifeCycleDisposables.put(lifeCycle, compositeDisposables);
        }
        return compositeDisposables;
    }

    private synchronized final PublishSubject<Object> getSubject(InAppEvent event) {
        HashMap<InAppEvent, PublishSubject<Object>> hashMap = InAppEventBus.subjects;
        PublishSubject<Object> subject = hashMap.get(event);
        if (subject == null) {
            subject = PublishSubject.create();
            subject.observeOn(AndroidSchedulers.mainThread());
            hashMap.put(event, subject);
        }
        Intrinsics.checkNotNull(subject);
        return subject;
    }

    public final void emit(InAppEvent event, Object message) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(message, "message");
        PublishSubject<Object> subject2 = getSubject(event);
        subject2.onNext(message);
    }

    /**
     * The action is wrapped in a ConsumerAdapter, and the handle is filed under hostScreen so it
     * stays active until clearSubscriptions(hostScreen).
     */
    public final void subscribe2(InAppEvent event, Object hostScreen, final Function1<Object, Unit> action) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(hostScreen, "hostScreen");
        Intrinsics.checkNotNullParameter(action, "action");
        final Disposable handle = getSubject(event).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerAdapter(action));
        Intrinsics.checkNotNullExpressionValue(handle, "getSubject(event).subscribe(action)");
        getLifeCycleDisposables(hostScreen).add(handle);
    }

    /**
     * The group is removed as well as disposed, so a later subscribe2 for the same host starts a
     * fresh group; a disposed CompositeDisposable would dispose anything added to it at once. A
     * host with no subscriptions is ignored.
     */
    public synchronized final void clearSubscriptions(Object lifeCycle) {
        Intrinsics.checkNotNullParameter(lifeCycle, "lifeCycle");
        CompositeDisposable compositeDisposables = InAppEventBus.lifeCycleDisposables.remove(lifeCycle);
        if (compositeDisposables != null) {
            compositeDisposables.dispose();
        }
    }
}
