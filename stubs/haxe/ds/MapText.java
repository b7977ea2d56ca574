// Stand-in replacement of the Haxe 3 Java runtime, written for this project: text form shared by the Haxe maps.
package haxe.ds;

import haxe.IMap;
import haxe.root.Std;
import java.util.Iterator;

final class MapText {
	private MapText() {}

	@SuppressWarnings("unchecked")
	static String of(IMap<?, ?> m) {
		StringBuilder sb = new StringBuilder("{");
		IMap<Object, Object> map = (IMap<Object, Object>) m;
		for (Iterator<Object> k = map.keys(); k.hasNext(); ) {
			Object key = k.next();
			sb.append(Std.string(key)).append(" => ").append(Std.string(map.get(key)));
			if (k.hasNext()) sb.append(", ");
		}
		return sb.append('}').toString();
	}
}
