/*
 * Reports whether a path names an existing regular file; a null path gives false.
 */
package unnamed;

import java.io.File;

/**
 * Local file helpers.
 */
public class FileUtils {
	public static boolean exists(String path) {
		return path != null && new File(path).isFile();
	}
}
