package unnamed;

import haxe.lang.Function;

/** The channel subscription app links are ready: the playback model keeps the first one's launch URL. */
public class ChannelSubscriptionHandler extends Function {
	public AppLinkModel model;
	public VideoPlaybackModelImpl owner;

	public ChannelSubscriptionHandler(AppLinkModel model, VideoPlaybackModelImpl owner) {
		super(0, 0);
		this.model = model;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.mChannelSubscribeAppUrl = this.model.getAppLinkCount() > 0 ? this.model.getAppLinkData(0).getLaunchUrl() : null;
		this.model.destroy();
		return null;
	}
}
