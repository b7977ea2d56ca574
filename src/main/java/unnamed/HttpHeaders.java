package unnamed;

/**
 * Header names of a mind RPC request (a query header's dictionary keys, and those the context sets).
 */
public class HttpHeaders {
	public static final String X_DESTINATION_BODY_ID = "X-DestinationBodyId";
	public static final String BODY_ID = "BodyId";
	public static final String SCHEMA_VERSION = "SchemaVersion";
}
