/*
 * Zero-argument callback that stores the add-to-my-shows query's response as the controller's
 * content locator, then reports success through the wrapped one-argument callback.
 */
package unnamed;

import com.torvatro.core.trio.ContentLocator;

import haxe.lang.Function;

public class AddToMyShowsCallback extends Function {
    public Function callback;

    public QueryController addToMyShowsModel;

    public AddToMyShowsCallback(Function callback, QueryController addToMyShowsModel) {
        super(0, 0);
        this.callback = callback;
        this.addToMyShowsModel = addToMyShowsModel;
    }

    @Override
    public Object __hx_invoke0_o() {
        this.addToMyShowsModel.mLocator = ((ContentLocator) this.addToMyShowsModel.mAddToMyShowsQuery.get_response());
        // The locator is already set when this callback runs; 0.0 fills the unused numeric slot.
        this.callback.__hx_invoke1_o(0.0, true);
        return null;
    }
}
