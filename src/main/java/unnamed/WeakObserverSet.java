/*
 * Holds lifecycle observers in a set backed by a WeakHashMap, so an observer that only this set
 * still references can be dropped by garbage collection without being removed. onStart, onStop and
 * onDestroy forward each event to every observer in the list from getSnapshot, the same kind of
 * list getListeners returns.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakObserverSet
    implements Lifecycle2 {
  private final Set<ManagedObserver<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<>());

  @Override
  public void onStart() {
    CollectionUtils.getSnapshot(listeners)
        .forEach(
            it -> it.onStart());
  }

  @Override
  public void onStop() {
    CollectionUtils.getSnapshot(listeners)
        .forEach(
            it -> it.onStop());
  }

  public void clearListeners() {
    listeners.clear();
  }

  public List<ManagedObserver<?>> getListeners() {
    return CollectionUtils.getSnapshot(listeners);
  }

  public void addListener(ManagedObserver<?> observer) {
    listeners.add(observer);
  }

  public void removeListener(ManagedObserver<?> observer) {
    listeners.remove(observer);
  }

  @Override
  public void onDestroy() {
    CollectionUtils.getSnapshot(listeners)
        .forEach(
            it -> it.onDestroy());
  }
}
