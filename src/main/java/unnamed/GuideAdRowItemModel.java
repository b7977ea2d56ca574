package unnamed;

import com.torvatro.core.trio.FeedItem;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The advertisement shown in a guide row: the feed item, its place in the row, the DVR's time
 * offset, the row's channel, and the guide list (twice: as the list, and as what its data comes
 * from).
 */
public class GuideAdRowItemModel extends HxObject {
	public FeedItem mAdItem;
	public int mPosition;
	public double mDvrGmtOffset;
	public ChannelItemModel mChannelItemModel;
	public GuideListModel mGuideListModel;
	public GuideListModel mDataSource;

	public GuideAdRowItemModel(EmptyObject empty) {
	}

	public GuideAdRowItemModel(FeedItem adItem, int position, double dvrGmtOffset, ChannelItemModel channelItemModel,
			GuideListModel guideListModel, GuideListModel dataSource) {
		this.mAdItem = adItem;
		this.mPosition = position;
		this.mDvrGmtOffset = dvrGmtOffset;
		this.mChannelItemModel = channelItemModel;
		this.mGuideListModel = guideListModel;
		this.mDataSource = dataSource;
	}
}
