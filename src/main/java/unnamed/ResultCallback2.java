package unnamed;

/**
 * Callback that receives a typed result.
 */
public interface ResultCallback2<TResult> {
    /**
     * Passes back the result value.
     * @param value The result value.
     */
	public void onResult(TResult value);
}
