package unnamed;

import com.torvatro.core.trio.Id;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The icons shown with a content item for where it can be watched: the live TV icon and the TV
 * icon when asked for, then the icon of the partner it comes from when one is given. The four
 * middle arguments are given as null by its callers.
 */
public class SourceIconModelImpl extends HxObject implements ItemModelList {
	public Array<ItemModel> mItems = new Array<ItemModel>();

	public SourceIconModelImpl(boolean showLiveIcon, boolean showTvIcon, Object unused1, Object unused2, Object unused3, Object unused4,
			Id partnerId) {
		if (showLiveIcon) {
			this.mItems.push(new SourceIcon("live", null));
		}
		if (showTvIcon) {
			this.mItems.push(new SourceIcon("tv", null));
		}
		if (partnerId != null) {
			this.mItems.push(new SourceIcon("partner", partnerId));
		}
	}

	@Override
	public int getItemCount() {
		return this.mItems.length;
	}

	@Override
	public ItemModel getItemModel(int position) {
		return position >= 0 && position < this.mItems.length ? this.mItems.__get(position) : null;
	}

	/** One icon: its kind (live, tv or partner) and, for a partner's, the partner id. */
	public static final class SourceIcon extends HxObject implements ItemModel {
		public final String kind;
		public final Id partnerId;

		public SourceIcon(String kind, Id partnerId) {
			this.kind = kind;
			this.partnerId = partnerId;
		}
	}
}
