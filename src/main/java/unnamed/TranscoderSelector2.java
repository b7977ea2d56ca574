/*
 * Haxe-visible contract that is handed an array of transcoder devices to choose from.
 */
package unnamed;

import haxe.lang.IHxObject;
import haxe.root.Array;

public interface TranscoderSelector2 extends IHxObject {

	public void selectTranscoder(Array<Device> transcoders);

}
