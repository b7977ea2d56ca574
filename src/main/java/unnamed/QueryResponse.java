package unnamed;

/**
 * What a query sends and answers: every Trio object (ITrioObject extends this), and the transport's
 * ErrorResponse. As a CacheMarker it is a request that CloudCoreContextImpl accepts.
 */
public interface QueryResponse extends CacheMarker {
}
