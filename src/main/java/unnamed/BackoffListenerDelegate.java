/*
 * Adapts a dynamic Haxe function into a BackoffListener: each onOperationCompleted call is
 * forwarded to the stored function, and the reflection hooks let Haxe code read, replace or invoke
 * it by field name. The function comes from the constructor or from __hx_create, which casts the
 * array's first element to Function. An instance from __hx_createEmpty holds no function, so it
 * ignores completions until the field is set.
 */
package unnamed;

import com.torvatro.uimodels.common.BackoffState;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

public class BackoffListenerDelegate extends HxObject implements BackoffListener {
	public BackoffListenerDelegate(Function func) {
		__hx_ctor_com_torvatro_uimodels_common_BackoffListenerDelegate(this, func);
	}
	
	public static void __hx_ctor_com_torvatro_uimodels_common_BackoffListenerDelegate(BackoffListenerDelegate delegate, Function func){			
		delegate.onOperationCompletedFunc = func;
	}
	
	public BackoffListenerDelegate(EmptyObject emptyObject) {}
	
	public static Object __hx_createEmpty() {
		return new BackoffListenerDelegate(EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(Array arr) {
		return new BackoffListenerDelegate(((Function)(arr.__get(0))));
	}

	public Function onOperationCompletedFunc;

	@Override
	public void onOperationCompleted(BackoffState state) {
		if (onOperationCompletedFunc != null) {
			// The state goes in the object slot of the one-argument invoke, with 0.0 in its
			// numeric slot.
			onOperationCompletedFunc.__hx_invoke1_o(0.0,state);
		}
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch ((field)) {
			case "onOperationCompletedFunc": {
				// A value that is not a Function fails the cast here with ClassCastException.
				onOperationCompletedFunc = ((Function)(value));
				return value;
			}
			
			default: {
				return super.__hx_setField(field, value, handleProperties);
			}
		}
	}
	
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch ((field)) {
			case "onOperationCompleted": {
				// The first dynamic argument is cast to BackoffState; a call by this name returns
				// null because the method is void.
				onOperationCompleted(((BackoffState)(dynargs.__get(0))));
			}
			break;


			default: {
				return super.__hx_invokeField(field, dynargs);
			}
		}

		return null;
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch ((field)) {
			case "onOperationCompleted": {
				// Reading the method name yields a closure bound to this instance, not the stored
				// function.
				return new Closure(this, "onOperationCompleted");
			}

			case "onOperationCompletedFunc": {
				return onOperationCompletedFunc;
			}

			default: {
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	
	
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Only the stored function is listed as a field; the method name is not.
		baseArr.push("onOperationCompletedFunc");
		super.__hx_getFields(baseArr);
	}

}
