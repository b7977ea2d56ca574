package unnamed;

import haxe.lang.Function;

/** Closes the model's session when the delayed callback runs. */
public class CloseSessionFunction extends Function {
	public VideoPlayerModelImpl owner;

	public CloseSessionFunction(VideoPlayerModelImpl owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.closeSessionInternal(null);
		return null;
	}
}
