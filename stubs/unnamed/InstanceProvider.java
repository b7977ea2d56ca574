// Stand-in for a piece of the dependency-injection code generated into the app (Dagger; not served here): gives an instance of T.
package unnamed;

public interface InstanceProvider<T> {
	T get();
}
