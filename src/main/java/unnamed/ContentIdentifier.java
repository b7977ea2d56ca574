package unnamed;

import haxe.lang.ParamEnum;

/** The content on a video input: its content id (params[0]). */
public class ContentIdentifier extends ParamEnum {
	public ContentIdentifier(int index, Object[] params) {
		super(index, params);
	}

	public static ContentIdentifier of(String contentId) {
		return new ContentIdentifier(0, new Object[] {contentId});
	}

	@Override
	public String getTag() {
		return "CONTENT";
	}
}
