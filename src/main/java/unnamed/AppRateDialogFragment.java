package unnamed;

import android.content.ActivityNotFoundException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioGroup;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.util.AndroidDeviceUtils;

/**
 * Three choices: never rate, remind later, rate now. Each records the selection in
 * AuthenticationTimeStore before closing the dialog.
 */
public class AppRateDialogFragment extends ConfirmDialogFragment {
  public static AppRateDialogFragment newInstance() {
    return new AppRateDialogFragment();
  }
  
  @Override
  public void setupContentView() {
    // Make container visible
    mContentContainer.setVisibility(View.VISIBLE);

    // Build the custom layout:
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // Passing mContentContainer as root attaches the layout to it; every view lookup below
    // searches from the returned view.
    View appRateDialogLayout = inflater.inflate(R.layout.application_rating_dialog, mContentContainer);

    // Get message view:
    TivoTextView appRateMsg = appRateDialogLayout.findViewById(R.id.appRateMessage);

    // --------------------
    // Listeners

    final OnClickListener neverRateListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        AuthenticationTimeStore.onUserSelectionNeverRate();
        dismissAllowingStateLoss();
      }
    };

    final OnClickListener remindLaterListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        AuthenticationTimeStore.onUserSelectionRemindLater();
        dismissAllowingStateLoss();
      }
    };

    final OnClickListener rateNowListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The rate-now choice is recorded only if the launch call does not throw. On
        // ActivityNotFoundException it stays unrecorded, while finally still closes the dialog.
        try {
          AndroidDeviceUtils.openPlayStore(getActivity(), getActivity().getPackageName());
          AuthenticationTimeStore.onUserSelectionRateNow();
        } catch (ActivityNotFoundException e) {
          TivoLogger.error("OverlayDialog", "Could not find any application to launch market URL for application. " + e);
        } finally {
          dismissAllowingStateLoss();
        }
      }
    };

    // --------------------
    // Text
    appRateMsg.setText(getString(R.string.APP_RATE_MSG, getString(R.string.app_name)));

    // --------------------
    // Buttons / listeners:
    if (!AndroidDeviceUtils.isTvDevice(getActivity())) {
      // One button per choice:
      TivoButton neverRateBtn = appRateDialogLayout.findViewById(R.id.neverRateButton);
      TivoButton remindMeLaterBtn = appRateDialogLayout.findViewById(R.id.remindMeLaterButton);
      TivoButton rateNowBtn = appRateDialogLayout.findViewById(R.id.rateNowButton);

      // Both layouts share the same three listeners, so a choice behaves the same whether tapped
      // directly or confirmed with OK.
      neverRateBtn.setOnClickListener(neverRateListener);
      remindMeLaterBtn.setOnClickListener(remindLaterListener);
      rateNowBtn.setOnClickListener(rateNowListener);
    } else {
      // One button, choice taken from the radio group:
      final RadioGroup buttonsGroup = appRateDialogLayout.findViewById(R.id.buttonsGroup);
      TivoButton okBtn = appRateDialogLayout.findViewById(R.id.okButton);
      okBtn.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // With no radio button checked, getCheckedRadioButtonId returns -1, no listener runs,
          // and nothing is recorded or closed.
          OnClickListener listener = null;
          switch (buttonsGroup.getCheckedRadioButtonId()) {
            case R.id.neverRateRadioButton:
              listener = neverRateListener;
              break;
            case R.id.remindMeLaterRadioButton:
              listener = remindLaterListener;
              break;
            case R.id.rateNowRadioButton:
              listener = rateNowListener;
              break;
          }
          if (listener != null) {
            listener.onClick(v);
          }
        }
      });
    }
  }
  
  @Override
  public void setupTitle() {
    mTitleView.setText(R.string.APP_RATE);
  }
}
