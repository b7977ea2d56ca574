/*
 * Builds a content view model tied to a single partner id taken from the seed object. The static
 * initializer runs the parent initializer, then reads the id from a Content or Collection seed.
 * getPartnerInfoModel and getSourceIconModel create their models bound to that id on first call.
 * createContentSequencer turns on the sequencer's force-ignore-on-demand-search flag.
 * __hx_getField and __hx_setField expose the id and these methods by name to the dynamic runtime.
 */
package unnamed;

import com.torvatro.core.trio.Collection;
import com.torvatro.core.trio.Content;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class ExclusiveContentViewModelImpl extends LimitedContentViewModelImpl {

	public static String TAG = "ExclusiveContentViewModelImpl";
	
	/**
	 * The partner id read from the seed object.
	 */
	public Id mExclusiveContentPartnerId;
	
	/**
	 * Calls the super constructor with the empty marker, then runs the static initializer, which
	 * does all real setup for both classes.
	 */
	public ExclusiveContentViewModelImpl(ITrioObject aSeedObject) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_ExclusiveContentViewModelImpl(this, aSeedObject);
	}

	/**
	 * Used by __hx_createEmpty; the partner id stays null until set through __hx_setField.
	 */
	public ExclusiveContentViewModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_ExclusiveContentViewModelImpl(ExclusiveContentViewModelImpl _hx_this, ITrioObject aSeedObject) {
		// Passes the seed plus nine nulls to the parent initializer; this happens before the seed
		// type is checked.
		LimitedContentViewModelImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_LimitedContentViewModelImpl(_hx_this, aSeedObject, null, null, null, null, null, null, null, null, null);
		
		Id exclusiveContentPartnerId = null;
		
		// Field 39 of the seed holds the partner id.
		if (aSeedObject instanceof Content) {
			Content content = (Content) aSeedObject;
			// The cast throws if the stored value is not an Id.
			exclusiveContentPartnerId = (Id) content.mFields.get(39);
		}
		else if (aSeedObject instanceof com.torvatro.core.trio.Collection) {
			com.torvatro.core.trio.Collection conatainer = (com.torvatro.core.trio.Collection) aSeedObject;
			exclusiveContentPartnerId = (Id) conatainer.mFields.get(39);
		}
		else {
			// Any other seed type is logged and the method returns early, leaving the partner id
			// null even though the parent setup has already run.
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[] { LogLevel.ERROR, "ExclusiveContentViewModelImpl", "Got unexpected seed" }));
			return;
		}
		_hx_this.mExclusiveContentPartnerId = exclusiveContentPartnerId;
	}
	

	
	public static Object __hx_createEmpty() {
		return new ExclusiveContentViewModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Element 0 must be an ITrioObject, or the cast throws.
	 */
	public static Object __hx_create(Array arr) {
		return new ExclusiveContentViewModelImpl((ITrioObject) arr.__get(0));
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Names not matched here fall through to the parent lookup.
		switch (field) {
		case "getPartnerInfoModel":
			return new Closure(this, "getPartnerInfoModel");
		case "getSourceIconModel":
			return new Closure(this, "getSourceIconModel");
		case "createContentSequencer":
			return new Closure(this, "createContentSequencer");
		case "mExclusiveContentPartnerId":
			return mExclusiveContentPartnerId;
		default:
			break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mExclusiveContentPartnerId");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_setField(String field, Object val, boolean handleProperties) {
		// Only the partner id is handled here; val must be an Id.
		if (!field.equals("mExclusiveContentPartnerId")) {
			return super.__hx_setField(field, val, handleProperties);
		}
		mExclusiveContentPartnerId = (Id) val;
		return val;
	}
	
	/**
	 * Create the content sequencer and make it ignore on-demand search.
	 * 
	 * @param aSeedObject
	 *            seedObject
	 * @return The newly allocated object.
	 */
	@Override
	public ContentSequencer createContentSequencer(ITrioObject aSeedObject) {
		
		ContentSequencer retVal = super.createContentSequencer(aSeedObject);
		// The cast throws if the parent returns another sequencer type; a null result is returned
		// unchanged.
		OnDemandContentSequencer contentSequencer = (OnDemandContentSequencer) retVal;
		if (contentSequencer != null) {
			contentSequencer.setForceIgnoreOnDemandSearch(true);
		}
		return retVal;
	}	
	
	@Override
	public PartnerInfoModel2 getPartnerInfoModel() {
		// Created on the first call only, so a later change to the partner id does not reach an
		// existing model.
		if (mPartnerInfoModel == null) {
			// Keep a reference to this model.
			SinglePartnerInfoModel singleModel = new SinglePartnerInfoModel(mExclusiveContentPartnerId, null,mDevice);
			mPartnerInfoModel = singleModel;
		}
		return super.getPartnerInfoModel();
	}
	
	@Override
	public ItemModelList getSourceIconModel() {
		// Same lazy pattern: built once from the partner id present at the first call.
		if (mSourceIconModel == null) {
			 mSourceIconModel = new SourceIconModelImpl(false, false, null, null, null, null, mExclusiveContentPartnerId);
		}
		return mSourceIconModel;
	}
}
