package unnamed;

import java.util.Arrays;

/**
 * The timed metadata a transcoder puts in the stream's TiVo PRIV frames; refilled from each frame.
 * Made by AppPreferences.createTranscoderTimedMetaData().
 */
public class TranscoderTimedMetaData extends haxe.lang.HxObject {
	private byte[] mData = new byte[0];

	public TranscoderTimedMetaData() {
	}

	public TranscoderTimedMetaData(haxe.lang.EmptyObject empty) {
	}

	/** Keeps the bytes of {@code data} from {@code offset} on. */
	public void setTimedMetaData(byte[] data, int offset) {
		mData = Arrays.copyOfRange(data, offset, data.length);
	}
}
