// Stand-in for a piece of the data-transport runtime bundled in the app (not served here): an event to send; only the name.
package unnamed;

public abstract class Event {
}
