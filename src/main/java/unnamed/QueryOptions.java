package unnamed;

import com.torvatro.core.trio.mindrpc.QueryTimeoutValue;

import haxe.lang.HxObject;

/**
 * How a query is sent: whether it may go to the remote service rather than the local mind, how
 * many seconds its answer may be reused from the context's cache (0: never), and its timeout.
 */
public class QueryOptions extends HxObject {
	public static QueryOptions STANDARD_REMOTE_QUERY = new QueryOptions(true, 0, QueryTimeoutValue.STANDARD);
	public static QueryOptions STANDARD_LOCAL_QUERY = new QueryOptions(false, 0, QueryTimeoutValue.STANDARD);
	public static QueryOptions STANDARD_LONG_REMOTE_QUERY = new QueryOptions(true, 0, QueryTimeoutValue.STANDARD_LONG);
	public static QueryOptions STANDARD_LOCAL_FIVE_MINUTE_CACHEABLE_QUERY = new QueryOptions(false, 300, QueryTimeoutValue.STANDARD);
	/** What queries created without options use; sign-in sets it to the local or remote standard. */
	public static QueryOptions defaultQueryProperty = STANDARD_REMOTE_QUERY;

	public boolean canBeRemote;
	public int cacheSeconds;
	public QueryTimeoutValue timeout;

	public QueryOptions(Boolean canBeRemote, Integer cacheSeconds, QueryTimeoutValue timeout) {
		this.canBeRemote = canBeRemote != null && canBeRemote;
		this.cacheSeconds = cacheSeconds == null ? 0 : cacheSeconds;
		this.timeout = timeout == null ? QueryTimeoutValue.DEFAULT : timeout;
	}

	/** Options with the given timeout; a null canBeRemote keeps the default's. */
	public static QueryOptions createTimeoutQueryProperties(QueryTimeoutValue timeout, Boolean canBeRemote) {
		return new QueryOptions(canBeRemote != null ? canBeRemote : defaultQueryProperty.get_canBeRemote(), 0, timeout);
	}

	public boolean get_canBeRemote() {
		return canBeRemote;
	}

	/** The timeout in milliseconds; DEFAULT means the STANDARD one. */
	public int getTimeoutMs() {
		int ms = QueryTimeouts.get(timeout);
		return ms > 0 ? ms : QueryTimeouts.get(QueryTimeoutValue.STANDARD);
	}
}
