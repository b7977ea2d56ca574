// Stand-in for a piece of the image-loading library bundled in the app (Glide; not served here): a load target, which follows the life cycle of its screen.
package unnamed;

public interface ManagedObserver<R> extends Lifecycle2 {
}
