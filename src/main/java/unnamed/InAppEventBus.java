package unnamed;

import com.torvatro.android.framework.events.InAppEvent;

import java.util.HashMap;

/**
 * A process-wide bus with one subject per event. Subscriptions are grouped by their host object,
 * so a whole screen's subscriptions can be disposed at once.
 */
public final class InAppEventBus {
    public static final InAppEventBus instance = new InAppEventBus();
    private static final HashMap<InAppEvent, fr2<Object>> subjects = new HashMap<>();
    private static final HashMap<Object, CompositeDisposable> lifeCycleDisposables = new HashMap<>();

    private InAppEventBus() {
    }

    /**
     * The group is created lazily, keyed by the host object's equals and hashCode.
     */
    private final CompositeDisposable getLifeCycleDisposables(Object lifeCycle) {
        CompositeDisposable compositeDisposables = InAppEventBus.lifeCycleDisposables.get(lifeCycle);
        if (compositeDisposables == null) {
            compositeDisposables = new CompositeDisposable();
            InAppEventBus.lifeCycleDisposables.put(lifeCycle, compositeDisposables);
        }
        return compositeDisposables;
    }

    /**
     * The subject is created on the first emit or subscribe, so emitting an event with no
     * subscribers still registers it.
     */
    private final fr2<Object> getSubject(InAppEvent event) {
        HashMap<InAppEvent, fr2<Object>> hashMap = InAppEventBus.subjects;
        fr2<Object> subject = hashMap.get(event);
        if (subject == null) {
            subject = fr2.g();
            subject.e(v6.c());
            hashMap.put(event, subject);
        }
        Intrinsics.checkNotNull(subject);
        return subject;
    }

    public final void emit(InAppEvent event, Object message) {
        Intrinsics.f(event, "event");
        Intrinsics.f(message, "message");
        fr2<Object> subject2 = getSubject(event);
        subject2.onNext(message);
    }

    public final void subscribe2(InAppEvent event, Object hostScreen, final Function1<Object, Unit> action) {
        Intrinsics.f(event, "event");
        Intrinsics.f(hostScreen, "hostScreen");
        Intrinsics.f(action, "action");
        // The handle is kept in the host's group; clearSubscriptions for that host disposes it.
        final Disposable handle = getSubject(event).b(new ConsumerAdapter(action));
        Intrinsics.e(handle, "getSubject(event).subscribe(action)");
        getLifeCycleDisposables(hostScreen).a(handle);
    }

    /**
     * Removes the group before disposing it, so a later subscribe for the same host starts a fresh
     * group. An unknown host is ignored.
     */
    public final void clearSubscriptions(Object lifeCycle) {
        Intrinsics.f(lifeCycle, "lifeCycle");
        CompositeDisposable compositeDisposables = InAppEventBus.lifeCycleDisposables.remove(lifeCycle);
        if (compositeDisposables != null) {
            compositeDisposables.dispose();
        }
    }
}
