/*
 * Implements StorageHelper on the app's internal files directory and its external downloads
 * directory, both fixed at construction. Space queries, the root path and created files all use
 * the internal directory; clearStorage deletes both trees, including the two directories
 * themselves.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.torvatro.android.utils.TivoLogger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class FileStorageHelper implements StorageHelper {

    private final File filesDir;
    private final File downloadsDir;

    /** Rooted in the application's directories. */
    FileStorageHelper() {
        this(com.torvatro.android.TivoApplication.getInstance());
    }

    FileStorageHelper(Context context) {
        this.filesDir = context.getFilesDir();
        // Android returns null here when shared storage is unavailable; the null check in
        // deleteRecursively covers that case.
        this.downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Deletes children before their directory, because a non-empty directory cannot be deleted;
     * failures are logged and the walk continues.
     */
    private void deleteRecursively(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                for (File child:file.listFiles()) {
                    deleteRecursively(child);
                }
            }

            if (!file.delete()) {
                TivoLogger.error("FileStorageHelper", "Unable to delete file");
            }
        }
    }

    @Override
    public boolean createFile(String path, String fileName) {
        if (ensureDirectory(path)) {
            File createFile = new File(path, fileName);
            try {
                // Returns false when the file already exists, as well as when the directory cannot
                // be made or an IOException occurs.
                return createFile.createNewFile();
            } catch (IOException e) {
                TivoLogger.error("FileStorageHelper", e.getMessage());
            }
        }

        return false;
    }

    @Override
    public double getFreeSpace() {
        return filesDir.getUsableSpace();
    }

    @Override
    public boolean fileExists(String fileUrl) {
        if (fileUrl == null) {
            return false;
        }

        try {
            if (fileUrl.startsWith("file://")) {
                URL url = new URL(fileUrl);
                if (fileUrl.equals(url.toString())) {
                    fileUrl = url.getPath();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return new File(fileUrl).exists();
    }

    @Override
    public boolean ensureDirectory(String path) {
        File fpath = new File(path);
        if (fpath.exists() || fpath.mkdirs()) {
            return true;
        } else {
            TivoLogger.error("FileStorageHelper", "FAILED TO CREATE DIRECTORY");
            return false;
        }
    }

    @Override
    public String getRootPath() {
        return filesDir.getAbsolutePath();
    }

    @Override
    public double getTotalSpace() {
        return filesDir.getTotalSpace();
    }

    @Override
    public void clearStorage() {
        deleteRecursively(filesDir);
        deleteRecursively(downloadsDir);
    }

    @Override
    public String getFileUrlPrefix() {
        return "file://";
    }
}
