package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.StringUtils;
import unnamed.TitleModel;
import unnamed.TivoTextListener;

/**
 * The app's text view. Text set through setText is measured at the next layout, and the listener
 * then hears about it; setTextNoMeasure sets text that needs no such pass.
 */
public class TivoTextView extends TextView {

    private TivoTextListener listener;
    private boolean measurePending;

    public TivoTextView(Context context) {
        super(context);
    }

    public TivoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TivoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        measurePending = true;
    }

    /** Sets text that is shown as it is, without telling the listener. */
    public void setTextNoMeasure(CharSequence text) {
        super.setText(text, BufferType.NORMAL);
        measurePending = false;
    }

    /** Shows the title followed by its ending text, the movie year, when it has one. */
    public void setTextWithEndingText(TitleModel title) {
        String ending = title.getMovieYear();
        setText(StringUtils.hasText(ending) ? title.getTitle() + " " + ending : title.getTitle());
    }

    /** The listener hears when text set through setText has been measured. */
    public void setListener(TivoTextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (measurePending) {
            measurePending = false;
            if (listener != null) {
                listener.onMeasured(this);
            }
        }
    }

    /** The text cut to maxLength characters, with an ellipsis when cut. */
    public void setTruncatedText(String text, int maxLength) {
        if (text != null && text.length() > maxLength) {
            text = text.substring(0, Math.max(0, maxLength - 1)) + "\u2026";
        }
        setText(text);
    }

    /** The text put into the format (a String.format pattern with one %s). */
    public void setFormattedText(String text, String format) {
        setText(text == null ? null : String.format(format, text));
    }

    /** A title followed by its year, e.g. "Heat (1995)"; no year shows the title alone. */
    public void setTitleAndYear(String title, String year) {
        setText(year == null || year.isEmpty() ? title : title + " " + year);
    }
}
