/*
 * Two-argument callable that orders channel items for sorting. It returns a number whose sign says
 * which item goes first. It compares the channel objects behind the items by resolution, then by
 * major number, then by minor number, each in descending order.
 */
package unnamed;

import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.VideoResolution;
import com.torvatro.core.trio.VideoResolutionUtils;

import haxe.lang.Function;
import haxe.root.Type;

public class ChannelComparator extends Function
{
	@Override
	public   double __hx_invoke2_f(double floatX, Object x, double floatY, Object y)
	{

		// Each argument arrives either as an object or, when the object slot holds
		// Runtime.undefined, in the double slot; both items are read as ChannelItemModel.
		ChannelItemModel y1 = ((y == haxe.lang.Runtime.undefined)) ? (ChannelItemModel) (Object) Double.valueOf(floatY) : (ChannelItemModel) y;
		TrioObject channelModelX = ((x == haxe.lang.Runtime.undefined) ? (ChannelItemModel) (Object) Double.valueOf(floatX) : (ChannelItemModel) x).getChannel();
		TrioObject channelModelY = y1.getChannel();
		// Compare by video resolution first, then by major and minor channel number
		Object resolutionY = channelModelY.mFields.get(51);
		// Field 51 is read as a VideoResolution and defaults to SD when absent; subtracting X from
		// Y makes the item with the higher resolution number sort first.
		int resolutionNumberY = TrioHelpers.enumNumberFromIndex(Type.enumIndex(resolutionY == null ? VideoResolution.SD : (VideoResolution) resolutionY), VideoResolutionUtils.gNumbers);
		Object resolutionX = channelModelX.mFields.get(51);
		int videoResScore = resolutionNumberY - TrioHelpers.enumNumberFromIndex(Type.enumIndex(resolutionX == null ? VideoResolution.SD : (VideoResolution) resolutionX), VideoResolutionUtils.gNumbers);
		if (videoResScore == 0)
		{
			// A missing channel number defaults to major -1, so a channel without one sorts after
			// any channel with a non-negative major. Example: majors 7 for Y and 5 for X give 2,
			// which places Y first.
			ChannelNumber defaultNumber = new ChannelNumber(-1, null);
			Object numberY = channelModelY.mFields.get(203);
			int majorY = (numberY == null ? defaultNumber : (ChannelNumber) numberY).get_major();
			Object numberX = channelModelX.mFields.get(203);
			int MajorScore = majorY - (numberX != null ? (ChannelNumber) numberX : defaultNumber).get_major();
			videoResScore = MajorScore;
		}
		
		if (videoResScore == 0)
		{
			// Minor numbers break remaining ties; this default also sets minor to -1 because
			// get_minor is read here.
			ChannelNumber defaultNumber = new ChannelNumber(-1, Integer.valueOf(-1));
			Object numberY = channelModelY.mFields.get(203);
			int minorY = (numberY == null ? defaultNumber : (ChannelNumber) numberY).get_minor();
			Object numberX = channelModelX.mFields.get(203);
			int MinorScore = minorY - (numberX != null ? (ChannelNumber) numberX : defaultNumber).get_minor();
			videoResScore = MinorScore;
		}
		
		return videoResScore;
	}
	
	
	public ChannelComparator()
	{
		super(2, 1);
	}
	
	
	public static ChannelComparator instance;
	
}
