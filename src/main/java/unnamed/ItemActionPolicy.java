/*
 * Decides for each item whether it may be opened, closed or removed.
 */
package unnamed;

public interface ItemActionPolicy
{

	boolean canOpen(DisposableHandle item);

	boolean canClose(DisposableHandle item);

	boolean canRemove(DisposableHandle item);
}
