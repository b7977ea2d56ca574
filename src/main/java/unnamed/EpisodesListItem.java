/*
 * List item model that holds a reference to its EpisodesListModel and plugs into Haxe runtime
 * reflection. Named reads and writes of episodesListModel are handled here, and any other name is
 * passed to BaseModel2. destroy clears the reference.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class EpisodesListItem extends BaseModel2 {
    public EpisodesListModel episodesListModel;

    public EpisodesListItem() {
        // The Haxe constructor body is empty, so episodesListModel starts null until it is set.
        __hx_ctor_com_torvatro_uimodels_model_explore_EpisodesListModelListItemImpl(this);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_explore_EpisodesListModelListItemImpl(EpisodesListItem __hx_this) {
    }

    public static Object __hx_createEmpty() {
        // Builds an instance through the EmptyObject constructor, which skips the Haxe constructor
        // body.
        return new EpisodesListItem(haxe.lang.EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array arr) {
        // The argument array is ignored because the Haxe constructor takes no parameters.
        return new EpisodesListItem();
    }

    public EpisodesListItem(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        if (field.equals("episodesListModel")) {
            this.episodesListModel = ((EpisodesListModel)(value));
            return value;
        } else {
            return super.__hx_setField(field, value, handleProperties);
        }
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "destroy":
                // Reading destroy by name yields a closure bound to this instance rather than
                // calling the method.
                return new Closure(this, "destroy");
            case "episodesListModel":
                return this.episodesListModel;
        }

        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // This class's field name goes into the array before the parent's names.
        baseArr.push("episodesListModel");
        super.__hx_getFields(baseArr);
    }

    @Override
    public void destroy() {
        // Only the model reference is dropped here; the item does nothing else on destroy.
        this.episodesListModel = null;
    }
}
