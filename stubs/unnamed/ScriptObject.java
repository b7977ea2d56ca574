// Stand-in for a piece of a script engine bundled in the app (its origin is not known; not served here): a script object, the target of a call; only the name.
package unnamed;

public interface ScriptObject {
}
