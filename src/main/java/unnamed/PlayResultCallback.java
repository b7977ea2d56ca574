/*
 * Holds a play result, its subcode and the model that should receive them; calling the function
 * with no arguments forwards both to dispatchPlayResult.
 */
package unnamed;

import com.torvatro.shared.common.VideoPlayResult;

import haxe.lang.Function;

/** Delivers a play result later, through the model's dispatchPlayResult. */
public class PlayResultCallback extends Function {
	public VideoPlayResult result;
	public VideoPlayerModelImpl owner;
	public int subcode;

	public PlayResultCallback(VideoPlayResult result, VideoPlayerModelImpl owner, int subcode) {
		super(0, 0);
		this.result = result;
		this.owner = owner;
		this.subcode = subcode;
	}

	@Override
	public Object __hx_invoke0_o() {
		// No details travel with a deferred result.
		this.owner.dispatchPlayResult(this.result, this.subcode, null);
		return null;
	}
}
