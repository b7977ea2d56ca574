/*
 * Static facade that forwards each cellular-streaming query and setting to one shared
 * CellularStreamingPolicy. setStreamingUtilsInstance must be called first. Every other static
 * method dereferences gCommonStreamingUtilsInternal, so each of them throws NullPointerException
 * while it is null. The constructors and the __hx_create factories hold no state and do not touch
 * the policy.
 */
package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class StreamingUtils extends HxObject
{
    /**
     * Replaced on each setStreamingUtilsInstance call; the forwarding methods use whichever
     * instance is current.
     */
    public static CellularStreamingPolicy gCommonStreamingUtilsInternal;

    public StreamingUtils(EmptyObject emptyobject)
    {
    }

    public StreamingUtils()
    {
        StreamingUtils.__hx_ctor_com_torvatro_uimodels_stream_CommonStreamingUtils(this);
    }

    public static void __hx_ctor_com_torvatro_uimodels_stream_CommonStreamingUtils(StreamingUtils streamingutils)
    {
    }

    public static void allowStreamingOnCellularNetwork()
    {
        gCommonStreamingUtilsInternal.allowStreamingOnCellularNetwork();
    }

    public static boolean isStreamingAllowedOnCellularNetwork()
    {
        return gCommonStreamingUtilsInternal.isStreamingAllowedOnCellularNetwork();
    }

    public static boolean isStreamingAllowedOnCellularNetworkFlag()
    {
        // Forwards to the policy's ForUI variant, not to isStreamingAllowedOnCellularNetwork.
        return gCommonStreamingUtilsInternal.isStreamingAllowedOnCellularNetworkFlagForUI();
    }

    public static boolean isStreamingErrorRetriable(StreamErrorEnum streamerrorenum)
    {
        return gCommonStreamingUtilsInternal.isStreamingErrorRetriable(streamerrorenum);
    }

    public static void setAllowStreamingOnCellularNetworkFlag(boolean flag)
    {
        gCommonStreamingUtilsInternal.setAllowStreamingOnCellularNetworkFlag(flag);
    }

    public static void setLocalMindStreamingSupport(boolean flag)
    {
        gCommonStreamingUtilsInternal.setLocalMindStreamingSupport(flag);
    }

    public static void setStreamingUtilsInstance(CellularStreamingPolicy commonStreamingUtilsInternal)
    {
        gCommonStreamingUtilsInternal = commonStreamingUtilsInternal;
    }

    public static Object __hx_createEmpty() {
        return new StreamingUtils(EmptyObject.EMPTY);
    }

    public static Object __hx_create(Array arr) {
        // The array argument is ignored.
        return new StreamingUtils();
    }
}
