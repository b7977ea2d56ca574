package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.HxObject;
import haxe.root.Array;

/** The contents watched in this session: each Trio record with its content view model, in order. */
public class WatchedContentList extends HxObject implements WatchedContentListModel {
	/** One watched content: its record and the view model over it. */
	public static class Item {
		public final ITrioObject mObject;
		public final VideoContentViewModel mView;

		Item(ITrioObject object) {
			this.mObject = object;
			this.mView = new VideoContentViewModel(object);
		}

		public ITrioObject getObject() {
			return this.mObject;
		}

		public VideoContentViewModel getViewImpl() {
			return this.mView;
		}
	}

	public Array<Item> mItems = new Array<Item>();

	/** Adds the record at the end, moving it there if it is already listed. */
	public void appendObject(ITrioObject object) {
		this.removeObject(object);
		this.mItems.push(new Item(object));
	}

	public void removeObject(ITrioObject object) {
		for (int i = this.mItems.length - 1; i >= 0; i--) {
			if (this.mItems.__get(i).mObject == object) {
				this.mItems.__get(i).mView.destroy();
				this.mItems.splice(i, 1);
			}
		}
	}

	@Override
	public int getCount() {
		return this.mItems.length;
	}

	@Override
	public Item getItemImpl(int index) {
		return this.mItems.__get(index);
	}

	/** Lets go of every item. */
	public void shutdown() {
		for (int i = 0; i < this.mItems.length; i++) {
			this.mItems.__get(i).mView.destroy();
		}
		this.mItems = new Array<Item>();
	}
}
