// Stand-in for a piece of a script engine bundled in the app (its origin is not known; not served here): a script value, read as a string, number or boolean, iterated, and called by method name. A prototype chain ends at DEFAULT_VALUE, which is null's value.
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue {
	ScriptValue DEFAULT_VALUE = new NullScriptValue();

	String asString();

	Double asNumber();

	Boolean asBoolean();

	/** null when the value cannot be iterated. */
	Iterator<ScriptValue> iterator();

	ScriptValue getPrototype();

	ScriptValue callMethod(String name, ScriptObject target, List<ScriptValue> args);
}
