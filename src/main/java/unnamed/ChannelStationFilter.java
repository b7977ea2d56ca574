/*
 * Keeps a channel only when it is a station channel that is not a jump entry, is received and
 * entitled, has a channel id whose string equals channelId, and has a station id that the device's
 * channel model resolves to a station. Returns false when any one of these fails.
 */
package unnamed;

import com.torvatro.core.trio.Id;

import haxe.lang.Function;

public class ChannelStationFilter extends Function {
    public Device channelModel;
    public String channelId;

    public ChannelStationFilter(Device channelModel, String channelId) {
        super(1, 0);
        this.channelModel = channelModel;
        this.channelId = channelId;
    }

    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object item) {
        ChannelItemModel channel;
        // An undefined item means the argument arrived through the float slot of the Haxe call, so
        // that value is used instead.
        if (item == haxe.lang.Runtime.undefined) {
            channel = (ChannelItemModel) (Object) Double.valueOf(__fn_float1);
        } else {
            channel = (ChannelItemModel) item;
        }
        StationChannelItemModel stationChannel = (channel instanceof StationChannelItemModel) ? (StationChannelItemModel) channel : null;
        return ((stationChannel != null) &&
                !channel.isJump() &&
                channel.isReceived() &&
                channel.isEntitled() &&
                (stationChannel.getChannelId() != null) &&
                haxe.lang.Runtime.valEq(stationChannel.getChannelId().toString(), channelId) &&
                (stationChannel.getStationIdString() != null) &&
                (this.channelModel.getStation(new Id(haxe.lang.Runtime.toString(stationChannel.getStationIdString()))) != null));
    }
}
