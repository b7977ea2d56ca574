/*
 * One-argument function returning its argument as a lowercased, trimmed string, so " AbC " gives
 * "abc"; when arg2 is undefined the numeric arg1 is converted instead.
 */
package unnamed;

import haxe.lang.Function;

public class LowerCaseTrimFunction extends Function {

    public static LowerCaseTrimFunction instance;

    public LowerCaseTrimFunction() {

        super(1, 0);
    }

    @Override
    public Object __hx_invoke1_o(double arg1, Object arg2) {

        String f;
        if (arg2 == haxe.lang.Runtime.undefined) {
            f = haxe.lang.Runtime.toString(Double.valueOf(arg1));
        } else {
            f = haxe.lang.Runtime.toString(arg2);
        }

        return f.toLowerCase().trim();
    }
}
