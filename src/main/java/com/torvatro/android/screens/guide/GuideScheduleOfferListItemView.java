/*
 * An offer row that, once the base constructor has inflated its views, also inflates the schedule
 * item layout into itself.
 */
package com.torvatro.android.screens.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import unnamed.GuideScheduleOfferListItemBinding;

public class GuideScheduleOfferListItemView extends OfferListItemView {

    public GuideScheduleOfferListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        GuideScheduleOfferListItemBinding.inflate(LayoutInflater.from(context),
                this,
                true);
    }


}
