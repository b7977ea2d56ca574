/*
 * Contract for a Mind connection that combines runtime object access with the cache-manager
 * operations it restates. These cover task creation, update sending, detaching and cancelling
 * tasks, cache clearing, listener and setup-listener registration, suspend and resume, and
 * destroy. It also declares queries for the authorization response, app info, config, setup state,
 * the timeout signal and Mind versions.
 */
package unnamed;

import com.torvatro.core.trio.BodyAuthenticateResponse;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.mindrpc.MindVersionType;

import haxe.ds.StringMap;
import haxe.lang.IHxObject;

/**
 * Mind connection contract. Nearly every member comes from RpcCacheManager.
 */
public interface MindConnection extends IHxObject, RpcCacheManager {
    @Override
    void addListener(ContextListener listener);

    @Override
    void addSetupListener(ParentalSettingsListener listener);

    @Override
    void cancelTask(Query task);

    @Override
    void clearCacheForRequest(ITrioObject request, StringMap<String> headers, QueryOptions options);

    @Override
    void clearEntireCache();

    /**
     * createTask takes service parameters and returns a handle, while cancelTask, detachTask and
     * sendUpdate take the Query task itself.
     */
    @Override
    TaskHandle createTask(ServiceTaskParams params);

    @Override
    void destroy();

    @Override
    void detachTask(Query task);

    @Override
    BodyAuthenticateResponse getAuthorizationResponse();

    @Override
    ApplicationInfo getContextAppInfo();

    @Override
    int getSpecificMindVersion(MindVersionType type);

    @Override
    CloudCoreConfig get_config();

    @Override
    boolean get_isSetupComplete();

    @Override
    ReadySignal2 get_timeOutErrorSignal();

    @Override
    boolean hasLocalmindVersionBeenSet();

    @Override
    boolean isDestroyed();

    /**
     * The only member added here rather than restated; it reports recent traffic as a string.
     */
    String logRecentTraffic();

    @Override
    void removeListener(ContextListener listener);

    @Override
    void removeSetupListener(ParentalSettingsListener listener);

    @Override
    void resume();

    @Override
    void sendUpdate(Query task, ITrioObject update);

    @Override
    int setLocalmindVersion(int version);

    @Override
    void suspend();
}
