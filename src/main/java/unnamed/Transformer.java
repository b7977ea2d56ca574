/*
 * Single-method functional interface that maps a value of type T to type U, usable as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface Transformer<T, U> {
    U apply(T t);
    }
