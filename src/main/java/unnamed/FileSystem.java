package unnamed;

import haxe.lang.HaxeException;

import java.io.File;
import java.io.IOException;

/**
 * Directory operations on local storage.
 */
public class FileSystem {
	/** Creates the directory and any missing parents; throws when it cannot. */
	public static void createDirectory(String path) {
		File dir = new File(path);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw HaxeException.wrap(new IOException("Cannot create directory " + path));
		}
	}
}
