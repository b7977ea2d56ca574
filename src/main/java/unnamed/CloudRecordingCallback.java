package unnamed;

import haxe.lang.Function;

/** Answer or error of a cloud recording search: the model reads the answer and plays from the position. */
public class CloudRecordingCallback extends Function {
	public double startPosition;
	public VideoPlayerModelImpl owner;

	public CloudRecordingCallback(double startPosition, VideoPlayerModelImpl owner) {
		super(0, 0);
		this.startPosition = startPosition;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleCloudRecordingSearchResponse(this.startPosition);
		return null;
	}
}
