package unnamed;

/**
 * Holds a single completion callback; each invocation passes the received cause straight to that
 * callback.
 */
final class JobCompletionHandler extends ol1<hl1> {
    private final wu0<Throwable, uj4> handler;

    public JobCompletionHandler(hl1 job,
                                wu0<? super Throwable, uj4> completionHandler) {
        wj1.g(job, "job");
        wj1.g(completionHandler, "handler");
        super(job);
        handler = (wu0<Throwable, uj4>) completionHandler;
    }

    @Override
    public Object e(Object p1) {
        w((Throwable) p1);
        return uj4.a;
    }

    @Override
    public String toString() {
         return "InvokeOnCompletion[" + t40.a(this) + '@' + t40.b(this) + ']';
    }

    @Override
    public void w(Throwable cause) {
        handler.e(cause);
    }
}
