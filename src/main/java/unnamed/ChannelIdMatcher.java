/*
 * Wraps a one-argument Haxe function that reports whether a channel item's channel id, as a
 * string, equals the stored `channelId`. An item with no channel id never matches.
 */
package unnamed;

import com.torvatro.core.trio.Id;

import haxe.lang.Function;

public class ChannelIdMatcher extends Function
{
    public String channelId;

    public ChannelIdMatcher(String channelId)
    {
        super(1, 0);
        this.channelId = channelId;
    }

    @Override
    public Object __hx_invoke1_o(double number, Object item)
    {
        ChannelItemModel model;
        // Haxe passes numeric arguments in the double slot when the object slot is undefined
        if ((item == haxe.lang.Runtime.undefined))
        {
            // The number is boxed and cast through `Channel2` to `ChannelItemModel`.
            model = ((ChannelItemModel) (Channel2) ((Object) (number)) );
        }
        else
        {
            model = ((ChannelItemModel) ((Channel2) (item) ));
        }
        Id id = model.getChannelId();
        // A null id yields false before `toString` is reached.
        if ((id != null))
        {
            if (haxe.lang.Runtime.valEq(id.toString(), this.channelId))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
}
