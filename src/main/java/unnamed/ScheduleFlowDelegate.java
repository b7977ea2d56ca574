/*
 * Turns scheduling-flow callbacks into Android UI on one FragmentActivity: a progress dialog that
 * tracks the flow state, option, conflict, error and confirmation dialogs, and a toast request.
 * Most UI work is posted with runOnUiThread and rechecks isActivityActive inside the runnable, so
 * these callbacks can be made from any thread and are dropped once the activity is finishing or
 * destroyed. The progress dialog is shared state: updateFlowState creates or updates it,
 * dismissProgressDialog removes it through a main-looper post, and onDismiss clears the reference.
 * The backPressed and suppressProgress flags gate later callbacks, and the presenter is held
 * weakly and told onFlowInterrupted on explicit conflicts and errors.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.screens.manage.ManageActivity;
import com.torvatro.android.utils.ResourceUrlUtil;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.shared.common.ModelErrorCode;
import com.torvatro.uimodels.model.UiMessageType;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.option.OptionSetType;
import com.torvatro.uimodels.model.scheduling.ScheduleFlowState;
import com.torvatro.uimodels.model.scheduling.SubscribeConfirmType;
import com.torvatro.util.AndroidDeviceUtils;

import java.lang.ref.WeakReference;

public class ScheduleFlowDelegate implements ScheduleFlowListener, ProgressDialogFragment.BackKeyListener, ProgressDialogFragment.DismissListener
{
	/**
	 * Without a presenter, presenterRef stays null, so notifyPresenter does nothing for this
	 * delegate.
	 */
	public ScheduleFlowDelegate(final FragmentActivity _activity)
	{
		this.backPressed = false;
		this.suppressProgress = false;
		this.activity = _activity;
	}

	public ScheduleFlowDelegate(final FragmentActivity _activity, final ScheduleFlowPresenter _presenter)
	{
		this.backPressed = false;
		this.suppressProgress = false;
		this.activity = _activity;
		// Held through a WeakReference, so the delegate does not keep the presenter reachable;
		// once the presenter is collected, notifyPresenter skips it.
		this.presenterRef = new WeakReference<ScheduleFlowPresenter>(_presenter);
	}

	/**
	 * The result, error, alert, notice, idle, wishlist-editor and conflict-resolution callbacks
	 * are left empty here and produce no UI.
	 */
	@Override
	public void onScheduleResult(final ScheduleResult result)
	{
	}

	@Override
	public void onScheduleError(final ModelError error)
	{
	}

	@Override
	public void onScheduleAlert(final ScheduleAlert alert)
	{
	}

	@Override
	public void onSchedulingNotice(final SchedulingNotice notice)
	{
	}

	@Override
	public void onFlowIdle()
	{
	}

	@Override
	public void onWishlistEditor(final WishlistEditor editor)
	{
	}

	@Override
	public void onConflictResolution(final ConflictResolution resolution)
	{
	}

	@Override
	public void onBackKeyPressed(final ProgressDialogFragment dialog)
	{
		// The back key cancels the progress dialog only during PREQUERIES. Setting backPressed
		// makes showRecordingOptionsDialog drop its dialog for this flow. In any other state, the
		// back key leaves the dialog up.
		if (this.flowState == ScheduleFlowState.PREQUERIES)
		{
			this.backPressed = true;
			this.dismissProgressDialog();
		}
	}

	@Override
	public void onDismiss()
	{
		// Clearing the reference makes the next updateFlowState build a new dialog instead of
		// calling updateMessage on one that is gone.
		this.progressDialog = null;
	}

	@Override
	public void updateFlowState(final ScheduleFlowState state, final int timeInMillis)
	{
		this.flowState = state;
		// Entering PREQUERIES begins a new flow, so an earlier back press no longer blocks option
		// dialogs.
		if (state == ScheduleFlowState.PREQUERIES)
		{
			this.backPressed = false;
		}
		// Reset before the post. If suppressAndDismissProgress runs before this runnable executes,
		// its flag wins and no dialog appears.
		this.suppressProgress = false;
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.suppressProgress && ScheduleFlowDelegate.this.isActivityActive()) {
					// A state not listed below keeps resId 0, and that 0 is passed unchanged to
					// updateMessage or newInstance; STARTING_RECORDING reuses the record-and-watch
					// confirmation title as its message.
					int resId = 0;
					switch (state) {
						case PREQUERIES:
						case SCHEDULING:
							resId = R.string.SCHEDULE_SCHEDULING_PROGRESS;
							break;
						case ADDING:
							resId = R.string.SCHEDULE_ADDING_PROGRESS;
							break;
						case DELETING:
							resId = R.string.SCHEDULE_DELETING_PROGRESS;
							break;
						case CANCELING:
							resId = R.string.SCHEDULE_CANCELING_PROGRESS;
							break;
						case STOPPING:
							resId = R.string.SCHEDULE_STOPPING_PROGRESS;
							break;
						case STARTING_RECORDING:
							resId = R.string.CONTENT_RECORD_AND_WATCH_CONFIRMATION_TITLE;
							break;
						default:
							break;
					}
					// Consecutive states, for example SCHEDULING then ADDING, change the text of
					// the one existing dialog instead of stacking a second dialog.
					if (ScheduleFlowDelegate.this.progressDialog != null) {
						ScheduleFlowDelegate.this.progressDialog.updateMessage(resId);
					} else {
						// Registering this delegate as the dismiss and back-key listener is what
						// routes the dialog's events to onDismiss and onBackKeyPressed.
						ScheduleFlowDelegate.this.progressDialog = ProgressDialogFragment.newInstance(0, resId, 0, false, false);
						ScheduleFlowDelegate.this.progressDialog.setDismissListener(ScheduleFlowDelegate.this);
						ScheduleFlowDelegate.this.progressDialog.setBackKeyListener(ScheduleFlowDelegate.this);
						ScheduleFlowDelegate.this.progressDialog.showProgress(ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "flowProgressDialog");
					}
				}
			}
		});
	}

	@Override
	public void suppressAndDismissProgress()
	{
		// The flag is set at once on the caller's thread, so an updateFlowState runnable that has
		// not yet run will see it and show nothing.
		this.suppressProgress = true;
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ScheduleFlowDelegate.this.dismissProgressDialog();
			}
		});
	}

	@Override
	public void handleRecordingOptions(final RecordingOptionsEvent event)
	{
		// The activity is checked here and again inside the runnable, because it can begin
		// finishing between the post and the run.
		if (!this.isActivityActive())
		{
			return;
		}
		// Live events get the record-and-watch options dialog; non-live events commit with the
		// model's current options and show no dialog.
		if (event.isLive())
		{
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!ScheduleFlowDelegate.this.isActivityActive()) {
						return;
					}
					ScheduleFlowDelegate.this.dismissProgressDialog();
					RecordAndWatchOptionsDialogFactory.newInstance(event.getOptionModel()).showDialog(ScheduleFlowDelegate.this.activity, ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "recordAndWatchOptionsDialog");
				}
			});
		}
		else
		{
			event.getOptionModel().commitWithOptions();
		}
	}

	@Override
	public void showRecordingOptionsDialog(final RecordingOptionsEvent event)
	{
		// After a back press during PREQUERIES, the options dialog for that flow is dropped; the
		// next PREQUERIES state clears the flag.
		if (this.backPressed)
		{
			return;
		}
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				// A MODIFY_KEEP_UNTIL_ONLY model gets the keep-until-only dialog and any other set
				// type gets the full recording options; both use the same tag.
				ScheduleFlowDelegate.this.dismissProgressDialog();
				((event.getOptionModel().getSetType() == OptionSetType.MODIFY_KEEP_UNTIL_ONLY) ? KeepUntilOptionsDialogFactory.newInstance(event.getOptionModel()) : RecordingOptionsDialogFactory.newInstance(event.getOptionModel())).showDialog(ScheduleFlowDelegate.this.activity, ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "recordingOptionsDialog");
			}
		});
	}

	@Override
	public void showRecordAndWatchPrompt(final SubscribeConfirmEvent event)
	{
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				// For record-and-watch, a fragment tagged "refreshing" is dismissed (the cast
				// requires it to be a ProgressDialogFragment), and the progress dialog is reused
				// to show the starting-recording state. Otherwise, the progress dialog is removed
				// and the toast request is kept so that showScheduleErrorDialog can cancel it.
				if (event.getSubscribeType() == SubscribeConfirmType.RECORD_AND_WATCH) {
					final Fragment frag = ScheduleFlowDelegate.this.activity.getSupportFragmentManager().findFragmentByTag("refreshing");
					if (frag != null) {
						((ProgressDialogFragment)frag).dismiss();
					}
					// Because this runs on the UI thread, the nested runOnUiThread executes at
					// once; it also records STARTING_RECORDING in flowState and clears
					// suppressProgress.
					ScheduleFlowDelegate.this.updateFlowState(ScheduleFlowState.STARTING_RECORDING, 0);
				} else {
					ScheduleFlowDelegate.this.dismissProgressDialog();
					ScheduleFlowDelegate.this.pendingRequest = ToastHelper.sendRequest(ScheduleFlowDelegate.this.activity, event, Toast.LENGTH_LONG);
				}
				// Only a ManageActivity on a non-tablet device is told that the schedule was
				// confirmed; on tablets, nothing further happens here.
				if (ScheduleFlowDelegate.this.activity instanceof ManageActivity && !AndroidDeviceUtils.isTablet(ScheduleFlowDelegate.this.activity)) {
					((ManageActivity)ScheduleFlowDelegate.this.activity).onScheduleConfirmed();
				}
			}
		});
	}

	@Override
	public void showDeleteDialog(final DeletePromptModel model)
	{
		// Unlike the other show methods, this one runs on the caller's thread with no
		// runOnUiThread and checks the activity only once.
		if (!this.isActivityActive())
		{
			return;
		}
		final ConfirmDialogFragment fragment = DeleteDialogFactory.newInstance(model);
		fragment.showDialog(this.activity, this.activity.getSupportFragmentManager(), "deleteDialog");
	}

	@Override
	public void showExplicitConflict(final ExplicitConflictEvent event)
	{
		// The presenter is notified before the post, so it learns of the interruption even when
		// the activity is inactive and no dialog appears.
		this.notifyPresenter();
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				ScheduleFlowDelegate.this.dismissProgressDialog();
				final DialogFragment fragment = ExplicitConflictDialogFactory.newInstance(ScheduleFlowDelegate.this.activity, event);
				// The cast requires the activity to be a BaseScreenActivity. While its dialog
				// queue is active, the dialog is queued under the same tag instead of being shown
				// at once.
				if (((BaseScreenActivity)ScheduleFlowDelegate.this.activity).isDialogQueueActive()) {
					((BaseScreenActivity)ScheduleFlowDelegate.this.activity).queueDialog(fragment, "explicitConflictDialog");
				} else {
					fragment.show(ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "explicitConflictDialog");
				}
			}
		});
	}

	@Override
	public void showKeepUntilConflict(final KeepUntilConflictsModel event)
	{
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				ScheduleFlowDelegate.this.dismissProgressDialog();
				// Uses the same queue-or-show pattern as showExplicitConflict, but the presenter
				// is not notified.
				final DialogFragment fragment = KeepUntilConflictDialogFactory.newInstance(ScheduleFlowDelegate.this.activity, event);
				if (((BaseScreenActivity)ScheduleFlowDelegate.this.activity).isDialogQueueActive()) {
					((BaseScreenActivity)ScheduleFlowDelegate.this.activity).queueDialog(fragment, "keepUntilConflictDialog");
				} else {
					fragment.show(ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "keepUntilConflictDialog");
				}
			}
		});
	}

	@Override
	public void showSeasonPassConflict(final SeasonPassConflictEvent event)
	{
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				ScheduleFlowDelegate.this.dismissProgressDialog();
				// Uses the same queue-or-show pattern again, with its own tag and no presenter
				// notification.
				final DialogFragment fragment = SeasonPassConflictDialogFactory.newInstance(ScheduleFlowDelegate.this.activity, event);
				if (((BaseScreenActivity)ScheduleFlowDelegate.this.activity).isDialogQueueActive()) {
					((BaseScreenActivity)ScheduleFlowDelegate.this.activity).queueDialog(fragment, "seasonpassConflictDialog");
				} else {
					fragment.show(ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "seasonpassConflictDialog");
				}
			}
		});
	}

	@Override
	public void showScheduleErrorDialog(final ModelError error, final ActionType actionType)
	{
		// Logged and reported to the presenter before any check, so both happen even if no dialog
		// is shown.
		TivoLogger.error("ScheduleFlowDelegate ", "ScheduleFlowDelegate error: " + error);
		this.notifyPresenter();
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				// A disconnect error is dropped silently when ConnectionUtil says disconnects
				// should not be reported; the progress dialog is then left as it was.
				if (error != null && error.getErrorCode() == ModelErrorCode.BODY_NOT_CONNECTED && !ConnectionUtil.shouldReportDisconnect()) {
					return;
				}
				// Cancels the toast request kept by showRecordAndWatchPrompt, so it does not
				// appear alongside the error dialog.
				if (ScheduleFlowDelegate.this.pendingRequest != null) {
					ScheduleFlowDelegate.this.pendingRequest.cancel();
					ScheduleFlowDelegate.this.pendingRequest = null;
				}
				ScheduleFlowDelegate.this.dismissProgressDialog();
				final ConfirmDialogFragment.PromptDialogBuilder b = new ConfirmDialogFragment.PromptDialogBuilder();
				String title = "";
				String message = "";
				boolean onePositiveButton = false;
				// Branch order matters. The two delete action types are checked before any error
				// code, so a failed delete always shows delete text, even for a disconnect or an
				// expired sign-in. The last branch also covers a null error.
				if (actionType == ActionType.DELETE_RECORDING) {
					title = ScheduleFlowDelegate.this.activity.getString(R.string.UNABLE_TO_DELETE_RECORDING_TITLE);
					message = ScheduleFlowDelegate.this.activity.getString(R.string.UNABLE_TO_DELETE_RECORDING_MSG);
				}
				else if (actionType == ActionType.PERMANENTLY_DELETE_RECORDING)
				{
					title = ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_UNABLE_TO_PERMANENTLY_DELETE_RECORDING_TITLE);
					message = ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_UNABLE_TO_PERMANENTLY_DELETE_RECORDING_MSG);
				}
				else if (error != null && error.getErrorCode() == ModelErrorCode.FAILED_TO_RECOVER_RECORDING)
				{
					title = ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_UNABLE_TO_RECOVER_RECORDING_TITLE);
					message = ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_UNABLE_TO_RECOVER_RECORDING_MSG);
				}
				else if (error != null && error.getErrorCode() == ModelErrorCode.BODY_NOT_CONNECTED)
				{
					// The standalone-mode strings are chosen only when a current device exists and
					// reports the checked UI message type; otherwise the disconnected-DVR strings
					// are used.
					title = (DeviceManager.hasCurrentDevice() && DeviceManager.get().getUiMessageType() == UiMessageType.NON_TIVO) ? ScheduleFlowDelegate.this.activity.getString(R.string.STANDALONE_MODE_DISCONNECTED_TITLE) : ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_DVR_DISCONNECTED_TITLE);
					message = ((DeviceManager.hasCurrentDevice() && DeviceManager.get().getUiMessageType() == UiMessageType.NON_TIVO) ? ScheduleFlowDelegate.this.activity.getString(R.string.STANDALONE_MODE_DISCONNECTED_ERROR) : ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_DVR_DISCONNECTED_BODY));
				}
				else if (error != null && error.getErrorCode() == ModelErrorCode.AUTHENTICATION_EXPIRED)
				{
					title = ScheduleFlowDelegate.this.activity.getString(R.string.EXPIRED_SAML_TOKEN_TITLE);
					message = ScheduleFlowDelegate.this.activity.getString(R.string.EXPIRED_SAML_TOKEN_SCHEDULE_FLOW_BODY);
					// An expired sign-in gets Cancel and Sign In buttons instead of OK;
					// onePositiveButton set to true is what suppresses the OK button below.
					b.setNegativeButton(ScheduleFlowDelegate.this.activity.getString(R.string.CANCEL), null);
					b.setNeutralButton(ScheduleFlowDelegate.this.activity.getString(R.string.SIGN_IN), new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int which) {
							ScreenNavigator.openSignIn(ScheduleFlowDelegate.this.activity, true, true);
						}
					});
					onePositiveButton = true;
				}
				else if (actionType == ActionType.RECORD_AND_WATCH_ON_DEVICE && error != null && error.getErrorCode() == ModelErrorCode.RESOURCE_UNAVAILABLE)
				{
					title = ScheduleFlowDelegate.this.activity.getString(R.string.RECORDING_NOT_READY_TITLE);
					message = ScheduleFlowDelegate.this.activity.getString(R.string.RECORDING_NOT_READY_BODY);
				}
				else
				{
					title = ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_UNABLE_TO_SCHEDULE_RECORDING_TITLE);
					message = ScheduleFlowDelegate.this.activity.getString(R.string.SCHEDULE_UNABLE_TO_SCHEDULE_RECORDING_MSG);
				}
				b.setTitle(title);
				b.setMessage(message);
				if (!onePositiveButton) {
					b.setPositiveButton(ScheduleFlowDelegate.this.activity.getString(R.string.OK), null);
				}
				final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(b);
				fragment.showDialog(ScheduleFlowDelegate.this.activity, ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "schedulingModeDialog");
			}
		});
	}

	@Override
	public void showSchedulingPrompt(final SchedulingPromptEvent event)
	{
		Activity activity;
		Runnable runnable;
		// Only the five cancel actions and CREATE_WITH_INSUFFICIENT_SPACE show a prompt; for any
		// other action, neither commit nor cancel is called here.
		switch (event.getPromptAction()) {
			case CANCEL_WISHLIST:
			case CANCEL_COLLECTION:
			case CANCEL_REPEAT_MANUAL:
			case CANCEL_ONE_PASS:
			case CANCEL_STREAMING_ONLY_ONE_PASS:
				activity = this.activity;
				runnable = new Runnable() {
					@Override
					public void run() {
						if (!ScheduleFlowDelegate.this.isActivityActive()) {
							return;
						}
						// The inner switch is reached only from the five outer cancel cases, so
						// each resource id is set; both one-pass variants share the same text.
						int titleResId = 0;
						int bodyResId = 0;
						int buttonResId = 0;
						switch (event.getPromptAction()) {
							case CANCEL_WISHLIST:
								titleResId = R.string.SCHEDULE_DELETE_WISHLIST_PROMPT_TITLE;
								bodyResId = R.string.SCHEDULE_DELETE_WISHLIST_PROMPT_BODY;
								buttonResId = R.string.SCHEDULE_DELETE_WISHLIST_PROMPT_ACTION;
								break;
							case CANCEL_COLLECTION:
								titleResId = R.string.SCHEDULE_DELETE_COLLECTION_PROMPT_TITLE;
								bodyResId = R.string.SCHEDULE_DELETE_COLLECTION_PROMPT_BODY;
								buttonResId = R.string.SCHEDULE_DELETE_COLLECTION_PROMPT_ACTION;
								break;
							case CANCEL_REPEAT_MANUAL:
								titleResId = R.string.SCHEDULE_DELETE_REPEAT_MANUAL_PROMPT_TITLE;
								bodyResId = R.string.SCHEDULE_DELETE_REPEAT_MANUAL_PROMPT_BODY;
								buttonResId = R.string.SCHEDULE_DELETE_REPEAT_MANUAL_ACTION;
								break;
							case CANCEL_ONE_PASS:
							case CANCEL_STREAMING_ONLY_ONE_PASS:
								titleResId = R.string.SCHEDULE_DELETE_ONE_PASS_PROMPT_TITLE;
								bodyResId = R.string.SCHEDULE_DELETE_ONE_PASS_PROMPT_BODY;
								buttonResId = R.string.SCHEDULE_DELETE_ONE_PASS_PROMPT_ACTION;
								break;
							default:
								break;
						}
						final ConfirmDialogFragment.PromptDialogBuilder b = new ConfirmDialogFragment.PromptDialogBuilder();
						b.setTitle(ScheduleFlowDelegate.this.activity.getString(titleResId));
						b.setMessage(ScheduleFlowDelegate.this.activity.getString(bodyResId));
						// Confirming commits the event and canceling calls event.cancel, so the
						// flow hears back on both paths.
						b.setPositiveButton(ScheduleFlowDelegate.this.activity.getString(buttonResId), new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int which) {
								event.commit();
							}
						});
						b.setCancelListener(new ConfirmDialogFragment.SchedulingDialogCancelListener() {
							@Override
							public void onDialogCanceled() {
								event.cancel();
							}
						});
						final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(b);
						fragment.showDialog(ScheduleFlowDelegate.this.activity, ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "schedulingModeDialog");
					}
				};
				activity.runOnUiThread(runnable);
				break;
			case CREATE_WITH_INSUFFICIENT_SPACE:
				activity = this.activity;
				runnable = new Runnable() {
					@Override
					public void run() {
						if (!ScheduleFlowDelegate.this.isActivityActive()) {
							return;
						}
						final ConfirmDialogFragment.PromptDialogBuilder b = new ConfirmDialogFragment.PromptDialogBuilder();
						b.setTitle(ScheduleFlowDelegate.this.activity.getString(R.string.RECORD_ALERT_STORAGE_ALMOST_FULL_TITLE));
						b.setMessage(ScheduleFlowDelegate.this.activity.getString(R.string.RECORD_ALERT_STORAGE_ALMOST_FULL_BODY));
						// The button in the negative position commits despite the full storage and
						// closes the dialog. The neutral button opens the shop URL without
						// committing or canceling. Canceling the dialog calls event.cancel.
						b.setNegativeButton(ScheduleFlowDelegate.this.activity.getString(R.string.RECORD_ALERT_STORAGE_ALMOST_FULL_BUTTON1), new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int which) {
								event.commit();
								dialog.dismiss();
							}
						});
						b.setCancelListener(new ConfirmDialogFragment.SchedulingDialogCancelListener() {
							@Override
							public void onDialogCanceled() {
								event.cancel();
							}
						});
						b.setNeutralButton(ScheduleFlowDelegate.this.activity.getString(R.string.RECORD_ALERT_STORAGE_ALMOST_FULL_BUTTON2), new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int which) {
								ScreenNavigator.openWebUrl(ScheduleFlowDelegate.this.activity, ResourceUrlUtil.getResourceUrl(ScheduleFlowDelegate.this.activity, ResourceUrlUtil.ResourceFlagName.SHOP_NOW_URL));
							}
						});
						CloudStorageFullDialogFactory.newInstance(b).showDialog(ScheduleFlowDelegate.this.activity, ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "cloudStorageFullDialog");
					}
				};
				activity.runOnUiThread(runnable);
				break;
			default:
				break;
		}
	}

	@Override
	public void startAction(final SportsPassSelectionAction action)
	{
		// The user chooses what the sports pass records; the choice goes back to the action.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				ScheduleFlowDelegate.this.dismissProgressDialog();
				// Titles are built in the same order as the choices, so the clicked index maps
				// back to the matching choice; tapping the second item executes the action type of
				// choices.__get(1). Cancel has a null listener, so the action is not executed.
				final haxe.root.Array<SportsPassPrompt> choices = action.getChoices();
				final CharSequence[] titles = new CharSequence[choices.length];
				for (int i = 0; i < choices.length; i++) {
					titles[i] = choices.__get(i).getTitle();
				}
				final ConfirmDialogFragment.PromptDialogBuilder b = new ConfirmDialogFragment.PromptDialogBuilder();
				b.setTitle(ScheduleFlowDelegate.this.activity.getString(R.string.SPORTS_PASS_CHOOSE_TITLE));
				b.setItems(titles, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {
						action.execute(choices.__get(which).getActionType());
					}
				});
				b.setNegativeButton(ScheduleFlowDelegate.this.activity.getString(R.string.CANCEL), null);
				ConfirmDialogFragment.newInstance(b).showDialog(ScheduleFlowDelegate.this.activity, ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "sportsPassDialog");
			}
		});
	}

	@Override
	public void showExtendedOverlay(final ExtendedOverlayInfo info)
	{
		// Whether the user confirms or backs out, the overlay is answered so the flow can end.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!ScheduleFlowDelegate.this.isActivityActive()) {
					return;
				}
				final ConfirmDialogFragment.PromptDialogBuilder b = new ConfirmDialogFragment.PromptDialogBuilder();
				b.setTitle(info.getTitle());
				b.setMessage(ScheduleFlowDelegate.this.activity.getString(R.string.EXTENDED_RECORDING_BODY));
				b.setPositiveButton(ScheduleFlowDelegate.this.activity.getString(R.string.OK), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {
						info.answer();
					}
				});
				b.setCancelListener(new ConfirmDialogFragment.SchedulingDialogCancelListener() {
					@Override
					public void onDialogCanceled() {
						info.answer();
					}
				});
				ConfirmDialogFragment.newInstance(b).showDialog(ScheduleFlowDelegate.this.activity, ScheduleFlowDelegate.this.activity.getSupportFragmentManager(), "extendedOverlayDialog");
			}
		});
	}

	private boolean isActivityActive() {
		// A finishing activity fails the first test, and a destroyed one fails the second, because
		// DESTROYED is below CREATED.
		return !this.activity.isFinishing() && this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
	}

	private void dismissProgressDialog() {
		// The dismissal is posted to the main looper even from the UI thread, so it runs after the
		// current runnable. In handleRecordingOptions, for example, the options dialog is shown
		// before the progress dialog is removed.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ScheduleFlowDelegate.this.isActivityActive() && ScheduleFlowDelegate.this.progressDialog != null) {
					// Running queued fragment transactions first lets a dialog whose show is still
					// pending count as added, so it can be dismissed; dismissAllowingStateLoss
					// avoids an exception after the state has been saved.
					ScheduleFlowDelegate.this.activity.getSupportFragmentManager().executePendingTransactions();
					if (ScheduleFlowDelegate.this.progressDialog != null && ScheduleFlowDelegate.this.progressDialog.isAdded()) {
						ScheduleFlowDelegate.this.progressDialog.dismissAllowingStateLoss();
					}
					// The reference is cleared even when the dialog was never added, so a later
					// updateFlowState creates a fresh dialog.
					ScheduleFlowDelegate.this.progressDialog = null;
				}
			}
		});
	}

	private void notifyPresenter() {
		// Null when no presenter was given or the presenter has been collected; in both cases,
		// nothing is notified.
		final ScheduleFlowPresenter presenter = (this.presenterRef != null) ? this.presenterRef.get() : null;
		if (presenter != null) {
			presenter.onFlowInterrupted();
		}
	}

	private final FragmentActivity activity;
	/**
	 * Set only by the toast path of showRecordAndWatchPrompt, and canceled and cleared by
	 * showScheduleErrorDialog.
	 */
	private CancelableRequest pendingRequest;
	private ProgressDialogFragment progressDialog;
	/**
	 * The last state given to updateFlowState; it is read only by onBackKeyPressed.
	 */
	private ScheduleFlowState flowState;
	private boolean backPressed;
	private boolean suppressProgress;
	private WeakReference<ScheduleFlowPresenter> presenterRef;
}
