// Stand-in for a piece of the multicast-DNS library bundled in the app (JmDNS; its served releases hold none of these names): the category of a ModelEvent; only the name.
package unnamed;

public interface EventCategory {
}
