/*
 * Function type taking no arguments whose invoke yields a value of type R.
 */
package unnamed;

public interface NoArgCallback<R>
		extends kotlin.Function<R> {
	
	R invoke();
}
