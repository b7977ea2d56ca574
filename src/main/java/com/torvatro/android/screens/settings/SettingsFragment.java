/*
 * Builds the settings preference screen from an XML resource, removes the entries that the current
 * device, sign-in state, offline mode and runtime flags do not allow, and wires the rest to web
 * pages, activities, replacement fragments or dialogs. onCreatePreferences does all setup in a
 * fixed order: it caches the host activity and current device, binds every preference field by
 * key, configures or removes each group, and finally drops categories left empty. Parental-control
 * responses and streaming-quality changes arrive through listeners registered on shared models and
 * refresh preference summaries. onDestroy unregisters the parental-control listener and destroys
 * the global settings model.
 */
package com.torvatro.android.screens.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.android.screens.devicepc.DevicePCActivity;
import com.torvatro.android.screens.overlay.devicepcpinoverlay.DevicePCOverlayDialogUtil;
import com.torvatro.android.screens.overlay.devicepcpinoverlay.DevicePCPinOverlay;
import com.torvatro.android.screens.setup.DeviceManagementActivity;
import com.torvatro.android.screens.setup.DeviceRegistrationActivity;
import com.torvatro.android.screens.setup.streaming.StreamingSetupActivity;
import com.torvatro.android.screens.setup.streaming.StreamingSystemInformationActivity;
import com.torvatro.android.utils.ResourceUrlUtil;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.android.widget.TivoButtonPreference;
import com.torvatro.android.widget.TivoGenericPreference;
import com.torvatro.android.widget.TivoListPreference;
import com.torvatro.android.widget.TivoPreferenceCategory;
import com.torvatro.android.widget.TivoSwitchPreference;
import com.torvatro.android.widget.ListPreferenceOptions;
import com.torvatro.android.widget.StreamingQualityDialog;
import com.torvatro.android.widget.LegacyStreamingQualityDialog;
import unnamed.AppInstaller;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.guide.GuideChannelFilterType;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlsSettingsResponse;
import com.torvatro.uimodels.stream.VideoModeEnum;
import com.torvatro.util.AndroidDeviceUtils;
import com.torvatro.util.FeatureActivationValue;

import java.util.ArrayList;

import unnamed.ChannelEditFragment;
import unnamed.Device;
import unnamed.DeviceListModel;
import unnamed.ParentalControlSettingsModel;
import unnamed.ConnectionUtil;
import unnamed.StringUtils;
import unnamed.DeviceManagementModel;
import unnamed.AccessibilityHelper;
import unnamed.BaseDownloadingService;
import unnamed.SettingsModel;
import unnamed.ToastHelper;
import unnamed.DeviceRegistrationConfig;
import unnamed.ListPreferenceDialogFactory;
import unnamed.VideoProvidersFragment;
import unnamed.DeviceManager;
import unnamed.FeatureGate;
import unnamed.StreamingQualityListener;
import unnamed.ChannelFilterModel;
import unnamed.StreamingUtils;
import unnamed.FriendlyNames;
import unnamed.SettingsDialogUtil;
import unnamed.AppPreferences;
import unnamed.ScheduleTextStyler;
import unnamed.SignInManager;
import unnamed.BaseSettingsFragment;
import unnamed.GlobalSettingsModel;
import unnamed.PreferenceDialogUtil;
import unnamed.ParentalControlListener2;

/**
 * Preference screen for the app's settings, and also the streaming-quality callback target that
 * globalSettingsModel notifies when a quality choice changes.
 */
public class SettingsFragment extends BaseSettingsFragment implements StreamingQualityListener {
    /**
     * Starts true but is overwritten from a runtime flag in onCreatePreferences before
     * isLocalStreamingAvailable first reads it.
     */
    private boolean silverStreakStreamingEnabled = true;
    private ChannelFilterModel channelFilterModel;
    private GlobalSettingsModel globalSettingsModel;
    private SignInManager signInManager;
    /**
     * Host activity cast to BaseScreenActivity. It is set at the start of onCreatePreferences
     * because bindPreferences and most handlers read resources or the fragment manager through it.
     */
    private BaseScreenActivity activity = null;
    private TivoPreferenceCategory streamingCategory;
    private TivoPreferenceCategory generalCategory;
    private TivoListPreference channelTypePreference;
    private TivoListPreference selectedTivoPreference;
    private DeviceListModel deviceListModel;
    private TivoGenericPreference tsnPreference;
    private TivoButtonPreference accountPreference;
    private TivoGenericPreference versionPreference;
    private TivoGenericPreference openSourceNoticesPreference;
    private TivoGenericPreference userAgreementPreference;
    private TivoGenericPreference privacyPreference;
    private TivoGenericPreference accountDeletionPreference;
    private TivoGenericPreference instructionsPreference;
    private TivoGenericPreference techSupportPreference;
    private TivoGenericPreference streamSetupPreference;
    private TivoGenericPreference streamingSystemInfoPreference;
    private TivoGenericPreference deviceRegistrationPreference;
    private TivoPreferenceCategory helpCategory;
    private TivoGenericPreference hydraWtwPreference;
    private TivoGenericPreference howToPreference;
    private TivoGenericPreference streamingSupportPreference;
    private TivoPreferenceCategory userPreferencesCategory;
    private TivoGenericPreference videoProvidersPreference;
    private TivoGenericPreference editFavoriteChannelsPreference;
    private TivoGenericPreference oohStreamQualityPreference;
    private TivoGenericPreference ihStreamQualityPreference;
    private TivoGenericPreference streamingTestPreference;
    /**
     * Stays null unless device-level parental controls are shown and the user is online. onDestroy
     * checks it before unregistering the listener.
     */
    private ParentalControlSettingsModel parentalControlsModel;
    private ParentalControlListener parentalControlListener;
    private TivoGenericPreference devicePcPreference;
    private TivoGenericPreference pinIdentifierPreference;
    private TivoGenericPreference caDeviceIdPreference;
    /**
     * Looked up only on the signed-in streaming path, so it stays null when streaming is
     * unavailable or the screen is in the OTA setup.
     */
    private TivoSwitchPreference cellularSwitchPreference;
    /**
     * Null when DeviceManager has no current device. Every device-dependent check below guards
     * against that and treats it as "feature not supported".
     */
    private Device currentDevice = null;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the full preference tree first. All later steps only look up, configure or
        // remove entries that this resource already contains.
        addPreferencesFromResource(com.torvatro.android.buckeye.R.xml.settings_fragment);
        // Must be assigned before bindPreferences, which resolves several keys through
        // activity.getResources().
        activity = (BaseScreenActivity) getActivity();
        if (DeviceManager.hasCurrentDevice()) {
            currentDevice = DeviceManager.get();
        }

