package unnamed;

import haxe.root.Array;

/** The content view models of the program guide around the live point, in time order. */
public class PgdWindow {
	public Array<VideoContentViewModel> mItems = new Array<VideoContentViewModel>();

	public void add(VideoContentViewModel content) {
		this.mItems.push(content);
	}

	/** The content whose program spans the time (milliseconds), or null. */
	public VideoContentViewModel getAtTime(double time) {
		for (int i = 0; i < this.mItems.length; i++) {
			VideoContentViewModel content = this.mItems.__get(i);
			if (content.getProgramStartTime() <= time && time < content.getProgramEndTime()) {
				return content;
			}
		}
		return null;
	}

	public VideoContentViewModel getLast() {
		return this.mItems.length == 0 ? null : this.mItems.__get(this.mItems.length - 1);
	}

	/** Drops the contents that ended before the time. */
	public void purgeExpired(double time) {
		Array<VideoContentViewModel> kept = new Array<VideoContentViewModel>();
		for (int i = 0; i < this.mItems.length; i++) {
			if (this.mItems.__get(i).getProgramEndTime() >= time) {
				kept.push(this.mItems.__get(i));
			}
		}
		this.mItems = kept;
	}

	public void clear() {
		this.mItems = new Array<VideoContentViewModel>();
	}
}
