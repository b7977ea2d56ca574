/*
 * Wraps one VideoProfile record so the profile model can hand it out; the field holds the record
 * as it was given.
 */
package unnamed;

import com.torvatro.core.trio.VideoProfile;

import haxe.lang.HxObject;

/**
 * One video profile a body streams.
 */
public class VideoProfileItem extends HxObject {
	public VideoProfile mVideoProfile;

	public VideoProfileItem(VideoProfile videoProfile) {
		this.mVideoProfile = videoProfile;
	}

	public VideoProfile getVideoProfile() {
		return this.mVideoProfile;
	}
}
