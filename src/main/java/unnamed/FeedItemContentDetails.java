package unnamed;

import haxe.lang.EmptyObject;

/**
 * The details of a content feed item, under the URI of the content they were made for.
 */
public class FeedItemContentDetails extends FeedItemBaseDetails {
	public FeedItemContentDetails(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_home_FeedItemContentDetailsImpl(FeedItemContentDetails self, String uri) {
		FeedItemBaseDetails.__hx_ctor_com_torvatro_uimodels_model_home_FeedItemBaseDetailsImpl(self, uri);
	}
}
