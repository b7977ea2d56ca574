package unnamed;

import haxe.lang.IHxObject;

/**
 * A connection to a service that carries query tasks (MindRpcContext, CloudCoreContextImpl). Setup
 * listeners hear whether it came up; context listeners hear about lost connections.
 */
public interface ServiceContext extends IHxObject {
	void addListener(ContextListener listener);

	void addSetupListener(ParentalSettingsListener listener);

	TaskHandle createTask(ServiceTaskParams params);

	void destroy();

	CloudCoreConfig get_config();

	boolean get_isSetupComplete();

	boolean isDestroyed();

	void removeListener(ContextListener listener);

	void removeSetupListener(ParentalSettingsListener listener);

	void resume();

	void suspend();
}
