// Stand-in for a piece of the crash-reporting SDK bundled in the app (not served here): the files of one session's native crash report (null: none).
package unnamed;

import java.io.File;

public interface CrashReportFiles {
	File getReportFile();

	File getMinidumpFile();

	File getEventFile();

	File getBinaryImagesFile();

	File getMetadataFile();

	File getSettingsFile();
}
