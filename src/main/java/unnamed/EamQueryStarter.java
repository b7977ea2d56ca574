package unnamed;

import haxe.lang.Function;

/**
 * Zero-argument Haxe function bound to one EamModel; invoking it starts the EAM query or reports
 * the model as started.
 */
public class EamQueryStarter extends Function {
    public EamModel model;

    public EamQueryStarter(EamModel model) {
        super(0, 0);
        this.model = model;
    }

    @Override
    public Object __hx_invoke0_o() {
        EamModel model = this.model;
        // Start the EAM query if none exists yet, otherwise report the model as started.
        if (model.mEamServiceQuery == null) {
            model.startEamQuery();
        } else {
            model.notifyModelStarted(true);
        }
        return null;
    }
}
