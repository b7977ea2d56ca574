package unnamed;

import com.torvatro.uimodels.model.contentmodel.LinearViewableContentItemType;

import haxe.lang.IHxObject;

/** An item of a linear viewable content list: a live offer or a recording, with its model. */
public interface LinearViewableContentListItemModel extends IHxObject {
	LinearViewableContentItemType getItemType();

	/** The recording's model; null unless the item is a recording. */
	RecordingItemModel getRecordingItemModel();

	/** The live offer's model; null unless the item is a live offer. */
	LiveOfferItemModel getLiveOfferItemModel();

	void destroy();
}
