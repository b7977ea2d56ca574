/*
 * Builds a pay-per-view video prompt dialog from the type of the supplied action list and gives
 * its buttons a shared style. create asks createPromptDialog for a builder keyed on
 * params.getAction().getType(). Each button gets a listener that runs every action in the list
 * whose type matches that button's purpose. WATCHABLE_PREVIEW gets a single dismiss button. The
 * two NOT_WATCHABLE types get close, retry and change-channel buttons, or close and change-channel
 * buttons, and cannot be cancelled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptActionType;

/**
 * Shows the pay-per-view video prompt dialog; each button runs the prompt actions of its type.
 */
public class PpvVideoPromptFragment extends ConfirmDialogFragment {

    public static class PromptParams {
        public void setAction(PromptActionList action) {
            this.action = action;
        }

        PromptActionList getAction() {
            return action;
        }

        private PromptActionList action;
    }

    public static long promptTimeoutMillis = 5 * 1000;
    public static long lastActionTime = 0;

    /**
     * Returns null when the type needs no prompt (WATCHABLE_NO_PROMPT), so callers must check
     * before showing it; the builder is attached to the fragment only on success.
     */
    public static PpvVideoPromptFragment create(Context context, PromptParams params) {
        PpvVideoPromptFragment f = new PpvVideoPromptFragment();
        ConfirmDialogFragment.PromptDialogBuilder dialog = createPromptDialog(context, params);
        if (dialog == null) {
            return null;
        }

        f.mBuilder = dialog;
        return f;
    }

    /**
     * Walks the list by index and executes each non-null action of the given type, so one click
     * can run several actions or none; getActionCount is called again on each pass.
     */
    private static void runActionsOfType(PromptActionList list, PayPerViewVideoPromptActionType actionType) {
        for (int i = 0; i < list.getActionCount(); i++) {
            PromptAction action = list.getActionAt(i);
            if (action != null && action.getActionType() == actionType) {
                action.execute();
            }
        }
    }

    private static String getStringResource(Context context, int resourceId) {
        return context.getResources().getString(resourceId);
    }

    /**
     * The dialog and which arguments are ignored; the four click handlers differ only in the
     * action type they pass on.
     */
    private static void dismissPrompt(PromptParams params, DialogInterface dialog, int which) {
        runActionsOfType(params.getAction(), PayPerViewVideoPromptActionType.PPV_VIDEO_DISMISS_PROMPT_ACTION);
    }

    private static void closePlayer(PromptParams params, DialogInterface dialog, int which) {
        runActionsOfType(params.getAction(), PayPerViewVideoPromptActionType.PPV_VIDEO_CLOSE_PLAYER_ACTION);
    }

    private static void changeChannel(PromptParams params, DialogInterface dialog, int which) {
        runActionsOfType(params.getAction(), PayPerViewVideoPromptActionType.PPV_VIDEO_CHANGE_CHANNEL_ACTION);
    }

    private static void retryStreaming(PromptParams params, DialogInterface dialog, int which) {
        runActionsOfType(params.getAction(), PayPerViewVideoPromptActionType.PPV_VIDEO_RETRY_STREAMING_ACTION);
    }

    /**
     * params must hold a non-null action list, since getType() is called on it to choose the
     * layout.
     */
    private static ConfirmDialogFragment.PromptDialogBuilder createPromptDialog(Context context, final PromptParams params) {
        // Starts as cancelable; only the two NOT_WATCHABLE cases clear it.
        boolean canBeCancelled = true;
        ConfirmDialogFragment.PromptDialogBuilder b = new ConfirmDialogFragment.PromptDialogBuilder();

        // The listeners capture params rather than the list, so getAction() is called again when
        // the button is clicked.
        DialogInterface.OnClickListener dismissClickListener = (dialog, which) -> dismissPrompt(params, dialog, which);

        DialogInterface.OnClickListener closeClickListener = (dialog, which) -> closePlayer(params, dialog, which);

        DialogInterface.OnClickListener changeClickListener = (dialog, which) -> changeChannel(params, dialog, which);

        DialogInterface.OnClickListener retryClickListener = (dialog, which) -> retryStreaming(params, dialog, which);

        // Example: a NOT_WATCHABLE_CAN_PURCHASE list yields close, retry and change channel in
        // button slots 1 to 3, and a dialog that cannot be cancelled.
        switch (params.getAction().getType()) {
            case WATCHABLE_PREVIEW:
                b.setTitle(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_PREVIEW_TITLE));
                b.setMessage(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_PREVIEW_BODY));
                b.setButton1(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_PREVIEW_BUTTON), dismissClickListener);
                break;
            case NOT_WATCHABLE_CAN_PURCHASE:
                canBeCancelled = false;
                b.setTitle(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_TITLE));
                b.setMessage(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_BODY));
                b.setButton1(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_BUTTON1), closeClickListener);
                b.setButton2(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_BUTTON2), retryClickListener);
                b.setButton3(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_BUTTON3), changeClickListener);
                break;
            case NOT_WATCHABLE_NO_PURCHASE:
                canBeCancelled = false;
                b.setTitle(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_OUTSIDE_PURCHASE_TITLE));
                b.setMessage(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_OUTSIDE_PURCHASE_BODY));
                b.setButton1(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_OUTSIDE_PURCHASE_BUTTON1), closeClickListener);
                b.setButton2(getStringResource(context, R.string.GUIDE_ERROR_PPV_DURING_EVENT_OUTSIDE_PURCHASE_BUTTON2), changeClickListener);
                break;
            // No dialog for this type; create turns this null into a null fragment.
            case WATCHABLE_NO_PROMPT:
                return null;
            // Any other type returns the bare builder early, with no title, message or buttons,
            // and skips setCancelable.
            default:
                return b;
        }

        // Reached only by the three cases that break out of the switch.
        b.setCancelable(canBeCancelled);
        return b;
    }

	@Override
	public void setUpButton2() {
		super.setUpButton2();
        // Styling runs after the base setup, so these settings are the last ones applied to the
        // button.
        styleButton(button2);
	}

	@Override
	public void setUpButton3() {
		super.setUpButton3();
        styleButton(button3);
	}

	@Override
	public void setUpButton1() {
		super.setUpButton1();
        styleButton(button1);
	}

	@Override
	public void updateDialog() {
		super.updateDialog();
	}

	/**
	 * A null button is skipped silently.
	 */
	private void styleButton(TivoButton button) {
		if (button != null) {
			button.setTextAppearance(R.style.ButtonTextAppearance);
			button.setBackgroundResource(R.drawable.button_secondary_selector);
		}
	}
}
