/*
 * Builds a guide list row for an ad placed among channel rows. The constructor finds the nearest
 * non-ad row before the ad and borrows that row's channel as a placeholder. It then runs the base
 * list-item initialization with an ad channel item model and adds one ad row model to the
 * inherited offer list. Name-based lookups expose the ad-specific methods to dynamic callers, and
 * the static metadata marks both factory methods as test_overridable.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.FeedItem;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class GuideAdListItemModelImpl extends GuideListItemModelImpl
{
	public GuideAdListItemModelImpl(GuideListModel model, ChannelModel channelModel, FeedItem posItem, double dvrGmtOffset, int adRowItemPosition, AdItemList adItems) {
		super(((EmptyObject) (EmptyObject.EMPTY) ));
		
		__hx_ctor_com_torvatro_uimodels_model_guide_GuideAdListItemModelImpl(this, model, channelModel, posItem, dvrGmtOffset, adRowItemPosition, adItems);
	}
	
	
	/**
	 * The do-while steps back at least once, so the ad's own position is never tested. It stops at
	 * the first lower position for which getAdItemByPosition returns null. Example: with ads at
	 * positions 5, 4 and 3 and a channel at 2, a call with 5 ends with adIdx 2.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_guide_GuideAdListItemModelImpl(GuideAdListItemModelImpl __hx_this, GuideListModel model, ChannelModel channelModel, FeedItem posItem, double dvrGmtOffset, int adRowItemPosition, AdItemList adItems) {
		// walk back to the nearest position that is not an ad
		int adIdx = adRowItemPosition;
		int pos;
		do  {
			adIdx -= 1;
			pos = adIdx;
		}
		while ((( adItems.getAdItemByPosition(pos) != null )));
		
		Channel placeholder;
		// The non-ad position is mapped to a channel index, and that channel's item model supplies
		// the Channel paired with the ad item.
		int index = adItems.getItemIndexByPosition(adIdx);
		placeholder = ((ChannelItemModel) ( channelModel.getChannelItemModel(index) )).getChannel();
		
		GuideListItemModelImpl.__hx_ctor_com_torvatro_uimodels_model_guide_GuideListItemModelImpl(__hx_this, model, channelModel, __hx_this.createAdChannelItemModel(posItem, placeholder), null, dvrGmtOffset, adRowItemPosition);
		// This runs after the base initialization because createGuideAdRowItemModel reads the
		// inherited offset, channel item model and guide list model fields.
		__hx_this.mOfferModels.push(__hx_this.createGuideAdRowItemModel(posItem));
	}
	
	
	public static Object __hx_createEmpty() {
		return new GuideAdListItemModelImpl(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	
	
	public static Object __hx_create(Array arr) {
		return new GuideAdListItemModelImpl(((GuideListModel) (arr.__get(0)) ), ((ChannelModel) (arr.__get(1)) ), ((FeedItem) (arr.__get(2)) ), Runtime.toDouble(arr.__get(3)), ((int) (Runtime.toInt(arr.__get(4))) ), ((AdItemList) (arr.__get(5)) ));
	}
	
	
	public  GuideAdListItemModelImpl(EmptyObject empty) {
		super(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	
	
	/**
	 * Returns a Closure for each of the four ad-specific method names; any other name falls
	 * through to the base lookup.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "createAdChannelItemModel":
				return new Closure(this, "createAdChannelItemModel");
			case "onAddData":
				return new Closure(this, "onAddData");
			case "createGuideAdRowItemModel":
				return new Closure(this, "createGuideAdRowItemModel");
			case "hasLocalCache":
				return new Closure(this, "hasLocalCache");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * The two factory methods are called directly with their arguments cast from dynargs.
	 * hasLocalCache and onAddData go through the runtime's by-name call instead.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "createAdChannelItemModel":
				return this.createAdChannelItemModel(((FeedItem) (dynargs.__get(0)) ), ((Channel) (dynargs.__get(1)) ));
			case "hasLocalCache":
			case "onAddData":
				return Runtime.slowCallField(this, field, dynargs);
			case "createGuideAdRowItemModel":
				return this.createGuideAdRowItemModel(((FeedItem) (dynargs.__get(0)) ));
			default:
				break;
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	public   AdChannelItemModel createAdChannelItemModel(FeedItem offerItem, Channel channel) {
		return new AdChannelItemModel(offerItem, channel);
	}
	
	
	@Override
	public   boolean hasLocalCache() {
		return true;
	}
	
	
	/**
	 * Ignores its argument and returns true for every item.
	 */
	@Override
	public   boolean onAddData(Object offerItem) {
		return true;
	}
	
	
	/**
	 * Passes a fixed 0 as the second argument and the same guide list model object as both of the
	 * last two arguments.
	 */
	public   GuideAdRowItemModel createGuideAdRowItemModel(FeedItem offerItem) {
		double mDvrGmtOffset = this.mDvrGmtOffset;
		ChannelItemModel mChannelItemModel = this.mChannelItemModel;
		GuideListModel mGuideListModel;
		GuideListModel device = mGuideListModel = this.mGuideListModel;
		return new GuideAdRowItemModel(offerItem, 0, mDvrGmtOffset, mChannelItemModel, mGuideListModel, device);
	}
	
	
	/**
	 * The static block sets this to a nested object: fields maps createAdChannelItemModel and
	 * createGuideAdRowItemModel to objects each holding test_overridable with a null value.
	 */
	public static Object __meta__;
	
	static {
		
		{
			DynamicObject _hx_o = new DynamicObject(new String[]{"test_overridable"}, new java.lang.Object[]{null}, new String[]{  }, new double[]{  });
			{
				DynamicObject _hx_o1 = new DynamicObject(new String[]{"test_overridable"}, new java.lang.Object[]{null}, new String[]{  }, new double[]{  });
				DynamicObject _hx_o2 = new DynamicObject(new String[]{"createAdChannelItemModel", "createGuideAdRowItemModel"}, new java.lang.Object[]{_hx_o1, _hx_o}, new String[]{  }, new double[]{  });
				_hx_o = _hx_o2;
			}
			{
				DynamicObject _hx_o3 = new DynamicObject(new String[]{"fields"}, new java.lang.Object[]{_hx_o}, new String[]{  }, new double[]{  });
				_hx_o = _hx_o3;
			}
			GuideAdListItemModelImpl.__meta__ = _hx_o;
		}
		
	}
	
}
