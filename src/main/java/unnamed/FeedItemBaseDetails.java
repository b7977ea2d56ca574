package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The details of a feed item, under the id they were made for.
 */
public class FeedItemBaseDetails extends HxObject {
	public String mId;

	public FeedItemBaseDetails(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_home_FeedItemBaseDetailsImpl(FeedItemBaseDetails self, String id) {
		self.mId = id;
	}
}
