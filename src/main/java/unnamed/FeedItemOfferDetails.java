/*
 * Content details for an offer item, adding a purchase window duration and a new flag. getDuration
 * wraps the stored duration in a fresh DurationWrapper on each call. The dynamic field methods let
 * the Haxe runtime read, write and invoke these members by name.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class FeedItemOfferDetails extends FeedItemContentDetails implements OfferDetails {
	public void setDuration(PurchaseWindowDuration duration) { this.mDuration = duration; }

	@Override
	public Duration getDuration() {
		// Each call builds a new wrapper around the current mDuration, null included.
		return new DurationWrapper(this.mDuration);
	}

	@Override
	public boolean isNew() {
		return this.mIsNew;
	}

	public void setIsNew(boolean isNew) {
		this.mIsNew = isNew;
	}

	public PurchaseWindowDuration mDuration;
	/**
	 * False until setIsNew or a dynamic set changes it.
	 */
	public boolean mIsNew;

	public FeedItemOfferDetails(String uri) {
		// The parent is built through its empty constructor; the static initializer then runs the
		// FeedItemContentDetails setup with the uri.
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_home_FeedItemOfferDetailsImpl(this, uri);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_home_FeedItemOfferDetailsImpl(final FeedItemOfferDetails obj, String uri) {
		FeedItemContentDetails.__hx_ctor_com_torvatro_uimodels_model_home_FeedItemContentDetailsImpl(obj, uri);
	}

	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck,
			final boolean handleProperties) {
		switch (field) {
			case "mDuration" :
				return this.mDuration;
			case "setDuration" :
				return new Closure(this, "setDuration");
			case "getDuration" :
				return new Closure(this, "getDuration");
			case "mIsNew" :
				return this.mIsNew;
			case "isNew" :
				return new Closure(this, "isNew");
			case "setIsNew" :
				return new Closure(this, "setIsNew");
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		switch (field) {
			case "mDuration" :
				this.mDuration = (PurchaseWindowDuration) value;
				return value;
			case "mIsNew" :
				// The stored value is converted through Runtime.toBool, but the original value is
				// what gets returned.
				this.mIsNew = haxe.lang.Runtime.toBool(value);
				return value;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("mIsNew");
		baseArr.push("mDuration");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(final String field, final Array dynargs) {
		// Setters return null; getters return their value, with isNew boxed to Boolean.
		switch (field) {
			case "getDuration" :
				return this.getDuration();
			case "isNew" :
				return this.isNew();
			case "setDuration" :
				this.setDuration(((PurchaseWindowDuration) (dynargs.__get(0))));
				return null;
			case "setIsNew" :
				this.setIsNew(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	public FeedItemOfferDetails(final EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public static Object __hx_create(final Array arr) {
		// Index 0 of the array is the uri.
		return new FeedItemOfferDetails(haxe.lang.Runtime.toString(arr.__get(0)));
	}

	public static Object __hx_createEmpty() {
		return new FeedItemOfferDetails(EmptyObject.EMPTY);
	}
}
