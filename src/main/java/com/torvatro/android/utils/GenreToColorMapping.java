package com.torvatro.android.utils;

import android.content.Context;

import com.torvatro.android.buckeye.R;

/**
 * The placeholder art shown for a show whose own image could not be loaded: a movie poster shape
 * for movies, a TV shape for the rest.
 */
public final class GenreToColorMapping {
    private GenreToColorMapping() {
    }

    public static int getImageResource(Context context, String categoryLabel, boolean isMovie) {
        return isMovie ? R.drawable.ic_default_2x3_movie_6 : R.drawable.ic_default_4x3_tv_6;
    }
}
