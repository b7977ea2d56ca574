/*
 * Builds a read-only summary of parental controls from a fresh settings model taken from
 * AppPreferences. The model's state is mapped to one of three labels, and three flags become
 * yes-or-no lines. One text row is then added for each rating type. Nothing is written back to the
 * model, so the screen only reflects the settings it read when it was set up.
 */
package com.torvatro.android.screens.devicepc;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;

import unnamed.AppPreferences;
import unnamed.HighestAllowedRating;
import unnamed.ParentalControlSettingsModel;
import unnamed.RatingTypeListItem;
import unnamed.RatingTypeModelList;

/**
 * The device's parental control settings as its parental control settings model holds them: the
 * state, whether adult content is hidden, whether unrated TV shows and movies are blocked, and the
 * highest rating allowed in each rating type.
 */
public class DevicePCActivity extends BaseScreenActivity {

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.DEVICE_PC_TITLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.device_pc_activity;
    }

    @Override
    protected void onSetupScreen() {
        setTitle(R.string.DEVICE_PC_TITLE);
        // A new model is created on each setup, so the screen shows the settings as they stand at
        // that moment.
        ParentalControlSettingsModel model = AppPreferences.createParentalControlsSettingsModel();
        int state;
        // ON shows as locked and TEMP_OFF as on but unlocked; any other state value falls to the
        // off label.
        switch (model.getState()) {
            case ON:
                state = R.string.SETTINGS_SUBLABEL_PARENTALCONTROLS_ON_LOCKED;
                break;
            case TEMP_OFF:
                state = R.string.SETTINGS_SUBLABEL_PARENTALCONTROLS_ON_UNLOCKED;
                break;
            default:
                state = R.string.SETTINGS_SUBLABEL_PARENTALCONTROLS_OFF;
                break;
        }
        ((TextView) findViewById(R.id.devicePcState)).setText(getString(R.string.DEVICE_PC_STATE, getString(state)));
        setChoice(R.id.devicePcHideAdult, R.string.DEVICE_PC_HIDE_ADULT, model.getHideAdult());
        setChoice(R.id.devicePcUnratedTv, R.string.DEVICE_PC_BLOCK_UNRATED_TV, model.isUnratedTvBlocked());
        setChoice(R.id.devicePcUnratedMovies, R.string.DEVICE_PC_BLOCK_UNRATED_MOVIES, model.isUnratedMovieBlocked());

        // Rows are added in the list's order, one per rating type; with a count of zero the
        // container stays empty.
        LinearLayout limits = findViewById(R.id.devicePcRatingLimits);
        RatingTypeModelList ratings = model.getRatingTypeModelList();
        for (int i = 0; i < ratings.getCount(); i++) {
            RatingTypeListItem rating = ratings.getRatingTypeListItem(i, false);
            HighestAllowedRating highest = rating.getHighestAllowedRating();
            TextView row = new TextView(this);
            // A null label means the type has no limit, so only the type name is shown; for
            // example, two types where only one has a label give one limit row and one allow-all
            // row.
            row.setText(highest.getRatingLabel() != null
                    ? getString(R.string.DEVICE_PC_RATING_LIMIT, rating.getRatingTypeName(), highest.getRatingLabel())
                    : getString(R.string.DEVICE_PC_RATING_ALLOW_ALL, rating.getRatingTypeName()));
            limits.addView(row);
        }
    }

    /**
     * The yes or no text fills the label's format argument, so on=true puts the DEVICE_PC_YES
     * string into that label.
     */
    private void setChoice(int viewId, int labelId, boolean on) {
        ((TextView) findViewById(viewId)).setText(getString(labelId, getString(on ? R.string.DEVICE_PC_YES : R.string.DEVICE_PC_NO)));
    }
}
