package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view for titles that may run long.
 */
public class TivoMultiLineFadeSuffixTextView extends TivoTextView {

    public TivoMultiLineFadeSuffixTextView(Context context) {
        super(context);
    }

    public TivoMultiLineFadeSuffixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text followed by its suffixes (such as a year), each after a space; null ones are left out. */
    public void setTextWithSuffixes(String text, CharSequence[] suffixes) {
        StringBuilder builder = new StringBuilder(text == null ? "" : text);
        if (suffixes != null) {
            for (CharSequence suffix : suffixes) {
                if (suffix != null && suffix.length() > 0) {
                    builder.append(' ').append(suffix);
                }
            }
        }
        setText(builder.toString());
    }
}
