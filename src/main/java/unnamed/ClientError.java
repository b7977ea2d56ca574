package unnamed;

/**
 * Why an HttpClient request failed: no connection, no answer in time, or an HTTP error status.
 */
public enum ClientError {
	CONNECTION_FAILED, TIMEOUT, HTTP_ERROR
}
