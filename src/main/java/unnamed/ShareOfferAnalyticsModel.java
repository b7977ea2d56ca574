/*
 * Keeps the offer it was built with for share analytics, but onShareAction does nothing. The __hx_
 * members let Haxe code read and set mOffer and call onShareAction by name.
 */
package unnamed;

import com.torvatro.core.trio.Offer;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class ShareOfferAnalyticsModel extends HxObject implements ShareOfferAnalyticsInterface
{
	public Offer mOffer;

	public ShareOfferAnalyticsModel(Offer offer)
	{
		__hx_ctor_com_torvatro_uimodels_tracker_ShareOfferAnalyticsModel(this, offer);
	}

	/**
	 * Leaves mOffer null; __hx_createEmpty uses this constructor.
	 */
	public ShareOfferAnalyticsModel(EmptyObject empty)
	{
	}

	public static void __hx_ctor_com_torvatro_uimodels_tracker_ShareOfferAnalyticsModel(ShareOfferAnalyticsModel o, Offer offer)
	{
		o.mOffer = offer;
	}

	/**
	 * The body is empty, so a share action records nothing and mOffer is never read here.
	 */
	@Override
	public void onShareAction()
	{
	}

	public static Object __hx_createEmpty()
	{
		return new ShareOfferAnalyticsModel(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array dynargs)
	{
		// The first dynamic argument is cast to Offer and becomes mOffer.
		return new ShareOfferAnalyticsModel(((Offer) (dynargs.__get(0))));
	}

	@Override
	public Object __hx_getField(String field, @SuppressWarnings("hiding") boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// "mOffer" returns the stored offer, and "onShareAction" returns a closure bound to this.
		// Any other name falls through to the superclass.
		switch ((field))
		{
			case "mOffer":
			{
				return this.mOffer;
			}
			case "onShareAction":
			{
				return new Closure(this, "onShareAction");
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mOffer");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		// onShareAction is the only method dispatched here. It returns null after running, and
		// other names go to the superclass.
		switch ((field))
		{
			case "onShareAction":
			{
				this.onShareAction();
				break;
			}
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
		}
		return null;
	}

	@Override
	public Object __hx_setField(String field, Object value, @SuppressWarnings("hiding") boolean handleProperties)
	{
		// Only mOffer can be set. The value is cast to Offer and returned unchanged.
		switch ((field))
		{
			case "mOffer":
			{
				this.mOffer = ((Offer) (value));
				return value;
			}
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
		}
	}
}
