package unnamed;

import haxe.lang.IHxObject;

/**
 * What a cloud-core task needs of its context: the config, whether setup is done, the finishing of
 * its HTTP request (URL and headers), and the report that it is complete.
 */
public interface CloudCoreContextHost extends IHxObject {
	CloudCoreConfig get_config();

	boolean get_isSetupComplete();

	boolean isDestroyed();

	void prepareTaskRequestForSending(CloudCoreTask task, HttpRequest request);

	void handleTaskComplete(CloudCoreTask task, QueryResponse response);
}
