/*
 * A query pattern whose only behaviour of its own is to begin in the FORGOTTEN status; all other
 * behaviour comes from QueryPatternBase. It is built with background quiesce activity and the
 * given owner, name and options, and it exposes setInitialStatus by name for reflective lookup.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.querypatterns.QueryStatus;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class QueryFireAndForget extends QueryPatternBase implements QueryHandle {
	public QueryFireAndForget(QueryResponse owner, String name, QueryOptions opts) {
		super((EmptyObject.EMPTY));
		__hx_ctor_com_torvatro_core_querypatterns_QueryFireAndForget(this, owner, name, opts);
	}

	public QueryFireAndForget(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_core_querypatterns_QueryFireAndForget(QueryFireAndForget self, QueryResponse owner, String name, QueryOptions opts) {
		// Passes fixed base settings of 0, Boolean.FALSE and QuiesceActivityLevel.BACKGROUND, so
		// callers can set only the owner, name and options.
		QueryPatternBase.__hx_ctor_com_torvatro_core_querypatterns_QueryPatternBase(self, owner, name, 0, Boolean.FALSE, QuiesceActivityLevel.BACKGROUND, opts);
	}

	public static Object __hx_create(Array arg) {
		return new QueryFireAndForget(((QueryResponse) (arg.__get(0))), Runtime.toString(arg.__get(1)), ((QueryOptions) (arg.__get(2))));
	}

	public static Object __hx_createEmpty() {
		return new QueryFireAndForget(((EmptyObject) (EmptyObject.EMPTY)));
	}

	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case 1192538900: {
				if (field.equals("setInitialStatus")) {
					return ((Closure) (new Closure(this, "setInitialStatus")));
				}

				break;
			}
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	public void setInitialStatus() {
		// Sets FORGOTTEN as the query's starting status instead of whatever the base class would
		// set.
		this.mStatus = QueryStatus.FORGOTTEN;
	}

}
