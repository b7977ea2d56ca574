package unnamed;

import com.torvatro.core.trio.Offer;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * An offer on now or coming up, as an item of a list: the offer, and the time offset of the DVR
 * (milliseconds) its times are shown in. Its actions are those of its kind of item; this one has
 * none.
 */
public class UpcomingItemModelImpl extends BaseModel2 implements LiveOfferItemModel {
	public Offer mOffer;
	public double mTime;
	public ActionListModel2 mUpcomingActions;

	public UpcomingItemModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public UpcomingItemModelImpl(Offer offer, double time) {
		__hx_ctor_com_torvatro_uimodels_model_upcoming_UpcomingItemModelImpl(this, offer, time);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_upcoming_UpcomingItemModelImpl(UpcomingItemModelImpl self, Offer offer,
			double time) {
		self.mOffer = offer;
		self.mTime = time;
	}

	public static Object __hx_createEmpty() {
		return new UpcomingItemModelImpl(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new UpcomingItemModelImpl((Offer) arr.__get(0), haxe.lang.Runtime.toDouble(arr.__get(1)));
	}

	public ActionList getActionListModel() {
		if (this.mUpcomingActions == null) {
			this.mUpcomingActions = new ActionListModel2();
		}
		return this.mUpcomingActions;
	}
}
