// Stand-in for a piece of a script engine bundled in the app (its origin is not known; not served here): the context a status is made in; only the name.
package unnamed;

public interface FunctionContext {
}
