/*
 * A one-argument function object that reads a DeviceCapabilities from the first slot of its
 * argument array, wraps it in a DeliveredResult, and returns a ThreadSafePromise already holding
 * that delivered result.
 */
package unnamed;

import com.torvatro.uimodels.stream.setup.impl.AtomicResult;
import com.torvatro.uimodels.stream.setup.impl.ThreadSafePromise;

import haxe.lang.Function;
import haxe.root.Array;

public class DeliveredPromiseFunction extends Function {
  public static DeliveredPromiseFunction instance;

  public DeliveredPromiseFunction() {
    super(1, 0);
  }

  @Override
  public Object __hx_invoke1_o(double floatArg, Object arg) {
    Array args = arg == haxe.lang.Runtime.undefined ? (Array) (Object) Double.valueOf(floatArg) : (Array) arg;
    DeliveredResult result = new DeliveredResult((DeviceCapabilities) args.__get(0));
    return new ThreadSafePromise<>(AtomicResult.Delivered(result), null);
  }
}
