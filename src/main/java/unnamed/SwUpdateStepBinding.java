/*
 * Holds typed references to the views of a software-update step layout, built from an existing
 * root view by the static bind. bind looks up each required child in a fixed order and stops at
 * the first one missing. In that case it throws a NullPointerException naming that view's resource
 * id. The root itself serves as both rootView and swUpdateLayout, and the step1Progress child is
 * wrapped in its own StepProgressBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoTextView;

public final class SwUpdateStepBinding
{
	/**
	 * No getter exposes this field, so callers reach the root only through swUpdateLayout.
	 */
	private final LinearLayout rootView;
	
	public final ProgressBar progressSwUpdate;
	
	public final LinearLayout swUpdateLayout;
	
	public final StepProgressBinding step1Progress;
	
	public final LinearLayout step1UpdateLayout;
	
	public final TivoTextView streamStepSwUpdateMsg;
	
	public final TivoTextView streamStepSwUpdateMsgTitle;
	
	private SwUpdateStepBinding(LinearLayout rootView, ProgressBar progressSwUpdate, LinearLayout swUpdateLayout, StepProgressBinding step1Progress, LinearLayout step1UpdateLayout, TivoTextView streamStepSwUpdateMsg, TivoTextView streamStepSwUpdateMsgTitle)
	{
		this.rootView = rootView;
		this.progressSwUpdate = progressSwUpdate;
		this.swUpdateLayout = swUpdateLayout;
		this.step1Progress = step1Progress;
		this.step1UpdateLayout = step1UpdateLayout;
		this.streamStepSwUpdateMsg = streamStepSwUpdateMsg;
		this.streamStepSwUpdateMsgTitle = streamStepSwUpdateMsgTitle;
	}
	
	
	/**
	 * The root is cast to LinearLayout without a check once the first child is found, so any other
	 * root type raises ClassCastException.
	 */
	public static SwUpdateStepBinding bind(View rootView)
	{
		// Id of the view being looked up, reported if it is missing
		int id = R.id.progressSwUpdate;
		// id is updated before each lookup, so the error names the first child not found. For
		// example, a missing step1UpdateLayout is reported by name even though progressSwUpdate
		// and step1Progress were found.
		ProgressBar progressSwUpdate = ((ProgressBar) (ViewBindings.findChildViewById(rootView, R.id.progressSwUpdate) ));
		if (progressSwUpdate != null)
		{
			LinearLayout swUpdateLayout = ((LinearLayout) (rootView) );
			id = R.id.step1Progress;
			View view = ViewBindings.findChildViewById(rootView, R.id.step1Progress);
			if (view != null)
			{
				StepProgressBinding step1Progress = StepProgressBinding.bind(view);
				id = R.id.step1UpdateLayout;
				LinearLayout step1UpdateLayout = ((LinearLayout) (ViewBindings.findChildViewById(rootView, R.id.step1UpdateLayout) ));
				if (step1UpdateLayout != null)
				{
					id = R.id.streamStepSwUpdateMsg;
					TivoTextView streamStepSwUpdateMsg = ((TivoTextView) (ViewBindings.findChildViewById(rootView, R.id.streamStepSwUpdateMsg) ));
					if (streamStepSwUpdateMsg != null)
					{
						id = R.id.streamStepSwUpdateMsgTitle;
						TivoTextView streamStepSwUpdateMsgTitle = ((TivoTextView) (ViewBindings.findChildViewById(rootView, R.id.streamStepSwUpdateMsgTitle) ));
						if (streamStepSwUpdateMsgTitle != null)
						{
							return new SwUpdateStepBinding(swUpdateLayout, progressSwUpdate, swUpdateLayout, step1Progress, step1UpdateLayout, streamStepSwUpdateMsg, streamStepSwUpdateMsgTitle);
						}
						
					}
					
				}
				
			}
			
		}
		
		// Reached only when a lookup returned null; getResourceName turns the stored id into a
		// readable name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
	}
	
	
}
