package com.torvatro.android.screens.guide;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.AboutWebViewActivity;
import com.torvatro.android.screens.HelpWebViewActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.screens.settings.SettingsActivity;

import unnamed.AppPreferences;
import unnamed.AppRateDialogFragment;
import unnamed.AuthenticationTimeStore;
import unnamed.ChannelListItem;
import unnamed.Device;
import unnamed.GuideChannelListModel;
import unnamed.GuideContentViewModel;
import unnamed.GuideOfferModel;
import unnamed.GuideScheduleModel;
import unnamed.NavigationMenuAdapter;
import unnamed.NavigationMenuImpl;
import unnamed.NavigationMenuItem;
import unnamed.NetworkUpEvent;
import unnamed.OfferModel;
import unnamed.OfferSelectionListener;
import unnamed.SignInListener;
import unnamed.ViewModelWrapper;

import com.torvatro.uimodels.model.navigation.NavigationMenuItemType;

import haxe.lang.HxObject;

/**
 * The home screen, opened once login is done; it names the DVR that the app is signed in to and
 * shows its guide: the channel list with what is on now, and the schedule of the chosen channel.
 * Its navigation menu lists the screens the DVR supports; a row opens its screen. When the app
 * rating prompt is due (AuthenticationTimeStore), the screen asks for it as it opens. While shown,
 * it is the sign-in manager's UI listener: signed in again (a reconnect), it asks its guide again.
 */
public class GuideActivity extends FragmentActivity implements OfferSelectionListener {

    private GuideChannelListModel channelModel;
    private ScheduleListFragment scheduleFragment;
    private GuideScheduleModel scheduleModel;
    private NavigationMenuAdapter navigationMenuAdapter;
    private final SignInListener signInListener = new ScreenSignInListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        Device device = AppPreferences.getCore().getDeviceManager().getCurrentDeviceInternal();
        TextView title = findViewById(R.id.guideTitle);
        title.setText(device != null ? device.getFriendlyName() : getString(R.string.app_name));
        channelModel = new GuideChannelListModel(device);
        ((ChannelListFragment) getSupportFragmentManager().findFragmentById(R.id.guideChannelList)).setChannelAdapter(channelModel);
        scheduleFragment = (ScheduleListFragment) getSupportFragmentManager().findFragmentById(R.id.guideScheduleList);

        ListView menuList = findViewById(R.id.guideNavigationMenu);
        NavigationMenuImpl navigationMenu = new NavigationMenuImpl(null);
        navigationMenuAdapter = new NavigationMenuAdapter(this, menuList, navigationMenu);
        menuList.setAdapter(navigationMenuAdapter);
        menuList.setOnItemClickListener((parent, view, position, id) ->
                openMenuItem(navigationMenu.getNavigationMenuItemByIndex(position)));
        if (savedInstanceState == null && AuthenticationTimeStore.isRateAppDue()) {
            AppRateDialogFragment.newInstance().show(getSupportFragmentManager(), "appRate");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppPreferences.getSignInManager().addSignInListener(signInListener);
    }

    @Override
    protected void onStop() {
        AppPreferences.getSignInManager().removeSignInListener(signInListener);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device, and the downloads the My Shows row counts, may have changed meanwhile.
        navigationMenuAdapter.refresh();
    }

    /** Opens the screen of a menu row; a disabled row opens nothing. */
    private void openMenuItem(NavigationMenuItem item) {
        if (!item.isEnabled()) {
            return;
        }
        if (item.getMenuType() == NavigationMenuItemType.MY_SHOWS) {
            ScreenNavigator.openMyShows(this, false);
        } else if (item.getMenuType() == NavigationMenuItemType.TO_DO_LIST) {
            ScreenNavigator.openManage(this, false, com.torvatro.android.screens.manage.ManageActivity.ManageSection.TO_DO_LIST);
        }
        if (item.getMenuType() == NavigationMenuItemType.SETTINGS) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (item.getMenuType() == NavigationMenuItemType.HELP) {
            startActivity(new Intent(this, HelpWebViewActivity.class));
        } else if (item.getMenuType() == NavigationMenuItemType.ABOUT) {
            startActivity(new Intent(this, AboutWebViewActivity.class));
        }
    }

    /** A channel row shows the channel's schedule; an offer of the schedule opens its details. */
    @Override
    public void onOfferSelected(OfferModel offer, ChannelListItem item, boolean fromSchedule) {
        if (!fromSchedule) {
            scheduleModel = new GuideScheduleModel(channelModel, item.getChannelItemModel(), scheduleFragment);
            scheduleFragment.setScheduleModel(scheduleModel);
        } else if (offer instanceof GuideOfferModel) {
            ScreenNavigator.openContentScreen(this, ViewModelWrapper.addObject(new GuideContentViewModel(
                    ((GuideOfferModel) offer).mOffer, scheduleModel.getChannelItemModel(), null)), false, false, false);
        }
    }

    @Override
    protected void onDestroy() {
        channelModel.destroy();
        super.onDestroy();
    }

    /** Brings the guide itself back, closing any screen shown over it (a channel search, for one). */
    public void showGuide() {
        getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Signed in again: what is on now and the schedule shown are asked for again. */
    private void reloadGuide() {
        channelModel.resumeGuide(true);
        if (scheduleModel != null) {
            scheduleModel.query();
        }
    }

    /** Told on the core thread; the guide asks again on the UI thread. */
    private class ScreenSignInListener extends HxObject implements SignInListener {
        @Override
        public boolean onGetIsUiListener() {
            return true;
        }

        @Override
        public void signInWanSuccessful(NetworkUpEvent signInInfo) {
            runOnUiThread(GuideActivity.this::reloadGuide);
        }

        @Override
        public void signInLanSuccessful(NetworkUpEvent signInInfo) {
            runOnUiThread(GuideActivity.this::reloadGuide);
        }
    }

    /**
     * The guide's own date picker for the schedule; null while the guide has none, and the
     * schedule list then opens its own.
     */
    public DatePickerDialog getDatePickerDialog() {
        return null;
    }
}
