/*
 * Groups ViewPropertyAnimatorCompat animators so they can be configured and run as one set. add
 * and the setters only take effect before startAll. startAll pushes the shared duration and
 * interpolator onto each animator, installs the shared end listener when a listener is set, and
 * starts them all. The end listener forwards the first start and, once the end count reaches the
 * list size, forwards the end, resets its counters and clears started so the set can run again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

public class AnimatorSetBuilder {
	/**
	 * Its size is the number of end callbacks the end listener waits for before reporting the set
	 * as finished.
	 */
	final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
	ViewPropertyAnimatorListener listener;
	/**
	 * -1 means no shared duration; startAll applies it only when it is zero or more.
	 */
	private long duration = -1;
	private Interpolator interpolator;
	private boolean started;

	// Reports the start once and the end after every animator has ended.
	private final ViewPropertyAnimatorListenerAdapter endListener = new ViewPropertyAnimatorListenerAdapter() {
		// Ends seen in the current run; with three animators, the third end triggers the forwarded
		// end and the reset.
		private int count = 0;
		// Set by the first start callback of a run, so later starts in the same run are not
		// forwarded.
		private boolean ended = false;

		@Override
		public void onAnimationEnd(View view) {
			count += 1;
			if (count == animators.size()) {
				ViewPropertyAnimatorListener listener = AnimatorSetBuilder.this.listener;
				if (listener != null) {
					listener.onAnimationEnd(null);
				}
				// Zeroes the count and clears started, so the next startAll begins a fresh run.
				reset();
			}
		}

		@Override
		public void onAnimationStart(View view) {
			if(ended){
				return;
			}
			ended = true;
			ViewPropertyAnimatorListener listener = AnimatorSetBuilder.this.listener;
			if (listener != null) {
				listener.onAnimationStart(null);
			}
		}

		void reset(){
			count = 0;
			ended = false;
			markStopped();
		}
	};

	/**
	 * Cancels every animator of a running set and clears started; a set that is not started is
	 * left alone.
	 */
	public void start(){
		if(!started){
			return;
		}
		for(ViewPropertyAnimatorCompat animator: animators){
			animator.cancel();
		}
		started = false;
	}

	void markStopped(){
		started = false;
	}

	public AnimatorSetBuilder add(ViewPropertyAnimatorCompat animator) {
		if(!started) {
			animators.add(animator);
		}
		return this;
	}

	public AnimatorSetBuilder addSequential(ViewPropertyAnimatorCompat animator1, ViewPropertyAnimatorCompat animator2){
		animators.add(animator1);
		// The second animator is delayed by the first's duration; a 300 ms first animator delays
		// the second by 300 ms. Unlike add, this does not check started.
		animator2.setStartDelay(animator1.getDuration());
		animators.add(animator2);
		return this;
	}


	public AnimatorSetBuilder setDuration(long duration) {
		if(!started) {
			this.duration = duration;
		}
		return this;
	}

	public AnimatorSetBuilder setInterpolator(Interpolator interpolator) {
		if(!started) {
			this.interpolator = interpolator;
		}
		return this;
	}

	public AnimatorSetBuilder setListener(ViewPropertyAnimatorListener listener) {
		if(!started) {
			this.listener = listener;
		}
		return this;
	}

	public void startAll() {
		if(started)
			return;

		for(ViewPropertyAnimatorCompat animator: animators) {
			if (duration >= 0)
				animator.setDuration(duration);

			if (interpolator != null)
				animator.setInterpolator(interpolator);

			// The end listener, which later clears started, is attached only when a listener was
			// set.
			if (listener != null)
				animator.setListener(endListener);

			animator.start();
		}
		started = true;
	}
}
