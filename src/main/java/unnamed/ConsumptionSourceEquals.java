/*
 * Two-argument function object that compares two ConsumptionSource values by reference identity
 * and returns the result as a boxed boolean.
 */
package unnamed;

import com.torvatro.core.trio.ConsumptionSource;

import haxe.lang.Function;

public class ConsumptionSourceEquals extends Function {
    public static ConsumptionSourceEquals INSTANCE;

    public ConsumptionSourceEquals() {
        super(2, 0);
    }

    @Override
    public Object __hx_invoke2_o(double firstNumber, Object first, double secondNumber, Object second) {
        // Each argument falls back to its numeric slot when its object slot holds the runtime's
        // undefined marker.
        second = ((second == haxe.lang.Runtime.undefined) ? secondNumber : second);
        first = ((first == haxe.lang.Runtime.undefined) ? firstNumber : first);
        return ((ConsumptionSource) first == (ConsumptionSource) second);
    }
}
