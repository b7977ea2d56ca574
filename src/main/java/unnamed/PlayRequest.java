package unnamed;

import haxe.lang.ParamEnum;

/**
 * A request to the VideoPlayer: the kind is the index, its arguments the params (kinds 2 and 3 carry
 * a start position at params[2]). The factories the play models call belong here.
 */
public class PlayRequest extends ParamEnum {
	public PlayRequest(int index, Object[] params) {
		super(index, params);
	}

	@Override
	public String getTag() {
		return "PlayRequest" + index;
	}
}
