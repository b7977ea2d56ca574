// Stand-in for a piece of a script engine bundled in the app (its origin is not known; not served here): a status, a script value named by its text, which a subclass evaluates against a target. As a value it reads as its text, as not a number and as true; it cannot be iterated and has no methods.
package unnamed;

import java.util.Iterator;
import java.util.List;

abstract class AbstractStatus implements ScriptValue {
	private final String status;

	AbstractStatus(String status) {
		this.status = status;
	}

	public abstract ScriptValue evaluate(ScriptObject target, List<ScriptValue> arguments);

	@Override
	public String asString() {
		return status;
	}

	@Override
	public Double asNumber() {
		return Double.NaN;
	}

	@Override
	public Boolean asBoolean() {
		return true;
	}

	@Override
	public Iterator<ScriptValue> iterator() {
		return null;
	}

	@Override
	public ScriptValue getPrototype() {
		return ScriptValue.DEFAULT_VALUE;
	}

	@Override
	public ScriptValue callMethod(String name, ScriptObject target, List<ScriptValue> args) {
		throw new IllegalStateException(String.format("%s has no function %s", status, name));
	}
}
