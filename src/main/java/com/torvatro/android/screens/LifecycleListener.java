/*
 * Registers androidx lifecycle observers on the main thread and keeps them in a set, with helpers
 * for one-shot actions on destroy, pause or resume. Each helper's observer removes itself before
 * running its action, so the action runs at most once even if it throws or re-registers.
 */
package com.torvatro.android.screens;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.lifecycle.LifecycleOwner;

public class LifecycleListener {
  /**
   * A copy-on-write set, which can be changed from any thread and ignores duplicate observers.
   */
  private final Set<androidx.lifecycle.DefaultLifecycleObserver>   observers = new CopyOnWriteArraySet<>();

  private final Lifecycle lifecycle;

  public LifecycleListener(final Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
  }

  public void addDestroyAction(final Runnable action) {
    addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
      @Override
      public void onDestroy(LifecycleOwner owner) {
        removeObserver(this);

        if (action != null) {
          action.run();
        }
      }
    });
  }

  /**
   * Add a lifecycle observer guaranteeing it is added on the main handler;
   * also, add it to our stored set of observers
   *
   * @param observer
   */
  public void addObserver(final androidx.lifecycle.DefaultLifecycleObserver observer) {
    // Registration is posted even when called on the main thread, so it happens on a later loop
    // turn. With LifecycleRegistry, a newly added observer is replayed events up to the current
    // state, so a resume action added while the owner is resumed fires right away.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        observers.add(observer);
        lifecycle.addObserver(observer);
      }
    });
  }

  public void addPauseAction(final Runnable action) {
    addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
      @Override
      public void onPause(LifecycleOwner owner) {
        removeObserver(this);

        if (action != null) {
          action.run();
        }
      }
    });
  }

  public void addResumeAction(final Runnable action) {
    addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
      @Override
      public void onResume(LifecycleOwner owner) {
        removeObserver(this);

        if (action != null) {
          action.run();
        }
      }
    });
  }

  public void addPostedResumeAction(final Runnable action) {
    addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
      @Override
      public void onResume(LifecycleOwner owner) {
        removeObserver(this);
        if (action != null) {
          // Posting runs the action after the current onResume dispatch returns.
          new Handler(Looper.getMainLooper()).post(action);
        }
      }
    });
  }

  /**
   * Remove observer from the bundle lifecycle object as well as from
   * the holder that preserves it
   */
  public void removeObserver(final androidx.lifecycle.DefaultLifecycleObserver observer) {
    observers.remove(observer);
    lifecycle.removeObserver(observer);
  }
}
