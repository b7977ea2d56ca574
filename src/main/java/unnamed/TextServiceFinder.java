package unnamed;

import haxe.lang.Function;

/** Finds the text service whose id is the one the player shows. */
public class TextServiceFinder extends Function {
	public VideoPlayerModelImpl owner;

	public TextServiceFinder(VideoPlayerModelImpl owner) {
		super(1, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object service) {
		return ((TextServiceInfo) service).get_id() == this.owner.mPlayer.get_state().get_textServiceId();
	}
}
