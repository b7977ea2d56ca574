/*
 * Shows a dialog whose content area holds a vertical list of the actions in an ActionList, titled
 * by the ActionType it was created with. newInstance stores the action type, list, movie flag,
 * provider listener and lock state in fields. Later, setupContentView inflates the layout, finds
 * the RecyclerView and builds the adapter from those fields, so newInstance must fill them before
 * the dialog builds its views. A tapped row either runs its action directly or, for an extended
 * action, is resolved through the converter from AppPreferences; the dialog is then dismissed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.contentmodel.ExtendedActionType;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlContentLockState;

/**
 * Dialog listing the actions of an ActionList. Tapping an action runs it and then dismisses the dialog.
 */
public class ActionOverlayFragment extends ConfirmDialogFragment {
   /**
    * Stays null until setupContentView assigns it, and setUpAdapter needs it set.
    */
   protected RecyclerView mRecyclerView;
   /**
    * Attached to the provider action built for an extended WATCH_PREVIEW tap.
    */
   private ProviderListener mProviderListener;
   private ParentalControlContentLockState mLockState;
   private ActionList mDataSource;
   /**
    * Chooses the title in setupTitle; when null, the title is left untouched.
    */
   private ActionType mActionType;
   /**
    * Read only for GET_SHOW, where it picks the movie title over the show title.
    */
   private boolean mIsMovie;

   public ActionOverlayFragment() {
   }

   private void setUpAdapter() {
      // Vertical list that is not reversed.
      this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
      ActionListAdapter actionAdapter = new ActionListAdapter(this.getActivity(), this.mDataSource, new ActionListAdapter.ActionClickListener() {
         @Override
         public void onActionClicked(Action action) {
            // Extended actions go through the converter. Only WATCH_PREVIEW and WATCH_ON_DEVICE run;
            // any other extended type is logged and not executed.
            if (action.isExtendedAction()) {
               ExtendedActionType extendedActionType = AppPreferences.getExtendedActionConverter().getExtendedType(action);
               switch (extendedActionType) {
                  case WATCH_PREVIEW:
                     ((BaseScreenActivity)ActionOverlayFragment.this.getActivity()).prepareForPreview();
                     WatchFromProviderAction providerAction = AppPreferences.getExtendedActionConverter().getWatchFromProviderAction(action);
                     providerAction.setProviderListener(ActionOverlayFragment.this.mProviderListener);
                     providerAction.executeAction();
                     break;
                  case WATCH_ON_DEVICE:
                     // An on-device choice of the action that holds them runs as itself.
                     AppPreferences.getExtendedActionConverter().getWatchOnDeviceAction(action).executeAction();
                     break;
                  default:
                     TivoLogger.error("OverlayDialog", " Shouldn't be here");
               }
            } else {
               action.executeAction();
            }

            // Runs after every tap, including the logged default case where no action was
            // executed.
            ActionOverlayFragment.this.dismiss();
         }
      }, this.mLockState);
      this.mRecyclerView.setAdapter(actionAdapter);
   }

   public static ActionOverlayFragment newInstance(ActionType actionType, ActionList dataSource, boolean isMovie, ProviderListener providerListener, ParentalControlContentLockState lockState) {
      ActionOverlayFragment actionFragment = new ActionOverlayFragment();
      actionFragment.mActionType = actionType;
      actionFragment.mDataSource = dataSource;
      actionFragment.mIsMovie = isMovie;
      actionFragment.mProviderListener = providerListener;
      actionFragment.mLockState = lockState;
      return actionFragment;
   }

   @Override
   public void setupContentView() {
      this.mContentContainer.setVisibility(View.VISIBLE);
      // The container is made visible first; with a non-null root, inflate attaches the layout to
      // it and returns the container, and the list view is then looked up inside it.
      View rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.action_overlay, this.mContentContainer);
      this.mRecyclerView = rootView.findViewById(R.id.actionListView);
      // The adapter is built only after mRecyclerView is found, because setUpAdapter sets its
      // layout manager and adapter.
      this.setUpAdapter();
   }

   @Override
   public void setupTitle() {
      // Switching on a null enum would throw NullPointerException, so a missing type returns
      // early.
      if (this.mActionType == null) {
         return;
      }
      // Types other than the four listed leave the title as it was.
      switch (this.mActionType) {
         case WATCH_PREVIEW:
            this.mTitleView.setText(this.getActivity().getString(R.string.ACTION_PREVIEW));
            break;
         case GET_SHOW:
            if (this.mIsMovie) {
                this.mTitleView.setText(R.string.ACTION_GET_MOVIE);
            } else {
                this.mTitleView.setText(R.string.ACTION_GET_SHOW);
            }
             break;
         case MODIFY:
             this.mTitleView.setText(this.getActivity().getString(R.string.ACTION_MODIFY));
             break;
          // After setting the text, control continues into default, which just returns, so the
          // delete title stays.
          case DELETE:
             this.mTitleView.setText(this.getActivity().getString(R.string.ACTION_DELETE));
          default:
             return;
       }
    }
}
