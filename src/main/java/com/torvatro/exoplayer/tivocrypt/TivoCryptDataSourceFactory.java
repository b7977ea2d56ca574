package com.torvatro.exoplayer.tivocrypt;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.torvatro.android.utils.TivoLogger;

/**
 * Data sources for the default (white-box key) stream protection. Decrypting needs the native
 * tivoCrypt library and its key service, which this build does not have, so the streams are read
 * in the clear: http(s) through the given HTTP factory, file:// and asset:// locally, as
 * ExoPlayer's DefaultDataSourceFactory does.
 */
public final class TivoCryptDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory clearFactory;

    public TivoCryptDataSourceFactory(HttpDataSource.Factory httpFactory, String wbKey, Context context, String deviceId) {
        TivoLogger.debug("TivoCryptDataSourceFactory", "clear streams for device " + deviceId + (wbKey == null ? " (no key)" : " (key ignored)"));
        clearFactory = new DefaultDataSourceFactory(context, httpFactory);
    }

    @Override
    public DataSource createDataSource() {
        return clearFactory.createDataSource();
    }
}