        PreferenceGroup prefs = getPreferenceScreen();

        SettingsModel settingsModel = AppPreferences.getSettingsModel();
        // A missing settings model counts as not OTA, so the normal streaming and general setup
        // below runs.
        boolean isOTA = settingsModel != null && settingsModel.shouldPresentOTAChannelSettings();

        boolean supportsAdaptiveBitrateControl = currentDevice != null && currentDevice.supportsServingHlsAdaptiveBitrateControl();

        // Cached in the field here so that every later isLocalStreamingAvailable call, including
        // those in click handlers, sees the same value.
        silverStreakStreamingEnabled = TivoApplication.getInstance().onGetBool(RuntimeValueEnum.SILVER_STREAK_STREAMING_ENABLED, -1, null);

        boolean onOutOfHomeEnabled = currentDevice != null && currentDevice.isOohStreamingEnabled();

        boolean offline = AppPreferences.getCore().getApplicationModel().isOfflineMode();

        globalSettingsModel = AppPreferences.getGlobalSettingsModel();
        deviceListModel = AppPreferences.createDeviceListModel();
        signInManager = AppPreferences.getSignInManager();

        // Binds every preference field by key. Nothing after this point may run before it, because
        // the fields would still be null.
        bindPreferences();
        updateExternalLinkHints();
        // The version row is display-only: its summary is a fixed build string and disabling it
        // stops it from reacting to taps.
        versionPreference.setSummary("4.9.212-1487216 (29141735)");
        versionPreference.setEnabled(false);
        if (currentDevice != null) {
            tsnPreference.setSummary(FriendlyNames.getFormattedTsn(currentDevice.getBodyId()));
        }

