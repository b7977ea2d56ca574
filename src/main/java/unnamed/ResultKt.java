/*
 * Returns failures rewrapped as a ResultFailure holding their exception; other values pass through
 * kotlin.ResultKt.throwOnFailure and come back unchanged.
 */
package unnamed;

public final class ResultKt {
    public static final <T> Object normalizeResult(Object $this$normalizeResult) {
        if (!ResultUtils.isFailure($this$normalizeResult)) {
            kotlin.ResultKt.throwOnFailure($this$normalizeResult);
        } else {
            Throwable e = ResultUtils.exceptionOrNull($this$normalizeResult);
            if (e == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            $this$normalizeResult = new ResultFailure(e, false, 2, null);
        }
        return $this$normalizeResult;
    }
}
