/*
 * Pairs a StateId with an untyped query memento and prints both as "id:… queryMemento:…". The
 * __hx_ accessors let dynamic code read and write the two fields by name, including float reads
 * and writes of the memento.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

public class StateToken extends HxObject {
	/**
	 * Leaves id and queryMemento null; __hx_createEmpty uses it.
	 */
	public StateToken(final EmptyObject empty) {
	}
	
	
	/**
	 * Token used to identify a specific state
	 **/
	public StateToken(final StateId id, final Object queryMemento) {
		__hx_ctor_com_torvatro_core_queryminders_StateToken(this, id, queryMemento);
	}
	
	
	/**
	 * Construction
	 **/
	public static void __hx_ctor_com_torvatro_core_queryminders_StateToken(final StateToken $this, final StateId id, final Object queryMemento) {
		$this.id = id;
		$this.queryMemento = queryMemento;
	}
	
	
	/**
	 * Std.string renders each part, so a null memento makes the text end in "queryMemento:null".
	 */
	@Override public String toString() {
		return String.valueOf(String.valueOf("id:") + String.valueOf(Std.string(this.id))) + String.valueOf(String.valueOf(" queryMemento:") + String.valueOf(Std.string(this.queryMemento)));
	}
	
	
	@Override public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
		{
			switch (field) {
				case "toString":
				{
					return new Closure(((StateToken)this), "toString");
				}
				
				case "id":
				{
					return this.id;
				}
				
				case "queryMemento":
				{
					return this.queryMemento;
				}
				
			}
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public double __hx_getField_f(final String field, final boolean throwErrors, final boolean handleProperties) {
		{
			switch (field) {
				case "queryMemento":
				{
					return Runtime.toDouble(this.queryMemento);
				}
				
			}
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	@Override public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		{
			switch (field) {
				case "id":
				{
					// The value must be a StateId or null, or the cast throws.
					this.id = (StateId)value;
					return value;
				}
				
				case "queryMemento":
				{
					return this.queryMemento = value;
				}
				
			}
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Stores the double boxed in the Object field, so a later read returns a boxed Double.
	 */
	@Override public double __hx_setField_f(final String field, final double value, final boolean handleProperties) {
		{
			switch (field) {
				case "queryMemento":
				{
					this.queryMemento = value;
					return value;
				}
				
			}
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override public Object __hx_invokeField(final String field, final Array $dynargs) {
		{
			switch (field) {
				case "toString":
				{
					return this.toString();
				}
				
			}
		}
		return super.__hx_invokeField(field, $dynargs);
	}
	
	
	@Override public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("queryMemento");
		baseArr.push("id");
		super.__hx_getFields(baseArr);
	}
	
	
	public static Object __hx_createEmpty() {
		return new StateToken(((EmptyObject)EmptyObject.EMPTY));
	}
	
	
	public static Object __hx_create(final Array $dynargs) {
		// Arguments are read by position: the StateId first, then the memento as given.
		return new StateToken(((StateId)$dynargs.__get(0)), $dynargs.__get(1));
	}
	
	
	
	public StateId id;
	/**
	 * May hold any value, including a boxed double written through __hx_setField_f.
	 */
	public Object queryMemento;
}
