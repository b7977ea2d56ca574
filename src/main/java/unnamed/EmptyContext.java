/*
 * Singleton coroutine context with no elements: lookups return null, folds return the initial
 * value, adding a context yields that context, and removing a key yields this same instance.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
   public static final EmptyContext INSTANCE = new EmptyContext();

   /**
    * The constructor is private, so outside code obtains the context through INSTANCE.
    */
   private EmptyContext() {
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      // The key is still null-checked even though no element can match it.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
      // With no elements, the operation is never called, e.g. folding from 5 returns 5.
      return initial;
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      // An empty context plus another context is that other context, so the argument itself is
      // returned.
      return context;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
      // Removing any key leaves the context empty, so the same instance comes back.
      return this;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
