/*
 * Confirmation model for a subscription whose collection was modified. The constructor runs the
 * base initialization with the COLLECTION_MODIFIED type and then stores the subscription in its
 * own field. The name-based get, set and field-list methods expose mSubscription and mConfirmType
 * to dynamic callers before deferring to the base class. getTitle reads the title from the stored
 * subscription.
 */
package unnamed;

import com.torvatro.core.trio.Subscription;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class SubscribeConfirmForModifyCollectionModel extends SubscribeConfirmModelBase
{
	public SubscribeConfirmForModifyCollectionModel(Subscription subscription) {
		super(((EmptyObject) (EmptyObject.EMPTY) ));
		
		__hx_ctor_com_torvatro_uimodels_model_scheduling_SubscribeConfirmForModifyCollectionModel(this, subscription);
	}
	
	
	public static void __hx_ctor_com_torvatro_uimodels_model_scheduling_SubscribeConfirmForModifyCollectionModel(SubscribeConfirmForModifyCollectionModel __hx_this, Subscription subscription) {
		SubscribeConfirmModelBase.__hx_ctor_com_torvatro_uimodels_model_scheduling_SubscribeConfirmModelBase(__hx_this, subscription, SubscribeConfirmType.COLLECTION_MODIFIED);
		// getTitle dereferences this field, so it must be set. __hx_createEmpty and the
		// EmptyObject constructor skip this step and leave it null.
		__hx_this.mSubscription = subscription;
	}
	
	
	public static Object __hx_createEmpty() {
		return new SubscribeConfirmForModifyCollectionModel(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	
	
	public static Object __hx_create(Array arr) {
		return new SubscribeConfirmForModifyCollectionModel(((Subscription) (arr.__get(0)) ));
	}
	
	
	public  SubscribeConfirmForModifyCollectionModel(EmptyObject empty) {
		super(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	
	
	public Subscription mSubscription;
	
	public SubscribeConfirmType mConfirmType;
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mSubscription":
				return this.mSubscription;
			case "mConfirmType":
				return this.mConfirmType;
			case "getTitle":
				return new Closure(this, "getTitle");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mSubscription");
		baseArr.push("mConfirmType");
		super.__hx_getFields(baseArr);
	}
	
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mSubscription":
				this.mSubscription = ((Subscription) (value) );
				return value;
			case "mConfirmType":
				this.mConfirmType = ((SubscribeConfirmType) (value) );
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public   String getTitle() {
		// field 161 holds the subscription's title
		Object title = this.mSubscription.mFields.get(161);
		// A missing title yields an empty string rather than null; any other value is converted
		// with the runtime's toString.
		if (( title == null )) {
			return "";
		}
		
		return haxe.lang.Runtime.toString(title);
	}
	
}
