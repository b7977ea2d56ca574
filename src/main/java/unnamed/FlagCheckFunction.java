package unnamed;

import com.torvatro.core.trio.AnyBody;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;

/**
 * Function taking an AnyBody: marks field 801 as queried and returns whether that field has a non-null value.
 */
public class FlagCheckFunction extends Function {
    public FlagCheckFunction() {
        super(1, 0);
    }

    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
        TrioObject anyBody;
        // An undefined dynamic slot means the argument came as a double. It is boxed and cast,
        // which fails for anything that is not an AnyBody.
        if (__fn_dyn1 == haxe.lang.Runtime.undefined) {
            anyBody = (AnyBody) (Object) Double.valueOf(__fn_float1);
        } else {
            anyBody = (AnyBody) __fn_dyn1;
        }
        // Field 801 is marked as queried before its value is read.
        anyBody.mHasCalled.set(801, true);

        return (anyBody.mFields.get(801) != null);
    }

    public static FlagCheckFunction instance;
}
