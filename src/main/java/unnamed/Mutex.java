package unnamed;

import haxe.lang.HxObject;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock that the thread holding it may take again (Haxe's Mutex); each acquire needs a release.
 */
public class Mutex extends HxObject {
	private final ReentrantLock mLock = new ReentrantLock();

	public void acquire() {
		this.mLock.lock();
	}

	public void release() {
		this.mLock.unlock();
	}
}
