package unnamed;

import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.mindrpc.MindVersionType;

import haxe.ds.StringMap;
import haxe.lang.IHxObject;

public interface RpcCacheManager extends IHxObject, ServiceContext {
    @Override
    void addListener(ServiceContextListener listener);

    @Override
    void addSetupListener(ServiceContextSetupListener listener);

    /**
     * Cancels the mechanics of a query from within the cache manager.
     */
    void cancelTask(TrioRequest query);

    /**
     * Only the cached entry for this request is cleared, unlike clearEntireCache; the headers and
     * options are passed in alongside the request.
     */
    void clearCacheForRequest(ITrioObject request, StringMap<String> callHeaders, QueryOptions queryOptions);

    /**
     * Clears the entire cache
     */
    void clearEntireCache();

    @Override
    ServiceTask createTask(ServiceTaskParams params);

    @Override
    void destroy();

    /**
     * As cancel task, however the task is only detached without cancelling it.
     */
    void detachTask(TrioRequest query);

    /**
     * Requests the authorization response
     */
    BodyAuthenticateResponse getAuthorizationResponse();

    AppInfo getContextAppInfo();

    /**
     * Returns a part of the LocalMind Version information described by 'type'.
     */
    int getSpecificMindVersion(MindVersionType type);

    @Override
    ServiceContextConfig get_config();

    @Override
    boolean get_isSetupComplete();

    ReadySignal2 get_timeOutErrorSignal();

    /**
     * Whether the LocalMind Version information is already set.
     */
    boolean hasLocalmindVersionBeenSet();

    @Override
    boolean isDestroyed();

    @Override
    void removeListener(ServiceContextListener listener);

    @Override
    void removeSetupListener(ServiceContextSetupListener listener);

    @Override
    void resume();

    /**
     * Delivers an update object for a query that is already running, rather than starting a new
     * one.
     */
    void sendUpdate(TrioRequest query, ITrioObject update);

    /**
     * Sets the LocalMind Version information.
     * @return The value that has been set.
     */
    int setLocalmindVersion(int payload);

    @Override
    void suspend();
}
