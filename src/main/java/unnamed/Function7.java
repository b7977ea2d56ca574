package unnamed;

/**
 * Declares seven parameter types and a result type but adds no methods; only R is passed to
 * kotlin.Function.
 */
public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {

}
