package unnamed;

import com.torvatro.core.querypatterns.QueryStatus;

import haxe.lang.IHxObject;

/**
 * A running request to the service, made by QueryFactory2. Its signals take handlers of no
 * arguments; the handler reads get_response(), which is a TrioError when get_isError() is true.
 */
public interface Query extends IHxObject {
	boolean get_isReady();

	void destroy();

	void start(FireAndForgetRequest queryHeader, QueryOptions queryOptions);

	ReadySignal2 get_errorSignal();

	void forceUnhandledError();

	boolean get_isError();

	QueryStatus get_status();

	ReadySignal2 get_responseSignal();

	boolean TESTONLY_isSane();

	void sendUpdate(QueryResponse update);

	QueryResponse get_response();

	void detach();
}
