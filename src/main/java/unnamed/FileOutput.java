/*
 * Writes text to a file as UTF-8, wrapping each IOException in a HaxeException.
 */
package unnamed;

import haxe.lang.HaxeException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * A file opened for writing (created or emptied); text goes out as UTF-8.
 */
public class FileOutput {
	private final Writer writer;

	public FileOutput(String path) {
		try {
			// Creates the file or empties an existing one; a bad path throws here.
			this.writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw HaxeException.wrap(e);
		}
	}

	public void writeString(String s) {
		try {
			writer.write(s);
		} catch (IOException e) {
			throw HaxeException.wrap(e);
		}
	}

	public void close() {
		try {
			// Closing flushes any buffered text to the file.
			writer.close();
		} catch (IOException e) {
			throw HaxeException.wrap(e);
		}
	}
}
