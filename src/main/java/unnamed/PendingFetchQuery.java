/*
 * Runs one fetch query for a contiguous run of slots in a `QueryBatch` and writes the results back
 * into that batch. Construction asks the caller to build a request for the batch's offset plus the
 * run start. It creates a question-answer query, hooks the response and error signals to this
 * object's callbacks, and starts the query. On a response, items are pulled from one of three
 * result shapes and stored slot by slot. Then the caller is told, then the owner, and the query is
 * destroyed. The remaining methods are Haxe reflection accessors over the six instance fields.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.FeedItemResults;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.ITrioObjectList;
import com.torvatro.core.trio.NaturalLanguageFeedItemResults;
import com.torvatro.core.util.Asserts;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

public class PendingFetchQuery extends HxObject
{
    public static DebugEnvironment gDebugEnv;

    /**
     * Batch whose item and response arrays this run fills, and which is told when the run
     * completes or fails.
     */
    public QueryBatch mOwner;
    public QueryCaller mCaller;
    public Query mQuery;
    /**
     * Position of the run relative to the owner's offset; results are written from this index in
     * the owner's arrays.
     */
    public int mRunStart;
    public int mRunLength;
    public QueryOptions mQueryProperties;

    public PendingFetchQuery(EmptyObject e)
    {
    }

    public PendingFetchQuery(QueryBatch owner, QueryCaller caller, FireAndForgetRequest queryHeader, int runStart, int runLength, QuiesceActivityLevel priority, String name, QueryOptions queryProperties)
    {
        __hx_ctor_com_torvatro_core_queryminders_PendingFetchQuery(this, owner, caller, queryHeader, runStart, runLength, priority, name, queryProperties);
    }
    
    /**
     * Null owner or caller is only logged; execution continues to the assignments and the
     * `buildRequest` call.
     */
    public static void __hx_ctor_com_torvatro_core_queryminders_PendingFetchQuery(PendingFetchQuery me, QueryBatch owner, QueryCaller caller, FireAndForgetRequest queryHeader, int runStart, int runLength, QuiesceActivityLevel priority, String name, QueryOptions queryProperties)
    {
        if (( owner == null ))
        {
            Asserts.INTERNAL_log(2,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.core.queryminders.PendingFetchQuery", "PendingFetchQuery.hx", "new"},
                    new String[]{"lineNumber"}, new double[]{53.0}));
        }
        if (( caller == null ))
        {
            Asserts.INTERNAL_log(2,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.core.queryminders.PendingFetchQuery", "PendingFetchQuery.hx", "new"},
                    new String[]{"lineNumber"}, new double[]{54.0}));
        }
        me.mOwner = owner;
        me.mCaller = caller;
        me.mRunStart = runStart;
        me.mRunLength = runLength;
        // A null options argument is replaced before it is stored or passed to the factory, so
        // `mQueryProperties` is non-null after construction.
        if (( queryProperties == null ))
        {
            queryProperties = QueryOptions.defaultQueryProperty;
        }
        me.mQueryProperties = queryProperties;
        // The request covers absolute positions: with owner offset 100, runStart 20 and runLength
        // 10, it asks for 10 items starting at 120.
        ITrioObject request = caller.buildRequest(( owner.get_offset() + runStart ), runLength);
        if (( request != null ))
        {
            Query query = QueryFactory2.get_factory().createQuestionAnswer(request, name, priority, queryProperties);
            me.mQuery = query;
            Query query1 = me.mQuery;
            // Both handlers are attached before `start()` is called, so they are in place for
            // whatever the query dispatches once it runs.
            query1.get_responseSignal().add(new Closure(me, "responseCallback"));
            me.mQuery.get_errorSignal().add(new Closure(me, "errorCallback"));
            me.mQuery.start(queryHeader, null);
        }
        else
        {
            // With no request, no query is made and `mQuery` stays null; the run counts as
            // complete at once.
            me.mOwner.oneQueryComplete();
        }
    }

    /**
     * Builds an instance without running the constructor logic, so every field keeps its default
     * value.
     */
    public static Object __hx_createEmpty()
    {
        return new PendingFetchQuery(EmptyObject.EMPTY);
    }

    /**
     * Reads the eight constructor arguments from array positions 0 to 7 in constructor order,
     * converting the two run numbers with `toInt`.
     */
    public static Object __hx_create(Array arr)
    {
        return new PendingFetchQuery(((QueryBatch) (arr.__get(0)) ), ((QueryCaller) (arr.__get(1)) ), ((FireAndForgetRequest) (arr.__get(2)) ), ((int) (haxe.lang.Runtime.toInt(arr.__get(3))) ), ((int) (haxe.lang.Runtime.toInt(arr.__get(4))) ), ((QuiesceActivityLevel) (arr.__get(5)) ), haxe.lang.Runtime.toString(arr.__get(6)), ((QueryOptions) (arr.__get(7)) ));
    }

    /**
     * Repeat calls do no harm: the query is destroyed only while still held, and both references
     * are simply cleared again.
     */
    public void destroy()
    {
        if (( this.mQuery != null ))
        {
            this.mQuery.destroy();
            this.mQuery = null;
        }
        this.mOwner = null;
        this.mCaller = null;
    }

    /**
     * The owner is given the query before it is destroyed and nulled, so it receives the live
     * object.
     */
    public void errorCallback()
    {
        this.mOwner.oneQueryError(this.mQuery);
        if (( this.mQuery != null ))
        {
            this.mQuery.destroy();
            this.mQuery = null;
        }
    }

    /**
     * Responses that are an object list use their elements, and the two feed-result types use the
     * array stored under field key 1289. Any other type is logged and routed to `errorCallback`
     * without writing slots.
     */
    public void responseCallback()
    {
        Object items;
        if (this.mQuery.get_response() instanceof ITrioObjectList)
        {
            ITrioObjectList trioObjList;
            ITrioObjectList castList;
            try
            {
                castList = ((ITrioObjectList) (this.mQuery.get_response()) );
            }
            catch (Throwable error)
            {
                Exceptions.setException(error);
                if (( error instanceof HaxeException ))
                {
                    HaxeException ex = ((HaxeException) (error) );
                }
                castList = null;
            }
            trioObjList = castList;
            if (( trioObjList != null ))
            {
                items = trioObjList.get_elements();
            }
            else
            {
                items = null;
            }
        }
        else if (this.mQuery.get_response() instanceof FeedItemResults)
        {
            FeedItemResults feedItems;
            FeedItemResults castFeedItems;
            try
            {
                castFeedItems = ((FeedItemResults) (this.mQuery.get_response()) );
            }
            catch (Throwable error)
            {
                Exceptions.setException(error);
                if (( error instanceof HaxeException ))
                {
                    HaxeException ex1 = ((HaxeException) (error) );
                }
                castFeedItems = null;
            }
            feedItems = castFeedItems;
            if (( feedItems == null ))
            {
                items = null;
            }
            else
            {
                FeedItemResults this2 = feedItems;
                // Records the read of field 1289 with its called and present flags before fetching
                // the value.
                this2.mDescriptor.auditGetValue(1289, this2.mHasCalled.exists(1289), this2.mFields.exists(1289));
                items = ((Array) (this2.mFields.get(1289)) );
            }
        }
        else if (this.mQuery.get_response() instanceof NaturalLanguageFeedItemResults)
        {
            NaturalLanguageFeedItemResults nlpFeedItems;
            NaturalLanguageFeedItemResults castNlpFeedItems;
            try
            {
                castNlpFeedItems = ((NaturalLanguageFeedItemResults) (this.mQuery.get_response()) );
            }
            catch (Throwable error)
            {
                Exceptions.setException(error);
                if (( error instanceof HaxeException ))
                {
                    HaxeException ex2 = ((HaxeException) (error) );
                }
                castNlpFeedItems = null;
            }
            nlpFeedItems = castNlpFeedItems;
            if (( nlpFeedItems == null ))
            {
                items = null;
            }
            else
            {
                NaturalLanguageFeedItemResults this21 = nlpFeedItems;
                this21.mDescriptor.auditGetValue(1289, this21.mHasCalled.exists(1289), this21.mFields.exists(1289));
                items = ((Array) (this21.mFields.get(1289)) );
            }
        }
        else
        {
            // An unrecognized response type is handled as a query error, so the owner sees
            // `oneQueryError` rather than completion.
            Asserts.INTERNAL_log(0,
                    new DynamicObject(new String[]{"className", "fileName", "methodName"},
                    new Object[]{"com.torvatro.core.queryminders.PendingFetchQuery", "PendingFetchQuery.hx",
                    "responseCallback"}, new String[]{"lineNumber"}, new double[]{177.0}));
            this.errorCallback();
            return;

        }
        // Items go to consecutive slots: with mRunStart 20 and three items, slots 20, 21 and 22
        // are filled; a null item source writes nothing.
        int index = 0;
        if (( items != null ))
        {
            Object it = haxe.lang.Runtime.callField(items, "iterator", null);
            while ( (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(it, "hasNext", null))) )
            {
                ITrioObject item = ((ITrioObject) (haxe.lang.Runtime.callField(it, "next", null)) );
                {
                    this.mOwner.get_items().__set(( this.mRunStart + index ), item);
                    // Every slot of the run stores the same whole response object alongside its
                    // own item.
                    this.mOwner.get_responses().__set(( this.mRunStart + index ), ((ITrioObject) (this.mQuery.get_response()) ));
                    index++;
                }
            }
        }
        // The caller is notified before the owner counts the run complete, and both happen before
        // the query is destroyed.
        if (( this.mCaller != null ))
        {
            this.mCaller.queryReady(this.mQuery);
        }
        this.mOwner.oneQueryComplete();
        if (( this.mQuery != null ))
        {
            this.mQuery.destroy();
            this.mQuery = null;
        }
    }

    /**
     * With run start 20 and length 10, this gives "PendingFetchQuery for run (20,10)".
     */
    @Override public String toString()
    {
        return (( (( (( "PendingFetchQuery for run (" + Std.string(this.mRunStart) ) + "," ) + Std.string(this.mRunLength) ) + ")" ) ));
    }

    /**
     * Float-typed dynamic setter: the switch values are the `hashCode` of the two int field names,
     * and `equals` rules out other names with the same hash. The double is cast to int, so 3.7
     * becomes 3. Any other name goes to the superclass.
     */
    @Override public double __hx_setField_f(String field, double value, boolean handleProperties)
    {
        switch (field.hashCode())
        {
            case 1031460708:
            {
                if (field.equals("mRunLength"))
                {
                    this.mRunLength = ((int) (value) );
                    return value;
                }
                break;
            }


            case 1425645604:
            {
                if (field.equals("mRunStart"))
                {
                    this.mRunStart = ((int) (value) );
                    return value;
                }
                break;
            }


            default:
            {
                break;
            }

        }
        return super.__hx_setField_f(field, value, handleProperties);
    }

    /**
     * Dynamic setter for all six instance fields. Int fields convert the value with `toInt`, but
     * the original value is returned unchanged. Unknown names go to the superclass.
     */
    @Override public Object __hx_setField(String field, Object value, boolean handleProperties)
    {
        switch (field)
        {
            case "mQueryProperties":
            {
                this.mQueryProperties = ((QueryOptions) (value) );
                return value;
            }


            case "mQuery":
            {
                this.mQuery = ((Query) (value) );
                return value;
            }


            case "mCaller":
            {
                this.mCaller = ((QueryCaller) (value) );
                return value;
            }


            case "mOwner":
            {
                this.mOwner = ((QueryBatch) (value) );
                return value;
            }


            case "mRunLength":
            {
                this.mRunLength = ((int) (haxe.lang.Runtime.toInt(value)) );
                return value;
            }


            case "mRunStart":
            {
                this.mRunStart = ((int) (haxe.lang.Runtime.toInt(value)) );
                return value;
            }


            default:
            {
                break;
            }

        }
        return super.__hx_setField(field, value, handleProperties);
    }

    /**
     * Fields are returned directly. The method names `toString`, `errorCallback`,
     * `responseCallback` and `destroy` yield a new `Closure` bound to this object on each call.
     */
    @Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        switch (field)
        {
            case "toString":
            {
                return new Closure(this, "toString");
            }


            case "errorCallback":
            {
                return new Closure(this, "errorCallback");
            }


            case "mQueryProperties":
            {
                return this.mQueryProperties;
            }


            case "mQuery":
            {
                return this.mQuery;
            }


            case "mCaller":
            {
                return this.mCaller;
            }


            case "mOwner":
            {
                return this.mOwner;
            }


            case "mRunLength":
            {
                return this.mRunLength;
            }


            case "mRunStart":
            {
                return this.mRunStart;
            }


            case "responseCallback":
            {
                return new Closure(this, "responseCallback");
            }


            case "destroy":
            {
                return new Closure(this, "destroy");
            }


            default:
            {
                break;
            }

        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    /**
     * Float-typed getter for the two int fields, matched by hash code and then by exact name;
     * other names go to the superclass.
     */
    @Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
    {
        switch (field.hashCode())
        {
            case 1031460708:
            {
                if (field.equals("mRunLength"))
                {
                    return ((double) (this.mRunLength) );
                }
                break;
            }


            case 1425645604:
            {
                if (field.equals("mRunStart"))
                {
                    return ((double) (this.mRunStart) );
                }
                break;
            }


            default:
            {
                break;
            }

        }
        return super.__hx_getField_f(field, throwErrors, handleProperties);
    }

    /**
     * `dynargs` is used only when the name falls to the superclass. `toString` returns its string,
     * and the three void methods return null after running.
     */
    @Override public Object __hx_invokeField(String field, Array dynargs)
    {
        switch (field)
        {
            case "toString":
            {
                return this.toString();
            }


            case "errorCallback":
            {
                this.errorCallback();
                break;
            }


            case "responseCallback":
            {
                this.responseCallback();
                break;
            }


            case "destroy":
            {
                this.destroy();
                break;
            }


            default:
            {
                return super.__hx_invokeField(field, dynargs);
            }

        }
        return null;
    }

    /**
     * Adds this class's six instance field names before the superclass appends its own; the static
     * `gDebugEnv` is not listed.
     */
    @Override public void __hx_getFields(Array<String> baseArr)
    {
        baseArr.push("mQueryProperties");
        baseArr.push("mQuery");
        baseArr.push("mRunLength");
        baseArr.push("mRunStart");
        baseArr.push("mCaller");
        baseArr.push("mOwner");
        super.__hx_getFields(baseArr);
    }

}
