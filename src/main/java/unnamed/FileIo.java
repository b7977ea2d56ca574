package unnamed;

import haxe.io.Eof;
import haxe.lang.HaxeException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Whole-file access on local storage. read loads the file and closes it, then hands out its lines;
 * reading past the end (an empty file at once) throws Eof, wrapped.
 */
public class FileIo {
	private final String content;
	private int pos;

	private FileIo(String content) {
		this.content = content;
	}

	public static FileIo read(String path, Boolean binary) {
		try {
			return new FileIo(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw HaxeException.wrap(e);
		}
	}

	public static FileOutput write(String path, Boolean binary) {
		return new FileOutput(path);
	}

	public String readLine() {
		if (pos >= content.length()) {
			throw HaxeException.wrap(new Eof());
		}
		int end = content.indexOf('\n', pos);
		if (end < 0) {
			end = content.length();
		}
		String line = content.substring(pos, end);
		pos = end + 1;
		return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
	}
}