        // In the OTA setup the whole streaming category is emptied and detached, and the Hydra WTW
        // entry is removed. None of the streaming, video-provider or favorite-channel wiring in
        // the else branch runs.
        if (isOTA) {
            streamingCategory.removeAll();
            prefs.removePreference(streamingCategory);
            generalCategory.removePreference(hydraWtwPreference);
        } else {
            // A signed-out user or a device with no streaming path at all (local, IP TV or IP VOD)
            // gets no streaming category. The registration entry is removed from it first, then
            // the category is detached from the screen.
            if (AppPreferences.getCore().getApplicationModel().isUserSignedOut() || !isStreamingAvailable()) {
                if (streamingCategory != null) {
                    streamingCategory.removePreference(deviceRegistrationPreference);
                }
                prefs.removePreference(streamingCategory);
            } else {
                // The header reads "streaming and downloading" only when the download flag is on
                // and local streaming is possible. Otherwise the XML title is kept.
                if (TivoApplication.getInstance().onGetBool(RuntimeValueEnum.SILVER_STREAK_DOWNLOAD_ENABLED, -1, null) && isLocalStreamingAvailable()) {
                    streamingCategory.setTitle(com.torvatro.android.buckeye.R.string.SETTINGS_HEADER_STREAMING_AND_DOWNLOADING);
                }
                cellularSwitchPreference = (TivoSwitchPreference) findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.SWITCH_CELLULAR_PREFERENCE_KEY));
                // The cellular switch appears only on hardware with cellular connectivity and when
                // some streaming path is allowed over cellular. Its checked state mirrors the
                // stored flag, and changes go through onCellularStreamingChanged.
                if (AndroidDeviceUtils.hasCellularConnectivity(activity.getApplicationContext()) && isStreamingAllowed()) {
                    cellularSwitchPreference.setChecked(StreamingUtils.isStreamingAllowedOnCellularNetworkFlag());
                    cellularSwitchPreference.setOnPreferenceChangeListener((preference, newValue) -> onCellularStreamingChanged(preference, newValue));
                } else {
                    streamingCategory.removePreference(cellularSwitchPreference);
                }
                // Stream setup and system information are shown or hidden together, driven by one
                // global setting.
                if (streamingCategory != null && !globalSettingsModel.shouldShowStreamSetupSetting()) {
                    streamingCategory.removePreference(streamSetupPreference);
                    streamingCategory.removePreference(streamingSystemInfoPreference);
                }
                // Device registration is handled in two ways. If a registration config exists, its
                // own flag decides whether the entry opens the registration URL. If there is no
                // config, the entry opens device management, but only when a non-empty management
                // URL is configured. In every other case the entry is removed.
                DeviceRegistrationConfig config = AppPreferences.createStreamingDeviceRegistrationModel();
                if (config != null) {
                    if (config.showStreamingDeviceRegistration()) {
                        deviceRegistrationPreference.setOnPreferenceClickListener((preference) -> onDeviceRegistrationClick(config, preference));
                    } else {
                        streamingCategory.removePreference(deviceRegistrationPreference);
                    }
                } else {
                    DeviceManagementModel deviceManagementModel = globalSettingsModel.getDeviceManagementModel();
                    if (deviceManagementModel != null && StringUtils.isNotEmpty(deviceManagementModel.getDeviceManagementURL())) {
                        deviceRegistrationPreference.setOnPreferenceClickListener((preference) -> openDeviceManagement(preference));
                    } else {
                        streamingCategory.removePreference(deviceRegistrationPreference);
                    }
                }
                if (streamingCategory != null) {
                    // With local streaming available, the streaming test is kept unless there is a
                    // current device that is not in local mode and out-of-home streaming is off.
                    // Without local streaming, the test, how-to and streaming support entries are
                    // all removed.
                    if (isLocalStreamingAvailable()) {

                        if (DeviceManager.hasCurrentDevice() && !DeviceManager.get().isLocalMode()
                                && !onOutOfHomeEnabled) {
                            streamingCategory.removePreference(streamingTestPreference);
                        }
                    } else {
                        streamingCategory.removePreference(streamingTestPreference);
                        streamingCategory.removePreference(howToPreference);
                        streamingCategory.removePreference(streamingSupportPreference);
                    }
                }
            }

            // Hydra WTW needs network connectivity, app-level online mode and server-side support
            // all at once. If any of them is missing, the entry is removed.
            if (!ConnectionUtil.isOnline() || offline || !globalSettingsModel.isHydraWTWSupported()) {
                generalCategory.removePreference(hydraWtwPreference);
            } else {
                hydraWtwPreference.setOnPreferenceClickListener((preference) -> onHydraWtwClick(preference));
            }
            // Video providers can be edited only when a current device reports support for it. A
            // null device removes the entry.
            if (currentDevice == null || !currentDevice.supportsModifyingVideoProviderList()) {
                userPreferencesCategory.removePreference(videoProvidersPreference);
            } else {
                videoProvidersPreference.setOnPreferenceClickListener((preference) -> openVideoProviders(preference));
            }
            if (!offline) {
                editFavoriteChannelsPreference.setOnPreferenceClickListener((preference) -> openEditFavoriteChannels(preference));
            } else {
                userPreferencesCategory.removePreference(editFavoriteChannelsPreference);
            }
        }

        // Falls back to a generic signed-in string when no friendly username is available, then
        // formats it into the account title.
        String username = StringUtils.isNotEmpty(globalSettingsModel.getFriendlyUsername()) ?
                globalSettingsModel.getFriendlyUsername() : activity.getResources().getString(com.torvatro.android.buckeye.R.string.SETTINGS_DEFAULT_SIGNED_IN_MESSAGE);
        accountPreference.setTitle(activity.getResources().getString(com.torvatro.android.buckeye.R.string.SETTINGS_ACCOUNT, username));
        // The offline value is captured when the listener is created. An offline screen therefore
        // always opens sign-in and an online one always asks to sign out, until the preferences
        // are created again.
        accountPreference.setOnPreferenceChangeListener((preference, newValue)
                -> offline ? openSignIn(preference, newValue) : onSignOutClick(preference, newValue));
        // Offline mode replaces the account title and button text with a connect prompt and
        // removes the channel filter, whose model is only created when online.
        if (offline) {
            accountPreference.setTitle(activity.getResources().getString(com.torvatro.android.buckeye.R.string.SETTINGS_YOU_ARE_OFFLINE));
            accountPreference.setButtonText(activity.getResources().getString(com.torvatro.android.buckeye.R.string.SETTINGS_ACTION_CONNECT));
            userPreferencesCategory.removePreference(channelTypePreference);
        } else {
            channelFilterModel = AppPreferences.createChannelFilterModel();
            setupChannelFilter();
        }

        if (AndroidDeviceUtils.getDeviceMode() == AndroidDeviceUtils.DeviceMode.STANDALONE_MODE) {  // hide Instructions in standalone mode
            helpCategory.removePreference(instructionsPreference);
        }

        if (!StringUtils.isNotEmpty(ResourceUrlUtil.getResourceUrl(requireActivity(), ResourceUrlUtil.ResourceFlagName.ACCOUNT_DELETION_URL))) {  // hide Account Deletion when no URL is configured
            helpCategory.removePreference(accountDeletionPreference);
        }

        // Device-level parental controls need online mode plus a global setting. The listener is
        // registered before the first label update so later state changes keep the summary
        // current.
        if (!offline && globalSettingsModel.shouldShowDeviceLevelParentalControlSettings()) {
            parentalControlListener = new ParentalControlListener();
            parentalControlsModel = AppPreferences.createParentalControlsSettingsModel();
            parentalControlsModel.addResponseListener(parentalControlListener);
            updateParentalControlLabel();
            devicePcPreference.setOnPreferenceClickListener((preference) -> onDevicePcClick(preference));
            // The PIN identifier row is shown, formatted like a TSN, only when the model has a
            // non-empty identifier.
            if (StringUtils.isNotEmpty(parentalControlsModel.getPinIdentifier())) {
                pinIdentifierPreference.setSummary(FriendlyNames.getFormattedTsn(parentalControlsModel.getPinIdentifier()));
            } else {
                // hide the preference
                helpCategory.removePreference(pinIdentifierPreference);
            }
        } else {
            userPreferencesCategory.removePreference(devicePcPreference);
            helpCategory.removePreference(pinIdentifierPreference);
        }

        // The CA device ID row shows the installer's unique identifier and copies it on long
        // press. An empty identifier removes the row.
        if (StringUtils.isNotEmpty(AppInstaller.getDeviceUniqueIdentifier())) {
            caDeviceIdPreference.setSummary(AppInstaller.getDeviceUniqueIdentifier());
            caDeviceIdPreference.setOnLongClickListener((view) -> onCaDeviceIdLongClick(view));
        } else {
            // hide the preference
            helpCategory.removePreference(caDeviceIdPreference);
        }

        // The device picker is shown only online and when the account has a DVR. Its change
        // listener is attached after setupSelectedTivo fills the entries.
        if (!offline && globalSettingsModel.isDvrPresentOnUsersAccount()) {
            setupSelectedTivo();
            selectedTivoPreference.setOnPreferenceChangeListener((preference, newValue) -> onSelectedTivoChanged(preference, newValue));
        } else {
            generalCategory.removePreference(selectedTivoPreference);
        }

        // Quality settings need local streaming, online mode and a current device that has a
        // localmind and supports HLS adaptive bitrate control. The out-of-home entry is also
        // dropped when out-of-home streaming is off, but the in-home entry and both listeners are
        // still set up.
        if (isLocalStreamingAvailable() && !offline && currentDevice != null
                && currentDevice.hasLocalmind() && supportsAdaptiveBitrateControl) {
            if (!onOutOfHomeEnabled) {
                streamingCategory.removePreference(oohStreamQualityPreference);
            }

            // Registers this fragment so onStreamingQualityChanged refreshes the summaries. The
            // same model is then passed to both dialogs as their state provider.
            globalSettingsModel.setStreamingQualityChangeListener(this);
            StreamingQualityListener qualityListener = globalSettingsModel;
            oohStreamQualityPreference.setOnPreferenceClickListener((preference) -> openOohStreamQuality(qualityListener, preference));
            // Called once with false and once with true so that both quality summaries are filled
            // at creation.
            updateStreamingQualityLabel(false);
            ihStreamQualityPreference.setOnPreferenceClickListener((preference) -> openIhStreamQuality(qualityListener, preference));
            updateStreamingQualityLabel(true);
        } else {
            streamingCategory.removePreference(oohStreamQualityPreference);
            streamingCategory.removePreference(ihStreamQualityPreference);
        }

        // Earlier steps can remove every child of a category. An empty category would show a bare
        // header, so it is detached.
        if (streamingCategory != null && streamingCategory.getPreferenceCount() == 0) {
            prefs.removePreference(streamingCategory);
        }

        if (userPreferencesCategory != null && userPreferencesCategory.getPreferenceCount() == 0) {
            prefs.removePreference(userPreferencesCategory);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored when returning from a fragment that
        // replaced this one.
        activity.setTitle(activity.getResources().getString(com.torvatro.android.buckeye.R.string.SETTINGS));

        // Refreshes one quality summary on return from other screens. The flag passed is the
        // device's local-mode state.
        updateStreamingQualityLabel(currentDevice != null && currentDevice.isLocalMode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is registered only when parentalControlsModel was created, so the null
        // check matches the setup condition.
        if (parentalControlsModel != null) {
            parentalControlsModel.removeResponseListener(parentalControlListener);
        }

        // The global settings model is destroyed with the fragment, which ends the
        // streaming-quality listener registration made on it.
        globalSettingsModel.destroy();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // The channel filter and device picker lists use the custom dialog factory. Other list
        // preferences go through PreferenceDialogUtil, and any non-list preference falls back to
        // the androidx default dialog.
        if (preference instanceof TivoListPreference) {
            if (preference.getKey().equals(channelTypePreference.getKey()) || preference.getKey().equals(selectedTivoPreference.getKey())) {
                ListPreferenceDialogFactory
                        .create((TivoListPreference) preference)
                        .show(getActivity(), getParentFragmentManager(), null);
            } else {
                PreferenceDialogUtil.showPreferenceDialog(this, preference.getKey());
            }
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * Shows the out-of-home quality dialog. The feature gate chooses between the current and
     * legacy dialog classes. The third argument is false here and true in openIhStreamQuality.
     * Returning true marks the click as handled.
     */
    private boolean openOohStreamQuality(StreamingQualityListener stateProvider, Preference preference) {
        (FeatureGate.getInstance(activity).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT) ?
                StreamingQualityDialog.newInstance(activity, stateProvider, false) :
                LegacyStreamingQualityDialog.newInstance(activity, stateProvider, false))
                .show(activity.getSupportFragmentManager(), "SettingsFragment");

        return true;
    }

    /**
     * Same as openOohStreamQuality, but passes true as the dialog's third argument.
     */
    private boolean openIhStreamQuality(StreamingQualityListener stateProvider, Preference preference) {
        (FeatureGate.getInstance(activity).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT) ?
                StreamingQualityDialog.newInstance(activity, stateProvider, true) :
                LegacyStreamingQualityDialog.newInstance(activity, stateProvider, true))
                .show(activity.getSupportFragmentManager(), "SettingsFragment");

        return true;
    }

    /**
     * Opens registration with the URL from the config captured when the click listener was
     * attached in onCreatePreferences.
     */
    private boolean onDeviceRegistrationClick(DeviceRegistrationConfig config, Preference preference) {
        openDeviceRegistration(config.getDeviceRegistrationUrl());
        return true;
    }

    private boolean openDeviceManagement(Preference preference) {
        startActivity(new Intent(activity, DeviceManagementActivity.class));
        return true;
    }

    /**
     * Requires the host to be a SettingsActivity. With any other host, the cast throws
     * ClassCastException.
     */
    private boolean onHydraWtwClick(Preference preference) {
        ((SettingsActivity) activity).showHydraWtw();
        return true;
    }

    /**
     * Replaces the contents of settingsFrame with the providers list. Adding the transaction to
     * the back stack lets the back key pop it and show this screen again.
     */
    private boolean openVideoProviders(Preference preference) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(com.torvatro.android.buckeye.R.id.settingsFrame, new VideoProvidersFragment());
        transaction.addToBackStack(null);  // we want user to be able to go back to Settings classic
        transaction.commit();

        return true;
    }

    private boolean openEditFavoriteChannels(Preference preference) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(com.torvatro.android.buckeye.R.id.settingsFrame, new ChannelEditFragment());
        transaction.addToBackStack(null);  // we want user to be able to go back to Settings classic
        transaction.commit();

        return true;
    }

    /**
     * Used as the account button handler while offline. Both flags are passed straight to
     * ScreenNavigator.openSignIn.
     */
    private boolean openSignIn(Preference preference, Object newValue) {
        // show sign in screen
        ScreenNavigator.openSignIn(activity, true, true);
        return true;
    }

    /**
     * Only asks the activity for a confirmation dialog here. Whatever the user picks is handled by
     * the activity, not by this fragment.
     */
    private boolean onSignOutClick(Preference preference, Object newValue) {
        activity.showConfirmationDialog(com.torvatro.android.buckeye.R.string.SETTINGS_SIGN_OUT_DIALOG);
        return true;
    }

    private boolean onDevicePcClick(Preference preference) {

        // When parental controls are OFF, the settings screen opens directly. Otherwise a PIN
        // overlay is shown for the current state, and the settings screen opens only on a
        // successful PIN challenge or unlock. Cancelling, null responses and any other response do
        // nothing.
        if (parentalControlsModel.getState() == ParentalControlState.OFF) {
            startActivity(new Intent(activity, DevicePCActivity.class));
        } else {
            DevicePCOverlayDialogUtil util = new DevicePCOverlayDialogUtil();
            util.show(getParentFragmentManager(), new DevicePCPinOverlay.Listener() {
                @Override
                public void onCancelled() {
                }

                @Override
                public void onResponse(ParentalControlsSettingsResponse pcResonseType) {
                    if (pcResonseType != null) {
                        switch (pcResonseType) {
                            case PIN_CHALLENGE_SUCCEEDED:
                            case PC_UNLOCK_SUCCEEDED:
                                Intent intent = new Intent(activity, DevicePCActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }, parentalControlsModel.getState());
        }
        return true;
    }

    /**
     * Stores the chosen enum name, updates the summary from the newly selected option's label and
     * pushes the filter to the model. Returning false tells androidx not to apply the value again,
     * because it was already set by hand above.
     */
    private boolean onChannelFilterChanged(Preference preference, Object newValue) {
        channelTypePreference.setValue(newValue.toString());
        channelTypePreference.setSummary(getString(channelTypePreference.getSelectedOption().getLabelResId()));
        // newValue is one of the entry values built in setupChannelFilter, which are
        // GuideChannelFilterType names, so valueOf can map it back to the enum.
        channelFilterModel.setCurrentFilter(GuideChannelFilterType.valueOf(newValue.toString()));
        return false;
    }

    /**
     * Dispatches by key. Legal, account-deletion, instruction, support and help links resolve to a
     * URL and open in the web viewer. Stream setup, system info and the streaming test start their
     * own screens. Any other key goes to the superclass.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        String preferenceKey = preference.getKey();

        String uri;
        // Compares keys through the bound fields, so each of these fields must have been found in
        // the XML. A removed preference still keeps its field and key.
        if (preferenceKey.equals(openSourceNoticesPreference.getKey())) {
            uri = ResourceUrlUtil.getResourceUrl(getActivity(), ResourceUrlUtil.ResourceFlagName.LEGAL_NOTICES_URL);
        } else if (preferenceKey.equals(userAgreementPreference.getKey())) {
            uri = ResourceUrlUtil.getResourceUrl(getActivity(), ResourceUrlUtil.ResourceFlagName.USER_AGREEMENT_URL);
        } else if (preferenceKey.equals(privacyPreference.getKey())) {
            uri = ResourceUrlUtil.getResourceUrl(getActivity(), ResourceUrlUtil.ResourceFlagName.PRIVACY_POLICY_URL);
        } else if (preferenceKey.equals(accountDeletionPreference.getKey())) {
            uri = ResourceUrlUtil.getResourceUrl(getActivity(), ResourceUrlUtil.ResourceFlagName.ACCOUNT_DELETION_URL);
        } else if (preferenceKey.equals(instructionsPreference.getKey())) {
            uri = ResourceUrlUtil.getResourceUrl(getActivity(), ResourceUrlUtil.ResourceFlagName.INSTRUCTIONS_URL);
        } else if (preferenceKey.equals(techSupportPreference.getKey())) {
            uri = ConnectionUtil.getTechSupportUrl(getActivity());
        } else if (preferenceKey.equals(howToPreference.getKey())) {
            uri = ResourceUrlUtil.getResourceUrl(getActivity(), ResourceUrlUtil.ResourceFlagName.APP_HOW_TO_URL);
        } else if (preferenceKey.equals(streamingSupportPreference.getKey())) {
            uri = ResourceUrlUtil.getResourceUrl(getActivity(), ResourceUrlUtil.ResourceFlagName.STREAMING_HELP_TROUBLESHOOTING_URL);
        } else if (preferenceKey.equals(streamSetupPreference.getKey())) {
            startStreamingSetup();
            return true;
        } else if (preferenceKey.equals(streamingSystemInfoPreference.getKey())) {
            openStreamingSystemInfo();
            return true;
        } else if (preferenceKey.equals(streamingTestPreference.getKey())) {
            showSettingsDialog();
            return true;
        } else {
            return super.onPreferenceTreeClick(preference);
        }

        // Only the URL branches reach this point. openUrl always returns true, so these clicks are
        // reported as handled.
        return openUrl(uri);
    }

    private void openDeviceRegistration(String deviceRegistratrionUrl) {
        Intent intent = new Intent(activity, DeviceRegistrationActivity.class);
        // The registration screen reads its URL from this extra key. Both sides must use the same
        // literal.
        intent.putExtra("deviceRegistrationUrl", deviceRegistratrionUrl);
        startActivity(intent);
    }

    private void showSettingsDialog() {
        // Guards against a click arriving before activity has been assigned. The dialog receives
        // this fragment as its second argument.
        if (activity != null) {
            SettingsDialogUtil.openSettingsDialog(activity, this).show(activity.getSupportFragmentManager(), "SettingsFragment");
        }
    }

    private boolean openUrl(String uri) {
        ScreenNavigator.openWebUrl(activity, uri);
        return true;
    }

    private void openStreamingSystemInfo() {
        Intent intent = new Intent(activity, StreamingSystemInformationActivity.class);
        startActivity(intent);
    }

    private void startStreamingSetup() {
        Intent intent = new Intent(activity, StreamingSetupActivity.class);
        // Launched through the activity rather than the fragment, so the result for request code
        // 100 is delivered to the activity's onActivityResult.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Maps the parental-control state to its summary text. ON means locked, TEMP_OFF means on but
     * unlocked. Any other state leaves the previous summary unchanged.
     */
    private void updateParentalControlLabel() {
        if (parentalControlsModel != null) {
            switch (parentalControlsModel.getState()) {
                case ON:
                    devicePcPreference.setSummary((getString(com.torvatro.android.buckeye.R.string.SETTINGS_SUBLABEL_PARENTALCONTROLS_ON_LOCKED)));
                    break;
                case OFF:
                    devicePcPreference.setSummary((getString(com.torvatro.android.buckeye.R.string.SETTINGS_SUBLABEL_PARENTALCONTROLS_OFF)));
                    break;
                case TEMP_OFF:
                    devicePcPreference.setSummary((getString(com.torvatro.android.buckeye.R.string.SETTINGS_SUBLABEL_PARENTALCONTROLS_ON_UNLOCKED)));
                    break;
            }
        }
    }

    /**
     * Resolves each preference field from its string-resource key. Keys come from requireContext()
     * or activity resources, so this must run after activity is set and while the fragment is
     * attached. A key missing from the XML leaves its field null.
     */
    private void bindPreferences() {
        streamingCategory = (TivoPreferenceCategory) findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.STREAMING_CATEGORY_KEY));
        generalCategory = (TivoPreferenceCategory) findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.GENERAL_CATEGORY_KEY));
        channelTypePreference = (TivoListPreference) findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.CHANNEL_TYPE_PREFERENCE_KEY));
        selectedTivoPreference = (TivoListPreference) findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.SELECTED_TIVO_PREFERENCE_KEY));
        tsnPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.SETTINGS_GENERAL_TSN_PREFERENCE_KEY));
        accountPreference = (TivoButtonPreference) findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.ACCOUNT_PREFERENCE_KEY));
        versionPreference = (TivoGenericPreference) findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.VERSION_PREFERENCE_KEY));
        openSourceNoticesPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.OPEN_SOURCE_NOTICES_PREFERENCE_KEY));
        userAgreementPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.USER_AGREEMENT_PREFERENCE_KEY));
        privacyPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.PRIVACY_PREFERENCE_KEY));
        accountDeletionPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.ACCOUNT_DELETION_PREFERENCE_KEY));
        instructionsPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.INSTRUCTIONS_PREFERENCE_KEY));
        techSupportPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.TECH_SUPPORT_PREFERENCE_KEY));
        pinIdentifierPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.PIN_IDENTIFIER_PREFERENCE_KEY));
        caDeviceIdPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.CA_DEVICE_ID_SETTINGS_PREFERENCE_KEY));
        streamingSystemInfoPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.STREAMING_SYSTEM_INFO_PREFERENCE_KEY));
        streamSetupPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.STREAM_SETUP_PREFERENCE_KEY));
        hydraWtwPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.HYDRA_WTW_PREFERENCE_KEY));
        howToPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.HOW_TO_PREFERENCE_KEY));
        streamingSupportPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.STREAMING_SUPPORT_PREFERENCE_KEY));
        deviceRegistrationPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.DEVICE_REGISTRATION_PREFERENCE_KEY));
        helpCategory = (TivoPreferenceCategory) findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.HELP_CATEGORY_PREFERENCE_KEY));
        oohStreamQualityPreference = findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.OOH_STREAM_QUALITY_PREFERENCE_KEY));
        ihStreamQualityPreference = findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.IH_STREAM_QUALITY_PREFERENCE_KEY));
        userPreferencesCategory = (TivoPreferenceCategory) findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.USER_PREFERENCES_CATEGORY_KEY));
        videoProvidersPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.VIDEO_PROVIDERS_PREFERENCE_KEY));
        editFavoriteChannelsPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.EDIT_FAVORITE_CHANNELS_PREFERENCE_KEY));
        streamingTestPreference = findPreference(activity.getResources().getString(com.torvatro.android.buckeye.R.string.STREAMING_TEST_PREFERENCE_KEY));
        devicePcPreference = findPreference(requireContext().getString(com.torvatro.android.buckeye.R.string.DEVICE_PC_PREFERENCE_KEY));
    }

    /**
     * Inner class, so it can reach the enclosing fragment's getActivity() and
     * updateParentalControlLabel.
     */
    private class ParentalControlListener implements ParentalControlListener2 {

        private void refreshParentalLabel(SettingsFragment settingsFragment) {
            settingsFragment.updateParentalControlLabel();
        }

        /**
         * The model may call back off the main thread, so the label refresh is posted to the UI
         * thread. A detached fragment has no activity, and then the update is skipped.
         */
        private void notifyParentalResponse(ParentalControlsSettingsResponse pcResonseType) {
            TivoLogger.info("SettingsFragment", "onParentalControlResponse, SettingsFragment is Resumed and response is " + pcResonseType);
            if (getActivity() != null) {
                TivoLogger.info("SettingsFragment", "onParentalControlResponse, Activity was not null and response is " + pcResonseType);
                getActivity().runOnUiThread(() -> refreshParentalLabel(SettingsFragment.this));
            }
        }

        @Override
        public void onParentalControlResponse(ParentalControlsSettingsResponse pcResonseType) {
            TivoLogger.info("SettingsFragment", "onParentalControlResponse " + pcResonseType);
            if (pcResonseType == ParentalControlsSettingsResponse.PC_STATE_CHANGED) {
                runOnPcStateChange(() -> notifyParentalResponse(pcResonseType));
            }
        }
    }

    /**
     * Copies the summary, which holds the device identifier set in onCreatePreferences, to the
     * clipboard under a localized label and confirms with a long toast. Returning true consumes
     * the long click.
     */
    private boolean onCaDeviceIdLongClick(View view) {
        TivoLogger.info("SettingsFragment", "CA Device ID Preference Long Click");
        if (activity != null) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(requireContext().getString(com.torvatro.android.buckeye.R.string.SETTINGS_SUBLABEL_CA_DEVICE_ID), caDeviceIdPreference.getSummary());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            ToastHelper.showToast(activity, requireContext().getString(com.torvatro.android.buckeye.R.string.SETTING_WHISPER_BODY_CA_DEVICE_ID), Toast.LENGTH_LONG);
        }
        return true;
    }

    /**
     * Prepares the activity for a device switch before anything else. Index 0 is the entry that
     * setupSelectedTivo marks as selected, so picking it does not sign in again. Any other index
     * signs in with that list item's device.
     */
    private boolean onSelectedTivoChanged(Preference preference, Object newValue) {
        ((SettingsActivity) activity).prepareDeviceSwitch();
        int index = selectedTivoPreference.findIndexOfValue(newValue.toString());
        selectedTivoPreference.setValueIndex(index);
        if (index != 0) {
            signInManager.signInWithDevice(deviceListModel.getDeviceListItem(index).getDevice());
        }
        return true;
    }

    /**
     * Builds three parallel arrays from the filter model, one slot per filter type. Entries and
     * entry values are both the enum names, and options carry the label, icon and a selected flag
     * for the current filter.
     */
    private void setupChannelFilter() {
        ArrayList<ListPreferenceOptions.Option> options = new ArrayList<>();
        ArrayList<String> channelNames = new ArrayList<>();
        for (int i = 0; i < channelFilterModel.getCount(); i++) {
            GuideChannelFilterType filterType = channelFilterModel.getChannelFilterType(i);
            ListPreferenceOptions.Option option = new ListPreferenceOptions.Option(getChannelFilterLabel(filterType), getChannelFilterIcon(filterType),
                    channelFilterModel.getCurrentFilter() == filterType);
            options.add(option);
            channelNames.add(channelFilterModel.getChannelFilterType(i).name());
        }
        channelTypePreference.setEntries(channelNames.toArray(new String[0]));
        channelTypePreference.setOptions(options.toArray(new ListPreferenceOptions.Option[channelNames.size()]));
        channelTypePreference.setEntryValues(channelNames.toArray(new String[0]));

        // Selects the current filter's position in the list, or the first entry if the model's
        // current filter is not in it. For example, with ALL_CHANNELS, RECEIVED_CHANNELS and
        // FAVORITE_CHANNELS and current FAVORITE_CHANNELS, index 2 is selected.
        if (channelNames.contains(channelFilterModel.getCurrentFilter().name())) {
            channelTypePreference.setValueIndex(channelNames.indexOf(
                    channelFilterModel.getCurrentFilter().name()));
        } else {
            channelTypePreference.setValueIndex(0);
        }
        channelTypePreference.setSummary(getString(channelTypePreference.getSelectedOption().getLabelResId()));
        channelTypePreference.setOnPreferenceChangeListener((preference, newValue) -> onChannelFilterChanged(preference, newValue));
    }

    /**
     * Fills the device picker from deviceListModel. Each entry value is the friendly name plus its
     * index, so two devices with the same name, such as "Den" and "Den", still get distinct values
     * "Den0" and "Den1".
     */
    private void setupSelectedTivo() {
        int deviceCount = deviceListModel.getCount();
        String[] entries = new String[deviceCount];
        String[] entryValues = new String[deviceCount];

        for (int index = 0; index < deviceCount; index++) {
            entries[index] = deviceListModel.getDeviceListItem(index).getFriendlyName();
            entryValues[index] = entries[index] + index;
        }
        selectedTivoPreference.setEntryValues(entryValues);
        selectedTivoPreference.setEntries(entries);
        if (currentDevice != null) {
            selectedTivoPreference.setSummary(currentDevice.getFriendlyName());
        }
        // Always selects the first entry, while the summary shows the current device's name taken
        // separately from currentDevice.
        selectedTivoPreference.setValueIndex(0);
    }

    private boolean isIpTvStreamingSupported() {
        return TivoApplication.getInstance().onGetBool(RuntimeValueEnum.IP_TV_STREAMING_SUPPORTED, -1, null);
    }

    /**
     * Streaming over cellular is allowed when local streaming is possible and the transcoder
     * cellular flag is on, or when IP TV or IP VOD is enabled. The IP paths do not depend on the
     * transcoder flag.
     */
    private boolean isStreamingAllowed() {
        return ((isLocalStreamingAvailable() && TivoApplication.getInstance().onGetBool(RuntimeValueEnum.TRANSCODER_CELLULAR_STREAMING_ENABLED, -1, null)) ||
                isIpTvStreamingSupported() || isIpVodBrowseEnabled());
    }

    /**
     * True if any one streaming path is open: local transcoding, IP TV or IP VOD browsing.
     */
    private boolean isStreamingAvailable() {
        return (isLocalStreamingAvailable() || isIpTvStreamingSupported() || isIpVodBrowseEnabled());
    }

    /**
     * Needs the runtime flag and a current device that can record, is a TiVo HH and does not host
     * its localmind remotely. A null device makes the whole expression false.
     */
    private boolean isLocalStreamingAvailable() {
        return (silverStreakStreamingEnabled && (currentDevice != null && currentDevice.canRecord())
                && (currentDevice != null && currentDevice.isTivoHH()) && !(currentDevice != null && currentDevice.isLocalMindHostRemote()));
    }

    private boolean isIpVodBrowseEnabled() {
        return TivoApplication.getInstance().onGetBool(RuntimeValueEnum.IP_VOD_BROWSE_ENABLED, -1, null);
    }

    /**
     * The new value is applied to the switch and the stored flag, then forwarded to the
     * downloading service. Returning true lets androidx persist it as well.
     */
    private boolean onCellularStreamingChanged(Preference preference, Object newValue) {
        cellularSwitchPreference.setChecked((boolean) newValue);
        StreamingUtils.setAllowStreamingOnCellularNetworkFlag((boolean) newValue);
        sendCellularSetting((boolean) newValue);
        return true;
    }

    /**
     * Passes the setting as a typed extra pair on an intent for the downloading service class and
     * schedules it as a job rather than starting the service directly.
     */
    private void sendCellularSetting(boolean isCellularAllowed) {
        Intent intent = new Intent(activity, BaseDownloadingService.getServiceClass());
        intent.putExtra("settingType", "isCellularAllowed");
        intent.putExtra("settingValue", isCellularAllowed);
        BaseDownloadingService.scheduleDownloadJob(intent);
    }

    @Override
    public void onStreamingQualityChanged(VideoModeEnum mode, boolean isOoh) {
        updateStreamingQualityLabel(isOoh);
    }

    /**
     * Reads the stored quality for the given flag from globalSettingsModel, turns it into display
     * text and writes it to one of the two quality preferences chosen by that flag.
     */
    public void updateStreamingQualityLabel(boolean isOoh) {
        String label = ScheduleTextStyler.getStreamingQualityText(activity, globalSettingsModel.getStreamingQuality(isOoh));
        (isOoh ? ihStreamQualityPreference : oohStreamQualityPreference).setSummary(label);
    }

    // returns the drawable resource id of the filter icon
    private int getChannelFilterIcon(GuideChannelFilterType channelType) {
        // Starts at -1, and FAVORITE_CHANNELS, ALL_CHANNELS, RECEIVED_CHANNELS and
        // STREAMABLE_CHANNELS replace it. Any other type, such as LIVE_TV_APP_CHANNELS, keeps -1.
        int resId = -1;
        switch (channelType) {
            case ALL_CHANNELS:
                resId = com.torvatro.android.buckeye.R.drawable.ic_channel_filter_all;
                break;
            case RECEIVED_CHANNELS:
                resId = com.torvatro.android.buckeye.R.drawable.ic_channel_filter_received;
                break;
            case FAVORITE_CHANNELS:
                resId = com.torvatro.android.buckeye.R.drawable.ic_channel_filter_favorite;
                break;
            case STREAMABLE_CHANNELS:
                resId = com.torvatro.android.buckeye.R.drawable.ic_channel_filter_streamable;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Unlike the icon lookup, every type gets a label. Unmatched types fall back to the
     * all-channels string.
     */
    private int getChannelFilterLabel(GuideChannelFilterType channelType) {
        int resId;
        switch (channelType) {
            case RECEIVED_CHANNELS:
                resId = com.torvatro.android.buckeye.R.string.GUIDE_MY_CHANNELS_FILTER;
                break;
            case FAVORITE_CHANNELS:
                resId = com.torvatro.android.buckeye.R.string.GUIDE_FAVORITE_CHANNELS_FILTER;
                break;
            case STREAMABLE_CHANNELS:
                resId = com.torvatro.android.buckeye.R.string.GUIDE_STREAMABLE_CHANNELS_FILTER;
                break;
            case LIVE_TV_APP_CHANNELS:
                resId = com.torvatro.android.buckeye.R.string.GUIDE_LIVE_TV_APPS_FILTER;
                break;
            case ALL_CHANNELS:
            default:
                resId = com.torvatro.android.buckeye.R.string.GUIDE_ALL_CHANNELS_FILTER;
                break;
        }
        return resId;
    }

    /**
     * Sets accessibility text. The TSN row gets a spoken description and loses its hint, each
     * external-link row gets the change-action hint, and the version row loses its hint because it
     * is not clickable. Null checks let missing rows be skipped.
     */
    private void updateExternalLinkHints() {
        if (tsnPreference != null) {
            // spoken description: the preference title followed by the TSN
            CharSequence tsnTitle = tsnPreference.getTitle();
            StringBuilder information = new StringBuilder();
            information.append((tsnTitle));
            // The " . " separator adds a pause between the title and the TSN when read aloud. With
            // no current device, only the title and separator are spoken.
            information.append(" . ");
            information.append(currentDevice != null ? AccessibilityHelper.formatForSpeech(FriendlyNames.getTsnFromBodyId(currentDevice.getBodyId())) : "");
            tsnPreference.setContentDescription(information.toString());
            tsnPreference.setHint(null);
        }

        //Controlling all the preferences for external links
        TivoGenericPreference[] prefs = {howToPreference, streamingSupportPreference, accountDeletionPreference,
                instructionsPreference, techSupportPreference, openSourceNoticesPreference, userAgreementPreference, privacyPreference};
        // Entries may be null when a key is absent from the XML, so each one is checked before its
        // hint is set.
        for (TivoGenericPreference pref : prefs) {
            if (pref != null) {
                pref.setHint(getString(com.torvatro.android.buckeye.R.string.ACCESSIBILITY_CHANGE_EXTERNAL_LINKS_ACTION_HINT));
            }
        }

        //helper text for nonclickable preference events
        if (versionPreference != null) {
            versionPreference.setHint(null);
        }
    }

}
