package unnamed;

/**
 * Facts about this process.
 */
public class ProcessUtils {
	public static int getPid() {
		return android.os.Process.myPid();
	}
}
