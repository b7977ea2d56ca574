/*
 * On execute, writes the content as UTF-8 to the path, first creating any missing parent folders.
 * An I/O failure is kept as an error message. The path is the task's result.
 */
package unnamed;

import haxe.lang.Function;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes text to a file (creating its folder), then calls onError(message) or onComplete(path).
 */
public class FileWriteTask extends AsyncTask {
	public String mPath;
	public String mContent;

	public FileWriteTask(String path, String content, Function onError, Function onComplete) {
		mPath = path;
		mContent = content;
		mOnError = onError;
		mOnSuccess = onComplete;
		// The result is the path itself, not the written text.
		mResult = path;
	}

	@Override
	public void execute() {
		try {
			File file = new File(mPath);
			if (file.getParentFile() != null) {
				// The return value is not checked; if the folders can't be made, the write below
				// throws and becomes the error.
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), mContent.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// Catching here keeps the failure as text instead of letting the exception escape
			// execute.
			mError = "Write to " + mPath + " failed: " + e.getMessage();
		}
	}
}
