package unnamed;

import haxe.root.Array;

/** The device's video inputs (tuners), each a VideoInput. */
public interface VideoInputsProvider {
	Array get_inputs();
}
