package unnamed;

/**
 * Declares ten parameter types and a result type but adds no methods to kotlin.Function<R>.
 */
public interface TenParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends kotlin.Function<R>
{
	
}
