/*
 * Wraps one content list item in the inner model that fits it, chosen once at construction. A
 * LinearViewableContent with a live offer, field 1450, becomes an UpcomingItemModelImpl of type
 * LIVE_OFFER. One with a recording, field 1248, becomes a RecordingItemModelImpl of type
 * RECORDING. Any other item leaves both the model and the type null. The two typed getters return
 * the inner model only when its class and mType agree. The __hx_ methods expose the members to
 * dynamic access by name.
 */
package unnamed;

import com.torvatro.core.trio.EpisodeGuide1Content;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LinearViewableContent;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.contentmodel.LinearViewableContentItemType;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class LinearViewableContentListItemModelImpl extends BaseModel2 implements LinearViewableContentListItemModel {
	/**
	 * Passes the empty marker up and leaves mListItemModel and mType null.
	 */
	public LinearViewableContentListItemModelImpl(final EmptyObject empty) {
		super(((EmptyObject)EmptyObject.EMPTY));
	}
	
	
	public LinearViewableContentListItemModelImpl(final ITrioObject item, final int listIndex, final Id handle, final ListItemSelectionDelegateImpl currentSize) {
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_LinearViewableContentListItemModelImpl(this, item, listIndex, handle, currentSize);
	}
	
	
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_LinearViewableContentListItemModelImpl(final LinearViewableContentListItemModelImpl $this, final ITrioObject item, final int listIndex, final Id handle, final ListItemSelectionDelegateImpl currentSize) {
		{
			if (item instanceof LinearViewableContent) {
				final TrioObject lvc = (LinearViewableContent)item;
				// The current device's DVR offset in milliseconds, or 0 when there is no current
				// device.
				final double timeOffset = (AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal() != null ? AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal().getDvrTimeOffsetMilliseconds() : ((double)0));
				// The field is flagged in mHasCalled before its null test, so it is recorded as
				// requested even when absent. auditGetValue runs only on the branch that uses the
				// value.
				lvc.mHasCalled.set(1450, Boolean.TRUE);
				// A live offer takes precedence: field 1248 is checked only when field 1450 is
				// null.
				if ((lvc.mFields.get(1450) != null)) {
					// live offer
					lvc.mDescriptor.auditGetValue(1450, lvc.mHasCalled.exists(1450), lvc.mFields.exists(1450));
					final Offer liveOffer = (Offer)lvc.mFields.get(1450);
					$this.mListItemModel = new UpcomingItemModelImpl(liveOffer, timeOffset);
					$this.mType = LinearViewableContentItemType.LIVE_OFFER;
				}
				else {
					lvc.mHasCalled.set(1248, Boolean.TRUE);
					if ((lvc.mFields.get(1248) != null)) {
						// recording
						lvc.mDescriptor.auditGetValue(1248, lvc.mHasCalled.exists(1248), lvc.mFields.exists(1248));
						final EpisodeGuide1Content content = (EpisodeGuide1Content)lvc.mFields.get(1248);
						// The current-size delegate, list index, content and handle come straight
						// from the constructor arguments.
						$this.mListItemModel = new RecordingItemModelImpl(currentSize, listIndex, content, handle, true, true, null, OnePassViewType.RECORDINGS, null, null, null);
						$this.mType = LinearViewableContentItemType.RECORDING;
					}
				}
			}
		}
	}
	
	
	/**
	 * Null when the item was not LinearViewableContent or had neither field set.
	 */
	@Override public LinearViewableContentItemType getItemType() {
		return this.mType;
	}
	
	
	/**
	 * mType is kept, but with the model null both typed getters then return null, because
	 * instanceof fails on null.
	 */
	@Override public void destroy() {
		this.mListItemModel = null;
	}
	
	
	@Override public RecordingItemModel getRecordingItemModel() {
		// Both the class and the recorded type must match, so a model of the right class under the
		// other type is not returned.
		if (((this.mListItemModel instanceof RecordingItemModel) && (this.mType == LinearViewableContentItemType.RECORDING))) {
			return (RecordingItemModel)this.mListItemModel;
		}
		return null;
	}
	
	
	@Override public LiveOfferItemModel getLiveOfferItemModel() {
		if (((this.mListItemModel instanceof LiveOfferItemModel) && (this.mType == LinearViewableContentItemType.LIVE_OFFER))) {
			return (LiveOfferItemModel)this.mListItemModel;
		}
		return null;
	}
	
	
	@Override public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		{
			// A hash comparison screens the name, and equals then confirms it, because different
			// strings can share a hash. Each branch returns the value just assigned.
			final int hashCode = field.hashCode();
			if ((hashCode != -1391997589)) {
				if ((hashCode == 103286087) && field.equals("mType")) {
					return this.mType = ((LinearViewableContentItemType)value);
				}
				
			}
			else if (field.equals("mListItemModel")) {
				return this.mListItemModel = ((BaseModel2)value);
			}
			
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Fields return their values, and method names return a Closure bound to this.
	 */
	@Override public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
		{
			switch (field) {
				case "getItemType":
				{
					return new Closure(((LinearViewableContentListItemModelImpl)this), "getItemType");
				}
				
				case "mType":
				{
					return this.mType;
				}
				
				case "mListItemModel":
				{
					return this.mListItemModel;
				}
				
				case "getLiveOfferItemModel":
				{
					return new Closure(((LinearViewableContentListItemModelImpl)this), "getLiveOfferItemModel");
				}
				
				case "getRecordingItemModel":
				{
					return new Closure(((LinearViewableContentListItemModelImpl)this), "getRecordingItemModel");
				}
				
				case "destroy":
				{
					return new Closure(((LinearViewableContentListItemModelImpl)this), "destroy");
				}
				
			}
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public Object __hx_invokeField(final String field, final Array $dynargs) {
		{
			switch (field) {
				case "getItemType":
				{
					return this.getItemType();
				}
				
				case "getLiveOfferItemModel":
				{
					return this.getLiveOfferItemModel();
				}
				
				case "destroy":
				{
					// destroy is routed through Runtime.slowCallField instead of a direct call.
					return Runtime.slowCallField(this, field, $dynargs);
				}
				
				case "getRecordingItemModel":
				{
					return this.getRecordingItemModel();
				}
				
			}
		}
		return super.__hx_invokeField(field, $dynargs);
	}
	
	
	/**
	 * Reports the two own fields before the superclass adds its own.
	 */
	@Override public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("mListItemModel");
		baseArr.push("mType");
		super.__hx_getFields(baseArr);
	}
	
	
	public static Object __hx_createEmpty() {
		return new LinearViewableContentListItemModelImpl(((EmptyObject)EmptyObject.EMPTY));
	}
	
	
	public static Object __hx_create(final Array $dynargs) {
		// The list index arrives untyped and is converted with Runtime.toInt.
		return new LinearViewableContentListItemModelImpl(((ITrioObject)$dynargs.__get(0)), Runtime.toInt($dynargs.__get(1)), ((Id)$dynargs.__get(2)), ((ListItemSelectionDelegateImpl)$dynargs.__get(3)));
	}
	
	
	
	public BaseModel2 mListItemModel;
	public LinearViewableContentItemType mType;
}
