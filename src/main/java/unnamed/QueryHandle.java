/*
 * Combines IHxObject with Query into a single type that callers can hold as a query handle.
 */
package unnamed;

/**
 * Adds no members of its own; every method is a redeclaration from Query.
 */
public interface QueryHandle extends haxe.lang.IHxObject, unnamed.Query
{
	
	@Override
	boolean get_isReady();
	
	
	@Override
	void destroy();
	
	
	@Override
	void start(unnamed.FireAndForgetRequest queryHeader, unnamed.QueryOptions queryOptions);
	
	
	@Override
	unnamed.ReadySignal2 get_errorSignal();
	
	
	@Override
	void forceUnhandledError();
	
	
	@Override
	boolean get_isError();
	
	
	@Override
	com.torvatro.core.querypatterns.QueryStatus get_status();
	
	
	@Override
	unnamed.ReadySignal2 get_responseSignal();
	
	
	@Override
	boolean TESTONLY_isSane();
	
	
	@Override
	void sendUpdate(unnamed.QueryResponse update);
	
	
	@Override
	unnamed.QueryResponse get_response();
	
	
	@Override
	void detach();
	
	
}
