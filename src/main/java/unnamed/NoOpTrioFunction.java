/*
 * Two-argument haxe Function meant to be passed wherever a predicate over a pair of ITrioObject
 * values is expected.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.Function;

public class NoOpTrioFunction extends Function {

    public static NoOpTrioFunction INSTANCE;

    public NoOpTrioFunction() {
        super(2, 0);
    }

    // Casts both arguments to ITrioObject and always answers true
    @Override
    public Object __hx_invoke2_o(double __fn_float1, Object __fn_dyn1, double __fn_float2,
            Object __fn_dyn2) {
        // Under the haxe calling convention each argument comes in the object slot or, when that
        // slot holds Runtime.undefined, in the paired double; the second argument is handled
        // before the first.
        if (__fn_dyn2 == haxe.lang.Runtime.undefined) {
            ITrioObject value = (ITrioObject) (Object) Double.valueOf(__fn_float2);
        } else {
            ITrioObject value = (ITrioObject) __fn_dyn2;
        }
        if (__fn_dyn1 == haxe.lang.Runtime.undefined) {
            ITrioObject value2 = (ITrioObject) (Object) Double.valueOf(__fn_float1);
        } else {
            ITrioObject value2 = (ITrioObject) __fn_dyn1;
        }
        return true;
    }
}
