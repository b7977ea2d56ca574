package unnamed;

import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.mindrpc.MindVersionType;

import haxe.ds.StringMap;
import haxe.lang.IHxObject;

public interface RpcCacheManager extends IHxObject, ServiceContext {
    @Override
    void addListener(ContextListener listener);

    @Override
    void addSetupListener(ParentalSettingsListener listener);

    /**
     * Cancels the mechanics of a query from within the cache manager.
     */
    void cancelTask(Query query);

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
    TaskHandle createTask(ServiceTaskParams params);

    @Override
    void destroy();

    /**
     * As cancel task, however the task is only detached without cancelling it.
     */
    void detachTask(Query query);

    /**
     * Requests the authorization response
     */
    BodyAuthenticateResponse getAuthorizationResponse();

    ApplicationInfo getContextAppInfo();

    /**
     * Returns a part of the LocalMind Version information described by 'type'.
     */
    int getSpecificMindVersion(MindVersionType type);

    @Override
    CloudCoreConfig get_config();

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
    void removeListener(ContextListener listener);

    @Override
    void removeSetupListener(ParentalSettingsListener listener);

    @Override
    void resume();

    /**
     * Delivers an update object for a query that is already running, rather than starting a new
     * one.
     */
    void sendUpdate(Query query, ITrioObject update);

    /**
     * Sets the LocalMind Version information.
     * @return The value that has been set.
     */
    int setLocalmindVersion(int payload);

    @Override
    void suspend();
}
