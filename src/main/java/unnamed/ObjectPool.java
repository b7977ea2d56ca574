/*
 * Reuses freed items, holding at most 20. acquire takes one from the queue, or calls create when
 * the queue is empty; release stores an item only while fewer than 20 are held and drops it
 * otherwise.
 */
package unnamed;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {

  private static final int POOL_SIZE = 20;

  private final Queue<T> freeItems = CollectionUtils.createQueue(POOL_SIZE);

  abstract T create();

  T acquire() {
    Poolable item = freeItems.poll();
    if (item == null) {
      return create();
    }
    @SuppressWarnings("unchecked") // the queue only holds items of type T
    T typed = (T) item;
    return typed;
  }

  public void release(T item) {
    if (freeItems.size() < POOL_SIZE) {
      freeItems.offer(item);
    }
  }

}
