// Stand-in for a piece of the dependency-injection code generated into the app (Dagger; not served here): the module method that NonNullProvider calls; it makes a new instance each time.
package unnamed;

public final class ProviderModule {
	private ProviderModule() {
	}

	public static ChannelModel2 provide() {
		return new ChannelModel2();
	}
}
