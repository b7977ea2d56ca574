package unnamed;

/**
 * The app's file storage: its root, free and total space, and files and directories under it.
 */
public interface StorageHelper {
	String getRootPath();

	/** The prefix that makes a path into a file URL. */
	String getFileUrlPrefix();

	double getFreeSpace();

	double getTotalSpace();

	boolean ensureDirectory(String path);

	boolean createFile(String path, String fileName);

	boolean fileExists(String fileUrl);

	/** Deletes everything the app stored. */
	void clearStorage();
}
