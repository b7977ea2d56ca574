/*
 * Shows an anchored popup that lists audio tracks and subtitles, using one of two layouts chosen
 * by the VIDEO_PLAYER_UX_IMPROVEMENT feature gate. The constructor inflates the layout through
 * showPopup and binds the views. updateAudioTracks and setSubtitles then attach adapters, record
 * item counts and size or hide each section. show measures the popup and places it above the
 * anchor image. Item clicks apply the choice through the stored selectors and dismiss the popup.
 * In the gated layout show reads subtitlesAdapter, so setSubtitles must run before show there.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.util.FeatureActivationValue;

import java.util.List;

public class AudioAndSubtitlesPopup extends AnchoredPopup
{

    private ListView audioList;
    private LinearLayout audioListLinearContainer;
    private ListView subtitlesList;
    private AudioTrackSelector audioSelector;
    private SubtitleSelector subtitleSelector;
    private SubtitleListAdapter subtitlesAdapter;
    private TextView audioTitle;
    private TextView subtitlesTitle;
    /**
     * Item counts taken from the adapters. Both start at zero, and the anchor image is shown while
     * either one is positive.
     */
    private int audioCount;
    private int subtitleCount;

    /**
     * This field and the following ones, except audioTitleContainer, are bound only in the gated
     * layout. audioListLinearContainer and audioTitleContainer are bound only in the other layout,
     * so each group stays null in the layout that does not use it.
     */
    private ImageView cancelButton;
    private RelativeLayout audioListContainer;
    private TableLayout audioListInternalContainer;
    private TableLayout subtitleListContainer;
    private TextView divider;
    private RelativeLayout rootContainer;
    private ImageView bottomArrowImage;
    private LinearLayout audioTitleContainer;

    /**
     * Reads the counts last stored by updateAudioTracks and setSubtitles. It runs only from the
     * two visibility setters, so the counts must be set before those are called.
     */
    private void updateAudioDescriptionButton()
    {
        if (subtitleCount > 0 || audioCount > 0) {
            TivoLogger.debug("TivoAudioAndSubtitlesPopUp", "setting AD button Visible");
            image.setVisibility(View.VISIBLE);
        }
        else
        {
            TivoLogger.debug("TivoAudioAndSubtitlesPopUp", "setting AD button Gone");
            image.setVisibility(View.GONE);
        }
    }

    private void onAudioItemClick(AdapterView parent, View view, int position, long id)
    {
        // The list position goes to the selector as is, with no mapping in between.
        audioSelector.selectAudioTrack(position);
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
    }

    private void onSubtitleItemClick(List list, AdapterView parent, View view, int position, long id)
    {
        // The clicked row is looked up in the original list, so adapter positions are taken to
        // match list indexes. The selector and the adapter get the same asset index, so the
        // highlighted row follows the selection.
        subtitleSelector.selectSubtitle(((SelectableSubtitle)list.get(position)).getAssetIndex());
        subtitlesAdapter.setSelectedAssetIndex(((SelectableSubtitle)list.get(position)).getAssetIndex());
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
    }

    private void setViewsVisibility(View list, View title, boolean visible)
    {
        setVisible(list, visible);
        setVisible(title, visible);
    }

    private void setVisible(View view, boolean visible)
    {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public AudioAndSubtitlesPopup(ImageView anchorView, DismissListener dismissListener)
    {
        super(anchorView, dismissListener, anchorView.getContext());
        audioCount = 0;
        subtitleCount = 0;
        // The gate is read here to pick the layout and read again below to pick which views to
        // bind. The lookups below expect both reads to give the same answer.
        int audioSubLayoutId = FeatureGate.getInstance(anchorView.getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT) ? R.layout.subtitles_and_audio_player_layout : R.layout.subtitles_and_audio_layout;
        showPopup(audioSubLayoutId, "TivoAudioAndSubtitlesPopUp");
        // If showPopup leaves contentView null, no view is bound and every view field stays null.
        if (contentView != null)
        {
            if (FeatureGate.getInstance(anchorView.getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
                subtitleListContainer =  contentView.findViewById(R.id.subtitleListCont);
                audioListInternalContainer = contentView.findViewById(R.id.audioListInternalCont);
                divider =  contentView.findViewById(R.id.divider);
                audioListContainer = contentView.findViewById(R.id.audioListCont);
                bottomArrowImage = contentView.findViewById(R.id.bottomArrowImage);
                cancelButton =  contentView.findViewById(R.id.cancelSubtitleAndAudioPopup);
                rootContainer =  contentView.findViewById(R.id.rootContainer);

                // The cancel button and a tap on the root container both dismiss the popup.
                cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });


                rootContainer.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

            }else{
                audioListLinearContainer = contentView.findViewById(R.id.audioListCont);
                audioTitleContainer = contentView.findViewById(R.id.audioTitleCont);
            }
            // These four views exist in both layouts and are bound in either mode.
            subtitlesList = contentView.findViewById(R.id.subtitlesList);
            audioList = contentView.findViewById(R.id.audioList);
            subtitlesTitle = contentView.findViewById(R.id.subtitlesTitle);
            audioTitle = contentView.findViewById(R.id.audioTitle);
        }



    }

    @Override
    public void dismiss(boolean hideControls)
    {
        super.dismiss(hideControls);
    }

    public void updateAudioTracks(AudioTrackMenuAdapter audioTrackAdapter, AudioTrackSelector audioTrackSelector)
    {
        audioSelector = audioTrackSelector;
        if (FeatureGate.getInstance(image.getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT))
        {
            int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_popup_padding_left_internal);
            int totalHorizontalPadding = leftMargin + leftMargin;
            audioCount = (audioTrackAdapter != null) ? audioTrackAdapter.getItemCount() : 0;
            if (audioCount <= 0)
            {
                // With no tracks, the container is narrowed to the cancel icon width plus its
                // right margin, so only the cancel button is left. The list and the divider are
                // hidden.
                audioListContainer.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_popup_cross_icon_width) + context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_popup_cancel_margin_right);
                audioListContainer.requestLayout();
                audioListInternalContainer.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
            else
            {
                // Width is the widest row plus four internal paddings. A widest row of 200 px with
                // 16 px padding gives 200 + 32 + 32 = 264.
                audioListContainer.getLayoutParams().width = audioTrackAdapter.getMaxItemWidth() +  totalHorizontalPadding + totalHorizontalPadding;
                audioListContainer.requestLayout();
                divider.setVisibility(View.VISIBLE);
                audioListInternalContainer.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // In the older layout, the count shows or hides the whole audio section, both the
            // title container and the list container.
            audioCount = audioTrackAdapter != null ? audioTrackAdapter.getItemCount() : 0;
            if (audioCount <= 0)
            {
                audioTitleContainer.setVisibility(View.GONE);
                audioListLinearContainer.setVisibility(View.GONE);
            }
            else
            {
                audioTitleContainer.setVisibility(View.VISIBLE);
                audioListLinearContainer.setVisibility(View.VISIBLE);
                audioTitle.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is attached even when it is null, which leaves the list empty. The click
        // listener is installed again on every call.
        audioList.setAdapter(audioTrackAdapter);
        audioList.setOnItemClickListener((parent, view, position, id) -> onAudioItemClick(parent, view, position, id));
    }

    public void setAudioVisible(boolean visible)
    {
        setViewsVisibility(audioList, audioTitle, visible);
        updateAudioDescriptionButton();
    }

    public void setSubtitles(List<SelectableSubtitle> list, SubtitleSelector selector, int selectedAssetIndex)
    {
        subtitleSelector = selector;
        // The selected asset index is passed to the adapter unchanged. The count below comes from
        // this adapter, not from the list.
        subtitlesAdapter = new SubtitleListAdapter(image.getContext(), list, selectedAssetIndex, true);
        if (FeatureGate.getInstance(image.getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT))
        {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_popup_padding_left_internal);
            subtitleCount = subtitlesAdapter.getCount();
            if (subtitleCount > 0)
            {
                subtitleListContainer.setVisibility(View.VISIBLE);
                // The section is as wide as the larger of the bold title text and the widest row,
                // plus a margin on each side. A 120 px title, a 150 px widest row and a 16 px
                // margin give 150 + 32 = 182.
                int contentWidth = TextMeasurer.getTextWidth(subtitlesTitle.getText().toString(), context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_title_font_size), Typeface.DEFAULT_BOLD);
                if (contentWidth <= subtitlesAdapter.getMaxItemWidth())
                {
                    contentWidth = subtitlesAdapter.getMaxItemWidth();
                }
                subtitleListContainer.getLayoutParams().width = contentWidth + margin + margin;
                subtitleListContainer.requestLayout();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomArrowImage.getLayoutParams();
                // Shifts the arrow right by the widest subtitle row plus the arrow width.
                params.setMargins(subtitlesAdapter.getMaxItemWidth() + context.getResources().getDimensionPixelSize(R.dimen.player_popup_arrow_width), 0, 0, 0);
                bottomArrowImage.setLayoutParams(params);
            }
            else
            {
                // The divider is hidden here when there are no subtitles. updateAudioTracks makes
                // it visible again whenever it has tracks, so whichever of the two calls runs last
                // decides it.
                subtitleListContainer.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
        else
        {
            subtitleCount = subtitlesAdapter.getCount();
            if (subtitleCount > 0)
            {
                subtitlesList.setVisibility(View.VISIBLE);
                subtitlesTitle.setVisibility(View.VISIBLE);
            }
            else
            {
                subtitlesList.setVisibility(View.GONE);
                subtitlesTitle.setVisibility(View.GONE);
            }
        }
        subtitlesList.setAdapter(subtitlesAdapter);
        // The listener keeps a reference to list, so a click reads whatever the list holds at that
        // moment.
        subtitlesList.setOnItemClickListener((parent, view, position, id) -> onSubtitleItemClick(list, parent, view, position, id));
    }

    public void setSubtitlesVisible(boolean visible)
    {
        setViewsVisibility(subtitlesList, subtitlesTitle, visible);
        updateAudioDescriptionButton();
    }

    public void show()
    {
        boolean improvedPlayerUx = FeatureGate.getInstance(image.getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT);
        dismissedToHideControls = false;
        if (improvedPlayerUx)
        {
            int coordinates[] = new int[2];
            image.getLocationInWindow(coordinates);

            Resources resources = context.getResources();
            DisplayMetrics displaymetrics = resources.getDisplayMetrics();
            int menuTopMargin = resources.getDimensionPixelSize(R.dimen.align_ninety_six);
            // anchorBottom is the space from the anchor's bottom edge to the screen bottom. The
            // height cap removes that space and the top margin. For example, a 1920 px screen with
            // the anchor top at 1700 and an anchor height of 100 gives anchorBottom 120. A 100 px
            // margin then leaves a cap of 1700.
            int anchorBottom = (displaymetrics.heightPixels - coordinates[1]) - image.getHeight();
            int screenHeightMinusItsMargins = (displaymetrics.heightPixels - (menuTopMargin + anchorBottom));
            // The height is capped (AT_MOST), not fixed; the width is EXACTLY the full screen width.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeightMinusItsMargins, View.MeasureSpec.AT_MOST);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(displaymetrics.widthPixels, View.MeasureSpec.EXACTLY);
            contentView.measure(widthSpec, heightSpec);

            popupWindow.setHeight(contentView.getMeasuredHeight());
            popupWindow.setWidth(contentView.getMeasuredWidth());
            int anchorWidth = image.getWidth();
            int offsetYContentView = coordinates[1];
            int popupHeight = contentView.getMeasuredHeight();
            int anchorCenterX = anchorWidth / 2;
            // y puts the popup's bottom at the anchor's top, moved down by popup_height_margin. x
            // moves the popup left of the TOP-gravity position by half the anchor width.
            int y = (offsetYContentView - popupHeight) + resources.getDimensionPixelSize(R.dimen.popup_height_margin);

            int x = -anchorCenterX;

            popupWindow.showAtLocation(image, Gravity.TOP, x, y);

            // update the layout with the positioned popupWindow
            int left = 0;

            // The left padding is set after the popup is shown. With subtitles, the content starts
            // the width of the widest subtitle row to the left of the anchor's left edge. Without
            // them, it starts at the anchor's centre less the internal padding.
            if (subtitlesAdapter.getCount() > 0) {
                left = image.getLeft() - subtitlesAdapter.getMaxItemWidth();
            }
            else {
                left = image.getLeft() + ((image.getMeasuredWidth() / 2) - context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_popup_padding_left_internal));
            }

            contentView.setPadding(left, 0, 0, 0);
        }
        else
        {
            int coordinates[] = new int[2];
            image.getLocationInWindow(coordinates);

            Resources resources = context.getResources();
            DisplayMetrics displaymetrics = resources.getDisplayMetrics();
            int menuTopMargin = resources.getDimensionPixelSize(R.dimen.align_ninety_six);
            int anchorBottom = (displaymetrics.heightPixels - coordinates[1]) - image.getHeight();
            int screenHeightMinusItsMargins = (displaymetrics.heightPixels - (menuTopMargin + anchorBottom));
            int heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeightMinusItsMargins, View.MeasureSpec.AT_MOST);
            // Width is capped at the anchor's right edge: the screen width minus the space to the
            // right of the anchor equals coordinates[0] plus the anchor width.
            int anchorRight = (displaymetrics.widthPixels - coordinates[0]) - image.getWidth();
            int screenWidthMinusItsLeftAndRight = (displaymetrics.widthPixels - anchorRight);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidthMinusItsLeftAndRight, View.MeasureSpec.AT_MOST);
            if (contentView != null)
            {
                contentView.measure(widthSpec, heightSpec);
            }
            if (popupWindow != null)
            {
                popupWindow.setHeight(contentView.getMeasuredHeight());
                popupWindow.setWidth(contentView.getMeasuredWidth());
            }
            // Lines up the popup's right edge with the anchor's right edge, and the popup's bottom
            // with the anchor's top. An anchor at x 900 with width 100 and a 400 px popup give x =
            // 600.
            int x = coordinates[0] - contentView.getMeasuredWidth() + image.getWidth();
            int y =  coordinates[1] - contentView.getMeasuredHeight();
            popupWindow.showAtLocation(image, 0, x, y);
        }
        // The listener is told in both layouts, after showAtLocation.
        dismissListener.onPopupShown();
    }
}
