/*
 * Declares an IHxObject contract for cellular streaming: allowing it, reading whether it is
 * allowed (with a separate flag for the UI), setting that flag, judging whether a stream error may
 * be retried, and setting local streaming support.
 */
package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.lang.IHxObject;

public interface CellularStreamingPolicy extends IHxObject {

    public void allowStreamingOnCellularNetwork();

    public boolean isStreamingAllowedOnCellularNetwork();

    public boolean isStreamingAllowedOnCellularNetworkFlagForUI();

    public boolean isStreamingErrorRetriable(StreamErrorEnum errorEnum);

    public void setAllowStreamingOnCellularNetworkFlag(boolean allow);

    public void setLocalMindStreamingSupport(boolean value);
}
