/*
 * Asks the service for the current device's video profiles and filters the answer by client kind
 * on each read. DeviceQueryModel calls createRequest to build the search and parseResponse with
 * the reply. mVideoProfiles keeps the latest list, and both getters rebuild the filtered array
 * from it on every call.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.VideoProfile;
import com.torvatro.core.trio.VideoProfileSearch;

import haxe.root.Array;

/**
 * The video profiles the current device streams (VideoProfileSearch, 80 body id), answered by a
 * VideoProfileList whose 2522 holds the VideoProfile records, each for the client kind in 2523.
 */
public class VideoProfileModelImpl extends DeviceQueryModel implements VideoProfileModel {
	public Array<Object> mVideoProfiles = new Array<Object>();

	public VideoProfileModelImpl(FeatureAvailabilityModel hostAvailabilityModel) {
		super(null, "VideoProfileModelImpl");
	}

	@Override
	protected ITrioObject createRequest() {
		// Without a current device, no request is built (null).
		Device device = DeviceManager.get();
		if (device == null) {
			return null;
		}
		VideoProfileSearch search = VideoProfileSearch.create();
		put(search, 80, new Id(device.getBodyId()));
		return search;
	}

	@Override
	protected void parseResponse(TrioObject response) {
		// The reply replaces the whole stored list.
		this.mVideoProfiles = list(response, 2522);
	}

	public Array<VideoProfile> profilesFor(StreamingDeviceType deviceType) {
		Array<VideoProfile> profiles = new Array<VideoProfile>();
		for (int i = 0; i < this.mVideoProfiles.length; i++) {
			TrioObject profile = (TrioObject) this.mVideoProfiles.__get(i);
			// A null kind keeps every profile; otherwise field 2523 must be the same object as the
			// given kind.
			if (deviceType == null || deviceType == field(profile, 2523)) {
				profiles.push((VideoProfile) profile);
			}
		}
		return profiles;
	}

	@Override
	public int getVideoProfilesModelCount(StreamingDeviceType deviceType) {
		return this.profilesFor(deviceType).length;
	}

	@Override
	public VideoProfileItem getVideoProfileModel(StreamingDeviceType deviceType, int index) {
		// A null entry gives a null item rather than a wrapper.
		VideoProfile profile = this.profilesFor(deviceType).__get(index);
		return profile == null ? null : new VideoProfileItem(profile);
	}
}
