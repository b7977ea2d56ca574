/*
 * Displays one scheduling conflict entry: a header, a title with an optional icon, the date, a
 * time range, the channel, and an optional overlap notice. The constructor reads the highlight
 * color and indent from resources, then inflates the layout and keeps references to its text
 * views. bind fills those views from a ConflictItem, setting header, icon, channel and overlap
 * visibility on both branches so a reused view does not keep the previous item's state.
 * setTimeRangeText highlights clipped times, and setTextOrHide collapses empty lines.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.uimodels.model.scheduling.ConflictClippedType;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.ConflictDisplayUtils;
import com.torvatro.util.TivoDateUtils;

public class ScheduleItemView extends LinearLayout
{
	public ScheduleItemView(Context context)
	{
		super(context);
		// These are fallbacks that the resource lookups below replace right away.
		this.textColor = -1;
		this.leftPadding = 25;
		this.textColor = this.getResources().getColor(R.color.F1_TEXT_COLOR);
		// The indent is converted to whole pixels by getDimensionPixelOffset, and it is the left
		// inset that bind applies.
		this.leftPadding = this.getResources().getDimensionPixelOffset(R.dimen.align_twenty_five);
		this.initViews(context);
	}
	
	
	void initViews(Context context)
	{
		// Inflates with attachToParent set to true, so the layout's views become children of this
		// LinearLayout itself.
		ScheduleItemBinding binding = ScheduleItemBinding.inflate(LayoutInflater.from(context), this, true);
		this.headerView = binding.headerView;
		this.titleView = binding.titleView;
		this.dateView = binding.dateView;
		this.timeView = binding.timeView;
		this.channelView = binding.channelView;
		this.overlapView = binding.overlapView;
		this.overlapTimeView = binding.overlapTimeView;
	}
	
	
	public  void bind(ConflictItem conflictItem)
	{
		// A null header title hides the header completely instead of showing empty text.
		String headerTitle = ConflictDisplayUtils.getHeaderTitle(this.getContext(), conflictItem.getHeaderType());
		if (headerTitle != null)
		{
			this.headerView.setText(headerTitle);
			this.headerView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.headerView.setVisibility(View.GONE);
		}
		
		// The overlap line is always indented; the date, time, channel and overlap-time lines get
		// the same indent only on tablets.
		this.overlapView.setPadding(this.leftPadding, 0, 0, 0);
		if (AndroidDeviceUtils.isTablet(this.getContext()))
		{
			this.dateView.setPadding(this.leftPadding, 0, 0, 0);
			this.timeView.setPadding(this.leftPadding, 0, 0, 0);
			this.channelView.setPadding(this.leftPadding, 0, 0, 0);
			this.overlapTimeView.setPadding(this.leftPadding, 0, 0, 0);
		}
		
		// An icon resource id of 0 means no icon. The title's start drawable is then cleared and,
		// on tablets only, the title gets the left indent; with an icon, title padding is set to
		// 0.
		if (ConflictDisplayUtils.getIconResId(conflictItem.getIcon()) != 0)
		{
			this.titleView.setCompoundDrawablesWithIntrinsicBounds(ConflictDisplayUtils.getIconResId(conflictItem.getIcon()), 0, 0, 0);
			this.titleView.setPadding(0, 0, 0, 0);
		}
		else
		{
			this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			if (AndroidDeviceUtils.isTablet(this.getContext()))
			{
				this.titleView.setPadding(this.leftPadding, 0, 0, 0);
			}
			
		}
		
		this.titleView.setText(conflictItem.getTitle());
		// The visible date uses the short M_D format, while screen readers get the longer MMMM_DD
		// form.
		this.dateView.setText(TivoDateUtils.formatDate(TivoDateUtils.DateTimeFormat.M_D, conflictItem.getStartTime()));
		this.dateView.setContentDescription(TivoDateUtils.formatDate(TivoDateUtils.DateTimeFormat.MMMM_DD, conflictItem.getStartTime()));
		this.setTextOrHide(this.channelView, conflictItem.getChannelNumberAndCallSign());
		this.setTimeRangeText(this.timeView, conflictItem.getStartTime(), conflictItem.getEndTime(), conflictItem.isClipping(), conflictItem.getClippedType());
		if (conflictItem.getWinningOfferTitle() != null)
		{
			this.overlapView.setText(this.getResources().getString(R.string.SCHEDULE_OVERLAPS_WITH, conflictItem.getWinningOfferTitle()));
			this.overlapView.setVisibility(View.VISIBLE);
			// The overlap-time line shows this item's own start and end times, the same values
			// passed to timeView.
			this.setTimeRangeText(this.overlapTimeView, conflictItem.getStartTime(), conflictItem.getEndTime(), conflictItem.isClipping(), conflictItem.getClippedType());
			this.overlapTimeView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.overlapView.setVisibility(View.GONE);
			this.overlapTimeView.setVisibility(View.GONE);
		}
		
	}
	
	
	/**
	 * Without clipping, or with a null clippedType, only the start time is shown, and the view's
	 * text doubles as its content description. With clipping, START highlights the start time, END
	 * highlights the end time, and START_AND_END highlights both, giving "start-end" with the
	 * chosen part colored and a description of "start to end".
	 */
	private  void setTimeRangeText(TextView textView, double startTime, double endTime, boolean isClipping, ConflictClippedType clippedType)
	{
		String timeStartString = TivoDateUtils.formatTime(startTime);
		String timeEndString = TivoDateUtils.formatTime(endTime);
		CharSequence timeDescription;
		if (isClipping && (clippedType != null))
		{
			Spannable textStart = null;
			Spannable textEnd = null;
			// The clipped end of the range is highlighted
			switch (clippedType)
			{
				case START:
				{
					textStart = ScheduleTextStyler.highlight(this.getContext(), timeStartString, this.textColor);
					textEnd = ScheduleTextStyler.plain(timeEndString);
					break;
				}
				
				
				case END:
				{
					textStart = ScheduleTextStyler.plain(timeStartString);
					textEnd = ScheduleTextStyler.highlight(this.getContext(), timeEndString, this.textColor);
					break;
				}
				
				
				case START_AND_END:
				{
					textStart = ScheduleTextStyler.highlight(this.getContext(), timeStartString, this.textColor);
					textEnd = ScheduleTextStyler.highlight(this.getContext(), timeEndString, this.textColor);
					break;
				}
				
				
				default:
				{
					break;
				}
				
				
			}
			
			// Every listed case sets both parts, so this test fails only for a clipped type
			// outside the switch, which falls back to unstyled "start-end" text.
			if ((textStart != null) && (textEnd != null))
			{
				textView.setText(TextUtils.concat(textStart, "-", textEnd));
				timeDescription = textStart + " to " + textEnd;
			}
			else
			{
				textView.setText(timeStartString);
				textView.append("-");
				textView.append(timeEndString);
				timeDescription = timeStartString + " to " + timeEndString;
			}
			
		}
		else
		{
			textView.setText(timeStartString);
			timeDescription = textView.getText();
		}
		
		textView.setContentDescription(timeDescription);
	}
	
	
	/**
	 * A null or empty string hides the view, but its previous text is left in place.
	 */
	private  void setTextOrHide(TivoTextView textView, String text)
	{
		if (StringUtils.hasText(text))
		{
			textView.setVisibility(View.VISIBLE);
			textView.setText(text);
		}
		else
		{
			textView.setVisibility(View.GONE);
		}
		
	}
	
	
	private TivoTextView headerView;
	
	private TivoTextView titleView;
	
	private TivoTextView dateView;
	
	private TivoTextView timeView;
	
	private TivoTextView channelView;
	
	private TivoTextView overlapView;
	
	private TivoTextView overlapTimeView;
	
	/**
	 * Color passed to ScheduleTextStyler.highlight for the clipped times.
	 */
	private int textColor;
	
	private int leftPadding;
	
}
