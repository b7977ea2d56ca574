// Stand-in for a piece of the multicast-DNS library bundled in the app (JmDNS; its served releases hold none of these names): the item a ModelEvent is about; only the name.
package unnamed;

public interface EventItem {
}
