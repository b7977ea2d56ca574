package com.torvatro.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view, into which ImageLoader loads images from the network.
 */
public class TivoImageView extends ImageView {

    /** Hears how a load into the view goes; each callback does nothing unless overridden. */
    public interface ImageLoadListener {
        default void onLoadStarted() {
        }

        default void onLoadFailed() {
        }

        default void onLoaded(Bitmap bitmap) {
        }

        default void onLoadCleared() {
        }
    }

    public TivoImageView(Context context) {
        super(context);
    }

    public TivoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TivoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
