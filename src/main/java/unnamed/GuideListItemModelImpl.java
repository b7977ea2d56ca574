package unnamed;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * A row of the guide: a channel and the offers (models) shown on it, with the guide list it is in,
 * the channel model and the DVR's time offset.
 */
public class GuideListItemModelImpl extends BaseModel2 {
	public GuideListModel mGuideListModel;
	public ChannelModel mChannelModel;
	public ChannelItemModel mChannelItemModel;
	public double mDvrGmtOffset;
	public int mPosition;
	public Array<Object> mOfferModels;

	public GuideListItemModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/** The fifth argument is not used by this row. */
	public static void __hx_ctor_com_torvatro_uimodels_model_guide_GuideListItemModelImpl(GuideListItemModelImpl self,
			GuideListModel guideListModel, ChannelModel channelModel, ChannelItemModel channelItemModel, Object unused,
			double dvrGmtOffset, int position) {
		self.mGuideListModel = guideListModel;
		self.mChannelModel = channelModel;
		self.mChannelItemModel = channelItemModel;
		self.mDvrGmtOffset = dvrGmtOffset;
		self.mPosition = position;
		self.mOfferModels = new Array<>();
	}

	/** Whether the row already holds its offers. */
	public boolean hasLocalCache() {
		return this.mOfferModels.length > 0;
	}

	/** An offer for the row arrived: it is kept. */
	public boolean onAddData(Object offerItem) {
		this.mOfferModels.push(offerItem);
		return true;
	}
}
