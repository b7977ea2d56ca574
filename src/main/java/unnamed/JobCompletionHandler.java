/*
 * Adapts a Kotlin completion handler for a job: the constructor rejects a null job or handler,
 * both e and w pass the cause to the handler, and e returns Unit.
 */
package unnamed;

final class JobCompletionHandler extends ol1<hl1> {
    private final kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> handler;

    public JobCompletionHandler(hl1 job,
                                kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> completionHandler) {
        super(job);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(job, "job");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(completionHandler, "handler");
        handler = (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) completionHandler;
    }

    @Override
    public Object e(Object p1) {
        w((Throwable) p1);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
         return "InvokeOnCompletion[" + t40.a(this) + '@' + t40.b(this) + ']';
    }

    @Override
    public void w(Throwable cause) {
        handler.invoke(cause);
    }
}
