/*
 * Typed holder for the root RelativeLayout and seven child views of the streaming setup options
 * layout. inflate creates the view tree and passes it to bind. bind looks up each child by id in a
 * fixed order and only builds the holder when all seven are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;

public final class StreamingSetupOptionsBinding {
	private final RelativeLayout rootView;

	public final TivoButton notNowButton;

	public final CheckBox remoteStreamingCheckbox;

	public final LinearLayout setupInHomeLayout;

	public final LinearLayout setupOOHLayout;

	public final TivoButton startSetupButton;

	public final CheckBox useAgreementCheckbox;

	public final TivoTextView userAgreementText;

	/**
	 * Private: instances come only from bind, after every view has been found.
	 */
	private StreamingSetupOptionsBinding(RelativeLayout relativeLayout, TivoButton tivoButton, CheckBox checkBox, LinearLayout linearLayout, LinearLayout linearLayout2, TivoButton tivoButton2, CheckBox checkBox2, TivoTextView tivoTextView) {
		this.rootView = relativeLayout;
		this.notNowButton = tivoButton;
		this.remoteStreamingCheckbox = checkBox;
		this.setupInHomeLayout = linearLayout;
		this.setupOOHLayout = linearLayout2;
		this.startSetupButton = tivoButton2;
		this.useAgreementCheckbox = checkBox2;
		this.userAgreementText = tivoTextView;
	}


	public RelativeLayout getRoot() {
		return this.rootView;
	}


	/**
	 * Always inflates with attachToRoot set to false and adds the view itself when z is true, so
	 * viewGroup must be non-null in that case.
	 */
	public static StreamingSetupOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		View inflate = layoutInflater.inflate(R.layout.streaming_setup_options_fragment, viewGroup, false);
		if (z) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}


	/**
	 * i holds the id currently being looked up, so the exception names the first child that is
	 * missing, and the lookups after it never run.
	 */
	public static StreamingSetupOptionsBinding bind(View view) {
		int i = R.id.notNow;
		TivoButton tivoButton = (TivoButton) ViewBindings.findChildViewById(view, R.id.notNow);
		if (tivoButton != null) {
			i = R.id.remoteStreaming;
			CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.remoteStreaming);
			if (checkBox != null) {
				i = R.id.setupInHomeLayout;
				LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setupInHomeLayout);
				if (linearLayout != null) {
					i = R.id.setupOOHLayout;
					LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setupOOHLayout);
					if (linearLayout2 != null) {
						i = R.id.startSetup;
						TivoButton tivoButton2 = (TivoButton) ViewBindings.findChildViewById(view, R.id.startSetup);
						if (tivoButton2 != null) {
							i = R.id.useAgreementCheckbox;
							CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.useAgreementCheckbox);
							if (checkBox2 != null) {
								i = R.id.userAgreementText;
								TivoTextView tivoTextView = (TivoTextView) ViewBindings.findChildViewById(view, R.id.userAgreementText);
								if (tivoTextView != null) {
									// The root view is cast to RelativeLayout, so binding a view
									// of any other type throws ClassCastException.
									return new StreamingSetupOptionsBinding((RelativeLayout) view, tivoButton, checkBox, linearLayout, linearLayout2, tivoButton2, checkBox2, tivoTextView);
								}
							}
						}
					}
				}
			}
		}
		// Raised for a missing child, with its resource name taken from the last id stored in i.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
