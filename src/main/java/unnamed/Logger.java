package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Reflect;
import haxe.root.Std;

/**
 * The app's logger, writing to android.util.Log. Haxe code calls feedLogger(level, tag, msg), or
 * the var-args field log of get(): Runtime.callField(Logger.get(), "log", [level, tag, msg]).
 */
public class Logger extends HxObject {
	private static final Logger INSTANCE = new Logger();

	/** log(level, tag, msg...): gathers its arguments into one Array for logArray, as NullLogger does. */
	public Object log = Reflect.makeVarArgs(new Closure(this, "logArray"));

	public static Logger get() {
		return INSTANCE;
	}

	public static void feedLogger(LogLevel level, String tag, String msg) {
		android.util.Log.println(priority(level), tag == null ? "" : tag, msg == null ? "null" : msg);
	}

	/** [level, tag, msg, more...]: the parts after the tag are joined with spaces. */
	public void logArray(Array args) {
		StringBuilder msg = new StringBuilder();
		for (int i = 2; i < args.length; i++) {
			msg.append(i > 2 ? " " : "").append(Std.string(args.__get(i)));
		}
		feedLogger(args.__get(0) instanceof LogLevel ? (LogLevel) args.__get(0) : LogLevel.INFO, Std.string(args.__get(1)), msg.toString());
	}

	static int priority(LogLevel level) {
		if (level == LogLevel.ERROR) return android.util.Log.ERROR;
		if (level == LogLevel.WARNING) return android.util.Log.WARN;
		if (level == LogLevel._DEBUG) return android.util.Log.DEBUG;
		return android.util.Log.INFO;
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		if (field.equals("logArray")) {
			logArray((Array) dynargs.__get(0));
			return null;
		}
		return super.__hx_invokeField(field, dynargs);
	}
}
