// Stand-in for a piece of the measurement SDK bundled in the app (not served here): receives the result of one task, which a caller can wait for.
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class EventRecord {
	private final CountDownLatch done = new CountDownLatch(1);
	private volatile Bundle result;

	public void setResult(Bundle result) {
		this.result = result;
		done.countDown();
	}

	/** The result, or null when none came within timeoutMs. */
	public Bundle awaitBundle(long timeoutMs) {
		try {
			done.await(timeoutMs, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
		return result;
	}
}
