/*
 * Error type written in the haxe runtime's style. The EmptyObject constructor builds an empty
 * instance and ignores its argument. The String constructor runs the static constructor body,
 * which passes the message on to IllegalOperationError's. __hx_createEmpty and __hx_create are
 * factories, and __hx_create uses the first array element, converted to a string, as the message.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.root.Array;

public class QueryPatternOperationError extends IllegalOperationError
{

    public QueryPatternOperationError(EmptyObject emptyobject)
    {
        super(EmptyObject.EMPTY);
    }

    public QueryPatternOperationError(String s)
    {
        super(EmptyObject.EMPTY);
        QueryPatternOperationError.__hx_ctor_com_torvatro_core_querypatterns_QueryPatternOperationError(this, s);
    }

    public static void __hx_ctor_com_torvatro_core_querypatterns_QueryPatternOperationError(QueryPatternOperationError querypatternoperationerror, String s)
    {
        IllegalOperationError.__hx_ctor_com_torvatro_core_errors_IllegalOperationError(querypatternoperationerror, s);
    }

    public static Object __hx_createEmpty() {
        return new QueryPatternOperationError(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array arr) {
        return new QueryPatternOperationError(((String) (haxe.lang.Runtime.toString(arr.__get(0)))));
    }
}
