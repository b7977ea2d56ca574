package com.torvatro.android.screens.explore;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.content.infopane.InfoPaneFragment;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;
import com.torvatro.util.AndroidDeviceUtils;

import unnamed.AppPreferences;
import haxe.lang.Function;
import unnamed.ContentViewModel;
import unnamed.CoreThreadDispatcher;
import unnamed.ExploreFragment;
import unnamed.ModelCallback;
import unnamed.ModelError;
import unnamed.ReadyCallbacks;
import unnamed.ScheduleFlowDelegate;
import unnamed.SearchRange;
import unnamed.SelectionController;
import unnamed.VideoContentViewModel;

/**
 * Hosts an ExploreFragment for the folder named by the launching intent. On phones an
 * InfoPaneFragment fills the top container and the list sits below it. On tablets the list takes
 * the top container alone and infoPaneFragment stays null.
 */
public class SpecialFolderActivity extends BaseScreenActivity  {

    private SearchRange exploreModel;
    /** The folder's own content model, whose list the explore fragment shows. */
    private ContentViewModel folderContentViewModel;
    private ContentViewModel contentViewModel;
    private ExploreFragment exploreFragment;
    private InfoPaneFragment infoPaneFragment;
    private SelectionController selectionState = new SelectionController();
    /**
     * -1 means nothing picked yet. showContentDetails sets it, and model callbacks push it back
     * into the explore fragment.
     */
    private int selectedPosition = -1;
    /**
     * Set only when paused in standalone mode and never cleared, so every later resume restores
     * and refreshes the explore fragment.
     */
    private boolean pausedInStandalone = false;

    // The callbacks used when interacting with the model and it's peers.
    private ModelCallback modelCallback = new ModelCallback() {

        @Override
        public void onModelChanged() {
            // Posted so the fragment is only touched on the UI thread, whichever thread delivers
            // the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (exploreFragment != null) {
                        exploreFragment.updateSelectedPosition(selectedPosition);
                    }

                    // Reloads the explore content with the folder's content model.
                    applyIntentSettings();
                }
            });
        }

        @Override
        public void onModelUpdateInProgress() {
            // NOP
        }

        @Override
        public void onModelReady() {
            // A ready model is handled exactly like a changed one.
            onModelChanged();
        }

        @Override
        public void onContentDeleted() {
            // Runs on the calling thread and only restores the selection; content is not reloaded
            // here.
            if (exploreFragment != null) {
                exploreFragment.updateSelectedPosition(selectedPosition);
            }
        }

        @Override
        public void onModelError(ModelError error) {

        }

        @Override
        public void onModelStarted(boolean loginHasChanged) {
            // NOP
        }

    };


    private void setUpFragments() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        exploreFragment = ExploreFragment.newInstance();
        exploreFragment.setSelectionController(selectionState);

        if (AndroidDeviceUtils.isTablet(this)) {
            trans.add(R.id.top_fragment_container, exploreFragment);
        } else {
            infoPaneFragment = InfoPaneFragment.newInstance(null);

            trans.add(R.id.top_fragment_container, infoPaneFragment);
            trans.add(R.id.bottom_fragment_container, exploreFragment);
        }
        trans.commit();
    }


    private void initExploreModel() {
        String exploreModelIdentifier = getIntent().getStringExtra("exploreModelIdentifier");

        // The model is built only when none exists, so a repeated call keeps the current model and
        // its content model.
        if (exploreModel == null) {
            exploreModel = AppPreferences.createExploreModel(exploreModelIdentifier);
            folderContentViewModel = exploreModel.createContentViewModel(null);
        }

        String title = getIntent().getStringExtra("intentKeyActivityTitle");

        // A missing or empty title leaves the activity title as it was.
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }

    }


    /**
     * Needs exploreFragment, so it must run after setUpFragments. Missing extras give false and a
     * null folder type.
     */
    private void applyIntentSettings() {
        boolean fromRecentlyDeleted = getIntent().getBooleanExtra("contentViewModelFromRecentlyDeletedFolder", false);
        exploreFragment.setFromRecentlyDeleted(fromRecentlyDeleted);

        MyShowsFolderType folderType = (MyShowsFolderType) getIntent().getSerializableExtra("contentViewModelFolderType");
        exploreFragment.setFolderType(folderType);

        exploreFragment.loadContent(exploreModel, null, folderContentViewModel, false);
        exploreFragment.setLoadingEnabled(true);
    }


    public void refreshInfoPane() {
        // The refresh waits for the ready callback, then runs on the UI thread. The null check
        // covers tablets, where no info pane exists.
        addReadyCallback(new ReadyCallbacks.ReadyCallback() {
            @Override
            public void onReady() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (infoPaneFragment != null) {
                            infoPaneFragment.refresh();
                        }
                    }
                });
            }
        });
    }



    /**
     * Gets the analytics screen name for this class.
     *
     * @return the analytics screen name.
     */
    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ANALYTICS_SCREEN_NAME_EXPLORE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.explore_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: applyIntentSettings uses both the model and the explore fragment.
        initExploreModel();

        setUpFragments();
        applyIntentSettings();

    }

    @Override
    public void onPause() {
        super.onPause();

        if (AndroidDeviceUtils.DeviceMode.STANDALONE_MODE.equals(AndroidDeviceUtils.getDeviceMode())) {
            this.pausedInStandalone = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.pausedInStandalone) {
            this.exploreFragment.restoreState();
            this.exploreFragment.refreshContent();
        }
    }

    @Override
    protected void reloadSettings() {
        // A settings reload re-reads the intent extras and reloads the content.
        applyIntentSettings();
    }


    /**
     * Stores the item and position so a later model change restores the selection. modelCallback
     * is handed to the info pane so its model events reach this activity. The item's actions
     * (recovering a deleted recording...) go through the schedule flow over this screen: a
     * recording's model, which builds its actions when it is made, builds them again with it.
     */
    public void showContentDetails(int position, ContentViewModel item) {
        if (item != null) {
            item.setScheduleListener(new ScheduleFlowDelegate(this));
        }
        if (item instanceof VideoContentViewModel) {
            CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
                @Override
                public Object __hx_invoke0_o() {
                    ((VideoContentViewModel) item).refreshActionList();
                    return null;
                }
            });
        }

        this.contentViewModel = item;
        this.selectedPosition = position;

        boolean fromRecentlyDeleted = getIntent().getBooleanExtra("contentViewModelFromRecentlyDeletedFolder", false);
        // Tablets have no info pane; the selection is still kept for the model callbacks.
        if (infoPaneFragment != null) {
            infoPaneFragment.showContent(item, fromRecentlyDeleted, false, false, modelCallback);
        }
    }


}
