package unnamed;

import haxe.root.Array;

/** A phone or tablet playing streams through ExoPlayer has no tuner inputs: the list stays empty. */
public class ExoVideoInputsProvider implements VideoInputsProvider {
	private final Array inputs = new Array();

	@Override
	public Array get_inputs() {
		return inputs;
	}
}
