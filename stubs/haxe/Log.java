// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe trace, a replaceable function printing "file:line: message".
package haxe;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Std;

public class Log {
	public static Function trace = new Function(2, 0) {
		@Override
		public Object __hx_invoke2_o(double d1, Object v, double d2, Object infos) {
			Object msg = v == Runtime.undefined ? (Object) d1 : v;
			String where = "";
			if (infos != null && infos != Runtime.undefined) {
				where = Runtime.toString(Runtime.getField(infos, "fileName", false)) + ":" + Runtime.toInt(Runtime.getField(infos, "lineNumber", false)) + ": ";
			}
			System.out.println(where + Std.string(msg));
			return null;
		}
	};
}
