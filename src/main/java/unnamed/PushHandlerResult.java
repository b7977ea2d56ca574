package unnamed;

import haxe.lang.ParamEnum;

/**
 * What the push model's handler says about a push event: SUCCESS, or FAILURE with the reason.
 */
public class PushHandlerResult extends ParamEnum {
	public static final String[] TAGS = {"SUCCESS", "FAILURE"};

	public PushHandlerResult(int index, Object[] params) {
		super(index, params);
	}

	public static final PushHandlerResult SUCCESS = new PushHandlerResult(0, null);

	public static PushHandlerResult failure(String reason) {
		return new PushHandlerResult(1, new Object[]{reason});
	}

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
