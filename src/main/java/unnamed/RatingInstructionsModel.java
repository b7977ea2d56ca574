/*
 * Builds a rating system request for one body. When the answer is a RatingSystemData, it merges
 * the per-type lists into a single instruction, keeps it in mRatingInstructions and passes it to
 * the device manager.
 */
package unnamed;

import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.RatingAdvisoryList;
import com.torvatro.core.trio.RatingInstruction;
import com.torvatro.core.trio.RatingInstructions;
import com.torvatro.core.trio.RatingSystemData;
import com.torvatro.core.trio.RatingTypeList;
import com.torvatro.core.trio.RatingValueList;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Array;

/**
 * A body's rating instructions, the retrying form of DeviceGlobalData's rating query: a
 * RatingSystemDataGet whose RatingSystemData (1897 the rating types: 1890 advisories, 1902 values,
 * 1901 the type) is flattened into one RatingInstruction and given to the device manager.
 */
public class RatingInstructionsModel extends DeviceQueryModel {
	public RatingInstructions mRatingInstructions;

	public RatingInstructionsModel(String bodyId) {
		super(bodyId, "RatingInstructionsModel");
	}

	@Override
	protected ITrioObject createRequest() {
		return BookmarkRequests.createRatingSystemRequest(this.mBodyId);
	}

	@Override
	protected void parseResponse(TrioObject response) {
		// Any other answer, such as an error object, leaves mRatingInstructions unchanged and does
		// not call the device manager.
		if (!(response instanceof RatingSystemData)) {
			return;
		}
		RatingAdvisoryList advisories = RatingAdvisoryList.create();
		RatingTypeList types = RatingTypeList.create();
		RatingValueList values = RatingValueList.create();
		Array<Object> typeData = list(response, 1897);
		// For each rating type entry, its advisories and values are appended to the running lists
		// and its type is added, so two types with 3 and 2 advisories yield one list of 5.
		for (int i = 0; i < typeData.length; i++) {
			TrioObject data = (TrioObject) typeData.__get(i);
			put(advisories, 1890, list(advisories, 1890).concat(list(data, 1890)));
			put(values, 1902, list(values, 1902).concat(list(data, 1902)));
			list(types, 1901).push(field(data, 1901));
		}
		// The instructions are stored before the device manager is told, so the field already
		// holds them during that call.
		this.mRatingInstructions = RatingInstructions.create(new Dict((String) null));
		put(this.mRatingInstructions, 1895, RatingInstruction.create(advisories, types, values));
		AppContext.getInstanceInternal().getDeviceManagerInternal().onRatingInstructionDataReady(this.mBodyId, this.mRatingInstructions);
	}
}
