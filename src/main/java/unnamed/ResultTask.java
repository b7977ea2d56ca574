package unnamed;

/**
 * A task that produces a result of type TResult.
 */
public interface ResultTask<TResult> {
}
