// Stand-in for a piece of the multicast-DNS library bundled in the app (JmDNS; its served releases hold none of these names): the service a NamedSource event is about; only the name.
package unnamed;

public interface ServiceCategory extends EventCategory {
}
