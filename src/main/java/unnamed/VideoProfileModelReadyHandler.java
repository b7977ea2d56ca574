package unnamed;

import haxe.lang.Function;

/**
 * The video profile model is ready: one extra-info step answered, then the one-shot listener is
 * removed.
 */
public class VideoProfileModelReadyHandler extends Function {
	public DeviceGlobalData owner;

	public VideoProfileModelReadyHandler(DeviceGlobalData owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.postParseExtraInfoResponse();
		this.owner.mVideoProfileModel.removeListener(this.owner.mVideoProfileModelListener);
		this.owner.mVideoProfileModelListener = null;
		return null;
	}
}
