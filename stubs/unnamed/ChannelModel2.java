// Stand-in for a piece of the dependency-injection code generated into the app (Dagger; not served here): what ProviderModule provides; only the name.
package unnamed;

public class ChannelModel2 {
}
