/*
 * Glide disk cache factory that stores images in a named subfolder of the app cache directory. By
 * default the subfolder is image_manager_disk_cache and the size is 250 MiB; the shorter
 * constructors supply these defaults.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ImageDiskCache extends DiskLruCacheFactory {
    private static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
    /**
     * 262144000 bytes is 250 × 1024 × 1024, that is 250 MiB.
     */
    private static final long DEFAULT_DISK_CACHE_SIZE = 262144000L;

    public ImageDiskCache(final Context context) {
        this(context, DEFAULT_DISK_CACHE_DIR, DEFAULT_DISK_CACHE_SIZE);
    }

    public ImageDiskCache(Context context, long diskCacheSize) {
        this(context, DEFAULT_DISK_CACHE_DIR, diskCacheSize);
    }

    public ImageDiskCache(final Context context, final String diskCacheName, long diskCacheSize) {
        // The directory is resolved when Glide asks the getter for it, not when the factory is
        // constructed.
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                File cacheDir = context.getCacheDir();
                // A missing cache directory is returned as null rather than used to build a path.
                if (cacheDir == null) {
                    return null;
                } else {
                    // A null name uses the cache directory itself, e.g. null gives cacheDir rather
                    // than cacheDir/null.
                    return diskCacheName != null ? new File(cacheDir, diskCacheName) : cacheDir;
                }
            }
        }, diskCacheSize);
    }
}
