// Stand-in for a piece of kotlinx.coroutines bundled in the app (org.jetbrains.kotlinx:kotlinx-coroutines-core is not served here; ol1 is a rename of the app's build): a handler attached to a job, called with the cause when the job completes.
package unnamed;

public abstract class ol1<J extends hl1> {
	public final J job;

	public ol1(J job) {
		this.job = job;
	}

	/** The handler as a function of the cause. */
	public abstract Object e(Object cause);

	/** Called with the cause (null: normal completion). */
	public abstract void w(Throwable cause);
}
