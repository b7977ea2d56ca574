/*
 * Marker for a nine-parameter callback returning R. It declares no invoke method.
 */
package unnamed;

public interface NineArgCallback<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>
		extends kotlin.Function<R> {
	
}
