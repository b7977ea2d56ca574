package com.torvatro.exoplayer.vcas;

import com.google.android.exoplayer2.upstream.DataSource;
import com.torvatro.android.utils.TivoLogger;

/**
 * Data sources for Verimatrix (VCAS) protected streams. The VCAS client is a native outside
 * library with its own key server, neither of which this build has, so the streams are read in
 * the clear through the given upstream factory.
 */
public final class VerimatrixDataSourceFactory implements DataSource.Factory {
    /** The VCAS client's success result code. */
    public static final int VERIMATRIX_SUCCESS = 0;

    private final DataSource.Factory upstream;

    public VerimatrixDataSourceFactory(DataSource.Factory upstream, String storeDir, String nativeLibDir, String apkPath,
                                       String deviceId, String vcasServerUrl, boolean useExtFilesPath) {
        TivoLogger.debug("VerimatrixDataSourceFactory", "clear streams; VCAS server " + vcasServerUrl + ", store " + storeDir);
        this.upstream = upstream;
    }

    @Override
    public DataSource createDataSource() {
        return upstream.createDataSource();
    }
}
