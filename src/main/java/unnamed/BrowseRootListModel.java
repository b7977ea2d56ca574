/*
 * Wraps each data object as a TrioBrowseListItem, giving every item the one BrowseSelectionHandler
 * built from the constructor's listener. Construction is two-phase: the constructor hands
 * EmptyObject.EMPTY to the base, then a static helper runs the base init and sets this class's
 * fields. The __hx_ overrides let the Haxe runtime read, set, list and call members by name, and
 * pass any unknown name to the superclass.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * The Browse root model creates its list items directly from trio objects.
 */
public class BrowseRootListModel extends ListModelBase implements BrowseListModel {
    public static String TAG = "BrowseRootListModel";
    /**
     * Shared by every item onCreateListItem builds; replacing it through __hx_setField affects
     * only items created afterwards.
     */
    public BrowseSelectionHandler mBrowseSelectionHandler;
    public String mEntryPoint;

    /**
     * Skips the init helper, so both fields keep their default null.
     */
    public BrowseRootListModel(EmptyObject object) {
        super(EmptyObject.EMPTY);
    }

    public BrowseRootListModel(String entryPoint, BrowseListItemListener listener) {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_uimodels_model_browse_BrowseRootListModelImpl(this, entryPoint, listener);
    }

    /**
     * Element 0 is converted to a String and element 1 is cast to the listener, so arguments in
     * another order throw ClassCastException.
     */
    public static Object __hx_create(Array array) {
        return new BrowseRootListModel(haxe.lang.Runtime.toString(array.__get(0)),
                (BrowseListItemListener) array.__get(1));
    }

    public static Object __hx_createEmpty() {
        return new BrowseRootListModel(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_browse_BrowseRootListModelImpl(BrowseRootListModel model,
            String mEntryPoint, BrowseListItemListener listener) {
        // Base state is set up before this class's fields, as in a normal constructor chain.
        ListModelBase.__hx_ctor_com_torvatro_uimodels_model_ListModelBaseImpl(model);
        model.mBrowseSelectionHandler = new BrowseSelectionHandler(listener);
        model.mEntryPoint = mEntryPoint;
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "onCreateListItem":
                return new Closure(this, "onCreateListItem");
            case "getBrowseListItem":
                return new Closure(this, "getBrowseListItem");
            case "onCreateMinder":
                return new Closure(this, "onCreateMinder");
            case "mBrowseSelectionHandler":
                return mBrowseSelectionHandler;
            case "mEntryPoint":
                return mEntryPoint;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> array) {
        array.push("mEntryPoint");
        array.push("mBrowseSelectionHandler");
        super.__hx_getFields(array);
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        // The hash values only narrow the candidates; each branch confirms the name with equals,
        // so a colliding name falls through to the superclass.
        int hashCode = field.hashCode();
        if (hashCode != -1241837140) {
            if (hashCode == -1204433295) {
                if (field.equals("getBrowseListItem")) {
                    return getBrowseListItem(haxe.lang.Runtime.toInt(args.__get(0)),
                            haxe.lang.Runtime.toBool(args.__get(1)));
                }
                return super.__hx_invokeField(field, args);
            }
            if (hashCode != -973942758) {
                return super.__hx_invokeField(field, args);
            }
        }
        // && binds tighter than ||, so this reads as (hash matches and the name is
        // onCreateListItem) or the name is onCreateMinder; both names go through
        // Runtime.slowCallField.
        if (hashCode == -1241837140 && field.equals("onCreateListItem") || field.equals("onCreateMinder")) {
            return haxe.lang.Runtime.slowCallField(this, field, args);
        }
        return super.__hx_invokeField(field, args);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Only the two own fields can be set here, and the assigned value is returned.
        int hashCode = field.hashCode();
        if (hashCode != 556100501) {
            if (hashCode == 1714932875 && field.equals("mEntryPoint")) {
                mEntryPoint = haxe.lang.Runtime.toString(value);
                return value;
            }
        } else if (field.equals("mBrowseSelectionHandler")) {
            mBrowseSelectionHandler = (BrowseSelectionHandler) value;
            return value;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    /**
     * Get list item.
     *
     * @param index
     *            index item.
     * @param prefetch
     *            whether or not to prefetch the item if not previously
     *            prefetched.
     * @return the list item.
     */
    @Override
    public BrowseListItem getBrowseListItem(int index, boolean prefetch) {
        // Passes index and prefetch to the inherited getItem; if the item returned is not a
        // BrowseListItem, the cast throws.
        return (BrowseListItem) getItem(index, prefetch);
    }

    /**
     * Creates a model list item from the minder data.
     *
     * @param dataItem  object from the minder. Should be a concrete entity type.
     * @param index   index of data item.
     * @return  model list item.
     */
    @Override
    public BaseModel2 onCreateListItem(Object dataItem, int index) {
        // The index is ignored; dataItem must be an ITrioObject or the cast throws.
        return new TrioBrowseListItem((ITrioObject) dataItem, mBrowseSelectionHandler);
    }

    /**
     * No minder is used by this model; always returns null.
     */
    @Override
    public ListMinder onCreateMinder() {
        Device device = DeviceManager.get();
        if (device != null) {
            device.getBodyId();
        }
        // null is returned whether or not DeviceManager.get() finds a device.
        return null;
    }
}
