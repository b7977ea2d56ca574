// Stand-in for a piece of the data-transport runtime bundled in the app (not served here): the backend an event goes to; only the name.
package unnamed;

public abstract class TransportContext {
}
