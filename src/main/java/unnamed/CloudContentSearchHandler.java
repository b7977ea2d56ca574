package unnamed;

import com.torvatro.core.trio.CloudRecording;

import haxe.lang.Function;

/** Answer or error of the content search of a cloud recording. */
public class CloudContentSearchHandler extends Function {
	public CloudRecording recording;
	public VideoPlaybackModelImpl owner;

	public CloudContentSearchHandler(CloudRecording recording, VideoPlaybackModelImpl owner) {
		super(0, 0);
		this.recording = recording;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleCloudContentSearchResponse(this.recording);
		return null;
	}
}
