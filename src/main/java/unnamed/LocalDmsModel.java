/*
 * Tracks one local DMS host found by a search request and tells listeners when it changes.
 * doRefresh builds the search, wraps it in a question-answer Query, subscribes to the query's
 * response and error signals and starts it. The response handler stores the last host in the
 * result list, works out the search-capability flag from it and dispatches mChangedSignal; errors
 * and empty results end without a dispatch. Every completion path tears the query down, and
 * destroy stops both the query and the signal. The __hx_* members let the Haxe runtime read, write
 * and call members by name.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.KnownHostItem;
import com.torvatro.core.trio.KnownHostItemList;
import com.torvatro.core.trio.KnownHostItemSearch;
import com.torvatro.core.trio.KnownHostService;
import com.torvatro.core.util.Asserts;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;

public class LocalDmsModel extends HxObject implements RefreshableSource {
    /**
     * Runtime metadata marking createQuestionAnswer with test_overridable, built in the static
     * block below.
     */
    public static Object __meta__;
    static {
        DynamicObject test_overridable = new DynamicObject(new String[]{"test_overridable"}, new Object[]{null},
                new String[0], new double[0]);
        DynamicObject createQuestionAnswer = new DynamicObject(new String[]{"createQuestionAnswer"},
                new Object[]{test_overridable}, new String[0], new double[0]);
        __meta__ = new DynamicObject(new String[]{"fields"}, new Object[]{createQuestionAnswer}, new String[0],
                new double[0]);
    }

    public static String IS_DMS_SEARCH_CAPABLE;
    public static String TAG;
    public static DebugEnvironment gDebugEnv;
    /**
     * Created by init; null after destroy, and for instances made through the EmptyObject
     * constructor.
     */
    public ReadySignal mChangedSignal;
    /**
     * Result of getDmsServerSearchCapability for the latest host; it keeps its previous value when
     * a refresh fails.
     */
    public boolean mIsDmsSearchCapable;
    /**
     * Last host taken from a successful response; friendlyName and uniqueName are read from it.
     */
    public KnownHostItem mLocalDmsItem;
    /**
     * The in-flight query, set from doRefresh until its completion or destroy.
     */
    public Query mLocalDmsQuery;

    public LocalDmsModel() {
        __hx_ctor_com_torvatro_shared_common_LocalDmsModel(this);
    }

    /**
     * Skips the constructor body, so no signal is created and every field keeps its Java default.
     */
    public LocalDmsModel(EmptyObject empty) {
    }

    /**
     * The argument array is ignored; creation goes through the full constructor.
     */
    public static Object __hx_create(Array array) {
        return new LocalDmsModel();
    }

    public static Object __hx_createEmpty() {
        return new LocalDmsModel(EmptyObject.EMPTY);
    }

    /**
     * Resets state and then calls init, so a constructed model owns a fresh changed signal.
     */
    public static void __hx_ctor_com_torvatro_shared_common_LocalDmsModel(LocalDmsModel m) {
        m.mChangedSignal = null;
        m.mIsDmsSearchCapable = false;
        m.mLocalDmsItem = null;
        m.mLocalDmsQuery = null;
        m.init();
    }

    /**
     * Name-based read: method names yield a Closure bound to this, property names run their
     * getter, and m-prefixed names return the stored field; anything else defers to HxObject.
     */
    @Override
    public Object __hx_getField(String field, boolean bl, boolean suppressWarnings, boolean bl3) {
        switch (field) {
            case "get_TESTONLY_localDmsQuery":
                return new Closure((Object) this, "get_TESTONLY_localDmsQuery");
            case "onLocalDmsQueryDone":
                return new Closure((Object) this, "onLocalDmsQueryDone");
            case "doRefresh":
                return new Closure((Object) this, "doRefresh");
            case "get_changedSignal":
                return new Closure((Object) this, "get_changedSignal");
            case "changedSignal":
                return this.get_changedSignal();
            case "mLocalDmsItem":
                return this.mLocalDmsItem;
            case "onLocalDmsError":
                return new Closure((Object) this, "onLocalDmsError");
            case "get_uniqueName":
                return new Closure((Object) this, "get_uniqueName");
            case "onLocalDmsResponse":
                return new Closure((Object) this, "onLocalDmsResponse");
            case "mLocalDmsQuery":
                return this.mLocalDmsQuery;
            case "TESTONLY_localDmsQuery":
                return this.get_TESTONLY_localDmsQuery();
            case "mChangedSignal":
                return this.mChangedSignal;
            case "init":
                return new Closure((Object) this, "init");
            case "createQuestionAnswer":
                return new Closure((Object) this, "createQuestionAnswer");
            case "friendlyName":
                return this.get_friendlyName();
            case "uniqueName":
                return this.get_uniqueName();
            case "mIsDmsSearchCapable":
                return this.mIsDmsSearchCapable;
            case "isDmsSearchCapable":
                return this.get_isDmsSearchCapable();
            case "get_friendlyName":
                return new Closure((Object) this, "get_friendlyName");
            case "getDmsServerSearchCapability":
                return new Closure((Object) this, "getDmsServerSearchCapability");
            case "destroy":
                return new Closure((Object) this, "destroy");
            case "destroyLocalDmsQuery":
                return new Closure((Object) this, "destroyLocalDmsQuery");
            case "get_isDmsSearchCapable":
                return new Closure((Object) this, "get_isDmsSearchCapable");
            default:
                break;
        }
        return super.__hx_getField(field, bl, suppressWarnings, bl3);
    }

    /**
     * Adds the readable field and property names, then the superclass's names.
     */
    @Override
    public void __hx_getFields(Array<String> array) {
        array.push("mIsDmsSearchCapable");
        array.push("mLocalDmsItem");
        array.push("mLocalDmsQuery");
        array.push("mChangedSignal");
        array.push("TESTONLY_localDmsQuery");
        array.push("isDmsSearchCapable");
        array.push("friendlyName");
        array.push("uniqueName");
        array.push("changedSignal");
        super.__hx_getFields(array);
    }

    /**
     * Name-based call that takes arguments from the array in order, with void methods answering
     * null; for example, invoking onLocalDmsQueryDone with [true] converts element 0 through
     * Runtime.toBool.
     */
    @Override
    public Object __hx_invokeField(String field, Array array) {
        switch (field) {
            case "get_TESTONLY_localDmsQuery":
                return this.get_TESTONLY_localDmsQuery();
            case "onLocalDmsQueryDone":
                this.onLocalDmsQueryDone(Runtime.toBool(array.__get(0)));
                return null;
            case "doRefresh":
                this.doRefresh();
                return null;
            case "get_changedSignal":
                return this.get_changedSignal();
            case "onLocalDmsError":
                this.onLocalDmsError();
                return null;
            case "get_uniqueName":
                return this.get_uniqueName();
            case "onLocalDmsResponse":
                this.onLocalDmsResponse();
                return null;
            case "init":
                this.init();
                return null;
            case "createQuestionAnswer":
                return this
                        .createQuestionAnswer((ITrioObject) array.__get(0), Runtime.toString(array.__get(1)));
            case "get_friendlyName":
                return this.get_friendlyName();
            case "getDmsServerSearchCapability":
                return this
                        .getDmsServerSearchCapability((KnownHostItem) array.__get(0));
            case "destroy":
                this.destroy();
                return null;
            case "destroyLocalDmsQuery":
                this.destroyLocalDmsQuery();
                return null;
            case "get_isDmsSearchCapable":
                return this.get_isDmsSearchCapable();
            default:
                break;
        }
        return super.__hx_invokeField(field, array);
    }

    /**
     * Name-based write for the four stored fields, casting the value to each field's type; it
     * returns the value as given rather than the converted one, and unknown names go to HxObject.
     */
    @Override
    public Object __hx_setField(String field, Object value, boolean bl) {
        switch (field) {
            case "mLocalDmsItem":
                this.mLocalDmsItem = (KnownHostItem) value;
                return value;
            case "mLocalDmsQuery":
                this.mLocalDmsQuery = (Query) value;
                return value;
            case "mChangedSignal":
                this.mChangedSignal = (ReadySignal) value;
                return value;
            case "mIsDmsSearchCapable":
                this.mIsDmsSearchCapable = Runtime.toBool(value);
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, bl);
    }

    /**
     * Passes null for the factory's two remaining arguments; __meta__ lists this method as
     * test_overridable.
     */
    public Query createQuestionAnswer(ITrioObject request,
            String description) {
        return QueryFactory2.get_factory().createQuestionAnswer(request, description, null, null);
    }

    /**
     * Each step checks for null first, so a second call does nothing. The query is removed before
     * the signal shuts down, so its listeners are detached first.
     */
    public void destroy() {
        if (mLocalDmsQuery != null) {
            destroyLocalDmsQuery();
        }
        if (mChangedSignal != null) {
            mChangedSignal.shutdown();
            mChangedSignal = null;
        }
    }

    /**
     * Requires a live mLocalDmsQuery, since it is dereferenced without a check. Listeners are
     * removed with new Closures for the same object and method names that doRefresh added, then
     * the query is destroyed and the field is cleared.
     */
    public void destroyLocalDmsQuery() {
        mLocalDmsQuery.get_responseSignal().remove(new Closure((Object) this, "onLocalDmsResponse"));
        mLocalDmsQuery.get_errorSignal().remove(new Closure((Object) this, "onLocalDmsError"));
        mLocalDmsQuery.destroy();
        mLocalDmsQuery = null;
    }

    @Override
    public void doRefresh() {
        // The request is built before any old query is touched.
        KnownHostItemSearch knownHostItemSearch = DmsRequests.buildUsbRequest();
        // A refresh still in flight is abandoned, so only one query and one set of listeners exist
        // at a time.
        if (mLocalDmsQuery != null) {
            destroyLocalDmsQuery();
        }
        mLocalDmsQuery = createQuestionAnswer(knownHostItemSearch, "LocalDmsModel");
        // Both signals are wired before start, and each outcome ends in onLocalDmsQueryDone, which
        // removes them again.
        mLocalDmsQuery.get_responseSignal().add(new Closure((Object) this, "onLocalDmsResponse"));
        mLocalDmsQuery.get_errorSignal().add(new Closure((Object) this, "onLocalDmsError"));
        mLocalDmsQuery.start(null, null);
    }

    // Looks for "IsDmsSearchCapable=true" in the attributes of the item's first service.
    public boolean getDmsServerSearchCapability(KnownHostItem knownHostItem) {
        // Every read of a field by id is preceded by auditGetValue on the descriptor, passing the
        // id and whether it is present in mHasCalled and mFields; the same pattern recurs below.
        knownHostItem.mDescriptor.auditGetValue(521, knownHostItem.mHasCalled.exists(521),
                knownHostItem.mFields.exists(521));
        Array services = (Array) knownHostItem.mFields.get(521);
        boolean bl = services != null;
        boolean bl2 = false;
        if (bl) {
            knownHostItem.mDescriptor.auditGetValue(521, knownHostItem.mHasCalled.exists(521),
                    knownHostItem.mFields.exists(521));
            // bl2 is evaluated only when the list exists, so an absent list and an empty one both
            // fall through to false.
            bl2 = ((Array) knownHostItem.mFields.get(521)).length > 0;
        }
        if (bl && bl2) {
            knownHostItem.mDescriptor.auditGetValue(521, knownHostItem.mHasCalled.exists(521),
                    knownHostItem.mFields.exists(521));
            // Only the first element is examined; later elements never affect the result.
            KnownHostService knownHostService = (KnownHostService) ((Array) knownHostItem.mFields.get(521)).__get(0);
            if (knownHostService != null) {
                knownHostService.mDescriptor.auditGetValue(1432, knownHostService.mHasCalled.exists(1432),
                        knownHostService.mFields.exists(1432));
                Array attributes = (Array) knownHostService.mFields.get(1432);
                // A missing attribute list counts as zero entries, so the loop is skipped and
                // false is returned.
                int n2 = attributes != null ? attributes.length : 0;
                for (int i = 0; i < n2; ++i) {
                    knownHostService.mDescriptor.auditGetValue(1432, knownHostService.mHasCalled.exists(1432),
                            knownHostService.mFields.exists(1432));
                    int n3 = StringExt.indexOf(
                            Std.string((String) ((Array) knownHostService.mFields.get(1432)).__get(i)),
                            "IsDmsSearchCapable=", null);
                    // Attributes without the marker are skipped; the first one that contains it
                    // decides the answer, even if a later one would differ.
                    if (n3 <= -1)
                        continue;
                    knownHostService.mDescriptor.auditGetValue(1432, knownHostService.mHasCalled.exists(1432),
                            knownHostService.mFields.exists(1432));
                    String string = Std.string((String) ((Array) knownHostService.mFields.get(1432)).__get(i));
                    knownHostService.mDescriptor.auditGetValue(1432, knownHostService.mHasCalled.exists(1432),
                            knownHostService.mFields.exists(1432));
                    String value = Std.string((String) ((Array) knownHostService.mFields.get(1432)).__get(i));
                    // Everything after the 19-character marker must equal "true" exactly. For
                    // "IsDmsSearchCapable=true" the marker is at 0 and the rest from 19 is "true",
                    // giving true; for "a;IsDmsSearchCapable=True" it starts at 2 and the rest
                    // from 21 is "True", giving false, as "true;x" would.
                    return Runtime.valEq(StringExt.substring(value, 19 + n3, string.length()), "true");
                }
            }
        }
        return false;
    }

    public Query get_TESTONLY_localDmsQuery() {
        return mLocalDmsQuery;
    }

    /**
     * The signal that fires after each successful refresh; null after destroy.
     */
    @Override
    public ReadySignal2 get_changedSignal() {
        return mChangedSignal;
    }

    /**
     * Empty string until a response has supplied a host; after that, the host's field 513
     * converted to a string.
     */
    @Override
    public String get_friendlyName() {
        if (mLocalDmsItem != null) {
            KnownHostItem knownHostItem = mLocalDmsItem;
            knownHostItem.mDescriptor.auditGetValue(513, knownHostItem.mHasCalled.exists(513),
                    knownHostItem.mFields.exists(513));
            return Runtime.toString(knownHostItem.mFields.get(513));
        }
        return "";
    }

    @Override
    public boolean get_isDmsSearchCapable() {
        return mIsDmsSearchCapable;
    }

    /**
     * Empty string until a response has supplied a host; after that, the host's field 1423
     * converted to a string.
     */
    @Override
    public String get_uniqueName() {
        if (mLocalDmsItem != null) {
            KnownHostItem knownHostItem = mLocalDmsItem;
            knownHostItem.mDescriptor.auditGetValue(1423, knownHostItem.mHasCalled.exists(1423),
                    knownHostItem.mFields.exists(1423));
            return Runtime.toString(knownHostItem.mFields.get(1423));
        }
        return "";
    }

    /**
     * Called from the constructor, so the signal exists before any refresh can dispatch on it.
     */
    public void init() {
        mChangedSignal = new ReadySignal(Runtime.toString((Object) null));
    }

    /**
     * A query error counts as a failed refresh: no dispatch, only teardown.
     */
    public void onLocalDmsError() {
        onLocalDmsQueryDone(false);
    }

    /**
     * Listeners hear of a change only when bl is true; the query is torn down either way, which
     * requires it to still be set.
     */
    public void onLocalDmsQueryDone(boolean bl) {
        if (bl) {
            mChangedSignal.dispatch();
        }
        destroyLocalDmsQuery();
    }

    public void onLocalDmsResponse() {
        KnownHostItemList object;
        // The getter or the cast may throw; the exception is recorded with Exceptions.setException
        // and handled like an absent response.
        try {
            object = (KnownHostItemList) mLocalDmsQuery.get_response();
        } catch (Throwable throwable) {
            Exceptions.setException(throwable);
            object = null;
        }
        if (object == null) {
            onLocalDmsQueryDone(false);
            return;
        }
        object.mDescriptor.auditGetValue(1424, object.mHasCalled.exists(1424), object.mFields.exists(1424));
        Array array = (Array) object.mFields.get(1424);
        // pop takes the last host and removes it from the response's list. The capability flag is
        // worked out before the dispatch, so listeners read the new value.
        if (array != null) {
            if (array.length != 0) {
                mLocalDmsItem = (KnownHostItem) array.pop();
                mIsDmsSearchCapable = getDmsServerSearchCapability(mLocalDmsItem);
                onLocalDmsQueryDone(true);
                return;
            }
        }
        // A null list fails the instanceof test and is logged through Asserts before failing; an
        // empty list fails without logging.
        if (!(array instanceof Array)) {
            Asserts.INTERNAL_log(0,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                            new Object[]{"com.torvatro.shared.common.LocalDmsModel", "LocalDmsModel.hx", "onLocalDmsResponse"},
                            new String[]{"lineNumber"}, new double[]{140.0}));
        }
        onLocalDmsQueryDone(false);
    }

    static {
        // The marker searched for in service attributes; its length of 19 is the offset used to
        // read the value after it.
        IS_DMS_SEARCH_CAPABLE = "IsDmsSearchCapable=";
        TAG = "LocalDmsModel";
        gDebugEnv = null;
    }
}
