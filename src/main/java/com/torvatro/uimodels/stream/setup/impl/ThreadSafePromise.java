package com.torvatro.uimodels.stream.setup.impl;

import haxe.lang.HxObject;

import unnamed.Promise;

/**
 * A promise that any thread may settle: it starts with the given result (null: pending) and keeps
 * the first result it is settled with.
 */
public class ThreadSafePromise<T> extends HxObject implements Promise<T> {
	private AtomicResult mResult;

	/** The second argument is not used. */
	public ThreadSafePromise(AtomicResult result, Object unused) {
		this.mResult = result;
	}

	/** Rejects a pending promise with the reason; a settled one stays as it is. */
	public synchronized void reject(Object reason) {
		if (this.mResult == null) {
			this.mResult = AtomicResult.Rejected(reason);
		}
	}
}
