/*
 * A zero-argument Haxe function that, when invoked, passes the stored Query to its
 * MfsIdProcessor's processMfsIdResponse and returns null.
 */
package unnamed;

import haxe.lang.Function;

public class MfsIdCallback extends Function {
    public MfsIdProcessor _hx_this;
    public Query result;

    public MfsIdCallback(Query result, MfsIdProcessor mfsIdProcessor) {
        super(0, 0);
        this.result = result;
        _hx_this = mfsIdProcessor;
    }

    @Override
    public Object __hx_invoke0_o() {
        MfsIdProcessor mfsIdProcessor = _hx_this;
        mfsIdProcessor.processMfsIdResponse(result);
        return null;
    }
}
